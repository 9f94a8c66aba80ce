// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: the rows of
// NormalListDialog and ActionSheetDialog, one TextView per item.
package com.flyco.dialog.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class ItemAdapter extends BaseAdapter {

    private final String[] items;
    private final int gravity;
    int textColor = Color.parseColor("#303030");
    float textSizeSp = 15;
    int pressColor = Color.parseColor("#FFCCCCCC");

    ItemAdapter(String[] items, int gravity) {
        this.items = items == null ? new String[0] : items;
        this.gravity = gravity;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        text.setPadding(padding, padding * 2 / 3, padding, padding * 2 / 3);
        text.setMinHeight((int) (48 * density));
        text.setGravity(gravity);
        text.setText(items[position]);
        text.setTextColor(textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressColor));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        text.setBackground(background);
        return text;
    }
}
