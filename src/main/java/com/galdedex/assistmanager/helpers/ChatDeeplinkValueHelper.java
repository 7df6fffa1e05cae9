/*
 * Creates one instance lazily on the first getInstance call; the class holds no state and offers
 * no other operations.
 */
package com.galdedex.assistmanager.helpers;

public class ChatDeeplinkValueHelper {

    private static ChatDeeplinkValueHelper instance;

    private ChatDeeplinkValueHelper() {
    }

    public static ChatDeeplinkValueHelper getInstance() {
        if(instance==null) {
            instance = new ChatDeeplinkValueHelper();
        }
        return instance;
    }

}
