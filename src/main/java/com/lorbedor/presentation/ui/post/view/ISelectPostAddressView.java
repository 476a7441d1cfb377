package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The post address picker.
 */
public interface ISelectPostAddressView extends IBaseView {
}
