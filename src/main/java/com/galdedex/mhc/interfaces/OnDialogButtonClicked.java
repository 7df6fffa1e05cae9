/*
 * Dialog button callback; one overload also passes a permission string.
 */
package com.galdedex.mhc.interfaces;

public interface OnDialogButtonClicked {
    void onDialogButtonClicked(int buttonName);

    void onDialogButtonClicked(int buttonType, String permission);
}
