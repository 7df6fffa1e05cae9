/*
 * Layout that, once laid out, hides the proximityHand image, then after a short delay shows it and
 * swings it back and forth without end. initView registers a one-shot global layout listener whose
 * call to startAnimation runs rotateHand.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutProximityAnimationBinding;

public class ProximityAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutProximityAnimationBinding binding;

    public ProximityAnimation(Context context) {
        this(context, null);
    }

    public ProximityAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProximityAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inflated views are added to this layout, so binding points at its own children.
        binding = LayoutProximityAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on the first call only, so later layout passes do not restart the swing.
                ProximityAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    private void rotateHand() {
        // Rotates from 30 to -30 degrees around a pivot at 1.5 times the hand's width and half its
        // height, so the hand arcs around a point past its right edge.
        final RotateAnimation rotateAnimation = new RotateAnimation(30, -30, Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Hidden first so the hand is not shown standing still during the 400 ms wait.
        binding.proximityHand.setVisibility(View.INVISIBLE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // INFINITE repeats in REVERSE mode mean each 1000 ms swing is followed by its mirror.
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        // Posted through the view, so the show-and-start step runs on the UI thread 400 ms later.
        binding.proximityHand.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.proximityHand.setVisibility(View.VISIBLE);
                binding.proximityHand.startAnimation(rotateAnimation);
            }
        }, 400);
    }

    @Override
    public void startAnimation() {
        rotateHand();
    }
}
