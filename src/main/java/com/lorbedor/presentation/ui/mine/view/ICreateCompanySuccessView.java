package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICreateCompanySuccessView extends IBaseView {
    void finishView();
}
