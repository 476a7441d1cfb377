package com.lorbedor.presentation.ui.post;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.model.PostFilter;

import java.util.Calendar;

/**
 * The post filter that the host activity holds; the filter fragments read and change it through
 * this.
 */
public interface PostFilterListener {
    PostFilter getPostFilter();

    Calendar getStartDate();

    void setStartDate(Calendar mStartDate);

    Calendar getEndDate();

    void setEndDate(Calendar mEndDate);

    int getType();

    void setType(int mType);

    PostGroupVM getSelectedPostGroup();

    void setSelectedPostGroup(PostGroupVM group);

    int getFilterType();

    void setFilterType(int mFilterType);

    void clearAllFilter();

    void confirm();
}
