package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IImageAlbumPresenter extends IPresenter {

}
