/*
 * Holds one deep-link string in a process-wide singleton, so one part of the app can set it and
 * another can read it later.
 */
package com.galdedex.assistmanager.helpers;

public class DeeplinkValueHelper {

    private String deeplinkValue;

    private DeeplinkValueHelper() {
    }

    private static DeeplinkValueHelper instance;
    public static DeeplinkValueHelper getInstance(){

        if(instance==null) {
            synchronized (DeeplinkValueHelper.class) {
                // Checks again under the lock so two threads that both passed the first check
                // cannot both construct an instance.
                if (instance == null) {
                    instance = new DeeplinkValueHelper();
                }
            }
        }
        return instance;
    }

    public String getDeeplinkValue() {
        // Null until setDeeplinkValue is first called.
        return deeplinkValue;
    }

    public void setDeeplinkValue(String deeplinkValue) {
        this.deeplinkValue = deeplinkValue;
    }
}
