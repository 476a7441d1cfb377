package com.lorbedor.presentation.ui.post.listener;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

/**
 * Called when a group row of the post range list is clicked.
 */
public interface OnGroupRangeItemClickListener {
    void onGroupItemClick(int position, PostGroupVM groupVM);
}
