/*
 * Pairs an observer with the last value version it received; the live-data classes in this package
 * read and raise that package-private version.
 */
package com.galdedex.assistmanager.liveactions;

import androidx.lifecycle.Observer;

public class OAObserver<T> {

  int version;
  final Observer observer;

  public OAObserver(Observer<T> observer, int version) {
    this.observer = observer;
    this.version = version;
  }
}
