/*
 * Wraps every observer so that a shared pending flag gates delivery: setValue raises the flag
 * before handing the value to MutableLiveData, and a wrapper lowers it and forwards only if it was
 * raised.
 */
package com.galdedex.assistmanager.liveactions;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value once: after one observer has received a value, it is not
 * delivered again (e.g. on a configuration change) until a new value is set.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // Atomic test-and-clear: of several observers, only the first one notified gets the
            // value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }
}
