// Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the view
// grows into place from small above its position while fading in.
package com.flyco.animation.ZoomEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

import java.util.Arrays;
import java.util.List;

public class ZoomInTopEnter extends BaseAnimatorSet {

    @Override
    protected List<Animator> createAnimators(View view) {
        return Arrays.<Animator>asList(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.1f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.1f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -screenHeight(view) / 2, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
    }
}
