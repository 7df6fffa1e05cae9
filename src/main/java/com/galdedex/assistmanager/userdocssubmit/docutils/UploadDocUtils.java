/*
 * Request codes for document capture and selection, with the same values as AssistDocUtils.
 */
package com.galdedex.assistmanager.userdocssubmit.docutils;

public class UploadDocUtils {


    public static final int DOC_CAPTURE_REQ_CODE = 1001;
    public static final int DOC_SELECT_REQ_CODE = 1002;

}
