/*
 * Callback the search view holders use to report item clicks by adapter position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

public interface ActionListener {

    void onItemClick(int position);

    void onChangeSearchOnlyTitleClick();

}
