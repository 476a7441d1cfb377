package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostAddressView;

/**
 * Presenter of the post address picker; the picker searches the map itself, so this adds nothing
 * to the base lifecycle.
 */
public class SelectPostAddressPresenter extends BasePresenter<ISelectPostAddressView> implements ISelectPostAddressPresenter {
}
