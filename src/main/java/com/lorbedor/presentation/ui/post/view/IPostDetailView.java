package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The post detail screen, as its presenter sees it.
 */
public interface IPostDetailView extends IBaseView {
    void updatePostDetail(Post post);

    void updatePostReplyFailed();

    void updatePostReply(List<PostReplyVM> replyList);

    void updatePage();

    void voteSuccess(Post post);

    void deletePostSuccess();

    void deleteReplySuccess(int position);

    void getUserExitRoot(boolean exist, Node node);

    void startTaskCreateActivity(ArrayList<Contact> contacts);
}
