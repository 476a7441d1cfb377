package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import java.util.List;

/**
 * The post list view, as its presenter sees it.
 */
public interface IPostListView extends IBaseView {
    void getUserExitRoot(Boolean isRoot, Node node);

    void showPopupWindow();

    boolean isAllPostPage();

    void doUpdatePostTask();

    void refreshPostList(List<Post> list);

    void handleHasMore(boolean hasMore);

    void handleEmptyView(boolean isEmpty);

    void onUpdatePostEvent(UpdatePostEvent event);

    void onReplyPostResult(PostReplyResultEvent event);

    void onSendPostResult(SendPostResultEvent event);

    void onPostDetailChange(PostDetailChangeEvent event);

    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void onSelectImageResult(ImageSelectResultEvent event);

    void onSelectKnowledgeResult(NodeSelectResultEvent event);

    void onSelectLocalFileResult(FileSelectResultEvent event);

    void voteSuccess(int position, Post tempPost);

    void showErrorView();

    void updateItem();

    void showPostCache(List<Post> list);
}
