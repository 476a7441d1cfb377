package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;

/**
 * What the post list view asks of its presenter.
 */
public interface IPostListPresenter extends IPresenter {
    void getAllPost(PostFilter postFilter);

    void updateLikePost(Post post);

    void updateCollectPost(Post post);

    void vote(int position, String postId, Integer... ids);

    void getTagPost(String id, long maxId);

    void getGroupPost(String groupId, long maxId);

    void getUserPost(String userId, long maxId);

    void getPostRepliedByMe(String maxId);

    void getUserExitRoot(String attachmentId);
}
