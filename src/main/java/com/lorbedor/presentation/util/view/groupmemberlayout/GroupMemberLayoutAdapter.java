/*
 * Base adapter for GroupMemberLayout: setData cuts the list to its first six items and passes them
 * to the registered listener. Without a listener the data is dropped. The layout then calls
 * generateItemView and displayAvatar for each entry.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.view.View;

import java.util.List;

public abstract class GroupMemberLayoutAdapter<T> {

    private GroupMemberLayoutListener<T> mMemberAvatarListener;

    public void setData(List<? extends T> datas) {
        if (mMemberAvatarListener != null) {
            if (datas.size() > 6) {
                datas = datas.subList(0, 6);
            }
            mMemberAvatarListener.updateView(datas);
        }
    }

    protected abstract View generateItemView();

    protected abstract void displayAvatar(View view, T data);

    public void setMemberAvatarListener(GroupMemberLayoutListener<T> avatarListener) {
        this.mMemberAvatarListener = avatarListener;
    }

}
