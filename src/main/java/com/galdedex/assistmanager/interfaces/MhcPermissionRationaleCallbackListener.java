/*
 * Single no-argument callback for a continue click on a rationale.
 */
package com.galdedex.assistmanager.interfaces;

public interface MhcPermissionRationaleCallbackListener {

    void mhcPermissionRationaleContinueClick();
}
