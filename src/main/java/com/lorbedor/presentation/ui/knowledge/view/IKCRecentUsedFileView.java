package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The knowledge recent used file view, as its presenter sees it.
 */
public interface IKCRecentUsedFileView extends IBaseView {
    void renderList(List<Node> list);
}
