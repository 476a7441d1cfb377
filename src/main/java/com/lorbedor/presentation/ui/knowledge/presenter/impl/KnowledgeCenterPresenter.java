package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;

/**
 * Presenter of the knowledge center; it adds nothing to the base lifecycle.
 */
public class KnowledgeCenterPresenter<T extends IBaseView> extends BasePresenter<T> implements IKnowledgeCenterPresenter {
}
