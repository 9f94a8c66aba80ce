// Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the view
// flips down into place around its top edge while fading in.
package com.flyco.animation.FlipEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

import java.util.Arrays;
import java.util.List;

public class FlipTopEnter extends BaseAnimatorSet {

    @Override
    protected List<Animator> createAnimators(View view) {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(0f);
        return Arrays.<Animator>asList(
                ObjectAnimator.ofFloat(view, View.ROTATION_X, -90f, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.25f, 1f));
    }
}
