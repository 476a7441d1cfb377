package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A picture preview screen, as its presenter sees it.
 */
public interface IKcPicPreviewView extends IBaseView {
    void OnStarOptionSuccess(boolean star);

    void loadDownloadedData();

    void updateDbFinish();
}
