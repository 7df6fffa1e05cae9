/*
 * Single callback reporting as a boolean whether a permission rationale was allowed.
 */
package com.galdedex.assistmanager.interfaces;

public interface PermissionRationaleCallbackListener {
    void isPermissionRationaleAllow(boolean isPermissionAllow);

}
