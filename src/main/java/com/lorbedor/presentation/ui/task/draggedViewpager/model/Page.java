package com.lorbedor.presentation.ui.task.draggedViewpager.model;

import java.util.List;

/**
 * One page of the dragged view pager and the items shown on it.
 */
public interface Page<T> {
    List<T> getData();

    void setData(List<T> data);
}
