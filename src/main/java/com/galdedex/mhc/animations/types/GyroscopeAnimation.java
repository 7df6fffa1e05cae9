/*
 * Layout that, after its first layout pass, rotates the imvDevice image and moves the imvBall
 * image, each replaying whenever it ends. startAnimation picks one of two pairs of animation
 * resources by screen density and loads them. It then sets end listeners that restart the same
 * instances. initView registers the one-shot layout listener that calls startAnimation.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.galdedex.mhc.R;
import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutGyroscopeAnimationBinding;

public class GyroscopeAnimation extends RelativeLayout implements OaAnimation {
    private Context context;
    private LayoutGyroscopeAnimationBinding binding;

    public GyroscopeAnimation(Context context) {
        this(context, null);
    }

    public GyroscopeAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GyroscopeAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // attachToRoot true makes the inflated views this layout's children.
        binding = LayoutGyroscopeAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the animations are set up only once.
                GyroscopeAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    @Override
    public void startAnimation() {
        float ratio = getResources().getDisplayMetrics().density;
        int gyroRotation = R.anim.gyrorotation1;
        int balltranslate_res = R.anim.balltranslate1;
        // Densities below 3 use the "2" resources. For example, 2.0 picks gyrorotation2 and
        // balltranslate2, while 3.0 keeps gyrorotation1 and balltranslate1.
        if (ratio < 3)
        {
            gyroRotation = R.anim.gyrorotation2;
            balltranslate_res = R.anim.balltranslate2;
        }

        Animation rotationAnimation = AnimationUtils.loadAnimation(context,gyroRotation );
        // The listener set just after this call still receives the end event, because the
        // animation only finishes on a later frame.
        binding.imvDevice.startAnimation(rotationAnimation);
        rotationAnimation.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Replays the same instance when it ends, looping the rotation.
                binding.imvDevice.startAnimation(rotationAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

        // The cast requires the balltranslate resource's root to be a set; any other root type
        // would throw ClassCastException here.
        AnimationSet ballAnimation= (AnimationSet) AnimationUtils.loadAnimation(context, balltranslate_res);
        // Only attached here, so it begins on the ball's next draw; its end listener then restarts
        // it with startAnimation.
        binding.imvBall.setAnimation(ballAnimation);
        ballAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.imvBall.startAnimation(ballAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


        });

    }
}
