package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

/**
 * Told when a tag in the tag list is tapped, or a new tag is entered.
 */
public interface TaskTagClickListener {
    void onTagItemClick(TaskTagVM tagVM, int position);

    void onAddNewTagClick(String tagContent);
}
