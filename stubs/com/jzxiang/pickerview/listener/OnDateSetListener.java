// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), which no registry serves:
// receives the chosen moment when the user confirms the picker.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
