/*
 * Keeps one lazily created VersionedMutableLiveData for publishing HomeTabAction objects, shared
 * by every caller of getInstance.
 */
package com.galdedex.assistmanager.liveactions.home_n_account;

import com.galdedex.assistmanager.liveactions.VersionedMutableLiveData;

/**
 * Singleton class for publishing home tab actions
 */
public class HomeTabActionSingleton {

    private static HomeTabActionSingleton instance;
    private VersionedMutableLiveData liveAppAction = new VersionedMutableLiveData<>();

    public static synchronized HomeTabActionSingleton getInstance() {
        if (instance == null) {
            instance = new HomeTabActionSingleton();
        }
        return instance;
    }

    private HomeTabActionSingleton() {
    }

    /**
     * Returns the same live data object on every call. The field is declared without type
     * arguments, and this return type supplies HomeTabAction.
     */
    public VersionedMutableLiveData<HomeTabAction> getLiveAppAction() {
        return liveAppAction;
    }

}
