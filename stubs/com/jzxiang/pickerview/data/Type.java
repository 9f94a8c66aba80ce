// Stand-in for the TimePickerDialog library (com.jzxiang.pickerview), which no registry serves:
// what the picker lets the user choose.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Date and time of day (hour and minute). The default when the Builder sets no type. */
    ALL,
    /** Date only. */
    YEAR_MONTH_DAY
}
