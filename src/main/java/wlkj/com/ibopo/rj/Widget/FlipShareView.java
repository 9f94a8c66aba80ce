/*
 * Builds a full-window popup menu and shows it. Builder collects the anchor, rows and styling, and
 * create() constructs the view and calls show(). show() builds a vertical list of rows, places it
 * under the anchor and adds the whole view to the activity's decor view. Each row gets its own
 * animator with a start delay that grows with its position, so the rows appear one after another.
 * A row tap and a backdrop tap both end in dismiss(), which the showing flag lets act only once;
 * it removes the view and calls the listener's dismiss().
 */
package wlkj.com.ibopo.rj.Widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu shown over the whole window, its rows under an anchor view (right-aligned to it).
 * The rows come in one after another with a flip or slide animation. Tapping a row reports its
 * position and closes the menu; tapping outside closes it. Built with FlipShareView.Builder.
 */
public class FlipShareView extends FrameLayout {
    /** Rows flip down around their top edge. */
    public static final int TYPE_VERTICLE = 0;
    /** Rows flip in around their vertical axis. */
    public static final int TYPE_HORIZONTAL = 1;
    /** Rows slide in from the right. */
    public static final int TYPE_SLIDE = 2;

    /**
     * For a row tap, onItemClick runs first and dismiss follows. A tap outside the menu calls only
     * dismiss.
     */
    public interface OnFlipClickListener {
        void onItemClick(int position);

        void dismiss();
    }

    private static final int MENU_WIDTH_DP = 150;
    private static final int ITEM_HEIGHT_DP = 44;

    private final Activity activity;
    private final View anchor;
    private final List<ShareItem> items;
    private final int itemDuration;
    private final int separateLineColor;
    private final int animType;
    private OnFlipClickListener onFlipClickListener;
    /**
     * True from show() until the first dismiss(). Later dismiss() calls return early, so the
     * listener's dismiss() runs at most once per view.
     */
    private boolean showing;

    private FlipShareView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        anchor = builder.anchor;
        items = builder.items;
        itemDuration = builder.itemDuration;
        separateLineColor = builder.separateLineColor;
        animType = builder.animType;
        setBackgroundColor(builder.backgroundColor);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Can be set after create() has shown the menu, because the listener is read only when a tap
     * happens.
     */
    public void setOnFlipClickListener(OnFlipClickListener listener) {
        this.onFlipClickListener = listener;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 44dp at density 1.5 gives 66px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void show() {
        Context context = getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        // The clickable menu consumes taps that miss a row, such as taps on a separator, so they
        // don't fall through to the backdrop and close the menu.
        menu.setClickable(true);
        for (int i = 0; i < items.size(); i++) {
            // A 1px separator goes before every row except the first, so n rows get n-1 lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(separateLineColor);
                menu.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            menu.addView(createRow(context, items.get(i), i),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ITEM_HEIGHT_DP)));
        }

        int menuWidth = dp(MENU_WIDTH_DP);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        LayoutParams params = new LayoutParams(menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Right-aligns the menu with the anchor's right edge, clamped at the window's left edge.
        // For example, an anchor at x=900 with width 100 and a 450px menu gives a left margin of
        // 1000 - 450 = 550.
        params.leftMargin = Math.max(0, location[0] + anchor.getWidth() - menuWidth);
        params.topMargin = location[1] + anchor.getHeight();
        addView(menu, params);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added as a full-size child of the decor view. The backdrop therefore covers the whole
        // window, and the window coordinates from getLocationInWindow line up with the margins set
        // above.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    private TextView createRow(Context context, ShareItem item, final int position) {
        TextView row = new TextView(context);
        row.setText(item.title);
        row.setTextColor(item.titleColor);
        row.setBackgroundColor(item.bgColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setGravity(Gravity.CENTER);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFlipClickListener != null) {
                    onFlipClickListener.onItemClick(position);
                }
                dismiss();
            }
        });
        // The slide starts one full menu width to the right, so the row begins entirely outside
        // the menu.
        float menuWidth = dp(MENU_WIDTH_DP);
        switch (animType) {
            case TYPE_SLIDE:
                row.setTranslationX(menuWidth);
                row.animate().translationX(0);
                break;
            case TYPE_HORIZONTAL:
                row.setRotationY(-90);
                row.animate().rotationY(0);
                break;
            // Any animType other than TYPE_SLIDE or TYPE_HORIZONTAL lands here. A pivot of 0 makes
            // the row swing down from its top edge.
            default:
                row.setPivotY(0);
                row.setRotationX(-90);
                row.animate().rotationX(0);
                break;
        }
        row.setAlpha(0);
        // This is the same animator as the rotation or slide above, so the duration and delay
        // apply to both. With 300ms per row, row 2 starts at 600ms and finishes at 900ms.
        row.animate().alpha(1).setDuration(itemDuration).setStartDelay((long) position * itemDuration);
        return row;
    }

    /**
     * Removes the menu from the window and tells the listener.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // The parent is the decor view the menu was added to in show().
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (onFlipClickListener != null) {
            onFlipClickListener.dismiss();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final View anchor;
        private final List<ShareItem> items = new ArrayList<>();
        private int backgroundColor = 0x60000000;
        private int itemDuration = 300;
        private int separateLineColor = 0x30000000;
        private int animType = TYPE_VERTICLE;

        public Builder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public Builder addItems(List<ShareItem> list) {
            items.addAll(list);
            return this;
        }

        /** Colour of the backdrop over the window. */
        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /** Animation time of each row in ms; rows start one after another. */
        public Builder setItemDuration(int duration) {
            itemDuration = duration;
            return this;
        }

        public Builder setSeparateLineColor(int color) {
            separateLineColor = color;
            return this;
        }

        /** TYPE_VERTICLE, TYPE_HORIZONTAL or TYPE_SLIDE. */
        public Builder setAnimType(int type) {
            animType = type;
            return this;
        }

        /**
         * Builds the menu and shows it.
         */
        public FlipShareView create() {
            // The view is shown as soon as it is built, so the caller gets back a menu that is
            // already open.
            FlipShareView view = new FlipShareView(this);
            view.show();
            return view;
        }
    }
}
