package com.lorbedor.presentation.ui.post.ipresenter;

import com.bumptech.glide.load.Option;

import android.text.Editable;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the send post view asks of its presenter.
 */
public interface ISendPostPresenter extends IPresenter {
    void sendPost(Editable text, List<String> selectedAccountIDList, List<String> selectedGroupIDList, List<PostUploadPicInfo> postUploadPicInfoList, List<PostUploadDocInfo> postUploadDocInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList, String projectId,String entityId,String relationAppId);

    void comment2Post(Editable text, List<String> selectedAccountIDList, List<String> selectedGroupIDList, List<PostUploadPicInfo> postUploadPicInfoList, List<PostUploadDocInfo> postUploadDocInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList, String projectId,String entityId,String relationAppId,int sourceTitle, String parentId, String postSubType);

    void sendVotePost(Editable text, List<String> selectedAccountIDList, List<String> selectedGroupIDList, List<PostVote.Option> mOptionList, boolean isAnonymous, Calendar calendar, int chooseItem,String projectId);

    void sendPostReply(String postId, String postModeId, Editable text, Boolean isPmMsg, List<String> selectedAccountIDList, List<String> selectedGroupIDList, List<PostUploadPicInfo> postUploadPicInfoList, List<PostUploadDocInfo> postUploadDocInfoList, String projectId, List<PostDocFromKnowledge> postDocFromKnowledgeList);

    int getType(int picNum, int docNum, String projectId, String worksheetId);

    String getMsgString(Editable text);

    String getAttachmentString(List<PostUploadPicInfo> postUploadPicInfoList, List<PostUploadDocInfo> postUploadDocInfoList);

    String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledgeList);

    void uploadVotePicture(PostUploadPicInfo picInfo);

    void uploadSinglePicture(PostUploadPicInfo picInfo);

    void uploadSingleDocument(PostUploadDocInfo docInfo);

    void sendReply(int sourceTitle, String sourceId, String projectId, Editable content, List<PostUploadPicInfo> mPostUploadPicInfoList, List<PostUploadDocInfo> mPostUploadDocInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList, String sourceEntityId, boolean isComment2Post);

    void sendReply(int sourceTitle, String sourceId, String projectId, Editable content, List<PostUploadPicInfo> mPostUploadPicInfoList, List<PostUploadDocInfo> mPostUploadDocInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList, String sourceEntityId, boolean isComment2Post, String relationAppId);

    void checkSelectFileOver(long filesTotalSize, String projectId, ArrayList<PostUploadPicInfo> mPostUploadPicInfoList, ArrayList<PostUploadDocInfo> mPostUploadDocInfoList);

    void getCompayAndShowAttachmentDialog(String projectId);
}
