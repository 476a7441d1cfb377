package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A file preview screen, as its presenter sees it.
 */
public interface IKcFilePreviewView extends IBaseView {
    void OnStarOptionSuccess(boolean star);

    void loadDownloadedData();

    void updateDbFinish();
}
