/*
 * Custom layout that inflates its own content and, once it has been laid out, swings a hand image
 * in a loop. The constructor chain ends in initView, which inflates the binding and registers a
 * one-shot layout listener. That listener calls startAnimation, which runs shakeHand. The
 * rotation's end callback replays the same animation after a pause, so the swing repeats for as
 * long as the view keeps drawing.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutAccelometerAnimationBinding;

public class AccelerometerAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutAccelometerAnimationBinding binding;

    public AccelerometerAnimation(Context context) {
        this(context, null);
    }

    public AccelerometerAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccelerometerAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // binding gives access to them.
        binding = LayoutAccelometerAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so later layout passes do not start the swing
                // again.
                AccelerometerAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    private void shakeHand(){
        // The pivot sits at 1.2 times the image's own width and half its height, so the hand arcs
        // around a point to its right, from -90 to 90 degrees.
        RotateAnimation shakeAnimation = new RotateAnimation(-90, 90, Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnimation.setDuration(600);
        // One repeat in reverse mode gives a swing out and back, 2 × 600 = 1200 ms per cycle.
        shakeAnimation.setRepeatCount(1);
        shakeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits 500 ms before replaying the same instance, so each full cycle takes about
                // 1700 ms and never stops on its own.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.shakingHandIv.startAnimation(shakeAnimation);
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.shakingHandIv.startAnimation(shakeAnimation);
    }

    @Override
    public void startAnimation() {
        shakeHand();
    }
}
