/*
 * Wraps a country code as a list item tagged with the letter it is grouped under, and sorts items
 * by that letter with the "#" group always placed after every other letter.
 */
package com.lorbedor.domain.viewdata.login.vm;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class CountryCodeVM extends BaseListItem<CountryCode> implements Comparable<CountryCodeVM> {

    private String firstLetter;

    @Override
    public int compareTo(CountryCodeVM another) {
        // "#" always sorts after every other letter; two "#" entries are equal.
        if ("#".equals(firstLetter))
            return "#".equals(another.firstLetter) ? 0 : 1;
        else if ("#".equals(another.firstLetter))
            return -1;
        // Both letters must be non-null at this point, or String.compareTo throws.
        return firstLetter.compareTo(another.firstLetter);
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
