package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * The select file fragment view, as its presenter sees it.
 */
public interface ISelectFileFragmentView extends IBaseView {
    void renderList();

    ArrayList<String> getExtensionList();
}
