package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The file picker screen: it loads the company tabs once the presenter has the companies.
 */
public interface ISelectFileView extends IBaseView {
    void loadCompanies();
}
