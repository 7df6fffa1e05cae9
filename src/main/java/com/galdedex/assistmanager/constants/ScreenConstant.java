/*
 * Holds the display-name string for the voucher activation screen.
 */
package com.galdedex.assistmanager.constants;

public interface ScreenConstant {
    String ACTIVATE_VOUCHER = "Activate Voucher";
}
