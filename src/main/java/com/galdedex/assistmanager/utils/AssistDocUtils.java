/*
 * Starts the camera or a system document picker for a result, tagging each launch with a fixed
 * request code so the given activity's onActivityResult can tell a capture (1001) from a selection
 * (1002). It also holds shared constants for document upload screens, such as fragment tags, the
 * image MIME type, file name parts and view alpha levels.
 */
package com.galdedex.assistmanager.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

public class AssistDocUtils {

    public static final int ONLY_STORAGE_PERMISSION_ASK = 1;
    public static final String DOC_UPLOAD_FRAGMENT_TAG = "BottomSheetFragment_Doc_Upload";
    public static final String SETTINGS_BOTTOM_SHEET_FRAGMENT_TAG = "SettingsBottomSheetFragment";
    public static final String MIME_TYPE_IMAGE = "image/*";
    public static final String IMAGE_NAME_STARTS_WITH_CONSTANT = "check_";
    public static final String IMAGE_EXTENSION_CONSTANT = ".png";
    public static final String LOG_FILE_PATH = "file path ::";
    public static final String LOG_OUTPUT_FILE_PATH = "outputImgUri path ::";

    public static final float ALPHA_VISIBLE = 1f;
    public static final float ALPHA_PARTIAL_VISIBLE = 0.33f;

    public static final int DOC_CAPTURE_REQ_CODE = 1001;
    public static final int DOC_SELECT_REQ_CODE = 1002;


    /**
     * Utility method to access the camera and take a snap
     * @param activity The activity in which {@link android.app.Activity#onActivityResult(int, int, Intent)}
     *                 should be handled
     */
    public static void takeDocPicture(Activity activity) {
        // A null uri means no output location is set, so the camera app returns its result in the
        // result intent instead of writing to a caller-chosen location.
        takeDocPicture(activity, null);
    }

    /**
     * Utility method to access the camera and take a snap
     * @param activity The activity in which {@link android.app.Activity#onActivityResult(int, int, Intent)}
     *                 should be handled
     * @param uri If you specify a uri, camera app is not directly returning the image.
     *            You need to implement  {@link android.app.Activity#onActivityResult(int, int, Intent)}
     */
    public static void takeDocPicture(@NonNull Activity activity,  Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (uri != null) {
            // When a uri is given, the camera app writes the full image there, and the caller
            // reads it from that uri after the result arrives.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }

        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        activity.startActivityForResult(intent, DOC_CAPTURE_REQ_CODE);
    }

    /**
     * Utility method to let the user pick a document
     * @param activity The activity in which {@link android.app.Activity#onActivityResult(int, int, Intent)}
     *                 should be handled
     */
    public static void selectDocPicture(@NonNull Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type is accepted, while CATEGORY_OPENABLE limits the choices to documents that
        // can be opened as a stream.
        intent.setType("*/*");

        activity.startActivityForResult(intent, DOC_SELECT_REQ_CODE);
    }
}
