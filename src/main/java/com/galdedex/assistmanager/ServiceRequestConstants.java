/*
 * Declares a single shared constant, the key string "title".
 */
package com.galdedex.assistmanager;

public interface ServiceRequestConstants {
    String KEY_TITLE = "title";
}
