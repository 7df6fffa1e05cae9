/*
 * Immutable pair holding an int connection type code and a connected flag, both fixed by the
 * constructor.
 */
package com.galdedex.assistmanager;

public class ConnectionModel {

    private int type;
    private boolean isConnected;

    public ConnectionModel(int type, boolean isConnected){
        this.type = type;
        this.isConnected = isConnected;
    }

    public boolean getIsConnected(){
        return isConnected;
    }

    public int getType(){
        return type;
    }
}
