/*
 * Custom animation that moves a view along a curved path instead of a straight line. initialize
 * resolves the four raw coordinates to pixels and builds a start, an end and a control point.
 * applyTransformation then evaluates a quadratic Bezier curve through those points for each frame
 * and turns the result into a translation. The points are only set in initialize, which the
 * animation framework runs before any frame is applied.
 */
package com.galdedex.mhc.animations.types;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ArcTranslateAnimation extends Animation {

    /**
     * Curve points in pixels, built in initialize from the resolved values.
     */
    private PointF startPoint;
    private PointF controlPoint;
    private PointF endPoint;
    private float resolvedFromY;
    private float resolvedToY;
    private float resolvedFromX;
    private float resolvedToX;
    /**
     * Raw values and their types as passed to a constructor, resolved to pixels in initialize.
     */
    private float toY;
    private float fromY;
    private float toX;
    private float fromX;
    private int fromYType;
    private int toYType;
    private int toXType;
    private int fromXType;

    /**
     * All four values are taken as absolute pixel offsets.
     */
    public ArcTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromXType = ABSOLUTE;
        this.toXType = ABSOLUTE;
        this.fromYType = ABSOLUTE;
        this.toYType = ABSOLUTE;
    }

    public ArcTranslateAnimation(int fromXType, float fromX, int toXType, float toX, int fromYType, float fromY, int toYType, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromXType = fromXType;
        this.toXType = toXType;
        this.fromYType = fromYType;
        this.toYType = toYType;
    }

    // Quadratic Bezier interpolation between from and to, pulled towards the control value
    private long quadBezier(float ratio, float fromValue, float controlValue, float toValue) {
        // The result is rounded to a whole pixel. For example, ratio 0.5 with from 0, control 100
        // and to 100 gives 0.25·0 + 0.5·100 + 0.25·100 = 75.
        return Math.round(
                (Math.pow((1 - ratio), 2) * fromValue +
                        (1 - ratio) * 2 * ratio * controlValue +
                        Math.pow(ratio, 2) * toValue));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        float x = quadBezier(interpolatedTime, startPoint.x, controlPoint.x, endPoint.x);
        float y = quadBezier(interpolatedTime, startPoint.y, controlPoint.y, endPoint.y);
        transformation.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // resolveSize turns each value into pixels according to its type, using the view's own
        // size or its parent's size for the relative types.
        resolvedFromX = resolveSize(fromXType, fromX, width, parentWidth);
        resolvedToX = resolveSize(toXType, toX, width, parentWidth);
        resolvedFromY = resolveSize(fromYType, fromY, height, parentHeight);
        resolvedToY = resolveSize(toYType, toY, height, parentHeight);
        startPoint = new PointF(resolvedFromX, resolvedFromY);
        endPoint = new PointF(resolvedToX, resolvedToY);
        // Putting the control point at (fromX, toY) makes the path leave the start moving along y
        // only and reach the end moving along x only. Going from (0,0) to (100,100), the halfway
        // point is (25,75).
        controlPoint = new PointF(resolvedFromX, resolvedToY);
    }
}
