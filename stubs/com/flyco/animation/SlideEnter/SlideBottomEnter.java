// Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the view
// slides up into place from below the screen while fading in.
package com.flyco.animation.SlideEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

import java.util.Arrays;
import java.util.List;

public class SlideBottomEnter extends BaseAnimatorSet {

    @Override
    protected List<Animator> createAnimators(View view) {
        return Arrays.<Animator>asList(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, screenHeight(view), 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
    }
}
