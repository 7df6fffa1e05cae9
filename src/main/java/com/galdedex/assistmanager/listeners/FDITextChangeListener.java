/*
 * Main-thread, library-scoped callbacks: one passes a boolean enabling state for an action button,
 * the other signals success after text changes.
 */
package com.galdedex.assistmanager.listeners;

import androidx.annotation.MainThread;
import androidx.annotation.RestrictTo;

@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface FDITextChangeListener {

  void actionButtonState(boolean status);

  void onAfterTextChangedSuccess();
}
