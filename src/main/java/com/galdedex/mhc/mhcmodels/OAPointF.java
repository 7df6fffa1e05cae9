/*
 * Float x,y pair that is set once in the constructor and has getters but no setters.
 */
package com.galdedex.mhc.mhcmodels;

public class OAPointF {

    private float x;
    private float y;

    public OAPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }


}
