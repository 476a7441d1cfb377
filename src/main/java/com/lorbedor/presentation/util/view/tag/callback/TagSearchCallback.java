package com.lorbedor.presentation.util.view.tag.callback;

/**
 * The text typed into a tag group's input, as a search.
 */
public interface TagSearchCallback {
    void onSearchChanged(String searchStr);

    void onSearchClear();
}
