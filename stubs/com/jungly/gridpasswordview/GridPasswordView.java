// Stand-in for the GridPasswordView library (com.jungly.gridpasswordview), which no registry serves:
// a boxed field that takes up to four digits (the length of the app's SMS codes), shown as dots
// until togglePasswordVisibility shows them as digits. Focus given to this view goes to its field.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class GridPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 4;

    private final EditText input;
    private boolean passwordVisible;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        float density = context.getResources().getDisplayMetrics().density;

        input = new EditText(context) {
            @Override
            public boolean checkInputConnectionProxy(View view) {
                // Lets InputMethodManager.showSoftInput(gridPasswordView, ...) open the keyboard here.
                return view == GridPasswordView.this || super.checkInputConnectionProxy(view);
            }
        };
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        input.setSingleLine();
        input.setGravity(Gravity.CENTER);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        input.setTextColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= 21) {
            input.setLetterSpacing(1.5f);
        }
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setStroke(Math.max(1, (int) density), Color.parseColor("#AAAAAA"));
        box.setCornerRadius(3 * density);
        input.setBackground(box);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The digits typed so far. */
    public String getPassWord() {
        return input.getText().toString();
    }

    /** Switches between showing the digits as dots and as digits. */
    public void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        input.setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
        input.setSelection(input.getText().length());
    }
}
