package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;

/**
 * The new send post view, as its presenter sees it.
 */
public interface INewSendPostView extends IBaseView {
    void gotoSelectDocPage();

    void setVoteView();

    void selectVoteDeadline();

    void setVoteDeadLineText();

    void selectVoteCount();

    void gotoSelectVoteOptionPicPage();

    void send();

    void addComment2Post(int appId);

    void showCompressing();

    void sendReply(int type);

    void sendReplyResult(int type, DiscussionVM discussionVM);

    void showAtDialog(boolean inputAt);

    void showTagDialog();

    void gotoAtPage(int tplId);

    void gotoViewPicturePage(int position);

    void gotoSelectDocFromKnowledgePage(int fileLimit);

    void gotoSelectDocFromLocalPage();

    void gotoSelectTagPage();

    void hideExpressionView();

    void gotoSelectRangePage();

    void sendVote();

    void sendPostReply();

    void doUploadPictureTask();

    void showAttachmentOverDialog(String networkId);

    void showAttachmentOverDialogByCompany(Company data);

    void doUploadDocumentTask();

    void updatePictureView();

    void updateDocumentView();

    int calculateSelectableCount();

    void gotoSelectImagePage();

    void sendPostReplySuccess();

    void sendPostSuccess(Post post);

    void showComment2PostError(Throwable e);

    void sendWorkSheetSuccess(Boolean result);

    void uploadVotePicSuccess(PostUploadPicInfo picInfo);

    void onHandleFileDispatch(EventFileDispatch event);

    void hideCompressing();

    boolean checkVoteOptions();

    void onSelectGroupResult(GroupSelectResultEvent event);

    void onSelectTagResult(SelectTagResultEvent event);

    void onSelectContactResult(ContactSelectResultEvent event);

    void onSelectRangeResult(SelectRangeResultEvent event);

    void onSelectImagesResult(ImageSelectResultEvent event);

    void onSelectFileResult(FileSelectResultEvent event);

    void onSelectKnowledgeFileResult(NodeSelectResultEvent event);

    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void checkSaveDraft();

    void initExpressionView();
}
