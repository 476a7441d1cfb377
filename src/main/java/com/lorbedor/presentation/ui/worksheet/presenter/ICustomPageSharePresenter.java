package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.CustomPageSharePresenter.
 */
public interface ICustomPageSharePresenter extends IPresenter {
    void initData(CustomPageShareEntity shareEntity, String mShareTitle);

    void editShareStatus(boolean isCheck);

    void share(int shareType, boolean isOpen);
}
