/*
 * Carries a contact search keyword exactly as given to the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class SearchContactEvent {
    public String mKeyword;

    public SearchContactEvent(String keyword) {
        mKeyword = keyword;
    }
}
