package com.lorbedor.presentation.ui.base.listener;

/**
 * Events of a screen's search box.
 */
public interface ISearchCallback {
    void onSearchTextChanged(String str);

    void onSearchTextDebounceSubmit(String str);

    void onSearchTextSubmit(String str);

    void onSearchClear();

    void onShowSearch();

    void onSearchClose();
}
