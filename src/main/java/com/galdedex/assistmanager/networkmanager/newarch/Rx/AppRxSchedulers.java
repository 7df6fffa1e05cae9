/*
 * Supplies RxJava schedulers, plus transformers that run a stream's subscription work on the io
 * pool and deliver its results on the Android main thread. applySchedulers wraps Observable
 * streams and applySingleSchedulers wraps Single streams. Both go through private helpers that
 * call the io() and androidUI() methods of the same object, so a subclass that overrides those two
 * methods changes where the wrapped streams run.
 */
package com.galdedex.assistmanager.networkmanager.newarch.Rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AppRxSchedulers implements RxSchedulers {

    /**
     * Meant for compose(): upstream work subscribes on the io scheduler, and each emission is
     * observed on the main thread.
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> subscribeObservable(observable);
    }

    public <T> SingleTransformer<T, T> applySingleSchedulers() {
        return single -> subscribeSingle(single);
    }
    private ObservableSource subscribeObservable(Observable observable) {
        return observable.subscribeOn(io())
                .observeOn(androidUI());
    }

    private SingleSource subscribeSingle(Single single) {
        return single.subscribeOn(io())
                .observeOn(androidUI());
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler androidUI() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler immediate() {
        // Trampoline queues work and runs it on the current thread, one task after another,
        // instead of on a pool.
        return Schedulers.trampoline();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

}
