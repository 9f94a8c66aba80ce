// Stand-in for the FlycoAnimation library (com.flyco.animation), which no registry serves: the base
// of the enter/exit animations that the flyco dialogs accept in showAnim/dismissAnim.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

public abstract class BaseAnimatorSet {

    private static final long DURATION = 500;

    private AnimatorSet animatorSet;

    /** The animators to run together on view. */
    protected abstract List<Animator> createAnimators(View view);

    /** Resets view to its plain state, then runs the animators on it. */
    public void playOn(View view) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotationX(0f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(createAnimators(view));
        animatorSet.setDuration(DURATION);
        animatorSet.start();
    }

    protected static float screenHeight(View view) {
        return view.getResources().getDisplayMetrics().heightPixels;
    }
}
