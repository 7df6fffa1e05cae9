/*
 * Stand-in for Firebase Performance (firebase-perf), which no registry here serves. It measures
 * nothing and hands the connection back as it is.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
