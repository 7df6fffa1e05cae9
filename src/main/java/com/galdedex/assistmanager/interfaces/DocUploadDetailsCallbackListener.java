/*
 * Single callback receiving the path string of a captured document.
 */
package com.galdedex.assistmanager.interfaces;

public interface DocUploadDetailsCallbackListener {

    void docDetailsWithCapturePath(String docPath);
}
