package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * What the post detail view asks of its presenter.
 */
public interface IPostDetailPresenter extends IPresenter {
    void getPostDetail(String id);

    void getPostReply(String id);

    void updateLikePost(int position, Post post);

    void updateCollectPost(int position, Post post);

    void vote(String postId, Integer... ids);

    void deletePost(String postId);

    void deleteReply(int position, String postId, String replyId);

    void getUserExitRoot(String attachmentId);

    void getTaskMembersToCreateTask(ArrayList<String> mMemberIds);
}
