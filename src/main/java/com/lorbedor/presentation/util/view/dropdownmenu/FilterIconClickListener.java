package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

/**
 * Tap on a drop-down menu's filter icon.
 */
public interface FilterIconClickListener {
    void onFilterIconClick(View v);
}
