/*
 * View model that owns one SingleLiveEvent, created in the constructor and exposed package-private
 * through getLiveEvent; onLoad does nothing.
 */
package com.galdedex.launcher;

import com.galdedex.assistmanager.liveactions.SingleLiveEvent;
import com.galdedex.assistmanager.newarch.viewmodel.BaseViewModel;

public class LauncherViewModel extends BaseViewModel {

    private SingleLiveEvent liveEvent;

    public LauncherViewModel() {
        this.liveEvent = new SingleLiveEvent();
    }

    SingleLiveEvent getLiveEvent() {
        return liveEvent;
    }

    @Override
    public void onLoad() {

    }
}
