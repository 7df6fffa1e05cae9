/*
 * Lazily creates one shared holder of an OAMutableLiveData. getInstance is synchronized, so
 * concurrent first calls still produce a single instance, and every caller observes and posts to
 * the same live data.
 */
package com.galdedex.assistmanager.liveactions;

/**
 * This singleton class holds LiveData for buyback return events
 */
public class BuyBackReturnEvent {
    private static BuyBackReturnEvent instance = null;
    private OAMutableLiveData liveAppActions = new OAMutableLiveData();

    private BuyBackReturnEvent() {
        // private constructor
    }

    public synchronized static BuyBackReturnEvent getInstance() {
        if (instance == null) {
            instance = new BuyBackReturnEvent();
        }
        return (instance);
    }

    public OAMutableLiveData<LiveActions> getLiveAppActions() {
        return liveAppActions;
    }
}
