/*
 * Callbacks notified when a headset is plugged in or out.
 */
package com.galdedex.mhc.interfaces;

public interface MhcEarphonesPlugStatusListener {
    void onHeadsetPlugOut();

    void onHeadsetPlugIn();
}
