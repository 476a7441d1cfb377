package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.Calendar;

/**
 * What the post filter view asks of its presenter.
 */
public interface IPostFilterPresenter extends IPresenter {
    void getSelectableRange();

    void calculateFilterDateStr(Calendar startDate, Calendar endDate);
}
