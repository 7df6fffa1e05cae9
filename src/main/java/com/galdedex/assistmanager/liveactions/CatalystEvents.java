package com.galdedex.assistmanager.liveactions;

/**
 * This singleton class holds LiveData
 * so that the observer activities get the data along the lifeCycle events
 */
public class CatalystEvents {
    private static CatalystEvents instance = null;
    private OAMutableLiveData liveAppActions = new OAMutableLiveData();

    private CatalystEvents() {
        // private constructor
    }

    /**
     * Created lazily. Synchronized so that concurrent first calls share a single instance and its
     * live data.
     */
    public synchronized static CatalystEvents getInstance() {
        if (instance == null) {
            instance = new CatalystEvents();
        }
        return (instance);
    }

    public OAMutableLiveData<LiveActions> getLiveAppActions() {
        return liveAppActions;
    }
}
