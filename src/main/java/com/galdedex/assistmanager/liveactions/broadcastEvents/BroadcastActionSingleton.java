/*
 * Holds one process-wide VersionedMutableLiveData through which BroadcastAction objects are
 * published and observed. The instance is created lazily on the first getInstance call.
 */
package com.galdedex.assistmanager.liveactions.broadcastEvents;

import com.galdedex.assistmanager.liveactions.VersionedMutableLiveData;

/**
 * Singleton class for publishing events into app
 */
public class BroadcastActionSingleton {

    private static BroadcastActionSingleton instance;
    private VersionedMutableLiveData liveAppAction = new VersionedMutableLiveData<>();

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized BroadcastActionSingleton getInstance() {
        if (instance == null) {
            instance = new BroadcastActionSingleton();
        }
        return instance;
    }

    private BroadcastActionSingleton() {
    }

    public VersionedMutableLiveData<BroadcastAction> getLiveAppAction() {
        return liveAppAction;
    }

}
