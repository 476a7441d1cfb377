package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The knowledge home screen.
 */
public interface IKnowledgeView extends IBaseView {
}
