package com.galdedex.assistmanager.networkmanager.newarch.Rx;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Provides the schedulers used for thread scheduling.
 */

public interface RxSchedulers {

    /**
     * Each method returns the scheduler for one kind of work.
     */
    Scheduler io();

    Scheduler androidUI();

    Scheduler immediate();

    Scheduler computation();
}
