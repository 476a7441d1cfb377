package com.lorbedor.presentation.util.view.dropdownmenu;

/**
 * Tap on an entry of a drop-down menu.
 */
public interface MenuItemClickListener {
    void onItemClick(int position);
}
