/*
 * Hosts an image editor for the image at mUri. getBitmap decodes it (rendering SVG files,
 * subsampling large rasters against a 1024-pixel limit and applying the stored rotation), the
 * inherited mImgView edits it, and the Done button acts according to mTypeFrom. Except for
 * SELECT_IMAGE, which writes a PNG itself, every Done path calls saveBitmap first, which writes
 * the edited bitmap as JPEG to mSavePath and may rename that path, so later steps must read
 * mSavePath only after it runs. Chat sending goes through the presenter: showSendMessageDialog
 * asks it for the session, and the Session callback opens a dialog that sends mShareFiles. The
 * activity registers on MDEventBus in initInjector, unregisters in onDestroy, and several result
 * events close it.
 */
package com.lorbedor.presentation.ui.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;
import com.lorbedor.presentation.ui.preview.view.IImgEditView;
import com.lorbedor.presentation.ui.share.ShareToChatDialog;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.util.app.PhotoExifUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.alnerix.imaging.core.IMGLatlongTime;
import me.alnerix.imaging.core.IMGMode;
import me.alnerix.imaging.core.IMGText;
import me.alnerix.imaging.core.file.IMGAssetFileDecoder;
import me.alnerix.imaging.core.file.IMGDecoder;
import me.alnerix.imaging.core.file.IMGFileDecoder;
import me.alnerix.imaging.core.util.IMGUtils;

import org.greenrobot.eventbus.Subscribe;

public class IMGEditActivity extends BaseEditImageActivityV2 implements IImgEditView {

    /**
     * Decode limits used by getBitmap to pick a sample size; for example, a width of 3000 gives a
     * ratio of 3000/1024 ≈ 2.93, rounded to 3, which is passed to IMGUtils.inSampleSize.
     */
    private static final int MAX_WIDTH = 1024;

    private static final int MAX_HEIGHT = 1024;

    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";

    public static final String EXTRA_TYPE_FROM = "TYPE_FROM";

    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    /**
     * The image to edit; getBitmap, parseImageExif and the message path all derive their file path
     * from it.
     */
    @Arg
    Uri mUri;

    /**
     * Selects the Done behaviour in onDoneClick and the target in sendPostTo; OTHER, the default,
     * only offers saving to the gallery and sharing.
     */
    @Arg(required = false)
    public int mTypeFrom = TypeFrom.OTHER;

    @Arg(required = false)
    public boolean misOcr;

    /**
     * Source-retained int constants for mTypeFrom, matched by value in the switch statements of
     * onDoneClick and sendPostTo.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeFrom {

        int SELECT_IMAGE = 0;

        int POST = 1;

        int SCHEDULE = 2;

        int TASK = 3;

        int FOLDER = 4;

        int WORKSHEET = 5;

        int WORKSHEET_ROW = 6;

        int KNOWLEDGE = 7;

        int MESSAGE = 8;

        int OTHER = 9;

        int TAKE_PHOTO = 10;
    }

    /**
     * Id of the item the image belongs to; passed to sendPostTo targets and getSessionById, and
     * compared by the check() calls of the reply events.
     */
    @Arg(required = false)
    String mSourceId;

    @Arg(required = false)
    String mParentId;

    @Arg(required = false)
    String mRootId;

    @Arg(required = false)
    String mSourceName;

    /**
     * Used only by shareImage, which casts it to PreviewImage.
     */
    @Arg(required = false)
    PreviewModel mPreviewModel;

    @Arg(required = false)
    String mExtendsId;

    /**
     * Editing mode opened automatically by onCreated; NONE or null opens none.
     */
    public IMGMode mDefaultMode;

    /**
     * Output file for the edited image; saveBitmap may change its extension and the knowledge-copy
     * branch appends a suffix, so the field tracks the file actually written.
     */
    @Arg(required = false)
    String mSavePath;

    /**
     * Carried into EventTakePhoto so the receiver of that event can tell who requested the photo.
     */
    @Arg(required = false)
    Class mClass;

    @Inject
    IImgEditPresenter mPresenter;

    /**
     * Location and time text built by the presenter from EXIF data; stays null until
     * renderIMGLatlongTime is called.
     */
    private IMGLatlongTime mIMGLatlongTime;

    /**
     * Reused for each send-to-post action; sendPostTo clears it before adding the saved file.
     */
    private ArrayList<ImageFile> mShareImages = new ArrayList<>();
    private List<File> mShareFiles = new ArrayList<>();
    /**
     * Set by each saveBitmap call and read right after it by the save-to-gallery and share menu
     * items to stop on a failed write.
     */
    private boolean mSaveFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate so mTypeFrom is set when the Done label is
        // changed below; mTvDone comes from the base class and is checked for null.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);

        // A photo just taken is sent on, not stored, so the Done button reads "send" in that case.
        if (mTypeFrom == TypeFrom.TAKE_PHOTO){
            if (mTvDone != null){
                mTvDone.setText(R.string.send);
            }
        }

        //解析拍照图片的位置信息
        parseImageExif();
    }

    @Override
    protected void initInjector() {
        // Builds the injector so mPresenter is set before bindPresenter returns it, then re-reads
        // the arguments and joins the event bus for the @Subscribe methods at the end of the
        // class.
        DaggerPreviewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initInjector, so events are not delivered to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {

    }

    @Override
    public void onCreated() {
        // The 500 ms delay lets the editor view settle before switching mode; TEXT goes through
        // onTextModeClick because it opens text input instead of only setting a mode.
        if (mDefaultMode != null && mDefaultMode != IMGMode.NONE) {
            mImgView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDefaultMode == IMGMode.TEXT) {
                        onTextModeClick();
                    } else {
                        onModeClick(mDefaultMode);
                    }
                }
            }, 500);
        }
    }

    @Override
    public Bitmap getBitmap() {
        // Returns null when there is no intent, no Uri, an SVG that fails to parse or open, an
        // unsupported scheme, or a failed decode; the caller must handle null.
        if (getIntent() == null) {
            return null;
        }
        if (mUri == null) {
            return null;
        }

        // A single leading slash is removed from the Uri path; the same path is used for the SVG
        // check, the SVG stream and the rotation lookup.
        String path = mUri.getPath();
        if (path.startsWith("/")) {
            path = path.replaceFirst("/", "");
        }

        if (FileUtil.isSvgFile(path)){
            // The SVG is recorded into a Picture at its document size rounded to whole pixels, for
            // example 199.6 x 100.4 becomes 200 x 100, and that Picture, wrapped in a
            // PictureDrawable, is what ImageLoader converts to the returned bitmap.
            try {
                Picture picture = new Picture();
                SVG svg = SVG.getFromInputStream(new FileInputStream(path));
                int width = Math.round(svg.getDocumentWidth());
                int height = Math.round(svg.getDocumentHeight());
                svg.renderToCanvas(picture.beginRecording(width, height));
                picture.endRecording();

                Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                PictureDrawable pictureDrawable = new PictureDrawable(picture);
                pictureDrawable.setBounds(0,0,width, height);
                pictureDrawable.draw(canvas);

                return ImageLoader.getBitmapBySvgPic(pictureDrawable);
            } catch (SVGParseException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }

        // Only the file and asset schemes have decoders; any other scheme leaves decoder null and
        // the method returns null.
        IMGDecoder decoder = null;
        if (!TextUtils.isEmpty(path)) {
            String scheme = mUri.getScheme();
            switch (scheme) {
                case "file":
                    decoder = new IMGFileDecoder(mUri);
                    break;
                case "asset":
                    decoder = new IMGAssetFileDecoder(this, mUri);
                    break;
            }
        }
        if (decoder == null) {
            return null;
        }
        // Two passes: with inJustDecodeBounds set, BitmapFactory reports outWidth and outHeight
        // without pixels, and those sizes choose the sample size for the real decode.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = true;
        decoder.decode(opts);
        if (opts.outWidth > MAX_WIDTH) {
            opts.inSampleSize = IMGUtils.inSampleSize(Math.round(opts.outWidth * 1.f / MAX_WIDTH));
        }
        // Taking the larger of the two sample sizes makes the image fit both limits; for 2000 x
        // 5000 the height ratio 5000/1024 rounds to 5 and wins over the width ratio, which rounds
        // to 2.
        if (opts.outHeight > MAX_HEIGHT) {
            opts.inSampleSize = Math.max(opts.inSampleSize,
                    IMGUtils.inSampleSize(Math.round(opts.outHeight * 1.f / MAX_HEIGHT)));
        }
        opts.inJustDecodeBounds = false;
        Bitmap bmp = decoder.decode(opts);
        if (bmp == null) {
            return null;
        } else {
            // Rotation stored with the image file is applied here, so the editor shows the photo
            // upright; a degree of 0 returns the decoded bitmap as is.
            int degree = BitmapUtil.readPictureDegree(path);
            if (degree != 0) {
                return BitmapUtil.rotateImageView(degree, bmp);
            }
            return bmp;
        }
    }


    /**
     * Reads EXIF data of the source file and hands it to the presenter, which supplies the
     * location text through renderIMGLatlongTime; the path is derived from mUri the same way as in
     * getBitmap.
     */
    public void parseImageExif() {
        String path = mUri.getPath();
        if (path.startsWith("/")) {
            path = path.replaceFirst("/", "");
        }
        if (!TextUtils.isEmpty(path)) {
            PhotoExifInfo photoExifInfo = PhotoExifUtils.getImageExif(path);
            mPresenter.getAddressByLatLong(photoExifInfo);
        }
    }

    @Override
    public void onText(IMGText text) {
        mImgView.addStickerText(text);
    }

    /**
     * Does nothing until the presenter has delivered a location and time, so a click before then
     * adds nothing.
     */
    @Override
    public void onAddLatLongClick() {
        if (mIMGLatlongTime != null) {
            mImgView.addLatLongTime(mIMGLatlongTime);
        }
    }

    @Override
    public void renderIMGLatlongTime(IMGLatlongTime iMGLatlongTime) {
        this.mIMGLatlongTime = iMGLatlongTime;
    }

    @Override
    public void onModeClick(IMGMode mode) {
        // Clicking the active mode again toggles it off by switching to NONE.
        if (mImgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }

        mImgView.setMode(mode);
        updateModeUI();

        // Entering clip mode switches the bottom controls to the clip panel (display 1).
        if (mode == IMGMode.CLIP) {
            int op = 1;
            setOpDisplay(op);
        }
    }

    @Override
    public void onUndoClick() {
        mImgView.unDoPath();
    }

    @Override
    public void onCancelClick() {
        finish();
    }

    @Override
    public void onDoneClick() {
        // SELECT_IMAGE writes a PNG straight to mSavePath and reports RESULT_OK. An empty path or
        // a null bitmap reports RESULT_CANCELED, and so does a write failure.
        if (mTypeFrom == TypeFrom.SELECT_IMAGE) {
            if (!TextUtils.isEmpty(mSavePath)) {
                Bitmap bitmap = mImgView.saveBitmap();
                if (bitmap != null) {
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(mSavePath);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    } finally {
                        if (fos != null){
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            }
            setResult(RESULT_CANCELED);
            finish();
        } else if (mTypeFrom == TypeFrom.TAKE_PHOTO){
            //拍照点击保存
            saveBitmap();
            util().app().notifyMediaToScan(this, mSavePath);
            MDEventBus.getBus().post(new EventTakePhoto(mClass, misOcr));
            finishView();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            switch (mTypeFrom) {
                case TypeFrom.POST:
                    builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.trend)));
                    break;
                case TypeFrom.SCHEDULE:
                    // Every post-like type shares the one item id edit_image_send_comment_to, so a
                    // single menu case below handles all of them; only the label differs, filled
                    // with the target name.
                    builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.schedule)));
                    break;
                case TypeFrom.TASK:
                    builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.task)));
                    break;
                case TypeFrom.FOLDER:
                    builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.project)));
                    break;
                case TypeFrom.WORKSHEET:
                    builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.work_sheet)));
                    break;
                case TypeFrom.WORKSHEET_ROW:
                    builder.sheet(R.string.edit_image_send_comment_to, ResUtil.getStringRes(R.string.edit_image_send_comment_to, getString(R.string.work_sheet_row)));
                    break;
                case TypeFrom.KNOWLEDGE:
                    builder.sheet(R.string.save_copy_image_to_knoeledge, R.string.save_copy_image_to_knoeledge);
                    break;
                case TypeFrom.MESSAGE:
                    builder.sheet(R.string.send_message_to_current_session, R.string.send_message_to_current_session);
                    break;
            }
            // Every type also gets save-to-gallery and share items, appended after any
            // type-specific item.
            builder.sheet(R.string.save_to_photo, R.string.save_to_photo)
                    .sheet(R.string.share, R.string.share);
            // Item ids are the string resource ids passed to sheet(), which is why the cases below
            // switch on R.string values.
            builder.listener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.edit_image_send_comment_to:
                            sendPostTo();
                            break;

                        case R.string.save_to_photo:
                            saveBitmap();
                            if (mSaveFailed) break;
                            Toastor.showToast(IMGEditActivity.this, R.string.save_success);
                            util().app().notifyMediaToScan(IMGEditActivity.this, mSavePath);//通知图册更新
                            finishView();
                            break;

                        case R.string.save_copy_image_to_knoeledge:
                            // Appends "_" plus the copy label to the base name, e.g. "a.jpg"
                            // becomes "a_<label>.jpg", so the original is not overwritten. Only
                            // the file name is changed; directory names stay as they are.
                            String copyBase = FileUtil.getFileNameWithoutExtension(mSavePath);
                            // For "/sd/a.jpg" with base "a": the last separator is at index 3, so
                            // copyEnd = 3 + 1 + 1 = 5, the head is "/sd/a" and the tail is ".jpg";
                            // mSavePath keeps the new name for the rest of the activity.
                            int copyEnd = mSavePath.lastIndexOf(File.separatorChar) + 1 + copyBase.length();
                            mSavePath = mSavePath.substring(0, copyEnd) + "_" + getString(R.string.task_copy) + mSavePath.substring(copyEnd);
                            saveBitmap();
                            saveImageToKnowledge();
                            break;

                        case R.string.share:
                            saveBitmap();
                            if (mSaveFailed) break;
                            shareImage(mPreviewModel);
                            break;

                        case R.string.send_message_to_current_session:
                            showSendMessageDialog();
                            break;
                    }
                    return false;
                }
            }).show();
        }
    }

    /**
     * Queues the file at mSavePath for upload to the folder given by mParentId and mRootId and
     * closes the editor; an empty or missing file queues nothing and leaves the editor open.
     */
    private void saveImageToKnowledge() {
        IPreferenceManager preferenceManager = util().preferenceManager();
        boolean onlyWifi = preferenceManager.get("knowledge_center_only_wifi", false);
        boolean isWifiConnect = NetworkUtil.isActiveWifiConnected(this);
        boolean isException = false;
        // The wifi-only setting defaults to false; without wifi the file is still queued, with a
        // message shown and a different loadStatus set below.
        if (onlyWifi && !isWifiConnect) {
            showMsg(R.string.transform_only_on_wifi);
            isException = true;
        }
        ArrayList<UploadInfo> uploadInfos = new ArrayList<>();
        // The last argument is 1 for a picture and 2 otherwise.
        UploadInfo uploadInfo = new UploadInfo(FileUtil.getFileName(mSavePath), mSavePath, FileUtil.isPicture(mSavePath) ? 1 : 2);
        if (uploadInfo.fileLength > 0) {
            uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
            uploadInfo.parentId = mParentId;
            uploadInfo.rootId = mRootId;
            if (isException) {
                uploadInfo.loadStatus = 5;
            }
            uploadInfos.add(uploadInfo);
        }
        if (uploadInfos.size() == 0) return;
        util().toastor().showToast(getString(R.string.added_upload_list));
        Bundler.downloadUploadService().toUploadInfos(uploadInfos).start(this);
        finishView();
    }

    private void shareImage(PreviewModel previewModel) {
        // This cast assumes mPreviewModel is a PreviewImage; it is an optional argument, so a null
        // value shares nothing.
        if (previewModel == null) return;
        // Both the file path and the origin point to the saved file, and it is marked local and
        // not a knowledge item, so the share screen uses the edited copy rather than the remote
        // one.
        PreviewImage previewImage = (PreviewImage) previewModel;
        previewImage.setFilePath(mSavePath);
        previewImage.setOrigin(mSavePath);
        previewImage.mIsLocalFile = true;
        previewImage.mIsLocalFile = true;
        previewImage.setKnowledge(false);
        previewImage.setNode(null);
        // Downloaded status is passed as true only when the preview's status is 1.
        Bundler.fileDispatchShareActivity(this.getClass(), previewModel)
                .mIsDownloaded(previewImage.getStatus() == 1)
                .start(this);
    }

    private void showSendMessageDialog() {
        // Clearing first stops files from an earlier tap being sent twice. The file attached is
        // the edited one at mSavePath; mUri is used only when no save path is set.
        mShareFiles.clear();
        saveBitmap();
        File fileFromUri = TextUtils.isEmpty(mSavePath) ? FileUtil.getFileFromUri(mUri, this) : new File(mSavePath);
        if (fileFromUri != null && fileFromUri.exists() && fileFromUri.length() > 0) {
            mShareFiles.add(fileFromUri);
        }
        // The dialog is shown later, when the presenter calls showSendMessageDialog(Session) with
        // the session found for mSourceId.
        mPresenter.getSessionById(mSourceId);
    }

    @Override
    public void sendMessageSuccess(ArrayList<Session> sessions) {
        // The media scan makes the saved image visible to the gallery; this activity is itself
        // subscribed to EventChatSelectResult, so onSendMsgSuccess also receives the event posted
        // here.
        util().app().notifyMediaToScan(this, mSavePath);
        MDEventBus.getBus().post(new EventChatSelectResult(ImagePreviewActivity.class, null, sessions));
        finishView();
    }

    @Override
    public void showSendMessageDialog(Session session) {
        // The dialog sends to this one session and attaches mShareFiles as filled by
        // showSendMessageDialog; the text typed in the dialog goes along with the files.
        ArrayList<Session> sessions = new ArrayList<>();
        sessions.add(session);
        ShareToChatDialog dialog = new ShareToChatDialog.Builder(this, sessions, 3)
                .setShareFiles(mShareFiles)
                .setSendAction(new ShareToChatDialog.SendAction() {
                    @Override
                    public void onSend(String inputContent) {
                        mPresenter.sendShareMessage(sessions, inputContent, (ArrayList<File>) mShareFiles, true);
                    }
                }).build();
        dialog.show();
    }

    private void sendPostTo() {
        mShareImages.clear();
        saveBitmap();
        // As in showSendMessageDialog, the shared file is the one saveBitmap has written at
        // mSavePath. Types outside the cases below save the image and open nothing.
        File file = TextUtils.isEmpty(mSavePath) ? FileUtil.getFileFromUri(mUri, this) : new File(mSavePath);
        if (file != null && file.exists() && file.length() > 0) {
            ImageFile imageFile = new ImageFile(file);
            imageFile.isOriginFile = true;
            mShareImages.add(imageFile);
        }
        // Each target type opens the post screen with its own numeric type code and mSourceId;
        // only the two worksheet types also pass mExtendsId.
        switch (mTypeFrom) {
            case TypeFrom.POST:
                Bundler.newSendPostActivity(2, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;

            case TypeFrom.SCHEDULE:
                Bundler.newSendPostActivity(6, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;

            case TypeFrom.TASK:
                Bundler.newSendPostActivity(3, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;

            case TypeFrom.FOLDER:
                Bundler.newSendPostActivity(4, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;

            case TypeFrom.WORKSHEET:
                Bundler.newSendPostActivity(7, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mExtendsId(mExtendsId)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
            case TypeFrom.WORKSHEET_ROW:
                Bundler.newSendPostActivity(8, mSourceId, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(true)
                        .mSourceName(mSourceName)
                        .mExtendsId(mExtendsId)
                        .mClass(IMGEditActivity.class)
                        .start(this);
                break;
        }
    }

    /**
     * Writes the current editor bitmap to mSavePath, deleting any existing file first; an empty
     * path or a null bitmap writes nothing and leaves mSaveFailed false.
     */
    private void saveBitmap() {
        mSaveFailed = false;
        if (!TextUtils.isEmpty(mSavePath)) {
            Bitmap bitmap = mImgView.saveBitmap();
            if (bitmap != null) {
                FileOutputStream fos = null;
                try {
                    File file = new File(mSavePath);
                    if (file.exists()){
                        file.delete();
                    }
                    if (FileUtil.isSvgFile(mSavePath)){
                        // An ".svg" ending in any letter case becomes ".jpg", for example
                        // "chart.SVG" becomes "chart.jpg", since the output is always JPEG; the
                        // changed mSavePath is what later callers read.
                        mSavePath = Pattern.compile("\\.svg$", Pattern.CASE_INSENSITIVE).matcher(mSavePath).replaceAll(".jpg");
                    }
                    fos = new FileOutputStream(mSavePath);
                    // Always saved as JPEG at quality 100, with no alpha, whatever the source
                    // format was. A missing folder is logged and marks the save as failed, and
                    // nothing is written.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mSaveFailed = true;
                } finally {
                    if (fos != null){
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCancelClipClick() {
        mImgView.cancelClip();
        // Cancelling or finishing a clip may leave the editor in clip mode or not, so the panel is
        // chosen from the mode after the call: clip panel 1, normal panel 0.
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onDoneClipClick() {
        mImgView.doClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    @Override
    public void onResetClipClick() {
        mImgView.resetClip();
    }

    @Override
    public void onRotateClipClick() {
        mImgView.doRotate();
    }


    /**
     * Returns the current save path, which may differ from the one passed in after saveBitmap or a
     * knowledge copy changed it.
     */
    public String getFilePath() {
        return mSavePath;
    }

    @Override
    public void onColorChanged(int checkedColor) {
        mImgView.setPenColor(checkedColor);
    }

    @Subscribe
    public void onProjectReplyResultEvent(ProjectReplyResultEvent event) {
        finishView();
    }

    @Subscribe
    public void onSendScheduleReplyResultEvent(SendScheduleReplyResultEvent event) {
        // check() matches the event against this class and mSourceId, so replies for other items
        // leave the editor open.
        if (event.check(getClass(), mSourceId)) {
            finishView();
        }
    }

    @Subscribe
    public void onTaskReplyResultEvent(TaskReplyResultEvent event) {
       finishView();
    }

    @Subscribe
    public void onEventWorkSheetCommentAdd(EventWorkSheetCommentAdd event) {
        if (event.check(getClass(), mSourceId)) {
            finishView();
        }
    }

    @Subscribe
    public void onPostReplyResultEvent(PostReplyResultEvent event) {
        if (event.check(getClass(), mSourceId)) {
            finishView();
        }
    }


    @Subscribe
    public void onSendMsgSuccess(EventChatSelectResult event) {
        finishView();
    }

    @Subscribe
    public void onSendPostSuccess(SendPostResultEvent event) {
        // Closes only when the post result names this activity's class, which matches the mClass
        // that sendPostTo passes to the post screen.
        if (event.mClass.equals(getClass())) {
            finishView();
        }
    }

}
