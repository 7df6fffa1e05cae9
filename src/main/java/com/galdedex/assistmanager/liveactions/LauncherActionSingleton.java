package com.galdedex.assistmanager.liveactions;

/**
 * This singleton class holds LiveData
 * so that the observer activities get the data along the lifeCycle events
 */
public class LauncherActionSingleton {
    /**
     * Holds the app-wide LauncherAction live data. getInstance is synchronized, so concurrent
     * first calls get a single instance.
     */
    private static LauncherActionSingleton instance = null;
    private OAMutableLiveData liveAppAction = new OAMutableLiveData();

    private LauncherActionSingleton() {
        // private constructor
    }

    public synchronized static LauncherActionSingleton getInstance() {
        if (instance == null) {
            instance = new LauncherActionSingleton();
        }
        return (instance);
    }

    public OAMutableLiveData<LauncherAction> getLiveAppAction() {
        return liveAppAction;
    }
}
