// Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the view
// slides down off the screen while fading out.
package com.flyco.animation.SlideExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

import java.util.Arrays;
import java.util.List;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    protected List<Animator> createAnimators(View view) {
        return Arrays.<Animator>asList(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, screenHeight(view)),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
    }
}
