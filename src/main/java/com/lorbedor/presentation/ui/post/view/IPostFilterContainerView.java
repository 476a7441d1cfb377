package com.lorbedor.presentation.ui.post.view;

import androidx.fragment.app.Fragment;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The post filter container view, as its presenter sees it.
 */
public interface IPostFilterContainerView extends IBaseView {
    void gotoFilterTypePage();

    void gotoFilterTimePage();

    void gotoFilterProjectPage(PostProjectVM postProjectVM);

    void gotoFilterPersonalPage(List<PostGroupVM> postGroupVMs);

    boolean gotoPreviousPage();

    void gotoPage(Fragment fragment);
}
