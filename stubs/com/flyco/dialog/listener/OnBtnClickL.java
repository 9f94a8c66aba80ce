// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: called when a
// NormalDialog button is pressed.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
