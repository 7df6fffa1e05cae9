/*
 * Layout that inflates its fingerprint layout and, after the first layout pass, plays the
 * move_fingerprint_anim resource animation on the imgview image. A one-shot global layout listener
 * set up in initView is what calls startAnimation.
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
import com.galdedex.mhc.databinding.LayoutFingerprintAnimationBinding;

public class FingerprintAnimation extends RelativeLayout implements OaAnimation {

    private Context context;
    private Animation animation;
    private LayoutFingerprintAnimationBinding binding;

    public FingerprintAnimation(Context context) {
        this(context, null);
    }

    public FingerprintAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerprintAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // attachToRoot true makes the inflated views children of this layout.
        binding = LayoutFingerprintAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Detached on the first call so the animation is loaded and attached only once.
                FingerprintAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }


    @Override
    public void startAnimation() {
        // A new Animation is loaded from resources on each call, and its timing and repeats come
        // from that resource.
        animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.move_fingerprint_anim);
        // Attaches the animation without an explicit start, so playback begins on the image's next
        // draw.
        binding.imgview.setAnimation(animation);
    }
}
