// Stand-in for the DialogUI library (com.dou361.dialogui), which no registry serves: receives the
// date chosen in DialogUIUtils.showDatePick, as "yyyy-MM-dd", with the caller's tag.
package com.dou361.dialogui.listener;

public interface DialogUIDateTimeSaveListener {
    void onSaveSelectedDate(int tag, String selectDate);
}
