/*
 * Gson-serialized tag using the keys tag_id and tag_name, built by copying the id and name from a
 * TaskTagVM.
 */
package com.lorbedor.presentation.ui.task.model;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

public class SendTaskTag {

    @SerializedName("tag_id")
    public String mTagId;

    @SerializedName("tag_name")
    public String mTagName;

    public SendTaskTag(TaskTagVM taskTagVM) {
        this.mTagId = taskTagVM.getTagId();
        this.mTagName = taskTagVM.getTagName();
    }
}
