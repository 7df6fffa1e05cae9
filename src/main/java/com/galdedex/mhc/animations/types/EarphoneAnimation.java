/*
 * Layout that inflates its earphones layout and, after its first layout pass, keeps the
 * earphonesIv image rising 20 px in a loop. The constructors end in initView, whose layout
 * listener fires once and calls startAnimation. That method creates a fresh translation and hands
 * it to the image.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutEarphonesAnimationBinding;

public class EarphoneAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutEarphonesAnimationBinding binding;
    private TranslateAnimation animation;

    public EarphoneAnimation(Context context) {
        this(context, null);
    }

    public EarphoneAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarphoneAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // attachToRoot true puts the inflated views inside this layout, where binding can reach
        // them.
        binding = LayoutEarphonesAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener here keeps later relayouts from rebuilding and restarting
                // the animation.
                EarphoneAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    private void createTranslation(float startX, float startY) {
        // X is the same at both ends, so only y moves: each cycle eases 20 px up to the laid-out position.
        animation = new TranslateAnimation(0, 0,
                20, 0);
        animation.setDuration(1000);
        // Eases in and out, so the image slows near both ends of the 1000 ms rise.
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each repeat starts again from the lower position instead of reversing, and INFINITE
        // keeps it going.
        animation.setRepeatMode(TranslateAnimation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setStartOffset(500);
    }

    @Override
    public void startAnimation() {
        createTranslation(binding.earphonesIv.getX(), binding.earphonesIv.getY());
        // The animation is only attached here; it starts when the view next draws, after the 500
        // ms offset.
        binding.earphonesIv.setAnimation(animation);
    }
}
