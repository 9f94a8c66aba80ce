// Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the view
// shrinks while moving down and fading out.
package com.flyco.animation.ZoomExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

import java.util.Arrays;
import java.util.List;

public class ZoomOutBottomExit extends BaseAnimatorSet {

    @Override
    protected List<Animator> createAnimators(View view) {
        return Arrays.<Animator>asList(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, screenHeight(view) / 2),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
    }
}
