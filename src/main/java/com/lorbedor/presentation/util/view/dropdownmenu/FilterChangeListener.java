package com.lorbedor.presentation.util.view.dropdownmenu;

/**
 * A filter chosen in one of a drop-down menu's tabs.
 */
public interface FilterChangeListener {
    void onChanged(int tabIndex, int filterIndex);
}
