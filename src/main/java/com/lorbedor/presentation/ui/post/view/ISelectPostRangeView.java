package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.model.SetRange;
import java.util.List;

/**
 * The select post range view, as its presenter sees it.
 */
public interface ISelectPostRangeView extends IBaseView {
    void confirmSelectResult();

    void updateSelectableRange(List<SetRange> setRangeList);

    void updateBottomSelectedView();

    void showSelectedGroups();

    void updateSelectedView();
}
