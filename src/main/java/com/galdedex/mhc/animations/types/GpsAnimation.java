/*
 * Layout that inflates its GPS layout and, once laid out, attaches the move_gps_anim resource
 * animation to the imgview image. initView's global layout listener runs a single time and calls
 * startAnimation.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.galdedex.mhc.R;
import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutGpsAnimationBinding;

public class GpsAnimation extends RelativeLayout implements OaAnimation {

    private Context context;
    private Animation animation;
    private LayoutGpsAnimationBinding binding;

    public GpsAnimation(Context context) {
        this(context, null);
    }

    public GpsAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpsAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inflated views are attached to this layout, so binding refers to its own children.
        binding = LayoutGpsAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot: dropping the listener stops later layout passes from reloading the
                // animation.
                GpsAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }


    @Override
    public void startAnimation() {
        // Loads a fresh instance; duration, motion and repeat settings all live in the resource.
        animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.move_gps_anim);
        // setAnimation defers playback to the image's next draw.
        binding.imgview.setAnimation(animation);
    }
}
