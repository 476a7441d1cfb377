package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The groups and organisations a post can be shared to.
 */
public class PostSelectableRange {
    @SerializedName("common_range")
    public List<PostGroup> commonRange;
    @SerializedName("personal_group")
    public List<PostGroup> personalGroup;
    @SerializedName("project_list")
    public List<PostProject> projectList;
}
