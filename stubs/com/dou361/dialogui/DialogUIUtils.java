// Stand-in for the DialogUI library (com.dou361.dialogui), which no registry serves: a date picker
// dialog and a multi-choice list dialog built on the platform dialogs. Each method returns the
// dialog unshown; the caller calls show().
package com.dou361.dialogui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.dou361.dialogui.listener.DialogUIListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DialogUIUtils {

    private static Context appContext;

    private DialogUIUtils() {
    }

    /** Keeps the application context, for the app's start-up call; the dialogs use the context each call passes. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * A date picker opening at date, titled title, placed by gravity (a Gravity value). On OK the
     * chosen date goes to listener as "yyyy-MM-dd" with tag. Every dateType gives a date only.
     */
    public static Dialog showDatePick(Context context, int gravity, String title, long date, int dateType,
                                      final int tag, final DialogUIDateTimeSaveListener listener) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(date);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                String selectDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(chosen.getTime());
                if (listener != null) {
                    listener.onSaveSelectedDate(tag, selectDate);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
        return dialog;
    }

    /**
     * A list of items with check boxes, preset from checked. Confirm copies the choices into
     * checked (in place) and then calls listener.onPositive; cancel (button or back) leaves checked
     * unchanged and calls listener.onNegative.
     */
    public static Dialog showMdMultiChoose(Activity activity, String title, String[] items, final boolean[] checked,
                                           final DialogUIListener listener) {
        final String[] shownItems = items == null ? new String[0] : items;
        final boolean[] choices = new boolean[shownItems.length];
        if (checked != null) {
            System.arraycopy(checked, 0, choices, 0, Math.min(checked.length, choices.length));
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMultiChoiceItems(shownItems, choices, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        choices[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checked != null) {
                            System.arraycopy(choices, 0, checked, 0, Math.min(checked.length, choices.length));
                        }
                        if (listener != null) {
                            listener.onPositive();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegative();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onNegative();
                        }
                    }
                })
                .create();
    }
}
