package com.lorbedor.domain.viewdata.base;

/**
 * A section header row that shows a title, such as the letter of an indexed list.
 */
public class HeaderListItem implements IListItem {

    private String mTitle;

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getType() {
        return 1;
    }
}
