package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeView;

/**
 * Presenter of the knowledge home screen; the screen asks nothing of it beyond the base
 * lifecycle.
 */
public class KnowledgePresenter<T extends IKnowledgeView> extends BasePresenter<T> implements IKnowledgePresenter {
}
