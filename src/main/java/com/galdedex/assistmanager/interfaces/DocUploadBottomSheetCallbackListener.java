/*
 * Three callbacks: camera click, gallery click, and a cancel carrying a boolean.
 */
package com.galdedex.assistmanager.interfaces;

public interface DocUploadBottomSheetCallbackListener {

    void onCameraButtonClicked();

    void onGalleryButtonClicked();

    void onBottomSheetCancelled(boolean value);
}
