/*
 * Carries an adapter address; check returns true when the given address equals it, including when
 * both are null.
 */
package com.lorbedor.presentation.eventbus.events;

import android.text.TextUtils;

public class SelectContactEvent {
    private String adapterAddress;

    public SelectContactEvent(String adapterAddress) {
        this.adapterAddress = adapterAddress;
    }

    public boolean check(String address) {
        return TextUtils.equals(adapterAddress, address);
    }
}
