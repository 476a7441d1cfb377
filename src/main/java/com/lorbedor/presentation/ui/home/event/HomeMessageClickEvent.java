/*
 * Holds a pager position and a notification count as a plain, non-parcelable event object.
 */
package com.lorbedor.presentation.ui.home.event;

public class HomeMessageClickEvent {
    public int viewPagerPosition;
    public int notifyCount;
    public HomeMessageClickEvent(int vPosition,int notifyCount) {
        this.viewPagerPosition = vPosition;
        this.notifyCount = notifyCount;
    }
}
