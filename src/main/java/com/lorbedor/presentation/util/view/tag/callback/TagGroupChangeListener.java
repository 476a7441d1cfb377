package com.lorbedor.presentation.util.view.tag.callback;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Tags added to or removed from a tag group.
 */
public interface TagGroupChangeListener {
    void onTagAdded(TaskTagVM tag);

    void onTagRemove(TaskTagVM tag);
}
