/*
 * Holds the member list, the callback that redraws a view, and the click listener; subclasses
 * decide how an avatar is drawn and whether the admin badge shows. setData stores the list and,
 * when a callback is set, pushes it on.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.widget.ImageView;

import java.util.List;

public abstract class MemberLayoutAdapter<T> {

    private List<? extends T> mDataList;

    private MemberLayoutNotifyCallback<T> mMemberLayoutNotifyCallback;

    private MemberLayoutListener<T> mMemberLayoutListener;

    public void setData(List<? extends T> dataList) {
        mDataList = dataList;
        if (mMemberLayoutNotifyCallback != null) mMemberLayoutNotifyCallback.updateView(dataList);
    }

    public int size() {
        // A null list counts as empty, so the views show no members.
        if (mDataList == null) return 0;
        return mDataList.size();
    }

    public abstract void displayAvatar(ImageView imageView, T data);

    public abstract boolean displayAdminIcon(T data);

    public MemberLayoutListener<T> getMemberLayoutListener() {
        return mMemberLayoutListener;
    }

    public void setMemberLayoutListener(MemberLayoutListener<T> memberLayoutListener) {
        mMemberLayoutListener = memberLayoutListener;
    }

    public void setMemberLayoutNotifyCallback(MemberLayoutNotifyCallback<T> memberLayoutNotifyCallback) {
        mMemberLayoutNotifyCallback = memberLayoutNotifyCallback;
    }
}
