// Stand-in for BottomView (com.tandong.bottomview), written from this app's calls.
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog that shows a layout across the bottom of the screen. */
public class BottomView {

    private final Dialog mDialog;
    private final View mView;
    private int mAnimationStyle;

    /** theme: the dialog theme; layout: inflated at once, so getView works before showing. */
    public BottomView(Context context, int theme, int layout) {
        mDialog = new Dialog(context, theme);
        mView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(mView);
    }

    public View getView() {
        return mView;
    }

    /** Window animation style used when shown, e.g. R.style.BottomToTopAnim. */
    public void setAnimation(int animationStyle) {
        mAnimationStyle = animationStyle;
    }

    /** Shows the view at the bottom, full width; canceledOnTouchOutside lets a tap outside close it. */
    public void showBottomView(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            if (mAnimationStyle != 0) {
                window.setWindowAnimations(mAnimationStyle);
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void dismissBottomView() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
