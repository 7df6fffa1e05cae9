/*
 * Two no-argument callbacks, one for each of a dialog's negative and positive buttons.
 */
package com.galdedex.assistmanager.listeners;

public interface DialogFragmentClickListener {

  void onNegativeButtonClick();

  void onPositiveButtonClick();
}
