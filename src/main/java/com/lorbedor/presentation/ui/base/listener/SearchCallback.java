/*
 * No-op implementation of every ISearchCallback method, so a caller can subclass it and override
 * only the search events it needs, such as text changes, debounced or direct submits, clearing,
 * showing or closing.
 */
package com.lorbedor.presentation.ui.base.listener;

@SuppressWarnings({"UnusedParameters", "EmptyMethod"})
public class SearchCallback implements ISearchCallback {

    @Override
    public void onSearchTextChanged(String str) {
    }

    @Override
    public void onSearchTextDebounceSubmit(String str) {
    }

    @Override
    public void onSearchTextSubmit(String str) {
    }

    @Override
    public void onSearchClear() {

    }

    @Override
    public void onShowSearch() {

    }

    @Override
    public void onSearchClose() {

    }
}
