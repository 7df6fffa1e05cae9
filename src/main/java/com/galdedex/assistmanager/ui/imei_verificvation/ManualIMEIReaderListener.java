/*
 * Callbacks through which the host activity receives the screenshot result.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

public interface ManualIMEIReaderListener {
    void onSuccess(String fileUrl);
    void onFailure();
}
