/*
 * Presenter for an attachment screen that adds, uploads, removes and saves the files of a
 * worksheet control or a task. Attachments come in through init or addAttachment(s). When a
 * control is set, its size and type rules filter them first. They are uploaded either by a
 * background service (view type 3) or one at a time on this screen through the upload manager,
 * where each completed upload starts the next. New items are then saved through updateControlValue
 * or updateTaskAttachments, and the server's replies are kept for getUploadedAttachments. Every
 * change goes through updateView, which reorders mUploadInfos and pushes it to the view.
 */
package com.lorbedor.presentation.ui.reactnative.presenter.impl;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.worksheet.AttachmentFilterType;
import com.lorbedor.data.model.net.worksheet.SortAttachmentParam;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.UpdateControlValueInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.video.VideoThumbnailCacheUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Generic over the view so subclasses can use a richer view type; every view call goes through the
 * IAttachmentUploadView methods shown here.
 */
public class AttachmentUploadPresenter<T extends IAttachmentUploadView> extends BasePresenter<T> implements IAttachmentUploadPresenter {

    /**
     * The list shown on screen, and the one that status, selection and upload loops walk. getData
     * and getUploadInfos return this same instance, and setUploadWorksheetInfo replaces it
     * outright.
     */
    private ArrayList<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();
    /**
     * Items added while no control is set. Only these are serialized by the two save methods and
     * uploaded one by one on this screen, so items added with a control set never reach that path.
     */
    private List<AttachmentUploadInfo> mAddNewValues = new ArrayList<>();
    private List<AttachmentUploadInfo> mUploadCloneInfos = new ArrayList<>();
    /**
     * Knowledge documents sent as JSON with the save calls. deleteSelected prunes entries whose
     * mRefId equals a deleted item's nodeId.
     */
    private List<PostDocFromKnowledge> mKcFileList = new ArrayList<>();
    private String mControlId;
    private String mTaskId;
    private TaskViewData mTaskViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Created lazily on the first checkLocalVideoThumbnail call, because it needs the view's
     * context.
     */
    private VideoThumbnailCacheUtil mVideoThumbnailCacheUtil;
    /**
     * When non-null, turns on the size and type filters in addAttachments and the reordering of
     * reselected items in updateView.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Collects the models returned by the save calls; rn2Java turns them back into attachment
     * items for getUploadedAttachments.
     */
    private List<TaskpreviewImagesModel> mCallBackRnData = new ArrayList<>();

    public AttachmentUploadPresenter(TaskViewData taskViewData, KnowledgeViewData knowledgeViewData,
                                     CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
        this.mTaskViewData = taskViewData;
        this.mKnowledgeViewData = knowledgeViewData;
        this.mCompanyViewData = companyViewData;
        this.mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void addAttachment(AttachmentUploadInfo info) {
        // Stamps the add time so updateTaskAttachments can later copy it onto the matching server
        // model.
        info.uploadTime = System.currentTimeMillis();
        ArrayList<AttachmentUploadInfo> infoList = new ArrayList<>();
        infoList.add(info);
        addAttachments(infoList);
    }

    @Override
    public void addAttachments(ArrayList<AttachmentUploadInfo> infoList) {
        if (mControl != null) {
            checkControlAttachmentSizeMax(infoList);
            checkControlAttachmentFileType(infoList);
            if (mControl.isNewFirst() || mControl.canAttachmentSort()) {
                Collections.reverse(infoList);
                mUploadInfos.addAll(0, infoList);
            } else {
                mUploadInfos.addAll(infoList);
            }
        } else {
            mUploadInfos.addAll(0, infoList);
            mAddNewValues.addAll(0, infoList);
            checkLocalVideoThumbnail();
        }
    }

    /**
     * Wraps a single item in a list so it can use the list version of the size check.
     */
    private void checkControlAttachmentSizeMax(AttachmentUploadInfo info) {
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        list.add(info);
        checkControlAttachmentSizeMax(list);
    }

    /**
     * Skipped when the control compresses its files or has no positive limit. The limit is in
     * megabytes, so 10 becomes 10 × 1024 × 1024 = 10,485,760 bytes. Knowledge items are checked by
     * their recorded size and local files by their size on disk. Any number of oversized items
     * gives one toast.
     */
    private void checkControlAttachmentSizeMax(ArrayList<AttachmentUploadInfo> infoList) {
        if (!WorkSheetControlUtils.isControlNeedCompress(mControl) && mControl.getAttachmentMaxSize() > 0) {
            boolean isOver = false;
            double size = mControl.getAttachmentMaxSize() * 1024 * 1024;
            Iterator<AttachmentUploadInfo> iterator = infoList.iterator();
            while (iterator.hasNext()) {
                AttachmentUploadInfo info = iterator.next();
                if (((info.isKnowledge) ? info.size : FileUtil.getFileSize(info.filePath)) > size) {
                    iterator.remove();
                    isOver = true;
                }
            }
            if (isOver) {
                util().toastor().showToast(util().res().getString(R.string.attachment_size_over_failed,
                        mControl.getAttachmentMaxSizeString()));
            }
        }
    }

    /**
     * With filter type "2", files whose extension is in the list are removed; for any other type,
     * files whose extension is not in the list are removed. Matching goes through
     * listContainsIgnore. If filtering is on but the list is null or empty, nothing is removed but
     * the failure toast still shows.
     */
    private void checkControlAttachmentFileType(ArrayList<AttachmentUploadInfo> infoList) {
        if (mControl.needFilterAttachmentType()) {
            ArrayList<String> typeList = mControl.getFilterAttachmentTypeValues();
            AttachmentFilterType attachmentFilterType = mControl.getAttachmentFilterType();
            boolean isOver = false;
            if (typeList != null && typeList.size() > 0) {
                Iterator<AttachmentUploadInfo> iterator = infoList.iterator();
                while (iterator.hasNext()) {
                    AttachmentUploadInfo info = iterator.next();
                    boolean isFiltered;
                    if (attachmentFilterType != null &&
                            attachmentFilterType.type.equals("2")) {
                        isFiltered = WorkSheetControlUtils.listContainsIgnore(typeList, info.ext);
                    } else {
                        isFiltered = !WorkSheetControlUtils.listContainsIgnore(typeList, info.ext);
                    }
                    if (isFiltered) {
                        iterator.remove();
                        isOver = true;
                    }
                }
            } else {
                isOver = true;
            }
            // The message is built even when nothing was rejected, but it is shown only if isOver
            // is set.
            String errMsg = getAttachmentFileTypeErrMsg(attachmentFilterType);
            if (isOver) {
                mView.util().toastor().showToast(
                        util().res().getString(R.string.attachment_type_failed, errMsg));
            }
        }
    }

    /**
     * Wraps a single item in a list so it can use the list version of the type check.
     */
    private void checkControlAttachmentFileType(AttachmentUploadInfo info) {
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        list.add(info);
        checkControlAttachmentFileType(list);
    }

    /**
     * Filter type "2" gives a fixed tip string. Otherwise the allowed extensions are joined with
     * "、", so [pdf, doc] gives "pdf、doc"; an empty or null list gives "".
     */
    private String getAttachmentFileTypeErrMsg(AttachmentFilterType attachmentFilterType) {
        ArrayList<String> typeList = mControl.getFilterAttachmentTypeValues();
        if (attachmentFilterType != null && attachmentFilterType.type.equals("2")) {
            return util().res().getString(R.string.attachment_type_failed_doc_tips);
        } else if (typeList != null && typeList.size() > 0) {
            return Joiner.on("、").join(typeList);
        } else {
            return "";
        }
    }

    /**
     * Walks the whole of mUploadInfos, not just the new items, and looks only at videos with a
     * local, non-network path. A cached thumbnail is used at once; a missing one is generated, and
     * paths are filled in when generation finishes.
     */
    private void checkLocalVideoThumbnail() {
        if (mVideoThumbnailCacheUtil == null)
            mVideoThumbnailCacheUtil = VideoThumbnailCacheUtil.getInstance(mView.context());
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (!FileUtil.isVideo(info.getFileName())) {
                continue;
            }
            if (!TextUtils.isEmpty(info.filePath) && !FileUtil.isNetFile(info.filePath)) {
                String filePath = info.filePath;
                String thumbnailPath = mVideoThumbnailCacheUtil.getVideoThumbnailPath(filePath);
                if (!TextUtils.isEmpty(thumbnailPath)) {
                    L.d("获得图片缩略图: " + thumbnailPath);
                    info.localVideoThumbnail = thumbnailPath;
                    uploadLocalVideoThumbnail(info.filePath, thumbnailPath);
                } else
                    createVideoThumbnail(filePath);
            }
        }
    }

    private void createVideoThumbnail(String filePath) {
        // Gets a disk-cache editor for the video path; a null editor is filtered out, so nothing
        // further happens. Because no subscribeOn is applied, the cache access and bitmap work run
        // on the thread that calls this method, and only the result is moved to the main thread.
        Observable.create(new Observable.OnSubscribe<DiskLruCache.Editor>() {
            @Override
            public void call(Subscriber<? super DiskLruCache.Editor> subscriber) {
                DiskLruCache.Editor editor = mVideoThumbnailCacheUtil.saveKey(filePath);
                subscriber.onNext(editor);
            }
        }).filter(new Func1<DiskLruCache.Editor, Boolean>() {
            @Override
            public Boolean call(DiskLruCache.Editor editor) {
                return editor != null;
            }
        }).map(new Func1<DiskLruCache.Editor, String>() {
            @Override
            public String call(DiskLruCache.Editor editor) {
                try {
                    String thumbnailPathTemp = "";
                    File imageFile = editor.getFile(0);
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                            filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    // The frame goes into the editor's entry 0. The entry is committed only if the
                    // write succeeded and is aborted otherwise, and the cache is flushed in both
                    // cases.
                    boolean result = FileUtil.writeFile(bitmap, imageFile);
                    if (result) {
                        editor.commit();
                        thumbnailPathTemp = mVideoThumbnailCacheUtil.getVideoThumbnailPath(filePath);
                    } else {
                        editor.abort();
                    }
                    mVideoThumbnailCacheUtil.flush();
                    return thumbnailPathTemp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed write returns "" and an exception returns null; onNext ignores both, so
                // the item is left without a thumbnail.
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String thumbnailPath) {
                        if (!TextUtils.isEmpty(thumbnailPath)) {
                            L.d("创建图片缩略图成功: " + thumbnailPath);
                            uploadLocalVideoThumbnail(filePath, thumbnailPath);
                        }
                    }
                });
    }

    private void uploadLocalVideoThumbnail(String filePath, String thumbnailPath) {
        for (AttachmentUploadInfo info : mUploadCloneInfos) {
            if (!TextUtils.isEmpty(info.filePath)) {
                if (info.filePath.equals(filePath)) {
                    info.localVideoThumbnail = "file://" + thumbnailPath;
                    break;
                }
            }
        }
        for (AttachmentUploadInfo info : mUploadInfos) {
            if (!TextUtils.isEmpty(info.filePath)) {
                if (info.filePath.equals(filePath)) {
                    info.localVideoThumbnail = "file://" + thumbnailPath;
                    break;
                }
            }
        }
    }

    @Override
    public void init(ArrayList<AttachmentUploadInfo> infoList, String controlId, String taskId, String worksheetId) {
        // The same item objects go into both lists, so a status or thumbnail change through one
        // list shows in the other.
        mUploadInfos.addAll(infoList);
        mUploadCloneInfos.addAll(infoList);
        mControlId = controlId;
        mTaskId = taskId;
        // The view is refreshed before thumbnails are looked up, so thumbnails found here appear
        // on a later refresh.
        updateView();
        checkLocalVideoThumbnail();
    }

    @Override
    public void removeAttachment(AttachmentUploadInfo info) {
        // Status 0 is what reUploadAttachment sets and 2 is what doSingleUpload sets before
        // uploading, so these items are not finished. They leave all three lists at once, and the
        // event lets any running uploader match and drop the item; a null task id is sent as "".
        if (info.status == 2 || info.status == 0) {
            //删除上传中的文件
            mUploadInfos.remove(info);
            mUploadCloneInfos.remove(info);
            mAddNewValues.remove(info);
            updateView();

            //取消正在上传中的文件
            String mTask = mTaskId == null? "" : mTaskId;
            MDEventBus.getBus().post(new EventDeleteFileUpload(mTask, mControlId, info));
        } else {
            if (mView.mIsTaskUpload()) {//删除任务附件
                // A task attachment that is already on the server (https path) is removed locally
                // only after the server call completes, and the view is then refreshed without it.
                // If the call fails, nothing is removed.
                if (info.filePath.startsWith("https://")) {
                    mTaskViewData.removeTaskControlAttachment(mView.getTaskID()
                            , mView.getControlId(), info.key)
                            .compose(RxUtil.error(mView))
                            .compose(RxUtil.applyAsySchedulers())
                            .compose(bindToDestroyEvent()).subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mUploadInfos.remove(info);
                            mUploadCloneInfos.remove(info);
                            updateView();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
                } else {
                    mUploadInfos.remove(info);
                    mUploadCloneInfos.remove(info);
                    mAddNewValues.remove(info);
                    updateView();
                }
            } else {//删除控件附件
                mUploadInfos.remove(info);
                mUploadCloneInfos.remove(info);
                mAddNewValues.remove(info);
                updateView();
            }
        }
    }

    @Override
    public void updateControlValue() {
        // With nothing new there is nothing to save, so the screen exits without a request.
        if (mAddNewValues.size() == 0) {
            mView.doExit();
            return;
        }
        Gson gson = new Gson();
        // Only newly added items are sent; java2Rn leaves out knowledge items, which go separately
        // as JSON in the knowledge string, or as null when there are none.
        String value = gson.toJson(java2Rn((ArrayList<AttachmentUploadInfo>) mAddNewValues));
        String attachmentFromknowledge = getAttachmentFromKnowledgeString(mKcFileList);
        mTaskViewData.updateControlValue(mView.getTaskID(), mView.getControlId()
                , value, attachmentFromknowledge).compose(RxUtil.error(mView))
                .compose(RxUtil.applyAsySchedulers()).compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView)).subscribe(new Subscriber<List<TaskpreviewImagesModel>>() {
            @Override
            public void onCompleted() {
                // The screen exits only on success. An error skips onCompleted, so the user stays
                // and can retry.
                mView.doExit();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<TaskpreviewImagesModel> list) {
                mCallBackRnData.addAll(list);
            }
        });
    }

    @Override
    public void updateTaskAttachments() {
        if (mAddNewValues.size() == 0) {
            mView.doExit();
            return;
        }
        Gson gson = new Gson();
        String value = gson.toJson(java2Rn((ArrayList<AttachmentUploadInfo>) mAddNewValues));
        String attachmentFromknowledge = getAttachmentFromKnowledgeString(mKcFileList);
        mTaskViewData.addTaskAttachments(mView.getTaskID()
                , value, attachmentFromknowledge).compose(RxUtil.error(mView))
                .compose(RxUtil.applyAsySchedulers()).compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView)).subscribe(new Subscriber<List<TaskpreviewImagesModel>>() {
            @Override
            public void onCompleted() {
                mView.doExit();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<TaskpreviewImagesModel> list) {
                // Copies the local add time onto each returned model whose original name or node
                // id matches a new item, so rn2Java later keeps that time. If several items match,
                // the last match wins.
                for (TaskpreviewImagesModel model : list) {
                    for (AttachmentUploadInfo info : mAddNewValues) {
                        if (model.original_file_name.equals(info.originalFileName)
                                || model.node_id.equals(info.nodeId)) {
                            model.uploadTime = info.uploadTime;
                        }
                    }
                }
                mCallBackRnData.addAll(list);
            }
        });
    }

    /**
     * Returns null instead of "[]" for an empty list, so the request carries no knowledge part.
     */
    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> docs) {
        String attachmentFromknowledge = null;
        if (docs.size() > 0) {
            Gson gson = new Gson();
            attachmentFromknowledge = gson.toJson(docs);
        }
        return attachmentFromknowledge;
    }

    /**
     * Turns server models into finished items: status 1, progress 1 and a true result.
     * originalFileName is set twice, and the later assignment from original_file_name is the one
     * kept. isPic is true only for file type 1, and key takes the server file id.
     */
    public ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> list) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        for (TaskpreviewImagesModel model : list) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(model.file_name);
            info.status = 1;
            info.setPercent(1);
            info.result = true;
            info.server = model.original_file_full_path;
            info.originalFileFullPath = model.original_file_full_path;
            info.thumbnailFullPath = model.thumbnail_full_path;
            info.filePath = model.file_path;
            info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
            info.isDelete = model.is_delete;
            info.fileType = model.file_type;
            info.originalFileName = model.file_name;
            info.largeThumbnailFullPath = model.large_thumbnail_full_path;
            info.originLinkUrl = model.origin_link_url;
            info.shortLinkUrl = model.short_link_url;
            info.isKnowledge = model.is_knowledge;
            info.nodeId = model.node_id;
            info.key = model.file_id;
            info.size = model.file_size;
            info.isPic = model.file_type == 1;
            info.uploadType = model.file_type;
            info.size = model.file_size;
            info.originalFileName = model.original_file_name;
            info.allowDown = model.allow_down;
            info.allowView = model.allow_view;
            info.ext = FileUtil.getFileExt(model.file_name);
            info.thumbnailName = model.thumbnail_name;
            info.largeThumbnailName = model.large_thumbnail_name;
            info.largeThumbnailPath = model.large_thumbnail_path;
            info.thumbnailPath = model.thumbnail_path;
            info.duration = model.duration;
            info.allowEdit = model.allow_edit;
            info.uploadTime = model.uploadTime;
            info.preview_url = model.preview_url;
            infos.add(info);
        }
        return infos;
    }

    /**
     * Knowledge items are skipped. A link file, whose ext ends in "url", sends its name with the
     * suffix stripped and its view URL. Any other file sends size, server and a directory taken
     * from its key: key "a/b/c.jpg" splits to [a, b, c.jpg], the last part is blanked and the
     * parts rejoin as "a/b/". That directory is used when serverName is null or contains "/";
     * otherwise filePath stays "/".
     */
    public ArrayList<UpdateControlValueInfo> java2Rn(ArrayList<AttachmentUploadInfo> list) {
        ArrayList<UpdateControlValueInfo> infos = new ArrayList<>();
        for (AttachmentUploadInfo attachmentUploadInfo : list) {
            if (attachmentUploadInfo.isKnowledge()) {
                continue;
            }
            UpdateControlValueInfo info = new UpdateControlValueInfo();
            info.allowDown = attachmentUploadInfo.allowDownload();
            info.fileExt = "." + attachmentUploadInfo.ext;
            if (attachmentUploadInfo.ext.endsWith("url")) {
                info.originalFileName = attachmentUploadInfo.originalFileName.replaceAll(".url", "");
                info.originLinkUrl = attachmentUploadInfo.viewUrl;
            } else {
                info.fileSize = attachmentUploadInfo.size;
                info.serverName = attachmentUploadInfo.server;
                info.fileName = FileUtil.getFileNameWithoutExtension(attachmentUploadInfo.key);
                info.originalFileName = attachmentUploadInfo.filename;
                String path = attachmentUploadInfo.key;
                String[] split = path.split("/");
                split[split.length - 1] = "";
                info.filePath = "/";
                if (info.serverName == null || info.serverName.contains("/")) {
                    info.filePath = TextUtils.join("/", split);
                }
            }
            infos.add(info);
        }
        return infos;
    }

    @Override
    public void reUploadAttachment(AttachmentUploadInfo info) {
        // Resetting to status 0 makes the item pending again. On this screen doReUpload starts the
        // first pending item in mAddNewValues, which is this one only if no earlier item is
        // pending.
        info.status = 0;
        info.percent = 0;
        doReUpload(info);
    }

    @Override
    public List<AttachmentUploadInfo> getUploadImages() {
        // Pictures are chosen by their isPic flag and videos by their file name.
        return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
            @Override
            public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                if (attachmentUploadInfo.isPic) {
                    return true;
                }
                return FileUtil.isVideo(attachmentUploadInfo.getFileName());
            }
        });
    }

    @Override
    public com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo info) {
        com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel file = new com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel();
        // Non-knowledge link files are identified by fileID and opened through their link URL;
        // every other file uses its key and full original path.
        file.file_id = (!info.isKnowledge() && FileUtil.isLinkFile(info.originalFileName)) ? info.fileID : info.key;
        file.file_name = info.filename;
        file.file_type = info.uploadType;
        file.file_size = info.size;
        file.original_file_full_path = (!info.isKnowledge() && FileUtil.isLinkFile(info.originalFileName)) ? info.originLinkUrl : info.originalFileFullPath;
        file.original_file_name = info.originalFileName;
        file.allow_down = info.allowDown;
        file.allow_view = info.allowView;
        file.is_knowledge = info.isKnowledge();
        file.allow_edit = info.allowEdit;
        file.origin_link_url = info.originLinkUrl;
        return file;
    }

    @Override
    public boolean isUploading() {
        // Any status other than 1 counts, including failed items (status 3), so an empty list or a
        // fully finished one returns false.
        boolean isUploading = false;
        for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
            if (uploadInfo.status != 1) {
                isUploading = true;
                break;
            }
        }
        return isUploading;
    }

    @Override
    public List<AttachmentUploadInfo> getUploadedAttachments() {
        // For task uploads in view type 3, the live list is returned unfiltered, failed and
        // pending items included. Other view types rebuild the list from the server replies, and
        // types 1 and 2 add the initial items. Only status 1 survives the filter. Videos without a
        // local thumbnail fall back to their server thumbnail path.
        if (mView.mIsTaskUpload()) {
            List<AttachmentUploadInfo> list;
            if (mView.getType() == 3) {
                for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                    if (TextUtils.isEmpty(uploadInfo.localVideoThumbnail) && FileUtil.isVideo(uploadInfo.originalFileName)) {
                        uploadInfo.localVideoThumbnail = uploadInfo.thumbnailPath;
                    }
                }
                return mUploadInfos;
            } else {
                list = rn2Java(mCallBackRnData);
            }
            if (mView.getType() == 1
                    || mView.getType() == 2) {
                list.addAll(mUploadCloneInfos);
            }
            for (AttachmentUploadInfo uploadInfo : list) {
                if (TextUtils.isEmpty(uploadInfo.localVideoThumbnail) && FileUtil.isVideo(uploadInfo.originalFileName)) {
                    uploadInfo.localVideoThumbnail = uploadInfo.thumbnailPath;
                }
            }
            return RxUtil.filter(list, new Func1<AttachmentUploadInfo, Boolean>() {
                @Override
                public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                    return attachmentUploadInfo.status == 1;
                }
            });
        } else {
            // Control path: finished, non-knowledge items from the live list. Knowledge items are
            // reported separately by getUpLoadKcFiles.
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                if (TextUtils.isEmpty(uploadInfo.localVideoThumbnail) && FileUtil.isVideo(uploadInfo.originalFileName)) {
                    uploadInfo.localVideoThumbnail = uploadInfo.thumbnailPath;
                }
            }
            return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
                @Override
                public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                    return attachmentUploadInfo.status == 1 && !attachmentUploadInfo.isKnowledge();
                }
            });
        }
    }

    @Override
    public List<AttachmentUploadInfo> getUpLoadKcFiles() {
        // Task uploads send knowledge files inside the task save, so none are reported here.
        if (((IAttachmentUploadView)mView).mIsTaskUpload()){
            return new ArrayList<>();
        } else {
            return RxUtil.filter(mUploadInfos, new Func1<AttachmentUploadInfo, Boolean>() {
                @Override
                public Boolean call(AttachmentUploadInfo attachmentUploadInfo) {
                    return attachmentUploadInfo.status == 1 && attachmentUploadInfo.isKnowledge();
                }
            });
        }

    }

    @Override
    public void doUpload() {
        // Type 3 hands the whole list to a background service. Every item gets the control id, the
        // row id (empty if there is no task), one shared batch id for this call, and its own id if
        // it has none. The view is told first if anything is still unfinished.
        if (mView.getType() == 3) {//后台任务进行上传
            String uploadId = UUID.randomUUID().toString();
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                uploadInfo.controlId = mControlId;
                uploadInfo.rowId = mTaskId == null ? "" : mTaskId;
                uploadInfo.uploadTimesId = uploadId;
                if (TextUtils.isEmpty(uploadInfo.uploadUUID)) {
                    uploadInfo.uploadUUID = UUID.randomUUID().toString();
                }
            }
            checkHasNeedUpload();
            L.d("hyq", "当前上传批次：" + uploadId);
            (Bundler.workSheetAttachmentUploadService())
                    .mRowId(mTaskId == null ? "" : mTaskId)
                    .mControlId(mControlId)
                    .isReUpload(false)
                    .mUploadInfos(mUploadInfos)
                    .mPauseAll(false)
                    .fileUploadGroupParam(mView.getFileUploadGroupParam())
                    .start(mView.context());
        } else {//此页面进行上传
            // On this screen only the first pending item is started. When its upload completes,
            // doUpLoadTask calls doUpload again, so pending items upload one after another until
            // none is left.
            synchronized (mAddNewValues) {
                for (AttachmentUploadInfo uploadInfo : mAddNewValues) {
                    if (uploadInfo.status == 0) {
                        doSingleUpload(uploadInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same as doUpload, except the service is told this is a re-upload and which item to retry,
     * and it still gets the whole list.
     */
    public void doReUpload(AttachmentUploadInfo info) {
        if (mView.getType() == 3) {//重新上传失败文件
            String uploadId = UUID.randomUUID().toString();
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                uploadInfo.controlId = mControlId;
                uploadInfo.uploadTimesId = uploadId;
                uploadInfo.rowId = mTaskId == null ? "" : mTaskId;
                if (TextUtils.isEmpty(uploadInfo.uploadUUID)) {
                    uploadInfo.uploadUUID = UUID.randomUUID().toString();
                }
            }
            checkHasNeedUpload();

            (Bundler.workSheetAttachmentUploadService())
                    .mRowId(mTaskId == null ? "" : mTaskId)
                    .mControlId(mControlId)
                    .isReUpload(true)
                    .reUploadInfo(info)
                    .mUploadInfos(mUploadInfos)
                    .mPauseAll(false)
                    .fileUploadGroupParam(mView.getFileUploadGroupParam())
                    .start(mView.context());
        } else {//此页面进行上传
            synchronized (mAddNewValues) {
                for (AttachmentUploadInfo uploadInfo : mAddNewValues) {
                    if (uploadInfo.status == 0) {
                        doSingleUpload(uploadInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Tells the view that uploading is under way when at least one item is not at status 1;
     * nothing happens when all are finished.
     */
    private void checkHasNeedUpload() {
        if (mUploadInfos != null) {
            boolean isAllOK = true;
            for (AttachmentUploadInfo info : mUploadInfos) {
                if (info.status != 1) {
                    isAllOK = false;
                    break;
                }
            }
            if (!isAllOK) {
                mView.postUploading();
            }
        }
    }

    private void doSingleUpload(final AttachmentUploadInfo info) {
        // The status is set before any async work so that a later doUpload scan no longer sees
        // this item as pending.
        info.status = 2;
        if (FileUtil.isVideo(info.filePath)) {
            // Videos are compressed before upload. If compression fails, the original file is
            // uploaded instead of skipping the item.
            CompressUtils.compressPostVideo(info.filePath, mView.context())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    doUpLoadTask(info);
                }

                @Override
                public void onNext(String path) {
                    // All path fields are pointed at the compressed file, so the upload and any
                    // preview use it rather than the source video.
                    String originPath = path;
                    info.filePath = originPath;
                    info.originalFileFullPath = path;
                    info.thumbnailPath = path;
                    info.thumbnailFullPath = path;
                    info.filePath = path;
                    // The name is taken without its extension from the compressed file's path.
                    info.originalFileName = FileUtil.getFileNameWithoutExtension(info.filePath);
                    doUpLoadTask(info);
                }
            });
        } else {
            doUpLoadTask(info);
        }
    }

    private void doUpLoadTask(final AttachmentUploadInfo info) {
        // The upload library polls isCancelled, so setting info.canceled stops an upload that is
        // already running.
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {

            @Override
            public boolean isCancelled() {
                return info.canceled;
            }
        }).compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView)).subscribe(new SimpleSubscriber<QiNiuUploadResult>() {

            @Override
            public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                // The first progress event sets the upload time only if the item has none yet,
                // keeping the time set by addAttachment.
                if (info.uploadTime == 0) {
                    info.uploadTime = System.currentTimeMillis();
                }
                info.setPercent(qiNiuUploadResult.percent);
                L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                updateView();
            }

            @Override
            public void onError(Throwable e) {
                // An error marks the item as failed (status 3) and does not call doUpload, so the
                // chain stops. Remaining pending items wait for another doUpload or
                // reUploadAttachment.
                super.onError(e);
                info.status = 3;
                updateView();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Success depends on info.result, not on whether the stream completed: a completed
                // stream with a false result still counts as failed.
                if (info.result) {
                    info.status = 1;
                } else {
                    info.status = 3;
                }
                // The extension is re-read from the stored key once the upload has ended.
                info.ext = FileUtil.getFileExtension(info.key);
                L.d(String.format("Attachment: %s => success = %s", info.filename, String.valueOf(info.result)));
                updateView();
                // Starts the next pending item, which keeps the one-at-a-time upload chain on this
                // screen going.
                doUpload();
            }
        });

    }

    @Override
    public void updateView() {
        if (mView.mIsTaskAttachment()) {
            Collections.sort(mUploadInfos);
        }
        if (mControl != null) {
            ArrayList<AttachmentUploadInfo> reMarkList = new ArrayList<>();
            for (Iterator<AttachmentUploadInfo> iterator = mUploadInfos.iterator(); iterator.hasNext(); ) {
                AttachmentUploadInfo uploadInfo = iterator.next();
                if (uploadInfo.clickSelectTime != 0) {
                    reMarkList.add(uploadInfo);
                    iterator.remove();
                }
            }
            if (!reMarkList.isEmpty()) {
                for (AttachmentUploadInfo uploadInfo : reMarkList) {
                    uploadInfo.clickSelectTime = 0;
                }
                if (mControl != null) {
                    if (mControl.isNewFirst()) {
                        mUploadInfos.addAll(0, reMarkList);
                    } else {
                        mUploadInfos.addAll(reMarkList);
                    }
                }
            }
        }
        mView.updateView(mUploadInfos);
    }

    @Override
    public void addKcListFile(PostDocFromKnowledge postDoc) {
        // A single document is appended, while addKcListFiles below prepends its batch.
        mKcFileList.add(postDoc);
    }

    @Override
    public void addKcListFiles(ArrayList<PostDocFromKnowledge> postDocs) {
        mKcFileList.addAll(0, postDocs);
    }

    @Override
    public void clearSelected() {
        // Clears only the flags; the view is not refreshed here.
        for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
            uploadInfo.isSelected = false;
        }
    }

    @Override
    public int getSelectedNum() {
        int count = 0;
        for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
            if (uploadInfo.isSelected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void deleteSelected() {
        ArrayList<AttachmentUploadInfo> list = getSelectedInfos();
        for (int k = 0; k < list.size(); k++) {
            AttachmentUploadInfo uploadInfo = list.get(k);
            if (mView.mIsTaskUpload()) {
                // A non-empty path that is not http or https means the file is local and has no
                // server copy to delete.
                if (!TextUtils.isEmpty(uploadInfo.originalFileFullPath)
                        && !uploadInfo.originalFileFullPath.startsWith("https://")
                        && !uploadInfo.originalFileFullPath.startsWith("http://")) {
                    if (uploadInfo.fileType != 4 && !uploadInfo.ext.equals("url") && !uploadInfo.ext.equals(".url")
                            && !uploadInfo.ext.equals("html") && !uploadInfo.ext.equals("htm") && !uploadInfo.isKnowledge()) {
                        mUploadInfos.remove(uploadInfo);
                        mUploadCloneInfos.remove(uploadInfo);
                        mAddNewValues.remove(uploadInfo);
                        updateView();
                    }
                } else if (uploadInfo.isKnowledge()) {
                    if (TextUtils.isEmpty(uploadInfo.key)) {
                        mUploadInfos.remove(uploadInfo);
                        mUploadCloneInfos.remove(uploadInfo);
                        mAddNewValues.remove(uploadInfo);
                    }
                    for (int i = 0; i < mKcFileList.size(); i++) {
                        PostDocFromKnowledge postDoc = mKcFileList.get(i);
                        if (uploadInfo.nodeId.equals(postDoc.mRefId)) {
                            mKcFileList.remove(postDoc);
                            // Stepping back after a removal keeps the next document, which has
                            // moved into this index, from being skipped.
                            i--;
                        }

                    }
                    updateView();
                }
            } else {
                mUploadInfos.remove(uploadInfo);
                mUploadCloneInfos.remove(uploadInfo);
                mAddNewValues.remove(uploadInfo);
                if (k == list.size() - 1) {
                    updateView();
                }
            }
        }
        String keys = getSelectKeys();
        if (keys.length() > 0) {
            // Control attachments and task attachments are deleted through different endpoints,
            // but both finish with removeSelected on the same keys.
            if (!mView.mIsTaskAttachment()) {
                mTaskViewData.removeTaskControlAttachment(mView.getTaskID()
                        , mView.getControlId(), keys)
                        .compose(RxUtil.error(mView))
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(bindToDestroyEvent()).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        removeSelected(keys);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
            } else {
                mTaskViewData.removeTaskAttachment(mView.getTaskID(),
                        keys).compose(RxUtil.error(mView)).compose(RxUtil.applyAsySchedulers())
                        .compose(bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        removeSelected(keys);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
            }
        }
    }

    /**
     * Splits the comma-joined keys and drops entries with a matching key from the live and initial
     * lists, then refreshes the view. mAddNewValues is left as it is.
     */
    private void removeSelected(String keys) {
        String[] key = keys.split(",");
        for (int j = 0; j < mUploadInfos.size(); j++) {
            for (int i = 0; i < key.length; i++) {
                if (key[i].equals(mUploadInfos.get(j).key)) {
                    mUploadInfos.remove(mUploadInfos.get(j));
                }
            }
        }
        for (int j = 0; j < mUploadCloneInfos.size(); j++) {
            for (int i = 0; i < key.length; i++) {
                if (key[i].equals(mUploadCloneInfos.get(j).key)) {
                    mUploadCloneInfos.remove(mUploadCloneInfos.get(j));
                }
            }
        }
        updateView();
    }

    /**
     * Selection order follows the live list's order.
     */
    private ArrayList<AttachmentUploadInfo> getSelectedInfos() {
        ArrayList<AttachmentUploadInfo> selectList = new ArrayList<>();
        for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
            if (uploadInfo.isSelected) {
                selectList.add(uploadInfo);
            }
        }
        return selectList;
    }

    /**
     * Collects keys of items with a remote path, plus local-path items that are links, html or
     * type 4. Keys k1 and k2 give "k1,k2" after the trailing comma is cut; no such items give "",
     * which makes deleteSelected skip the server call.
     */
    private String getSelectKeys() {
        StringBuilder result = new StringBuilder("");
        ArrayList<AttachmentUploadInfo> list = getSelectedInfos();
        for (AttachmentUploadInfo uploadInfo : list) {
            if (!uploadInfo.originalFileFullPath.startsWith("https://")
                    && !uploadInfo.originalFileFullPath.startsWith("http://")) {
                if (uploadInfo.fileType == 4 || uploadInfo.ext.equals("url") || uploadInfo.ext.equals(".url")
                        || uploadInfo.ext.equals("html") || uploadInfo.ext.equals("htm")) {
                    result.append(uploadInfo.key);
                    result.append(",");
                }
            } else {
                result.append(uploadInfo.key);
                result.append(",");
            }
        }
        if (result.toString().length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * Adds files only when the project's storage has room. With usage 90 and limit 100, size 5
     * gives 95, which fits, so the files are added and uploaded; size 15 gives 105 and the limit
     * dialog shows instead. A null usage reply does nothing. A single info takes precedence over
     * datalist.
     */
    @Override
    public void checkSelectFileOver(long size, final String projectId, final AttachmentUploadInfo info, final ArrayList<AttachmentUploadInfo> datalist) {
        mKnowledgeViewData.getAccountUsage(projectId, 9).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this API error code opens the limit dialog; other errors are not
                        // acted on here.
                        if (e instanceof APIException) {
                            if (((APIException) e).errorCode == 430017) {
                                mView.showAttachmentOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if (kcAccountUsage != null) {
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else if (kcAccountUsage.usage + size > kcAccountUsage.limit) {
                                mView.showAttachmentOverDialog(projectId);
                            } else {
                                if (info != null) {
                                    addAttachment(info);
                                    doUpload();
                                } else if (datalist != null) {
                                    addAttachments(datalist);
                                    doUpload();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        // Loads the company list and opens the limit dialog for each company whose id matches the
        // project id; if none match, nothing is shown.
        mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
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

    @Override
    public void changeFileSort(SortAttachmentParam args, String value) {
        ArrayList<String> list = new ArrayList<>();
        // The ids are sent in the live list's current order, so this order is what the server
        // stores as the new sort.
        for (AttachmentUploadInfo info : mUploadInfos) {
            list.add(info.fileID);
        }
        mWorkSheetViewData.sortAttachment(args.worksheetId, args.rowId, value, args.viewId, list)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean b) {
                        // Errors never reach sortAttachmentResult, so the view hears only about
                        // completed requests.
                        mView.sortAttachmentResult(b);
                    }
                });
    }

    /**
     * Orders items by ascending clickSelectTime; the time difference is narrowed to int before it
     * is returned.
     */
    public static class SortComparator implements Comparator<AttachmentUploadInfo> {  //自定义比较器

        @Override
        public int compare(AttachmentUploadInfo o1, AttachmentUploadInfo o2) {
            return (int) (o1.clickSelectTime - o2.clickSelectTime);
        }
    }

    @Override
    public List<AttachmentUploadInfo> getData() {
        // Returns the live list itself, so callers see and share later changes.
        return mUploadInfos;
    }

    @Override
    public ArrayList<AttachmentUploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    @Override
    public void setControl(WorksheetTemplateControl control) {
        // The control affects only later addAttachments and updateView calls; items already added
        // are not filtered again.
        mControl = control;
    }

    @Override
    public void setUploadWorksheetInfo(ArrayList<AttachmentUploadInfo> list) {
        // Replaces the list reference, so earlier results of getData keep the old list; the
        // initial and new-item lists are left as they are.
        mUploadInfos = list;
    }
}
