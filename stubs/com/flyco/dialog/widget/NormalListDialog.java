// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: a centred
// dialog built in code with a coloured title bar and a list of the given items. A press on an item
// calls the OnOperItemClickL; the dialog stays open until the caller dismisses it.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {

    private final ItemAdapter adapter;
    private String title = "提示";
    private int titleBgColor = Color.parseColor("#303030");
    /** In dp. */
    private float cornerRadius = 5;
    /** In dp. */
    private float dividerHeight = 0.8f;
    private LayoutAnimationController layoutAnimation;
    private OnOperItemClickL onOperItemClickL;

    private LinearLayout root;
    private TextView titleView;
    private ListView listView;

    public NormalListDialog(Context context, String[] items) {
        super(context, 0.9f);
        adapter = new ItemAdapter(items, Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public NormalListDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalListDialog titleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public NormalListDialog itemTextColor(int itemTextColor) {
        adapter.textColor = itemTextColor;
        return this;
    }

    /** In sp. */
    public NormalListDialog itemTextSize(float itemTextSize) {
        adapter.textSizeSp = itemTextSize;
        return this;
    }

    public NormalListDialog itemPressColor(int itemPressColor) {
        adapter.pressColor = itemPressColor;
        return this;
    }

    /** In dp. */
    public NormalListDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /** In dp. */
    public NormalListDialog dividerHeight(float dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    /** Animation for the rows as the list appears; null for none. */
    public NormalListDialog layoutAnimation(LayoutAnimationController layoutAnimation) {
        this.layoutAnimation = layoutAnimation;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    protected View onCreateView() {
        Context context = getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setPadding(dp(18), dp(10), dp(18), dp(10));
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.5f);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void setUiBeforeShow() {
        float radius = dp(cornerRadius);
        GradientDrawable rootBackground = new GradientDrawable();
        rootBackground.setColor(Color.WHITE);
        rootBackground.setCornerRadius(radius);
        root.setBackground(rootBackground);

        GradientDrawable titleBackground = new GradientDrawable();
        titleBackground.setColor(titleBgColor);
        titleBackground.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        titleView.setBackground(titleBackground);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);

        listView.setDivider(new ColorDrawable(Color.parseColor("#DDDDDD")));
        listView.setDividerHeight(Math.max(1, dp(dividerHeight)));
        listView.setLayoutAnimation(layoutAnimation);
        adapter.notifyDataSetChanged();
    }
}
