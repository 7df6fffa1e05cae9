/*
 * Receives the IMEI numbers found by OCR, plus the recognized text lines.
 */
package com.galdedex.assistmanager.imeiflow;

import java.util.ArrayList;

public interface IMEIDetectorCallback {
    void onIMEIScanned(ArrayList<String> imeiList, String allLines);
}
