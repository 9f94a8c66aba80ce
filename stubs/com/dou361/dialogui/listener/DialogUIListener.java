// Stand-in for the DialogUI library (com.dou361.dialogui), which no registry serves: the confirm and
// cancel callbacks of DialogUIUtils.showMdMultiChoose.
package com.dou361.dialogui.listener;

public interface DialogUIListener {
    void onPositive();

    void onNegative();
}
