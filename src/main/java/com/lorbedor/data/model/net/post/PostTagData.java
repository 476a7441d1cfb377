package com.lorbedor.data.model.net.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostTagData {
    @SerializedName("tags")
    public List<PostTag> mPostTagList;
}
