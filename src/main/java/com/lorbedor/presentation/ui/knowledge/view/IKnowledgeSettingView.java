package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The knowledge setting view, as its presenter sees it.
 */
public interface IKnowledgeSettingView extends IBaseView {
    void loadUsage(KcAccountUsage data);
}
