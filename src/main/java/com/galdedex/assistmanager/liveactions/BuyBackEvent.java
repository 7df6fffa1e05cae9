package com.galdedex.assistmanager.liveactions;

/**
 * This singleton class holds LiveData
 * so that the observer activities get the data along the lifeCycle events
 */
public class BuyBackEvent {
    private static BuyBackEvent instance = null;
    private OAMutableLiveData liveAppActions = new OAMutableLiveData();

    private BuyBackEvent() {
        // private constructor
    }

    /**
     * Created lazily. Synchronized so that concurrent first calls share a single instance and its
     * live data.
     */
    public synchronized static BuyBackEvent getInstance() {
        if (instance == null) {
            instance = new BuyBackEvent();
        }
        return (instance);
    }

    public OAMutableLiveData<LiveActions> getLiveAppActions() {
        return liveAppActions;
    }
}
