// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), which no registry serves: a
// DialogFragment built in code with a title bar (cancel, title, confirm) over an
// android.widget.DatePicker (plus a TimePicker for Type.ALL). It starts at the current
// milliseconds and is bounded by min/max; confirm passes the chosen moment, clamped to the bounds,
// to OnDateSetListener.onDateSet and closes the dialog.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Type type = Type.ALL;
    private OnDateSetListener callBack;
    private String title;
    /** 0 means "now" when the dialog opens. */
    private long currentMillseconds;
    /** 0 means no bound. */
    private long minMillseconds;
    private long maxMillseconds;
    private int themeColor = Color.parseColor("#E60012");
    /** Stored only: the platform pickers used here have no item text size setting. */
    private int wheelItemTextSize;

    private DatePicker datePicker;
    private TimePicker timePicker;
    private long startMillseconds;

    public TimePickerDialog() {
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }

    private long clamp(long millseconds) {
        if (minMillseconds > 0 && millseconds < minMillseconds) {
            millseconds = minMillseconds;
        }
        if (maxMillseconds > 0 && millseconds > maxMillseconds) {
            millseconds = maxMillseconds;
        }
        return millseconds;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(themeColor);
        TextView cancel = barText(context, "取消", padding);
        TextView titleView = barText(context, title == null ? "" : title, padding);
        titleView.setGravity(Gravity.CENTER);
        TextView sure = barText(context, "确定", padding);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        startMillseconds = clamp(currentMillseconds > 0 ? currentMillseconds : System.currentTimeMillis());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillseconds);

        // In this stub the date comes from a platform DatePicker and, for Type.ALL, a separate
        // TimePicker stacked below it. The library instead draws its own scrolling wheel columns,
        // and those are what wheelItemTextSize sizes. Here themeColor only colors the title bar.
        datePicker = new DatePicker(context);
        if (maxMillseconds > 0 && maxMillseconds >= minMillseconds) {
            datePicker.setMaxDate(maxMillseconds);
        }
        if (minMillseconds > 0 && (maxMillseconds <= 0 || minMillseconds <= maxMillseconds)) {
            datePicker.setMinDate(minMillseconds);
        }
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        timePicker = null;
        if (type == Type.ALL) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
            root.addView(timePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long chosen = getChosenMillseconds();
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, chosen);
                }
                dismiss();
            }
        });
        return root;
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** The picked date (and time for Type.ALL, else the start time of day), clamped to the bounds. */
    private long getChosenMillseconds() {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(startMillseconds);
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
        }
        return clamp(chosen.getTimeInMillis());
    }
}
