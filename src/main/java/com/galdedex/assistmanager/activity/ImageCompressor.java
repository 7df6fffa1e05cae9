/*
 * Re-encodes an image file as JPEG, lowering quality until the result is at most 5 MB, and writes
 * it to a new temp file in the app's external "images" directory. compressImage strips a scheme
 * prefix from the given path, decodes the image, runs the quality loop and then asks
 * createTempImagePath for a destination. getImageFileSize is used only for the size logs.
 */
package com.galdedex.assistmanager.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressor {


    /**
     * Returns null when the temp file can't be created; File.createTempFile uses the default temp
     * directory if getExternalFilesDir returns null.
     */
    private static String createTempImagePath(Context context) {
        String localFilePath = null;
        try {
            File dir = context.getExternalFilesDir("images");
            File tmpFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".png", dir);
            localFilePath = tmpFile.getAbsolutePath();
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        return localFilePath;
    }

    public static String compressImage(Context context, String capturedFilePath) {
        String newfilePath = null;
        // Drops everything before the first '/', so "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg";
        // the input must contain a '/', or substring(-1) throws.
        String originalFilePath = capturedFilePath.substring(capturedFilePath.indexOf("/"), capturedFilePath.length());
        double originalSize = getImageFileSize(originalFilePath);
        OALog.i("Image==OriginalSize", originalSize + "");
        Bitmap bitmap = BitmapFactory.decodeFile(originalFilePath);
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
            // Lower the JPEG quality until the image is at most 5 MB
            while (stream.toByteArray().length / 1024 > 5*1024) {
                stream.reset();

                // Quality steps through 100, 95, 90 and so on; a 6,000,000-byte output is 5859 KB,
                // above 5120, so it is re-encoded at 95. The check after compress ends the loop
                // once quality 0 has been tried, whatever the size.
                options -= 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
                if (options <= 0)
                    break;
            }
            byte[] bytes = stream.toByteArray();

            newfilePath = createTempImagePath(context);
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(newfilePath);
                fos.write(bytes);
                fos.close();
                double newSize = getImageFileSize(newfilePath);
                OALog.i("Image==NewSize", newSize + "");
            } catch (Exception e) {
                OALog.printStackTrace(e);
            }

        }
        // Null when decoding fails or no temp path was made; if only the write fails, the temp
        // path is still returned and the error is just logged.
        return newfilePath;
    }

    public static double getImageFileSize(String filePath) {
        File file = new File(filePath);
        // Bytes to megabytes: 2,097,152 bytes gives 2.0, and a missing file reports length 0.
        return file.length() / (1024d * 1024d);
    }

}
