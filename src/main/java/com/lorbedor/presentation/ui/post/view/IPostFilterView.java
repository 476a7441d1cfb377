package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;

/**
 * The post filter view, as its presenter sees it.
 */
public interface IPostFilterView extends IBaseView {
    void updateSelectView(PostSelectableRangeVM mPostSelectableRangeVM);

    void updateTypeView();

    void updateFilterTimeView(String text);

    void updateFilterView();

    void clearAllFilter();

    void handleClearAllButton();

    void updateFilterTime(FilterTimeChangeEvent filterTimeChangeEvent);

    void updatePostType(PostTypeChangeEvent postTypeChangeEvent);

    void updateFilterChange(FilterChangeEvent filterChangeEvent);
}
