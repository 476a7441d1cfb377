/*
 * Compares an old and a new list of WorksheetTemplateControl for DiffUtil. Two items are the same
 * when their mControlId strings are equal, and a matching pair is unchanged when their value
 * strings are equal; in both checks a null or empty string counts as the empty string. A null list
 * has size 0, so DiffUtil never asks for its items.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.List;

public class WSControlDiffCallback extends DiffUtil.Callback {

    private final List<WorksheetTemplateControl> oldList;
    private final List<WorksheetTemplateControl> newList;

    public WSControlDiffCallback(List<WorksheetTemplateControl> oldList, List<WorksheetTemplateControl> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }


    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        String oldDataId = "";
        String newDataId = "";
        // Example: an old control with a null id and a new one with id "" both compare as "", so
        // they are treated as the same item; the same holds for any two controls that both lack an
        // id.
        if (!TextUtils.isEmpty(oldList.get(oldItemPosition).mControlId)) {
            oldDataId = oldList.get(oldItemPosition).mControlId;
        }

        if (!TextUtils.isEmpty(newList.get(newItemPosition).mControlId)) {
            newDataId = newList.get(newItemPosition).mControlId;
        }

        return oldDataId.equals(newDataId);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        String oldContent = "";
        String newContent = "";

        // Only value is compared, so a control whose other fields change while value stays the
        // same is reported unchanged and gets no change notification.
        if (!TextUtils.isEmpty(oldList.get(oldItemPosition).value)) {
            oldContent = oldList.get(oldItemPosition).value;
        }

        if (!TextUtils.isEmpty(newList.get(newItemPosition).value)) {
            newContent = newList.get(newItemPosition).value;
        }

        // Example: an old value of null and a new value of "" both become "", so the pair counts
        // as unchanged.
        return oldContent.equals(newContent);
    }
}
