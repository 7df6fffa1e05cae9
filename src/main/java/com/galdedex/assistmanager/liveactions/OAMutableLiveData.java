/*
 * A MutableLiveData that passes a value to an observer only when that observer's stored version is
 * below a counter raised by every setValue. Callers register through OAObserver wrappers kept in a
 * map under a string key: the owner's class name, or an explicit key. Each wrapped callback looks
 * up its wrapper by key when a value arrives and compares versions. The forever path also moves
 * the wrapper up to the delivered version.
 */
package com.galdedex.assistmanager.liveactions;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class OAMutableLiveData<T> extends MutableLiveData<T> {

  /**
   * Starts at 0 and rises with every setValue, so a wrapper created with version 0 receives the
   * first value, which makes this 1.
   */
  public int version;
  /**
   * Maps key to OAObserver; a later registration under the same class name or key replaces the
   * earlier wrapper.
   */
  private Map observers = new HashMap();
  private OAObserver currentObserver;
  private LifecycleOwner owner;
  /**
   * Static, so all instances share the key last passed to observeForever(String, ...).
   */
  private static String ownerKey;


  @Override
  @MainThread
  public void observe(final LifecycleOwner owner, final Observer<? super T> valueObserver) {
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(@Nullable T value) {
        for (Object key : observers.keySet()) {
          if (((String) key).equals(owner.getClass().getName())) {
            currentObserver = (OAObserver) observers.get(key);
            break;
          }
        }
        if (currentObserver != null) {
          if (currentObserver.version < version) {
            valueObserver.onChanged(value);
          }
        }
      }
    });

  }

  /**
   * owner is set before the call so the overriding observeForever captures this owner's class name
   * as its key.
   */
  public void observeForever(LifecycleOwner owner, OAObserver observer) {
    this.owner = owner;
    observers.put(owner.getClass().getName(), observer);
    observeForever(observer.observer);
  }

  public void observe(LifecycleOwner owner, OAObserver observer) {

    observers.put(owner.getClass().getName(), observer);
    observe(owner, observer.observer);
  }

  @Override
  public void observeForever(@NonNull final Observer<? super T> valueObserver) {
    // The key is fixed once at registration: the owner's class name if owner is set, else the
    // static ownerKey.
    final String ownerName = (owner != null) ? owner.getClass().getName() : ownerKey;
    super.observeForever(new Observer<T>() {
      @Override
      public void onChanged(@Nullable T value) {
        for (Object key : observers.keySet()) {
          if (((String) key).equals(ownerName)) {
            currentObserver = (OAObserver) observers.get(key);
            break;
          }
        }
        if (currentObserver != null) {
          // Example: version 3 with the wrapper at 2 delivers the value and sets the wrapper to 3,
          // so a second dispatch of the same value is skipped because 3 < 3 is false.
          if (currentObserver.version < version) {
            valueObserver.onChanged(value);
            currentObserver.version = version;
          }
        }
      }
    });
  }

  public void observeForever(String key, OAObserver observer) {

    // ownerKey is assigned first because the override reads it while building the callback, when
    // owner is null.
    ownerKey = key;
    observers.put(key, observer);
    observeForever(observer.observer);
  }

  @Override
  @MainThread
  public void setValue(@Nullable T value) {
    // The count rises before super.setValue because LiveData dispatches to active observers inside
    // that call, and the callbacks must already see the new version.
    version++;
    super.setValue(value);
  }
}
