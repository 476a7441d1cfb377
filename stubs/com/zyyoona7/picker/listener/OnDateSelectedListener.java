// Stand-in for WheelPicker's OnDateSelectedListener (com.zyyoona7.picker, not served); month is 1-12.
package com.zyyoona7.picker.listener;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day, Date date);
}
