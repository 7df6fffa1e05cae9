package com.galdedex.assistmanager.networkmanager.newarch.exception;

import java.io.IOException;

/**
 * Extends IOException so it can be thrown from an OkHttp interceptor.
 */
public class NoConnectivityException extends IOException {
    // You can send any message whatever you want from here.
    private final String message;

    /**
     * super gets no message; getMessage returns the stored one.
     */
    public NoConnectivityException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
