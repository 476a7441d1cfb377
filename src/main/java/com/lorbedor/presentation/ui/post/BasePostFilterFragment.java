/*
 * Base for post filter screens. On attach it picks up a PostFilterListener from the hosting
 * context and routes every filter change to it, while setPostFilterContainerView supplies the view
 * that handles back navigation. Each setter works as a toggle, and every method quietly does
 * nothing while its collaborator is null.
 */
package com.lorbedor.presentation.ui.post;

import android.content.Context;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

/**
 * 筛选列表的基类
 */
public abstract class BasePostFilterFragment extends BaseFragmentV2 {
    protected IPostFilterContainerView mPostFilterContainerView;
    protected PostFilterListener mPostFilterListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements PostFilterListener is used; otherwise the listener stays
        // null and the filter methods below become no-ops.
        if (context instanceof PostFilterListener) {
            mPostFilterListener = (PostFilterListener) context;
        }
    }

    protected void goBack() {
        if (mPostFilterContainerView != null) {
            mPostFilterContainerView.gotoPreviousPage();
        }
    }

    // 再次选中同一类型时取消筛选
    protected void setPostFilterType(int type) {
        if (mPostFilterListener != null) {
            // -1 is the value written to clear the filter; e.g. with current type 2, passing 2
            // sets -1 and passing 3 sets 3.
            if (mPostFilterListener.getFilterType() == type)
                mPostFilterListener.setFilterType(-1);
            else
                mPostFilterListener.setFilterType(type);
        }
    }

    protected void setPostFilterGroup(PostGroupVM postGroupVM) {
        if (mPostFilterListener != null) {
            // The match uses equals, so passing a different but equal PostGroupVM also clears the
            // selection to null.
            if (mPostFilterListener.getSelectedPostGroup() != null && mPostFilterListener.getSelectedPostGroup().equals(postGroupVM))
                mPostFilterListener.setSelectedPostGroup(null);
            else
                mPostFilterListener.setSelectedPostGroup(postGroupVM);
        }
    }

    public void clearFilter() {
        if (mPostFilterListener != null) {
            mPostFilterListener.clearAllFilter();
        }
    }

    public void setPostType(int type) {
        if (mPostFilterListener != null) {
            // Same toggle as setPostFilterType, but on the listener's separate type value, also
            // cleared with -1.
            if (mPostFilterListener.getType() == type)
                mPostFilterListener.setType(-1);
            else
                mPostFilterListener.setType(type);
        }
    }

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        this.mPostFilterContainerView = postFilterContainerView;
    }
}
