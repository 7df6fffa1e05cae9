/*
 * Layout that, once laid out, slides the handIv image down while fading out the dotsIv image, and
 * repeats the sequence. startAnimation calls createAnimation to build animationSet, then attaches
 * that set to the hand. The set's fade-out child carries a listener that restarts the set when the
 * fade ends. The fade-out instance is also attached to the dots image, so both views share it.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutHandAnimationBinding;

public class HandAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutHandAnimationBinding binding;
    private AnimationSet animationSet;

    public HandAnimation(Context context) {
        this(context, null);
    }

    public HandAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = LayoutHandAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                HandAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    private void createAnimation(float startX, float startY) {
        // false lets each child keep its own interpolator.
        animationSet = new AnimationSet(false);
        // Density is truncated to int, so 2.75 becomes 2 and selects the 90 px offset; only
        // densities of 3 or more keep 140 px.
        int d1 = (int) getResources().getDisplayMetrics().density;
        int maxDuration = 1500;
        int fadeInDuration = 1200;
        int fadeOutDuration = 1000;
        int bubbleOffSetY = 140;
        if (d1 < 3) {
            bubbleOffSetY = 90;
        }
        // Moves only along y, from the laid-out position down by bubbleOffSetY pixels over 1500
        // ms.
        Animation translateAnim = new TranslateAnimation(0,
                0,
                0,
                bubbleOffSetY);
        translateAnim.setDuration(maxDuration);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        // The fade starts 1200 ms in and lasts 1000 ms, so it ends at 2200 ms, after the 1500 ms
        // slide has finished.
        fadeOut.setStartOffset(fadeInDuration);
        fadeOut.setDuration(fadeOutDuration);
        // This listener is what restarts animationSet, making the sequence loop.
        fadeOut.setAnimationListener(new MyAnimationListener());
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(fadeOut);
        // The same fadeOut instance that sits in the set is attached to the dots image.
        binding.dotsIv.setAnimation(fadeOut);
    }

    @Override
    public void startAnimation() {
        // createAnimation must run first, since it assigns the animationSet that the next line
        // attaches.
        createAnimation(binding.handIv.getX(), binding.handIv.getY());
        binding.handIv.setAnimation(animationSet);
    }


    private class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // start() resets the start time, so the set plays again from its first frame on the
            // next draw.
            animationSet.start();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
