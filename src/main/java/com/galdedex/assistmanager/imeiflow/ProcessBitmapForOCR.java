/*
 * Runs on-device ML Kit Latin text recognition on a bitmap and reports the IMEI numbers it finds
 * through IMEIDetectorCallback. Recognition is asynchronous: processBitmapNew returns at once, and
 * the success listener later flattens the recognized lines, pulls one candidate per line, keeps
 * those IMEIValidator accepts, sends a "Read IMEI from Image" analytics event and hands the list
 * and the raw lines to the callback. A null bitmap, a recognition failure or an exception while
 * starting the task all end with the callback receiving null for both arguments, so callers must
 * treat null as failure and an empty list as no IMEI found.
 */
package com.galdedex.assistmanager.imeiflow;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.galdedex.assistmanager.IMEIValidator;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessBitmapForOCR {
    public void processBitmapNew(Bitmap imageBitmap, IMEIDetectorCallback imeiDetectorCallback) {
        try {
            TextRecognizer detector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

            if (imageBitmap != null) {
                // Rotation 0 means the bitmap is read as already upright; a sideways photo is not
                // rotated before recognition.
                InputImage image = InputImage.fromBitmap(imageBitmap, 0);
                detector.process(image)
                        .addOnSuccessListener(new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text firebaseVisionText) {
                                ArrayList<String> imeiList = new ArrayList<>();
                                String allLines = "";
                                List<Text.TextBlock> blocks = firebaseVisionText.getTextBlocks();
                                if (blocks != null) {
                                    String text = "";
                                    for (int i = 0; i < blocks.size(); i++) {
                                        Text.TextBlock block = blocks.get(i);
                                        text += block.getText() + "\n\n";
                                        text += "\n\n";
                                        if (block.getLines() != null) {
                                            for (Text.Line line : block.getLines()) {
                                                // Only non-empty line texts are kept, each followed
                                                // by a newline, so allLines holds one recognized
                                                // line per row in block order.
                                                if (!TextUtils.isEmpty(line.getText())) {
                                                    allLines += line.getText() + "\n";
                                                }
                                            }
                                        }
                                    }
                                }
                                ImeiUtils.logWebEngageEventsForDebugging("DEBUG_LOCAL_OCR_ALLLINES", "value", allLines);
                                String[] allLineList = allLines.split("\n");
                                // Matches runs of at least 15 characters made of digits, O, o or
                                // whitespace, and O and o are turned into 0 below. Whitespace
                                // counts toward the 15, so a match can hold fewer than 15 digits,
                                // and two numbers on one line separated only by spaces merge into
                                // one run.
                                String regex = "[0-9Oo\\s]{15,}";
                                Pattern pattern = Pattern.compile(regex);
                                String imeiValue = "";
                                for (String line : allLineList) {
                                    Matcher matcher = pattern.matcher(line);
                                    // only the first candidate of each line is checked
                                    if (matcher.find()) {
                                        // Example: the line "IMEI 1234 5678 9O12 345" matches "
                                        // 1234 5678 9O12 345" because the letters I, M and E stop
                                        // the run; the O becomes 0, and removing non-digits leaves
                                        // 123456789012345, which then goes to IMEIValidator.
                                        String imei = matcher.group();
                                        if (!TextUtils.isEmpty(imei)) {
                                            imei = imei.replaceAll("O", "0");
                                            imei = imei.replaceAll("o", "0");
                                            imei = imei.replaceAll("[^0-9]", "");
                                            imei = imei.trim();
                                            // Only candidates the validator accepts are added; the
                                            // same IMEI read from several lines is kept as
                                            // separate entries.
                                            if (IMEIValidator.isIMEIValid(imei)) {
                                                imeiValue = imei;
                                                imeiList.add(imeiValue);
                                            }
                                        }
                                    }
                                }

                                ImeiUtils.logWebEngageEventsForDebugging("DEBUG_LOCAL_OCR_IMEI", "value", String.join(",", imeiList));

                                Map analyticsParams = new HashMap<>();
                                analyticsParams.put("location", "LOCAL_OCR");
                                try {
                                    // At most the first two IMEIs are reported, each as Base64 of
                                    // its UTF-8 bytes under data_i_id_1 or data_i_id_2 with a
                                    // matching status_ key; an empty list adds neither.
                                    for (int i = 0; i < 2; i++) {
                                        if (i <= imeiList.size() - 1) {
                                            String data_i_id = imeiList.get(i);
                                            String encoded = Base64.encodeToString(data_i_id.getBytes("UTF-8"), Base64.DEFAULT);
                                            analyticsParams.put("data_i_id_" + (i + 1), "" + encoded);
                                            analyticsParams.put("status_" + (i + 1), "" + IMEIValidator.isIMEIValid(data_i_id));
                                        }
                                    }
                                } catch (Exception e) {
                                    OALog.printStackTrace(e);
                                }

                                analyticsParams.put("Mode", "Secondary Device");
                                AnalyticsManager.getInstance().trackEvent("Read IMEI from Image", analyticsParams, EventTracker.WEB_ENGAGE);

                                if (imeiDetectorCallback != null) {
                                    // This runs on the thread that Task success listeners use when
                                    // added without an executor, which is the main thread.
                                    imeiDetectorCallback.onIMEIScanned(imeiList, allLines);
                                }
                            }
                        })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        ImeiUtils.logWebEngageEventsForDebugging("DEBUG_LOCAL_OCR_FAILURE", "value", "" + e.getMessage());
                                        if (imeiDetectorCallback != null) {
                                            imeiDetectorCallback.onIMEIScanned(null, null);
                                        }
                                    }
                                });
            } else {
                if (imeiDetectorCallback != null) {
                    imeiDetectorCallback.onIMEIScanned(null, null);
                }
            }
        } catch (Exception e) {
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_LOCAL_OCR_EXCEPTION", "value", "" + e.getMessage());
            if (imeiDetectorCallback != null) {
                imeiDetectorCallback.onIMEIScanned(null, null);
            }
        }
    }
}
