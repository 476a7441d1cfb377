package com.lorbedor.presentation.ui.base;

import com.lorbedor.data.model.local.CurUser;

/**
 * A screen's presenter, as its view holds it.
 */
public interface IPresenter {
    CurUser getCurUser();
}
