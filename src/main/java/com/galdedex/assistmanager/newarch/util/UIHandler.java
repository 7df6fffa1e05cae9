/*
 * Loader, error, keyboard and toast commands that a view model can forward to an outside handler.
 */
package com.galdedex.assistmanager.newarch.util;

public interface UIHandler {
    void hideError();

    void hideKeyBoard();

    void hideLoader();

    void showError();

    void showLoader();

    void showToast(String message);

    void showToastWithId(int messageId);
}
