/*
 * Layout that, once laid out, animates the waveIv image: it grows, fades and slides sideways from
 * a point taken from testLayout's position, then replays. startAnimation reads testLayout's left
 * and top, passes them to createAnimation to build animationSet, and attaches the set to the wave
 * image. The translation's end listener restarts the whole set, which keeps the cycle going.
 * initView's one-shot layout listener is what first calls startAnimation.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutSpeakerAnimationBinding;

public class SpeakerAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutSpeakerAnimationBinding binding;
    private AnimationSet animationSet;

    public SpeakerAnimation(Context context) {
        this(context, null);
    }

    public SpeakerAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakerAnimation(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = LayoutSpeakerAnimationBinding.inflate(LayoutInflater.from(this.context), this, true);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the set is built once, after testLayout has a
                // position.
                SpeakerAnimation.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    private void createAnimation(float startX, float startY) {

        // false keeps each child's own interpolator.
        animationSet = new AnimationSet(false);

        // Grows from half to full size around the image's centre over 600 ms and, with fillAfter,
        // stays at full size.
        Animation scaleAnim = new ScaleAnimation(
                0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnim.setFillAfter(true);
        scaleAnim.setDuration(600);
        scaleAnim.setInterpolator(new AccelerateInterpolator());

        int bubbleOffSetX = 280;
        // The float density is compared directly, so 2.75 also counts as below 3 and selects 200
        // px.
        if (getResources().getDisplayMetrics().density < 3)
            bubbleOffSetX = 200;

        // Moves only along x. For example, left 40 and top 100 at density 2 go from x 40 to 240 at
        // a fixed y of 50.
        Animation translateAnim = new TranslateAnimation(startX,
                startX + bubbleOffSetX,
                startY / 2,
                startY / 2);
        translateAnim.setDuration(1200);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 1200 ms translation is the longest child, so its end restarts the set for
                // the next cycle.
                animationSet.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation fadeInAnim = new AlphaAnimation(0.6F, 1.0F);
        fadeInAnim.setDuration(400);
        fadeInAnim.setFillAfter(true);
        fadeInAnim.setInterpolator(new LinearInterpolator());

        Animation fadeOutAnim = new AlphaAnimation(1.0F, 0.0F);
        fadeOutAnim.setDuration(500);
        // The fade-out runs from 400 to 900 ms and, with fillAfter, holds alpha 0 until the
        // translation ends at 1200 ms.
        fadeOutAnim.setStartOffset(400);
        fadeOutAnim.setFillAfter(true);
        fadeOutAnim.setInterpolator(new LinearInterpolator());

        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(fadeInAnim);
        animationSet.addAnimation(fadeOutAnim);

    }

    @Override
    public void startAnimation() {
        // getLeft and getTop are pixel offsets within the parent and are only valid after layout,
        // which is why the layout listener triggers this call.
        createAnimation(binding.testLayout.getLeft(), binding.testLayout.getTop());
        binding.waveIv.setAnimation(animationSet);
    }
}
