/*
 * Holds one React Native bridge Promise in a lazily created singleton, so the code that stores a
 * pending promise and the code that later settles it reach the same instance.
 */
package com.galdedex.assistmanager.chat;

import com.facebook.react.bridge.Promise;

public class PromiseHolder {

    private static PromiseHolder promiseHolder ;
    private Promise promise;

    private PromiseHolder() {

    }

    public static PromiseHolder getInstance() {
        if (promiseHolder == null) {
            promiseHolder = new PromiseHolder();
        }
        return promiseHolder;
    }

    public Promise getPromise() {
        return promise;
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }
}
