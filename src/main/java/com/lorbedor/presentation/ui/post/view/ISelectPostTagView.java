package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The select post tag view, as its presenter sees it.
 */
public interface ISelectPostTagView extends IBaseView {
    void selectTag(String tagName);

    void updateTagList(List<PostTag> tagList);
}
