// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: a message
// dialog built in code with a title, an optional line under it, the content text and one to three
// buttons side by side. Button i (left to right) runs the i-th listener given to setOnBtnClickL; a
// button without a listener dismisses the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {

    /** Title at the left with a coloured line under it; content at the left. */
    public static final int STYLE_ONE = 0;
    /** Title and content centred, no line under the title. */
    public static final int STYLE_TWO = 1;

    private static final String[][] DEFAULT_BTN_TEXTS = {
            {"确定"}, {"取消", "确定"}, {"取消", "确定", "继续"}};

    private int style = STYLE_ONE;
    private String title = "提示";
    private float titleTextSize = 22;
    private int titleTextColor = Color.parseColor("#333333");
    private int titleLineColor = Color.parseColor("#61AEDC");
    private float titleLineHeight = 1;
    private String content = "";
    private float contentTextSize = 17;
    private int contentTextColor = Color.parseColor("#383838");
    private int btnNum = 2;
    private String[] btnTexts;
    private int[] btnTextColors;
    private OnBtnClickL[] btnListeners = new OnBtnClickL[0];

    private TextView titleView;
    private View titleLine;
    private TextView contentView;
    private final TextView[] buttons = new TextView[3];
    private final View[] buttonSeparators = new View[2];

    public NormalDialog(Context context) {
        super(context, 0.88f);
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    /** In sp. */
    public NormalDialog titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleLineColor(int titleLineColor) {
        this.titleLineColor = titleLineColor;
        return this;
    }

    /** In dp. */
    public NormalDialog titleLineHeight(float titleLineHeight) {
        this.titleLineHeight = titleLineHeight;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    /** In sp. */
    public NormalDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    /** 1 to 3 buttons. */
    public NormalDialog btnNum(int btnNum) {
        // Counts outside 1..3 are clamped here, whereas the FlycoDialog library throws an
        // IllegalStateException for them.
        this.btnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    /** Button texts, left to right. */
    public NormalDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    /** Button text colours, left to right. */
    public NormalDialog btnTextColor(int... btnTextColors) {
        this.btnTextColors = btnTextColors;
        return this;
    }

    /** Listeners for the buttons, left to right. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        // Any number of listeners, or none, is accepted here, whereas the library throws an
        // IllegalStateException unless one to three are passed.
        this.btnListeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    @Override
    protected View onCreateView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(3));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setPadding(dp(20), dp(15), dp(20), dp(15));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        titleLine = new View(context);
        root.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        contentView = new TextView(context);
        contentView.setPadding(dp(20), dp(15), dp(20), dp(15));
        contentView.setMinHeight(dp(68));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(buttonDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) {
                View separator = new View(context);
                separator.setBackgroundColor(Color.parseColor("#DCDCDC"));
                buttonRow.addView(separator, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                buttonSeparators[i - 1] = separator;
            }
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setClickable(true);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(index);
                }
            });
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1f));
            buttons[i] = button;
        }
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** index counts the shown buttons from the left. */
    private void onButtonClick(int index) {
        OnBtnClickL listener = index < btnListeners.length ? btnListeners[index] : null;
        if (listener != null) {
            listener.onBtnClick();
        } else {
            dismiss();
        }
    }

    @Override
    protected void setUiBeforeShow() {
        boolean styleOne = style == STYLE_ONE;
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setTextColor(titleTextColor);
        titleView.setGravity(styleOne ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);

        titleLine.setVisibility(styleOne && title != null ? View.VISIBLE : View.GONE);
        titleLine.setBackgroundColor(titleLineColor);
        titleLine.getLayoutParams().height = Math.max(1, dp(titleLineHeight));

        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setTextColor(contentTextColor);
        contentView.setGravity(styleOne ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);

        String[] defaults = DEFAULT_BTN_TEXTS[btnNum - 1];
        for (int i = 0; i < buttons.length; i++) {
            TextView button = buttons[i];
            button.setVisibility(i < btnNum ? View.VISIBLE : View.GONE);
            if (i > 0) {
                buttonSeparators[i - 1].setVisibility(i < btnNum ? View.VISIBLE : View.GONE);
            }
            if (i >= btnNum) {
                continue;
            }
            button.setText(btnTexts != null && i < btnTexts.length ? btnTexts[i] : defaults[i]);
            button.setTextColor(btnTextColors != null && i < btnTextColors.length
                    ? btnTextColors[i] : Color.parseColor("#8A000000"));
        }
    }
}
