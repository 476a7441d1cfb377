package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * What the presenter asks of its screen; LinkFileActivity implements it.
 */
public interface ILinkFileView extends IBaseView {
    void updateTitle(String result);

    void editLinkFileSuccess();
}
