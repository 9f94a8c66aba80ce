// Stand-in for the FlycoDialog library (com.flyco.dialog), which no registry serves: called when an
// item of a NormalListDialog or ActionSheetDialog is pressed.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
