/*
 * A layout view that inflates its hand layout and, once it has first been laid out, plays a swipe
 * hint on the hand in three steps: a fade in, an arc-shaped move and a fade out. startAnimation
 * has to wait for layout because buildSwipeAnimation sizes the move from the hand container's
 * measured width and height. When the set ends, the listener starts the same set again, so the
 * cycle keeps repeating.
 */
package com.galdedex.mhc.animations.types;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

import com.galdedex.mhc.animations.OaAnimation;
import com.galdedex.mhc.databinding.LayoutTouchSwipeAnimationBinding;

public class TouchSwipeAnimation extends RelativeLayout implements OaAnimation {

    private final Context context;
    private LayoutTouchSwipeAnimationBinding binding;
    private AnimationSet animationSet;

    public TouchSwipeAnimation(Context context) {
        this(context, null);
    }

    public TouchSwipeAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchSwipeAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    private void setupView() {
        binding = LayoutTouchSwipeAnimationBinding.inflate(LayoutInflater.from(context),
                this, true);
        // Before layout the hand container reports a width and height of 0, so the start waits for
        // the first global layout pass. The listener is removed first so that later layout passes
        // do not rebuild and re-attach the set.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Remove listener before proceeding
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startAnimation();
            }
        });

    }

    private void buildSwipeAnimation(float startX, float startY) {

        // false lets each child animation keep its own interpolator instead of sharing the set's.
        animationSet = new AnimationSet(false);
        // The timeline runs as follows: the fade in covers 300–800 ms, the move covers 500–2500 ms
        // and the fade out covers 2500–3000 ms, so one cycle lasts 3000 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0.2f, 1.0f);
        fadeIn.setStartOffset(300);
        fadeIn.setDuration(500);
        int handWidth = binding.layoutTouchHand.getWidth();
        int handHeight = binding.layoutTouchHand.getHeight();
        // The offsets scale with the hand container. For a 200 x 300 px container the values
        // passed are 100 and -180, giving a move up and to the right.
        ArcTranslateAnimation animation = new ArcTranslateAnimation(0, handWidth * 0.5f, 0, -handHeight * 0.6f);
        animation.setStartOffset(500);
        animation.setDuration(2000);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.2f);
        fadeOut.setStartOffset(2500);
        fadeOut.setDuration(500);

        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(fadeOut);
        animationSet.setAnimationListener(new MyAnimationListener());
    }

    @Override
    public void startAnimation() {
        buildSwipeAnimation(binding.touchHand.getX(), binding.touchHand.getY());
        // setAnimation only attaches the set to the hand view. The restarts in the listener use
        // startAnimation(Animation).
        binding.touchHand.setAnimation(animationSet);
    }

    private class MyAnimationListener implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Restarting the same set from its end callback is what makes the whole three-step
            // cycle loop.
            binding.touchHand.startAnimation(animationSet);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
