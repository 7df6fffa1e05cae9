/*
 * Single callback receiving a boolean when a bottom sheet is cancelled.
 */
package com.galdedex.assistmanager.interfaces;

public interface DocUploadBottomSheetCancelListener {

    void onBottomSheetCancelled(boolean value);
}
