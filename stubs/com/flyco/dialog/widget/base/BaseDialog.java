// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: the base of
// the code-built dialogs. It sizes the window to a share of the screen width, plays the show
// animation on the content view and gives the fluent setters the concrete dialog type T.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    private final float density;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private float widthScale;
    private View contentView;

    protected BaseDialog(Context context, float defaultWidthScale) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = context.getResources().getDisplayMetrics().density;
        widthScale = defaultWidthScale;
    }

    /** Builds the dialog's views; called once, on the first show. */
    protected abstract View onCreateView();

    /** Applies the current settings to the views; called on every show. */
    protected abstract void setUiBeforeShow();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return self();
    }

    /**
     * Kept for the callers' chains. dismiss() closes the window at once and does not play it, so
     * code that finishes the activity right after dismiss() cannot leak the window.
     */
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return self();
    }

    /** Share of the screen width the dialog takes, 0..1. */
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = onCreateView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        Window window = getWindow();
        if (window != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (screenWidth * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (showAnim != null && contentView != null) {
            showAnim.playOn(contentView);
        }
    }
}
