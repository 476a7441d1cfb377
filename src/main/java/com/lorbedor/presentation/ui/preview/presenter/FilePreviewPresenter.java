/*
 * Drives a file preview screen: it downloads the file to local storage while reporting progress,
 * records and looks up past downloads, saves the file into the knowledge center, opens share
 * views, renames worksheet attachments, checks company watermark settings and logs preview
 * actions. Each operation builds an Rx stream from one of the view-data collaborators passed to
 * the constructor, applies RxUtil transformers, and in most cases binds it to the presenter's
 * destroy event. Results go back through the view held in mView. Each download uses its own
 * subscriber, whose completion flag decides between handing over the finished file and deleting
 * what was written.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.actionlog.ActionLogRequestParam;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.view.IFilePreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * The view type parameter lets subclasses narrow mView to a subtype of IFilePreviewView while
 * reusing these flows.
 */
public class FilePreviewPresenter<T extends IFilePreviewView> extends BasePresenter<T> implements IFilePreviewPresenter {

    /**
     * Knowledge-center source, used to add files or links and to fetch node detail for sharing.
     */
    KnowledgeViewData mKnowledgeViewData;
    /**
     * Stores download records and looks them up by URL.
     */
    PreviewViewData mPreviewViewData;
    /**
     * Performs worksheet attachment renames.
     */
    WorksheetViewData mWorkSheetViewData;
    private CompanyViewData mCompanyViewData;
    private final ActionViewData mActionViewData;


    /**
     * Each collaborator is stored as given with no null check, so it must be non-null before any
     * method that uses it runs.
     */
    public FilePreviewPresenter(KnowledgeViewData mKnowledgeViewData, PreviewViewData mPreviewViewData, WorksheetViewData worksheetViewData, CompanyViewData mCompanyViewData, ActionViewData actionViewData) {
        this.mKnowledgeViewData = mKnowledgeViewData;
        this.mPreviewViewData = mPreviewViewData;
        this.mWorkSheetViewData = worksheetViewData;
        this.mCompanyViewData = mCompanyViewData;
        this.mActionViewData = actionViewData;
    }

    @Override
    public void downloadFileAndPrint(final String url, String fileName, final long fileSize) {
        final String filepath;
        // If no download path can be produced, the view gets downloadFailed and no download is
        // started.
        try {
            filepath = FileUtil.generateDownloadFilePath(
                    fileName,
                    true,
                    mView.context());
        } catch (IOException e) {
            L.e("获取下载路径失败", e);
            mView.downloadFailed();
            return;
        }
        // overwriteFile(true) lets the download replace any file already at the generated path;
        // the caller's fileSize goes into the task unchanged.
        DownloadTaskModel taskModel = new DownloadTaskModel.Builder()
                .url(url)
                .fileSize(fileSize)
                .overwriteFile(true)
                .filePath(filepath)
                .build();
        util().downloadInteractor().download(taskModel)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    // 若中途取消，也会调用到onCompleted
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel model) {
                        // Progress over length as a float, e.g. 512 of 2048 bytes gives 0.25,
                        // shown as 25. A length of 0 means the size is unknown, so no progress
                        // is shown for it.
                        if (model.getTaskStatus().length > 0) {
                            float percent = model.getTaskStatus().progress * 1.0f
                                    / model.getTaskStatus().length;
                            mView.updateDownloadProgress((int) (percent * 100));
                        }
                        if (model.getTaskStatus().status == 0){
                            mReallyCompleted = true;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Example: a download that ends after progress updates whose status never
                        // reached 0 leaves the flag false, so the partly written file is deleted
                        // instead of reported.
                        if (mReallyCompleted) {
                            if (FileUtil.isVideo(filepath)) {
                                // 下载视频时，下载完成之后，还需要使图库刷新（手机里面的图库自带管理歌曲、视频）
                                notifyMediaUpdate(filepath);
                            }
                            mView.downloadCompletePrint(filepath);
                        } else {
                            cancelDownload(url, filepath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A DownloadCanceledException is handled like an unfinished completion:
                        // the file is removed and no failure is shown, while any other error logs
                        // the URL and calls downloadFailed.
                        if (e instanceof DownloadCanceledException) {
                            cancelDownload(url, filepath);
                        } else {
                            L.e("下载文件失败:" + url, e);
                            mView.downloadFailed();
                        }
                    }
                });
    }

    @Override
    public void downloadFile(final String url, String fileName, final long fileSize) {
        final String filepath;
        try {
            filepath = FileUtil.generateDownloadFilePath(
                    fileName,
                    true,
                    mView.context());
        } catch (IOException e) {
            L.e("获取下载路径失败", e);
            mView.downloadFailed();
            return;
        }
        DownloadTaskModel taskModel = new DownloadTaskModel.Builder()
                .url(url)
                .fileSize(fileSize)
                .overwriteFile(true)
                .filePath(filepath)
                .build();
        util().downloadInteractor().download(taskModel)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    // 若中途取消，也会调用到onCompleted
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel model) {
                        // Same progress math as the print variant: progress/length scaled to
                        // 0–100, skipped when the length is 0 (unknown size).
                        if (model.getTaskStatus().length > 0) {
                            float percent = model.getTaskStatus().progress * 1.0f
                                    / model.getTaskStatus().length;
                            mView.updateDownloadProgress((int) (percent * 100));
                        }
                        if (model.getTaskStatus().status == 0){
                            mReallyCompleted = true;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mReallyCompleted) {
                            if (FileUtil.isVideo(filepath)) {
                                // 下载视频时，下载完成之后，还需要使图库刷新（手机里面的图库自带管理歌曲、视频）
                                notifyMediaUpdate(filepath);
                            }
                            mView.downloadComplete(filepath);
                        } else {
                            cancelDownload(url, filepath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof DownloadCanceledException) {
                            cancelDownload(url, filepath);
                        } else {
                            L.e("下载文件失败:" + url, e);
                            mView.downloadFailed();
                        }
                    }
                });
    }

    /**
     * Delegates to the app utility with the view's context; it is called only for video files,
     * after a completed download.
     */
    private void notifyMediaUpdate(String filePath) {
        util().app().notifyMediaToScan(mView.context(), filePath);
    }

    /**
     * Runs after a cancelled or unfinished download and deletes whatever was written at the path;
     * a missing file is skipped, and the result of delete is not checked.
     */
    private void cancelDownload(String url, String filePath) {
        L.d("取消下载: " + url);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void saveFileToKC(String fileUrl, String fileName, long fileSize, Node dirNode) {
        String parentId;
        String rootId;
        // Three cases: a node whose root_id equals the share folder flag uses its own node_id as
        // both parent and root; the node whose node_id equals the mine flag saves with null parent
        // and root; any other node uses its own node_id and root_id.
        if (TextUtils.equals("share_folder_id_flag", dirNode.root_id)) {
            parentId = dirNode.node_id;
            rootId = dirNode.node_id;
        } else if (TextUtils.equals("file_node_mine_id", dirNode.node_id)) {
            parentId = null;
            rootId = null;
        } else {
            parentId = dirNode.node_id;
            rootId = dirNode.root_id;
        }

        Observable<Node> fileOb;
        // Link files keep their name as given; other files first have the name passed through
        // StringUtil.removeQueryParams, and addNode also receives the size and the constant 2.
        if (FileUtil.isLinkFile(fileUrl)) {
            fileOb = mKnowledgeViewData.addLinkFile(fileUrl, fileName, parentId, rootId);
        } else {
            fileName = StringUtil.removeQueryParams(fileName);
            fileOb = mKnowledgeViewData.addNode(fileUrl, parentId, rootId,
                    fileName, fileSize, 2);
        }

        fileOb.compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        util().toastor().showToast(R.string.save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存到知识中心失败", e);
                        util().toastor().showToast(R.string.save_failed);
                    }
                });
    }

    @Override
    public void saveDownloadRecord(String url, String filePath) {
        mPreviewViewData.saveRecord(new DownloadRecord(url, filePath))
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * Each filter calls notFindDownload on a miss, so the view hears either gotDownloadRecord or
     * notFindDownload. These view calls run inside the filters, after the scheduler switch.
     */
    @Override
    public void checkDownloadRecord(final String url) {
        L.d("查询是否已经下载: " + url);
        // Example: a record exists for the URL but its file was removed from disk; the first
        // filter passes it, the second calls notFindDownload and drops it, so gotDownloadRecord is
        // never called.
        mPreviewViewData.findRecordByKey(url)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        if (downloadRecord == null){
                            mView.notFindDownload();
                            return false;
                        }
                        return true;
                    }
                })
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        if (FileUtil.isFileExist(downloadRecord.mFilePath)){
                            return true;
                        }
                        mView.notFindDownload();
                        return false;
                    }
                })
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord downloadRecord) {
                        L.d("找到下载记录: " + downloadRecord.mFilePath);
                        mView.gotDownloadRecord(downloadRecord);
                    }
                });
    }

    @Override
    public void shareFile(final PreviewFile previewFile) {
        if (previewFile == null) {
            return;
        }
        if (previewFile.getNode() != null) {
            previewFile.setKnowledge(true);
            if (!TextUtils.isEmpty(previewFile.getNode().node_id)) {
                previewFile.setNodeId(previewFile.getNode().node_id);
            }
        }
        // A knowledge file with an ID fetches fresh node detail and opens the knowledge share view
        // with it; everything else, including a knowledge file without an ID, opens the normal
        // share view at once.
        if (previewFile.isKnowledge() && !TextUtils.isEmpty(previewFile.getNodeId())) {
            mKnowledgeViewData.getNodeDetail(previewFile.getNodeId())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingDialog(mView))
                    .subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            mView.openKnowledgeFileShareView(node);
                        }
                    });
        } else {
            mView.openNormalFileShareView();
        }
    }

    @Override
    public void editFileName(EditFileNameParam editFileNameParam, String fileId, final String newFileName, final String ext) {
        mWorkSheetViewData.editAttachmentName(editFileNameParam.worksheetId,
                editFileNameParam.rowId,
                editFileNameParam.getType,
                editFileNameParam.appId,
                editFileNameParam.viewId,
                fileId,
                newFileName,
                editFileNameParam.controlId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Only a true result reaches the view; a false result or an error produces
                        // no callback from this subscriber.
                        if (result)
                            mView.editFileNameSuccess(newFileName,ext,true);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        if (company != null)
                            mView.renderCompanyWaterMartShow(company);
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        if (getCurUser() != null)
            return mCompanyViewData.getUserWaterMark(getCurUser());
        return "";
    }

    @Override
    public void addAttachmentUploadPreviewLog(String projectId, PreviewFile previewFile, String entityId) {
        if (TextUtils.isEmpty(projectId) || previewFile == null || TextUtils.isEmpty(previewFile.getFileId())) {
            return;
        }
        // The constant 11 and a flag from OemTypeEnumBiz are passed as they are; the subscriber
        // ignores success, failure and completion.
        mActionViewData.addLog(11, entityId,
                new ActionLogRequestParam(projectId, previewFile.getFileId()), OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.0.0"))
                .compose(RxUtil.commonNoShowError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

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
