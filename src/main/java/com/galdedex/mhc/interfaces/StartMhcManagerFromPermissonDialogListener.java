/*
 * Single callback that starts the MHC manager from a permission dialog.
 */
package com.galdedex.mhc.interfaces;

public interface StartMhcManagerFromPermissonDialogListener {

    public void startMhcManager();
}
