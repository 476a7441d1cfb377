/*
 * Presenter for an image preview screen. It turns user actions into Rx pipelines over the injected
 * view-data objects and reports results back through the view: saving an image to the knowledge
 * centre or to device storage, opening, sharing, renaming an attachment, checking downloads and
 * loading watermark data. Every pipeline subscribed here is composed with bindToDestroyEvent, and
 * most also add an RxUtil transformer for scheduling or dialog handling before subscribing. The
 * view mView supplies the Android context for file and image calls. Callbacks such as
 * gotDownloadRecord, editFile and editFileNameSuccess hand the results back to it.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.actionlog.ActionLogRequestParam;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Generic over the view interface, so a subclass can bind a richer view; every collaborator
 * arrives through the constructor.
 */
public class ImagePreviewPresenter<T extends IImagePreviewView> extends BasePresenter<T> implements IImagePreviewPresenter {

    /**
     * Package-visible and not final, unlike the three fields below; used to add nodes and to fetch
     * node details for sharing.
     */
    KnowledgeViewData mKnowledgeViewData;

    /**
     * Source of the stored download records that checkDownloadRecord looks up by key.
     */
    PreviewViewData mPreviewViewData;

    /**
     * Used only for renaming worksheet attachments.
     */
    private final WorksheetViewData mWorksheetViewData;

    /**
     * Used only to load the local company for the watermark check.
     */
    private final CompanyViewData mCompanyViewData;

    /**
     * Used only to post the attachment preview action log.
     */
    private final ActionViewData mActionViewData;

    public ImagePreviewPresenter(KnowledgeViewData knowledgeViewData,
                                 PreviewViewData previewViewData,
                                 WorksheetViewData worksheetViewData,
                                 CompanyViewData companyViewData,
                                 ActionViewData actionViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
        mWorksheetViewData = worksheetViewData;
        mCompanyViewData = companyViewData;
        mActionViewData = actionViewData;
    }

    /**
     * Maps the chosen parent folder onto the node and root ids the add call needs. Inside a shared
     * folder, marked by root_id equal to the share flag, the parent serves as its own root. The
     * personal root, with node_id "file_node_mine_id", is sent as two null ids. Any other node
     * passes its own ids. Example: a parent with node_id "a" and root_id "share_folder_id_flag"
     * sends nodeId "a" and rootId "a".
     */
    @Override
    public void saveImageToKC(String token, String key, long fsize, Node parentNode) {
        String nodeId;
        String rootId;
        if (TextUtils.equals("share_folder_id_flag", parentNode.root_id)) {
            //分享文件夹，根节点/子节点就是parentNode
            nodeId = parentNode.node_id;
            rootId = parentNode.node_id;
        } else if (TextUtils.equals("file_node_mine_id", parentNode.node_id)) {
            //我的文件根节点
            nodeId = null;
            rootId = null;
        } else {
            nodeId = parentNode.node_id;
            rootId = parentNode.root_id;
        }

        // The key passes through the same removeQueryParams helper that normalises the lookup key
        // in checkDownloadRecord.
        key = StringUtil.removeQueryParams(key);
        mKnowledgeViewData.addNode(token, nodeId, rootId, key, fsize, 2)
                .compose(bindToDestroyEvent())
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

    /**
     * Downloads the image into a named file, toasts the parent folder, then copies the file to a
     * public directory and asks for a media scan of its path.
     */
    @Override
    public void saveImageToLocal(String image, String name) {
        //HEIF图片转为jpg
        if (FileUtil.isHEIFImage(image)) {
            // A format parameter is appended to the source URL and .jpg to the name, so a HEIF
            // source saved as "photo" ends up as "photo.jpg".
            image += "?imageView2/1/format/jpg";
            name += ".jpg";
        }
        ImageLoader.saveImage(mView.context(), image, name)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        util().toastor().showToast(mView.context().getString(R.string.save_image_format, file.getParent()));

                        // Runs after the toast, so the toast shows the folder that saveImage wrote
                        // to rather than the public copy.
                        util().app().saveFileToPublicDirectory(mView.context(), file, 1);

                        // The scan uses the absolute path of the downloaded file, not the public
                        // copy.
                        util().app().notifyMediaToScan(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存图片失败", e);
                        util().toastor().showToast(R.string.save_image_failed);
                    }
                });
    }

    /**
     * Same download and HEIF conversion as saveImageToLocal, but the saved file goes straight to
     * the view's editor and is neither published nor scanned.
     */
    @Override
    public void saveImageToLocalAndEdit(String image, String name) {
        //HEIF图片转为jpg
        if (FileUtil.isHEIFImage(image)) {
            image += "?imageView2/1/format/jpg";
            name += ".jpg";
        }
        ImageLoader.saveImage(mView.context(), image, name)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        mView.editFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("保存图片失败", e);
                        util().toastor().showToast(R.string.save_image_failed);
                    }
                });
    }

    /**
     * Renames an attachment on a worksheet row, taking the row's location fields from
     * editFileNameParam and wrapping the request in the view's dialog handling. Only a true result
     * updates the view, passing back the new name and its extension. A false result, completion
     * and errors leave the view as it was.
     */
    @Override
    public void editFileName(EditFileNameParam editFileNameParam, String fileId, String newFileName, String fileExt) {
        mWorksheetViewData.editAttachmentName(editFileNameParam.worksheetId, editFileNameParam.rowId,
                editFileNameParam.getType, editFileNameParam.appId, editFileNameParam.viewId, fileId,
                newFileName, editFileNameParam.controlId)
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
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.editFileNameSuccess(newFileName, fileExt);
                        }
                    }
                });
    }

    /**
     * Resolves a temporary image path, downloads the image into it, and then hands the file's
     * absolute path to AppOpenUtil.openFile, while a loading dialog is shown.
     */
    @Override
    public void openImage(String uri, String name) {
        // Wrapping getTempImgPath in Observable.create turns its IOException into onError, so a
        // path failure ends in the same failure toast as a download failure.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String path = FileUtil.getTempImgPath(mView.context());
                    subscriber.onNext(path);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<String, Observable<File>>() {
            @Override
            public Observable<File> call(String path) {
                // The download starts only once the path is known, and the File it emits replaces
                // the path in the stream.
                return ImageLoader.saveImage(mView.context(), uri, name, path, true);
            }
        }).compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        AppOpenUtil.openFile(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("打开图片失败", e);
                        util().toastor().showToast(R.string.open_image_failed);
                    }
                });
    }

    /**
     * Ignores a null image. An image carrying a Node is marked as knowledge and adopts that node's
     * id when the id is non-empty. Only a knowledge image with an id fetches node details and
     * opens the knowledge share view; every other image opens the normal share view. Example: an
     * image whose Node has an empty node_id keeps any nodeId set earlier, so it can still take the
     * knowledge route.
     */
    @Override
    public void shareImage(PreviewImage mImage) {
        if (mImage == null) {
            return;
        }
        if (mImage.getNode() != null) {
            mImage.setKnowledge(true);
            if (!TextUtils.isEmpty(mImage.getNode().node_id)) {
                mImage.setNodeId(mImage.getNode().node_id);
            }
        }
        if (!TextUtils.isEmpty(mImage.getNodeId()) && mImage.isKnowledge()) {
            mKnowledgeViewData.getNodeDetail(mImage.getNodeId())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.commonWithDialog(mView))
                    .subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            mView.openKnowledgeImageShareView(node);
                        }
                    });
        } else {
            mView.openNormalImageShareView();
        }
    }

    /**
     * Looks up a stored download record by the path with its query parameters stripped. It reports
     * the record's local file for the given position only when the record exists and the file is
     * still on disk; otherwise nothing is emitted and the view gets no callback.
     */
    @Override
    public void checkDownloadRecord(final String path, final int position) {
        mPreviewViewData.findRecordByKey(StringUtil.removeQueryParams(path))
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        if (downloadRecord != null) {
                            return true;
                        }
                        L.d("没有找到下载记录1: " + path);
                        return false;
                    }
                })
                .filter(new Func1<DownloadRecord, Boolean>() {
                    @Override
                    public Boolean call(DownloadRecord downloadRecord) {
                        // Runs after the null filter, so downloadRecord is never null when its
                        // path is read here.
                        if (FileUtil.isFileExist(downloadRecord.mFilePath)) {
                            return true;
                        }
                        L.d("没有找到下载记录2: " + path);
                        return false;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<DownloadRecord>() {
                    @Override
                    public void onNext(DownloadRecord downloadRecord) {
                        L.d("找到下载记录: " + downloadRecord.mFilePath);
                        mView.gotDownloadRecord(downloadRecord.mFilePath, position);
                    }
                });
    }

    /**
     * Only videos that allow download are checked. If a video's cached filePath names an existing
     * regular file, it is reported at once. An empty, missing or non-file path falls back to the
     * record lookup by origin URL. The position passed on is list.indexOf(pi), the first index
     * whose element equals pi.
     */
    @Override
    public void checkDownloadRecord(List<PreviewImage> list) {
        for (PreviewImage pi : list) {
            if (pi.isVideo == true && pi.allowDownload()) {
                if (!TextUtils.isEmpty(pi.getFilePath())) {
                    File file = new File(pi.getFilePath());
                    if (file.exists() && file.isFile()) {
                        mView.gotDownloadRecord(pi.getFilePath(), list.indexOf(pi));
                    } else {
                        checkDownloadRecord(pi.getOrigin(), list.indexOf(pi));
                    }
                } else {
                    checkDownloadRecord(pi.getOrigin(), list.indexOf(pi));
                }
            }
        }
    }

    /**
     * Loads the locally stored company for projectId and asks the view to render its watermark
     * settings only when a company is found; errors and completion are not acted on.
     */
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
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    /**
     * Builds the watermark text from the current user, or returns an empty string when
     * getCurUser() returns null.
     */
    @Override
    public String getUserWaterMark() {
        if (getCurUser() != null) {
            return WorkSheetControlUtils.getUserWaterMark(getCurUser());
        }
        return "";
    }

    /**
     * Posts a preview action log for a worksheet attachment. It is skipped when the worksheet id
     * is empty, the image is null or the image has no file id. The last argument is
     * OemTypeEnumBiz.isPrivateAndVersionLowVersion checked against "5.0.0". The result is not
     * used.
     */
    @Override
    public void addAttachmentUploadPreviewLog(String worksheetId, PreviewImage mPreviewImage, String appId) {
        if (TextUtils.isEmpty(worksheetId) || mPreviewImage == null || TextUtils.isEmpty(mPreviewImage.getFileId())) {
            return;
        }
        ActionLogRequestParam param = new ActionLogRequestParam(worksheetId, mPreviewImage.getFileId());
        mActionViewData.addLog(11, appId, param, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.0.0"))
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
