/*
 * Empty payload type for the fragment's EventBus subscriber method.
 */
package com.galdedex.assistmanager.newarch.view;

public class MessageEvent {
}
