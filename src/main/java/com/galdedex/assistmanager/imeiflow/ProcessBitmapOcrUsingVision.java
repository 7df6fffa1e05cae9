/*
 * Reads an IMEI from a bitmap through the Google Cloud Vision images:annotate REST endpoint rather
 * than on-device recognition. processBitmap encodes the image as Base64 PNG, posts a
 * TEXT_DETECTION request synchronously with OkHttp, and on HTTP 200 hands the body stream to
 * parseImeiFromResponse, which walks the JSON by position and takes the first 15-digit run it
 * finds. After the request, successful or not, the method sends a "Read IMEI from Image" analytics
 * event built in the shared analyticsParams field, then returns the IMEI or an empty string.
 */
package com.galdedex.assistmanager.imeiflow;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import com.google.common.base.Charsets;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.galdedex.assistmanager.IMEIValidator;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.appconfig.OAConfig;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ProcessBitmapOcrUsingVision {
    private static final String TAG = ProcessBitmapForOCR.class.getName();
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * Sample response
     *    {
     *         "responses": [
     *             {
     *                 "textAnnotations": [
     *                     {
     *                         "locale": "en",
     *                         "description": "01 00 01 10 9 16 4]\n",
     *                         "boundingPoly": {
     *                             "vertices": [
     *                                 {
     *                                     "x": 417,
     *                                     "y": 151
     *                                 },
     *                                 {
     *                                     "x": 2259,
     *                                     "y": 151
     *                                 },
     *                                 {
     *                                     "x": 2259,
     *                                     "y": 1056
     *                                 },
     *                                 {
     *                                     "x": 417,
     *                                     "y": 1056
     *                                 }
     *                             ]
     *                         }
     *                     }
     *                 ]
     *             }
     *         ]
     *     }
     */

    private String parseImeiFromResponse(InputStream in) throws IOException {
        // Matches runs of digits and spaces only; a newline ends a run, so a number split over two
        // lines is not joined.
        String IMEI_REGEX = "[0-9 ]+";
        String imeiValue = "";
        ImeiUtils.logWebEngageEventsForDebugging("DEBUG_VISION_OCR_PROCESSING_PARSING", "value", "");
        JsonReader reader = new JsonReader(new InputStreamReader(in, Charsets.UTF_8));

        try {
            // The walk is positional: it requires "responses" as the first top-level name, and in
            // each response it skips the first member, opens the second as an object, skips that
            // object's first field and reads its second field as a string. Any other shape throws
            // inside the try, and the value found so far is returned.
            reader.beginObject();
            String name = reader.nextName();
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_VISION_OCR_PROCESSING_PARSING_RESPONSE", "value", "" + name);
            if (name.equals("responses")) {
                while (reader.hasNext()) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        name = reader.nextName();
                        reader.skipValue();

                        name = reader.nextName();
                        reader.beginObject();
                        name = reader.nextName();
                        reader.skipValue();
                        name = reader.nextName();
                        String text = reader.nextString();
                        if (!TextUtils.isEmpty(text)) {
                            Pattern pattern = Pattern.compile(IMEI_REGEX);
                            Matcher matcher = pattern.matcher(text);
                            while (matcher.find()) {
                                String candidate = matcher.group();
                                if (!TextUtils.isEmpty(candidate)) {
                                    candidate = candidate.replaceAll(" ", "");
                                    candidate = candidate.trim();
                                    // Spaces are removed and only a run of exactly 15 digits is
                                    // taken, with no checksum test here; for example "35 1234 5678
                                    // 9012 3" gives 351234567890123. break leaves only this text's
                                    // matcher loop, so a later response can overwrite the value.
                                    if (candidate.length() == 15) {
                                        imeiValue = candidate;
                                        break;
                                    }
                                }
                            }
                        }
                        reader.endObject();
                        reader.endObject();
                    }
                    reader.endArray();
                }
            }
            reader.endObject();
        } catch (Exception e) {
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_VISION_OCR_PROCESSING_PARSING_EXCEPTION", "value", "" + e.getMessage());
        } finally {
            // Closing the reader also closes the response body stream passed in.
            reader.close();
        }

        ImeiUtils.logWebEngageEventsForDebugging("DEBUG_VISION_OCR_PROCESSING_PARSING_RESULT", "value", imeiValue);
        return imeiValue;
    }

    public String getBase64FromBitmap(Bitmap imageBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect; the whole image goes inline
        // in the request JSON, making the body roughly a third larger than the PNG.
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    OkHttpClient httpClient = new OkHttpClient();

    /**
     * Blocks the calling thread for the whole network round trip, so it must be called off the
     * main thread. A null bitmap, a network error or a non-200 status all yield an empty string.
     */
    public String processBitmap(Bitmap imageBitmap) {
        String imei = "";
        try {
            String base64 = getBase64FromBitmap(imageBitmap);
            String json = "{\"requests\":[{\"image\":{\"content\":\"" + base64 + "\"},\"features\":[{\"type\":\"TEXT_DETECTION\",\"maxResults\":1}]}]}";

            RequestBody body = RequestBody.create(
                    JSON, json
            );

            String apiKey = "YOUR_API_KEY";

            Request request = new Request.Builder()
                    .url(OAConfig.getVisionUrl() + "v1/images:annotate?key=" + apiKey)
                    .post(body)
                    .build();
            Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));


            if (response.code() == 200) {
                imei = parseImeiFromResponse(response.body().byteStream());
            }
        } catch (Exception e) {
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_VISION_OCR_PROCESSING_EXCEPTION_1", "value", "" + e.getMessage());
            OALog.printStackTrace(e);
        }

        // The map is a field shared by all calls on this instance; clearing it first keeps keys
        // from an earlier call out of this event.
        analyticsParams.clear();
        analyticsParams.put("location", "VISION_OCR");
        try {
            String encoded = Base64.encodeToString(imei.getBytes("UTF-8"), Base64.DEFAULT);
            analyticsParams.put("data_i_id",""+encoded);
        } catch (Exception e) {
            ImeiUtils.logWebEngageEventsForDebugging("DEBUG_VISION_OCR_PROCESSING_EXCEPTION_2", "value", "" + e.getMessage());
            OALog.printStackTrace(e);
        }
        // status reports whether the returned value passes IMEIValidator, since parsing itself
        // checks only the length.
        analyticsParams.put("status",""+IMEIValidator.isIMEIValid(imei));
        analyticsParams.put("Mode", "Secondary Device");
        AnalyticsManager.getInstance().trackEvent("Read IMEI from Image", analyticsParams, EventTracker.WEB_ENGAGE);

        return imei;
    }

    Map analyticsParams = new HashMap<>();
}
