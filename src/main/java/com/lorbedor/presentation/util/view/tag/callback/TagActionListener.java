package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.presentation.util.view.tag.TagView;

/**
 * What a tag view reports to its group.
 */
public interface TagActionListener {
    /**
     * @return whether the typed text was taken as a new tag
     */
    boolean onAddTag(TagView tagView, String text);

    void onInputting(String text);

    void onInputState(TagView tagView);

    void onChecked(TagView tagView);

    void onDeleteTag(TagView tagView);
}
