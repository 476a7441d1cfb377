/*
 * Carries a Post together with a flag marking whether that post was deleted.
 */
package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.data.model.net.post.Post;

public class PostDetailChangeEvent {

    public Post mPost;
    public boolean isDelete;

    public PostDetailChangeEvent(Post post, boolean isDelete){
        mPost = post;
        this.isDelete = isDelete;
    }
}
