package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IH5FilePreviewView extends IBaseView {

}
