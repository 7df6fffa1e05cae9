/*
 * A layout view that shows a device rocking back and forth while its still and vibrating images
 * take turns being visible. After the first layout pass it starts an endlessly repeating rotation
 * on the vibrating image. On each repeat, vibrationToggle flips and the two images swap
 * visibility. The animator is kept in rotationAnimator so that detaching from the window cancels
 * it and reattaching starts it again.
 */
package com.galdedex.mhc.animations.types;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutVibrationAnimationBinding;

import java.util.concurrent.atomic.AtomicBoolean;

public class VibrationAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutVibrationAnimationBinding binding;
    /**
     * Holds the alternation state and is flipped on each repeat. It starts false, so the first
     * repeat shows imvDevice and hides imvVibratingDevice, and the second repeat reverses that.
     */
    private AtomicBoolean vibrationToggle = new AtomicBoolean(false);
    private ObjectAnimator rotationAnimator;

    public VibrationAnimation(Context context) {
        this(context, null);
    }

    public VibrationAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VibrationAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    private void setupView() {
        binding = LayoutVibrationAnimationBinding.inflate(LayoutInflater.from(context),
                this, true);
        // Waits for the first layout pass, then removes itself so that later layouts do not create
        // a second animator.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Remove listener before proceeding
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });
    }

    @Override
    public void startAnimation() {
        ObjectAnimator rotation = null;
        // The keyframes go 0, 30, 0, -30 and back to 0 degrees over 400 ms. That is one swing to
        // each side, and it ends where the next repeat begins.
        rotation = ObjectAnimator.ofFloat(
                binding.imvVibratingDevice,
                "rotation",
                0.0f, 30.0f, 0.0f, -30.0f, 0.0f);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setDuration(400);
        rotation.start();
        rotationAnimator = rotation;
        // The listener is added after start(), so the initial start callback may already have gone
        // by. The repeat callbacks are still received, and onAnimationRepeat is the only override
        // here that does more than call super.
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (vibrationToggle.get()) {
                    vibrationToggle.set(false);
                    binding.imvDevice.setVisibility(INVISIBLE);
                    binding.imvVibratingDevice.setVisibility(VISIBLE);
                } else {
                    vibrationToggle.set(true);
                    binding.imvDevice.setVisibility(VISIBLE);
                    binding.imvVibratingDevice.setVisibility(INVISIBLE);
                }
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the animator is still null because layout has not run yet. After a
        // cancel from onDetachedFromWindow, isStarted is false, so reattaching restarts the
        // rotation.
        if (rotationAnimator != null && !rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotationAnimator != null) {
            // Cancelling stops the infinite repeats so the animator stops driving the detached
            // view.
            rotationAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
