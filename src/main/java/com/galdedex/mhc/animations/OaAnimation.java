/*
 * Single-method contract for views that run their own animation on request.
 */
package com.galdedex.mhc.animations;

public interface OaAnimation {
    void startAnimation();
}
