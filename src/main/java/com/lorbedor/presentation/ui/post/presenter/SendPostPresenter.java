/*
 * Turns what the user wrote in the composer into server requests and reports each result back to
 * the view. Before a send, the message text has its mention spans replaced by id markup, the
 * selected account and group ids are joined into comma strings, attachments are turned into JSON,
 * and a numeric type is chosen from the attachment counts. Attachment uploads run one at a time:
 * checkSelectFileOver checks the storage quota and starts the first status-0 item, and each
 * finished upload asks the view to start the next one. When either sendReply overload runs with
 * isComment2Post set, it stores sourceTitle and the new DiscussionVM in mSourceType and
 * mDiscussionVM. comment2Post hands those stored values back to the view on success, so sendReply
 * has to finish before comment2Post is called.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.model.SendPostAttachment;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;
import rx.functions.Func1;

public class SendPostPresenter extends BasePresenter<INewSendPostView> implements ISendPostPresenter {

    /**
     * View-data objects supplied by the constructor; each request method reaches the server
     * through one of them and never builds requests itself.
     */
    private PostViewData mPostViewData;
    private TaskViewData mTaskViewData;
    private final WorksheetViewData mWorkSheetData;
    private final DiscussionViewData mDiscussionViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * Written only by the sendReply overloads when isComment2Post is true, and read by
     * comment2Post's success handler; it stays null until such a reply succeeds.
     */
    private DiscussionVM mDiscussionVM;
    /**
     * Paired with mDiscussionVM and written at the same moment; it holds 0 until the first
     * comment-to-post reply succeeds.
     */
    private int mSourceType;

    public SendPostPresenter(PostViewData postViewData,
                             TaskViewData taskViewData,
                             WorksheetViewData worksheetViewData,
                             DiscussionViewData discussionViewData,
                             KnowledgeViewData knowledgeViewData,
                             CompanyViewData companyViewData) {
        mPostViewData = postViewData;
        mTaskViewData = taskViewData;
        mWorkSheetData = worksheetViewData;
        mDiscussionViewData = discussionViewData;
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Preparation order matters: checkVideoInPicFile moves knowledge items out of the picture list
     * first, so the attachment JSON and the counts passed to getType both see the moved items.
     * Both lists belong to the caller and are changed in place, and both must be non-null because
     * their size() is read. Example: three pictures, one of them a knowledge item, no documents,
     * empty entityId gives getType(2, 1, ...) and so type 9.
     */
    @Override
    public void sendPost(Editable text, List<String> selectedAccountIDList, List<String> selectedGroupIDList,
                         List<PostUploadPicInfo> postUploadPicInfoList,
                         List<PostUploadDocInfo> postUploadDocInfoList,
                         List<PostDocFromKnowledge> postDocFromKnowledgeList,
                         String projectId,String entityId,String relationAppId)
    {
        String mMsg = getMsgString(text);
        String accountIds = getIdString(selectedAccountIDList);
        String groupIds = getIdString(selectedGroupIDList);

        checkVideoInPicFile(postUploadPicInfoList, postDocFromKnowledgeList);
        String postAttachmentString = getAttachmentString(postUploadPicInfoList,postUploadDocInfoList);
        String docForKnowledgeStr = getAttachmentFromKnowledgeString(postDocFromKnowledgeList);
        // The document count adds uploaded documents to knowledge documents, and entityId is
        // passed as the worksheet id, so any non-empty entityId makes the type 1 whatever the
        // counts are.
        int type = getType(postUploadPicInfoList.size(),postUploadDocInfoList.size()+postDocFromKnowledgeList.size(),projectId,entityId);
        mPostViewData.sendPost(mMsg,type,accountIds, groupIds,postAttachmentString,docForKnowledgeStr,projectId,entityId,relationAppId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        // On success the returned post's content is logged and the post is handed
                        // to the view.
                        L.d(post.content);
                        mView.sendPostSuccess(post);
                    }
                });
    }

    /**
     * Builds the request the same way as sendPost, but on success it ignores the returned Post.
     * Instead it reports the source type and DiscussionVM stored by an earlier comment-to-post
     * sendReply. Failures go to showComment2PostError.
     */
    @Override
    public void comment2Post(Editable text, List<String> selectedAccountIDList, List<String> selectedGroupIDList,
                         List<PostUploadPicInfo> postUploadPicInfoList,
                         List<PostUploadDocInfo> postUploadDocInfoList,
                         List<PostDocFromKnowledge> postDocFromKnowledgeList,
                         String projectId,String entityId,String relationAppId,int sourceTitle, String parentId, String postSubType)
    {
        String mMsg = getMsgString(text);
        String accountIds = getIdString(selectedAccountIDList);
        String groupIds = getIdString(selectedGroupIDList);

        checkVideoInPicFile(postUploadPicInfoList, postDocFromKnowledgeList);
        String postAttachmentString = getAttachmentString(postUploadPicInfoList,postUploadDocInfoList);
        String docForKnowledgeStr = getAttachmentFromKnowledgeString(postDocFromKnowledgeList);
        int type = getType(postUploadPicInfoList.size(),postUploadDocInfoList.size()+postDocFromKnowledgeList.size(),projectId,entityId);
        // Each '|' in parentId becomes '_', so "a|b" is sent as "a_b"; parentId must not be null.
        mPostViewData.comment2Post(mMsg,type,accountIds, groupIds,postAttachmentString,docForKnowledgeStr,projectId,entityId,relationAppId, sourceTitle, parentId.replace("|", "_"), postSubType)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Post>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showComment2PostError(e);
                    }

                    @Override
                    public void onNext(Post post) {
                        mView.sendReplyResult(mSourceType, mDiscussionVM);
                    }
                });
    }

    /**
     * Each option name is followed by "[Option]", including the last one. picPathUrls gets one
     * "[Option]" per option even when that option has no picture, so the two strings line up by
     * position. Example: option A with picture p1 and option B with none give "A[Option]B[Option]"
     * and "p1[Option][Option]".
     */
    @Override
    public void sendVotePost(Editable text, List<String> selectedAccountIDList, List<String> selectedGroupIDList, List<PostVote.Option> mOptionList, boolean isAnonymous, Calendar calendar, int chooseItem,String projectId) {
        String mMsg = getMsgString(text);
        String accountIds = getIdString(selectedAccountIDList);
        String groupIds = getIdString(selectedGroupIDList);
        StringBuilder postOptions = new StringBuilder();
        StringBuilder picPathUrls = new StringBuilder();
        for (int i = 0; i < mOptionList.size(); i++) {
            postOptions.append(mOptionList.get(i).optionName);
            postOptions.append("[Option]");
            if(!TextUtils.isEmpty(mOptionList.get(i).originalPic))
                picPathUrls.append(mOptionList.get(i).originalPic);
            picPathUrls.append("[Option]");
        }

        // Minutes and seconds are zeroed on the caller's Calendar, so the closing time falls on
        // the hour: 14:37:22 is sent as 14:00:00. Milliseconds are left as they are, but the
        // format has no field for them.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String closeTime = DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        mPostViewData.sendVotePost(mMsg,accountIds, groupIds, postOptions.toString(), picPathUrls.toString(), isAnonymous, closeTime, chooseItem,projectId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.sendPostSuccess(post);
                    }
                });
    }

    /**
     * isPmMsg is a Boolean that gets unboxed, so it must not be null. Account and group ids are
     * sent only for private-message replies; otherwise both stay null.
     */
    @Override
    public void sendPostReply(String postId, String postModeId, Editable text, Boolean isPmMsg, List<String> selectedAccountIDList, List<String> selectedGroupIDList, List<PostUploadPicInfo> postUploadPicInfoList, List<PostUploadDocInfo> postUploadDocInfoList, String projectId, List<PostDocFromKnowledge> postDocFromKnowledgeList) {
        String mMsg = getMsgString(text);
        String accountIds = null;
        String groupIds = null;
        if (isPmMsg) {
            accountIds = getIdString(selectedAccountIDList);
            groupIds = getIdString(selectedGroupIDList);
        }
        checkVideoInPicFile(postUploadPicInfoList, postDocFromKnowledgeList);
        String postAttachmentString = getAttachmentString(postUploadPicInfoList,postUploadDocInfoList);

        // Project and worksheet ids are passed as null, so the result is never 1. Unlike sendPost,
        // the document count here leaves out knowledge documents.
        int type = getType(postUploadPicInfoList.size(),postUploadDocInfoList.size(),null,null);

        String docForKnowledgeStr = getAttachmentFromKnowledgeString(postDocFromKnowledgeList);
        mPostViewData.sendPostReply(postId,postModeId,type, mMsg, postAttachmentString, isPmMsg, accountIds, groupIds, projectId, docForKnowledgeStr)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.sendPostReplySuccess();
                    }
                });
    }

    /**
     * Moves every picture entry flagged isKnowledge into the knowledge list as a
     * PostDocFromKnowledge. The ListIterator is used so entries can be removed while iterating.
     * Each moved entry is inserted at index 0, so moved items end up ahead of existing ones and in
     * reverse order: pictures [K1, P, K2] and knowledge [D] become [P] and [K2, K1, D].
     */
    private void checkVideoInPicFile(List<PostUploadPicInfo> postUploadPicInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList) {
        ListIterator<PostUploadPicInfo> iterator = postUploadPicInfoList.listIterator();
        while (iterator.hasNext()) {
            PostUploadPicInfo info = iterator.next();
            if (info.isKnowledge()) {
                postDocFromKnowledgeList.add(0, new PostDocFromKnowledge(info.mNode));
                iterator.remove();
            }
        }
    }


    /**
     * A non-empty worksheetId decides first, then the counts. Pictures only give 2, pictures and
     * documents give 9, documents only give 3, and neither gives 0. Example: picNum 2, docNum 0,
     * empty worksheetId returns 2.
     */
    @Override
    public int getType(int picNum, int docNum, String projectId, String worksheetId) {
        int type = 0;
        if (!TextUtils.isEmpty(worksheetId))
            type = 1;
        else if (picNum > 0 && docNum == 0)
            type = 2;
        else if (picNum > 0 && docNum > 0)
            type = 9;
        else if (picNum == 0 && docNum > 0)
            type = 3;
        return type;
    }

    @Override
    public String getMsgString(Editable text) {
        // Works on a copy so the replacements below don't change the text shown in the editor.
        Editable editable2 = Editable.Factory.getInstance().newEditable(text);
        final int len = editable2.length();
        // User mentions become "[aid]<accountId>[/aid]", group mentions "[gid]<groupId>[/gid]",
        // and at-all mentions their mCipherText. Each span's start and end are read again right
        // before its replacement, so the length changes from earlier replacements don't leave
        // stale offsets. Later kinds query getSpans over the current length, not the saved len.
        UserColorSpan[] spans = editable2.getSpans(0, len, UserColorSpan.class);
        for (UserColorSpan span : spans) {
            int start = editable2.getSpanStart(span);
            int end = editable2.getSpanEnd(span);
            editable2.replace(start, end, "[aid]" + span.accountId + "[/aid]");
        }
        GroupColorSpan[] spansGroup = editable2.getSpans(0, editable2.length(), GroupColorSpan.class);

        for (GroupColorSpan span : spansGroup) {
            int start = editable2.getSpanStart(span);
            int end = editable2.getSpanEnd(span);
            editable2.replace(start, end, "[gid]" + span.mGroupId + "[/gid]");
        }

        AtAllColorSpan[] spansAtAll = editable2.getSpans(0, editable2.length(), AtAllColorSpan.class);
        for (AtAllColorSpan span : spansAtAll) {
            int start = editable2.getSpanStart(span);
            int end = editable2.getSpanEnd(span);
            editable2.replace(start, end, span.mCipherText);
        }
        return editable2.toString();
    }

    /**
     * Pictures with a non-empty key use the constructor that takes the info object; the others are
     * described by path, size and name. Documents are checked for link files first, then for a
     * key, in the same way. Sizes are narrowed from long to int. The result is a JSON array, or
     * null when both lists are null or empty, so no attachments are sent as null and not as "[]".
     */
    @Override
    public String getAttachmentString(List<PostUploadPicInfo> postUploadPicInfoList, List<PostUploadDocInfo> postUploadDocInfoList) {
        ArrayList<SendPostAttachment> postAttachments = new ArrayList<>();
        if (null != postUploadPicInfoList) {
            for (PostUploadPicInfo picInfo : postUploadPicInfoList) {
                if (!TextUtils.isEmpty(picInfo.key)) {
                    postAttachments.add(new SendPostAttachment(picInfo));
                } else {
                    postAttachments.add(new SendPostAttachment(picInfo.filePath, (int) picInfo.size, picInfo.getFileName()));
                }
            }
        }
        if (null != postUploadDocInfoList) {
            for (PostUploadDocInfo docInfo : postUploadDocInfoList) {
                if (FileUtil.isLinkFile(docInfo.getFileName())) {
                    postAttachments.add(new SendPostAttachment(docInfo.getFileName(), docInfo.filePath));
                } else if (!TextUtils.isEmpty(docInfo.key)) {
                    postAttachments.add(new SendPostAttachment(docInfo));
                } else {
                    postAttachments.add(new SendPostAttachment(docInfo.filePath, (int) docInfo.size, docInfo.getFileName()));
                }
            }
        }
        if (postAttachments.size() > 0) {
            Gson gson = new Gson();
            String postAttachmentString = gson.toJson(postAttachments);
            return postAttachmentString;
        }
        return null;
    }

    @Override
    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledgeList) {
        // The list must be non-null; an empty list gives null rather than an empty JSON array.
        if (postDocFromKnowledgeList.size() > 0) {
            Gson gson = new Gson();
            String docForKnowledgeStr = gson.toJson(postDocFromKnowledgeList);
            return docForKnowledgeStr;
        }
        return null;
    }

    /**
     * A null list gives null, an empty list gives "", and ["a","b"] gives "a,b". The trailing
     * comma added after each id is removed only when the list has at least one entry.
     */
    private String getIdString(List<String> selectedAccountIDList) {
        if (selectedAccountIDList == null)
            return null;
        StringBuilder stringBuilder = new StringBuilder();
        for (String accountId : selectedAccountIDList) {
            stringBuilder.append(accountId);
            stringBuilder.append(",");

        }
        if (selectedAccountIDList.size() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    //上传投票选项的图片
    @Override
    public void uploadVotePicture(final PostUploadPicInfo picInfo) {
        // No cancellation signal is passed and progress values are ignored. On completion the view
        // is told, and the URL is read from picInfo itself rather than from the emitted results.
        util().qiNiuUploadManage().upload(picInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        mView.uploadVotePicSuccess(picInfo);
                        L.d(picInfo.getUrl());
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {

                    }
                });
    }

    @Override
    public void uploadSinglePicture(final PostUploadPicInfo picInfo) {
        // Status 2 is set before any async work, so the scan for status 0 in checkSelectFileOver
        // cannot start this item a second time while it is compressing or uploading.
        picInfo.status = 2;
        // Videos are compressed first. On success filePath is replaced by the compressed output
        // path before uploading, and if compression fails the original file is uploaded instead.
        // Every path hides the compressing indicator.
        if (picInfo.isVideo) {
            mView.showCompressing();
            CompressUtils.compressPostVideo(picInfo.filePath, mView.context())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            mView.hideCompressing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideCompressing();
                            doUploadTask(picInfo);
                        }

                        @Override
                        public void onNext(String s) {
                            mView.hideCompressing();
                            picInfo.filePath = s;
                            doUploadTask(picInfo);
                        }
                    });
        } else {
            doUploadTask(picInfo);
        }
    }

    /**
     * Uploads one picture. Progress updates the view, and on a successful completion the item is
     * marked done (status 1) before the view is asked to start the next pending upload, so uploads
     * run one at a time. A failed upload shows the error, keeps status 2 and starts the next one.
     */
    private void doUploadTask(final PostUploadPicInfo picInfo) {
        // The upload polls this signal. When the item has been cancelled, it asks the view to
        // start the next pending upload and returns true to stop this one.
        util().qiNiuUploadManage().upload(picInfo, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                if (picInfo.isCanceled) {
                    mView.doUploadPictureTask();
                    return true;
                }
                return false;
            }
        })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // Only a successful result advances the chain here. On a failed result
                        // the next upload is not started, and the status stays 2.
                        if (picInfo.result) {
                            L.d("picture url is " + picInfo.getUrl());
                            picInfo.status = 1;
                            mView.updatePictureView();

                            // onCompleted串行
                            mView.doUploadPictureTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the cancel check, so cancelled uploads are
                        // logged too.
                        L.e(e.getMessage());
                        // A cancelled upload has already started the next one in isCancelled.
                        if (picInfo.isCanceled) return;
                        // Refreshes the view and asks for the next upload so one failed item
                        // doesn't stop the queue.
                        mView.updatePictureView();
                        mView.doUploadPictureTask();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // Progress values are copied into picInfo so the view can read them when
                        // it redraws.
                        picInfo.percent = qiNiuUploadResult.percent;
                        mView.updatePictureView();
                    }
                });
    }

    @Override
    public void uploadSingleDocument(final PostUploadDocInfo docInfo) {
        // Same scheme as pictures: status 2 while uploading and 1 when done, with the next
        // document started after success or failure.
        docInfo.status = 2;
        // Cancelling works as it does for pictures: the signal starts the next document itself and
        // returns true.
        util().qiNiuUploadManage().upload(docInfo, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                if (docInfo.isCanceled) {
                    mView.doUploadDocumentTask();
                    return true;
                }
                return false;
            }
        })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // The next document is started only when the result flag is set; otherwise
                        // status stays 2 and nothing further runs from here.
                        if(docInfo.result)
                        {
                            docInfo.status = 1;
                            mView.updateDocumentView();
                            // onCompleted串行
                            mView.doUploadDocumentTask();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default SimpleSubscriber handling runs first, even for cancelled
                        // uploads; only after that does the cancel check skip the refresh and the
                        // chaining.
                        super.onError(e);
                        if (docInfo.isCanceled) return;
                        mView.updateDocumentView();
                        mView.doUploadDocumentTask();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        L.d("document uploading percent is " + qiNiuUploadResult.percent);
                        docInfo.percent = qiNiuUploadResult.percent;
                        mView.updateDocumentView();
                    }
                });
    }

    /**
     * Builds the attachments and text as sendPost does, then adds a discussion reply and turns the
     * returned Discussion into a DiscussionVM. Without isComment2Post the view gets the reply at
     * once. With it, the source type and VM are stored for comment2Post and the view is asked to
     * add a comment to a post, given the app id mapped from sourceTitle.
     */
    @Override
    public void sendReply(int sourceTitle, String sourceId, String projectId, Editable content, List<PostUploadPicInfo> mPostUploadPicInfoList,
                          List<PostUploadDocInfo> mPostUploadDocInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList,
                          String sourceEntityId, boolean isComment2Post) {
        checkVideoInPicFile(mPostUploadPicInfoList, postDocFromKnowledgeList);
        String attachmentStr = getAttachmentString(mPostUploadPicInfoList, mPostUploadDocInfoList);
        String attachmentKnowledgeStr = getAttachmentFromKnowledgeString(postDocFromKnowledgeList);
        String content2 = getMsgString(content);
        mDiscussionViewData.addDiscussion(projectId, sourceTitle, content2, sourceId, attachmentStr, attachmentKnowledgeStr,
                null, sourceEntityId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussion) {
                        return VMUtil.toVM(discussion, DiscussionVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<DiscussionVM>() {
                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        if (!isComment2Post)
                            mView.sendReplyResult(sourceTitle, discussionVM);
                        else {
                            mSourceType = sourceTitle;
                            mDiscussionVM = discussionVM;
                            mView.addComment2Post(getPostAppIdByType(sourceTitle));
                        }
                    }
                });
    }

    /**
     * Same as the overload above, plus relationAppId. A value containing '{' is read as JSON and
     * rewritten, so {"appId":"a1","viewId":"v1"} is sent as "a1|v1". Other values are sent
     * unchanged.
     */
    @Override
    public void sendReply(int sourceTitle, String sourceId, String projectId, Editable content, List<PostUploadPicInfo> mPostUploadPicInfoList, List<PostUploadDocInfo> mPostUploadDocInfoList, List<PostDocFromKnowledge> postDocFromKnowledgeList, String sourceEntityId, boolean isComment2Post, String relationAppId) {
        checkVideoInPicFile(mPostUploadPicInfoList, postDocFromKnowledgeList);
        String attachmentStr = getAttachmentString(mPostUploadPicInfoList, mPostUploadDocInfoList);
        String attachmentKnowledgeStr = getAttachmentFromKnowledgeString(postDocFromKnowledgeList);
        String content2 = getMsgString(content);
        if (!TextUtils.isEmpty(relationAppId) && relationAppId.contains("{")) {
            WorkSheetModularIds workSheetModularIds = new Gson().fromJson(relationAppId, WorkSheetModularIds.class);
            relationAppId = workSheetModularIds.appId + "|" + workSheetModularIds.viewId;
        }
        mDiscussionViewData.addDiscussion(projectId, sourceTitle, content2, sourceId, attachmentStr, attachmentKnowledgeStr,
                null, sourceEntityId, relationAppId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussion) {
                        return VMUtil.toVM(discussion, DiscussionVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<DiscussionVM>() {
                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        if (!isComment2Post)
                            mView.sendReplyResult(sourceTitle, discussionVM);
                        else {
                            mSourceType = sourceTitle;
                            mDiscussionVM = discussionVM;
                            mView.addComment2Post(getPostAppIdByType(sourceTitle));
                        }
                    }
                });
    }

    @Override
    public void checkSelectFileOver(long filesTotalSize, String projectId, ArrayList<PostUploadPicInfo> mPostUploadPicInfoList, ArrayList<PostUploadDocInfo> mPostUploadDocInfoList) {
        // Reads the account's storage usage before any upload starts. Only one upload is started
        // here; each finished upload asks the view to start the next.
        mKnowledgeViewData.getAccountUsage(projectId, 9)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with that error code shows the over-limit dialog;
                        // any other error is dropped without feedback.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 430017) {
                                mView.showAttachmentOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage accountUsage) {
                        if (accountUsage != null) {
                            // The dialog shows when usage has already reached the limit or when
                            // the new files would go over it. Example: limit 100 and usage 60 with
                            // 50 bytes of new files gives 110 > 100 and the dialog; with 40 bytes
                            // the total is exactly 100 and uploading starts. A null usage does
                            // nothing.
                            if (accountUsage.usage >= accountUsage.limit) {//空间已满
                                mView.showAttachmentOverDialog(projectId);
                            } else if (accountUsage.usage + filesTotalSize > accountUsage.limit) {//空间不够
                                mView.showAttachmentOverDialog(projectId);
                            } else {
                                // The first status-0 picture is started and the method returns.
                                // Only when no picture is waiting is the first status-0 document
                                // started. Each list is locked while it is scanned, which only
                                // excludes other code that locks the same list object.
                                if (mPostUploadPicInfoList != null) {
                                    synchronized (mPostUploadPicInfoList) {
                                        for (PostUploadPicInfo info : mPostUploadPicInfoList) {
                                            if (info.status == 0) {
                                                uploadSinglePicture(info);
                                                return;
                                            }
                                        }
                                    }
                                }

                                if (mPostUploadDocInfoList != null) {
                                    synchronized (mPostUploadDocInfoList) {
                                        for (PostUploadDocInfo info : mPostUploadDocInfoList) {
                                            if (info.status == 0) {
                                                uploadSingleDocument(info);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(String projectId) {
        // Loads the company list and shows the attachment dialog for each company whose companyId
        // equals projectId. If none matches, or the request fails, nothing is shown. companyId
        // must be non-null because equals is called on it.
        mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

    /**
     * Maps a discussion source type to the app id passed to addComment2Post: 1, 2 and 3 map to
     * themselves, 7 to 4 and 8 to 5, and any other value gives 0. Example: sourceTitle 7 returns
     * 4.
     */
    private int getPostAppIdByType(int sourceTitle) {
        int id = 0;
        switch (sourceTitle) {
            case 1:
                id = 1;
                break;
            case 2:
                id = 2;
                break;
            case 3:
                id = 3;
                break;
            case 7:
                id = 4;
                break;
            case 8:
                id = 5;
                break;
        }
        return id;
    }
}
