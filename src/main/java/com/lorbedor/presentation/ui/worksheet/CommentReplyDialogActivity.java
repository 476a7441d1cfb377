/*
 * Shows one comment reply in a window sized like a dialog. The passed arguments choose which
 * presenter call loads the reply, and the presenter answers through renderData, which fills the
 * author header, text, images, attachments, location and action buttons and then fits the window
 * height to the content. mDiscussionVm is the state shared by the click handlers: it stays null
 * until renderData runs, and each handler that needs it does nothing before then. Reply and delete
 * clicks post events on the app event bus that carry mEventBusId and mClass. Folder clicks go to
 * the presenter, which reports back through getUserRootExist.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICommentReplyDialogView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CommentReplyDialogActivity extends BaseActivityV2 implements ICommentReplyDialogView {

    /**
     * The binder fills these from the layout, and its unbinder sets them back to null.
     */
    ImageView mIvCloseDialog;
    RoundedImageView mRivAvatar;
    TextView mTvUserName;
    TextView mTvReplyUserName;
    ImageView mIvViewReply;
    LinearLayout mLlReply;
    ImageView mIvMoreAction;
    RelativeLayout mRlHeader;
    MyTextViewEx mTvCommentContent;
    NineGridLayout mNglCommentImages;
    LinearLayout mLlOtherContentContainer;
    DrawableBoundsTextView mTvLocation;
    TextView mTvTime;
    TextView mTvSource;
    ImageView mIvReply;
    View mDivider;
    LinearLayout mItemViewComment;
    LinearLayout mLlRootView;
    RelativeLayout mRlBottomContainer;
    TextView mTvTime2;
    TextView mTvSource2;
    ImageView mIvReply2;
    ProgressBar mPbLoading;

    /**
     * Injected in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    ICommentReplyDialogPresenter mPresenter;

    @Arg
    Class mClass;
    @Arg
    String mEventBusId;
    /**
     * -1 makes initData call getPostReplyMessage with mSourceId. Any other value is passed to
     * getReplyDiscussionDetail.
     */
    @Arg
    int mSourceType;//-1动态详情界面
    @Arg
    String mSourceName;
    @Arg
    String mSourceId;
    @Arg
    String mReplyMessageId;
    /**
     * When true, renderData hides both the reply and the more-actions buttons.
     */
    @Arg
    boolean mIsFromBin;
    /**
     * Passed to the image preview together with mSourceId and mSourceName.
     */
    @Arg
    int mImgTypeFrom;

    /**
     * Null until renderData stores the loaded reply. The avatar, location, reply and more-action
     * handlers check it before use.
     */
    private IReply mDiscussionVm;
    /**
     * Set to the tapped folder just before the presenter is asked about the folder's node.
     */
    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter. Bundler.inject then fills the @Arg fields from the arguments
        // the activity was started with.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The spinner stays visible until the presenter calls hideLoadingPb.
        mPbLoading.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        int dp16 = DisplayUtil.dp2Px(16);
        // The window is 16dp narrower than the screen on each side. For example, with a 1080px
        // screen and dp16 = 48px, the width is 1080 - 96 = 984px.
        windowParams.width = DisplayUtil.getScreenWidthPixel() - dp16 * 2;
        getWindow().setAttributes(windowParams);
        // The divider and bottom container stay hidden. renderData still fills mTvTime2 and
        // mTvSource2 inside that container, but they are not shown.
        mDivider.setVisibility(View.GONE);
        mRlBottomContainer.setVisibility(View.GONE);
        initClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_replay_detail_dialog;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    private void initClick() {
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Opens the author's contact page using the contact id from the loaded reply.
                if (mDiscussionVm != null) {
                    Bundler.contactDetailActivity(mDiscussionVm.getUser().contactId)
                            .start(CommentReplyDialogActivity.this);
                }
            }
        });

        RxViewUtil.clicks(mTvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm != null) {
                    MapUtils.selectOpenMapType(CommentReplyDialogActivity.this, mDiscussionVm.getLocation());
                }
            }
        });

        RxViewUtil.clicks(mIvCloseDialog).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        // mIvReply is the reply button that renderData shows, so it carries the reply click.
        RxViewUtil.clicks(mIvReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDiscussionVm != null) {
                    MDEventBus.getBus().post(new EventCommentReplyClick(mDiscussionVm, mEventBusId, mClass));
                }
            }
        });

        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Builds a bottom sheet whose title is the author name followed by the reply text,
                // including the replied-to user, and whose delete row acts on this reply.
                if (mDiscussionVm != null) {
                    BottomSheetDialog dialog = new BottomSheetDialog(CommentReplyDialogActivity.this);
                    View view = LayoutInflater.from(CommentReplyDialogActivity.this).inflate(R.layout.dialog_delete_comment, null);

                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText(mDiscussionVm.getUser().fullName + ":"
                            + SpannableUtil.getTrendsReplyTextNoEvent(
                            mDiscussionVm.getContent(),
                            mDiscussionVm.getUserReplyTo(),
                            CommentReplyDialogActivity.this));
                    TextView tvDeleteComment = view.findViewById(R.id.tv_delete_comment);
                    RxViewUtil.clicks(tvDeleteComment).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The delete event is posted first. Then the sheet is dismissed and
                            // this activity closes, so the reply is not left on screen after
                            // deletion is requested.
                            MDEventBus.getBus().post(new EventCommentReplyDeleteClick(mDiscussionVm, mEventBusId, mClass));
                            dialog.dismiss();
                            finishView();
                        }
                    });

                    dialog.setContentView(view);
                    dialog.show();
                }
            }
        });

        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int i, ArrayList<IPreviewModel> imageItems) {
                // i is the position of the tapped image within the list of grid items passed to
                // the preview.
                PreviewUtil.previewNormalImages(CommentReplyDialogActivity.this, imageItems, i, mImgTypeFrom, mSourceId, mSourceName);
            }
        });
    }

    @Override
    protected void initData() {
        // Only -1 routes to the post reply request. Every other source type, including 0, loads
        // the discussion detail instead.
        if (mSourceType == -1) {
            mPresenter.getPostReplyMessage(mSourceId, mReplyMessageId);
        } else {
            mPresenter.getReplyDiscussionDetail(mReplyMessageId, mSourceType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the activity's content, so it can succeed only
        // once the layout is in place; this call relies on running after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(IReply iReply) {
        // Stored first so that click handlers can act as soon as any part of the view is filled.
        mDiscussionVm = iReply;
        Contact user = iReply.getUser();
        ImageLoader.displayAvatar(mRivAvatar.getContext(), user.avatar, mRivAvatar);
        mRivAvatar.setTag(user.contactId);

        mTvUserName.setText(user.fullName);
        mTvTime.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(iReply.getCreateTime())));
        // Both time views get the same formatted creation time, although the second one sits in
        // the hidden bottom container.
        mTvTime2.setText(DateUtil.getFormattedDateStr(mRivAvatar.getContext(), DateUtil.getDateFromAPI(iReply.getCreateTime())));

        //set comment content
        if (iReply instanceof DiscussionVM) {
            mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(iReply.getContent(), this, ((DiscussionVM) iReply).getData()));
        } else {
            mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(iReply.getContent(), this));
        }

        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);
        String commentSource = iReply.getSource();
        // When the source is null, both source views keep whatever text they already had.
        if (commentSource != null) {
            mTvSource.setText(String.format(getString(R.string.post_source_format), iReply.getSource()));
            mTvSource2.setText(String.format(getString(R.string.post_source_format), iReply.getSource()));
        }
        //setImages
        mNglCommentImages.setVisibility(View.GONE);
        //setFolders
        List<PostAttachmentFolder> folderList = iReply.getFolderList();
        //setDocs
        List<PostAttachment> docList = iReply.getDocumentList();
        //set videos docs
        setCommentPics(iReply.getPicList(), docList);
        // The container is cleared before rows are added, so a second render does not duplicate
        // folder or document rows. Video documents add no row here, because the grid shows them.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(docList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(docList);
        }
        //set locations
        UpLoadLocation location = iReply.getLocation();
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
        // From the bin, both actions are hidden. Otherwise reply is always shown, and more actions
        // is shown only when the current user's contact id equals the author's.
        if (mIsFromBin) {
            mIvReply.setVisibility(View.GONE);
            mIvMoreAction.setVisibility(View.GONE);
        } else {
            mIvReply.setVisibility(View.VISIBLE);
            mIvMoreAction.setVisibility(TextUtils.equals(mPresenter.getCurUser().contactId, iReply.getUser().contactId)
                    ? View.VISIBLE : View.GONE);
        }
        // Posting the work delays it until after layout, so the measured height is available. For
        // example, with a 1920px screen and dp64 = 192px, the cap is 1920 - 384 = 1536: a 1000px
        // root gives a 1000px window, and a 2000px root gives 1536px.
        mIvReply.post(new Runnable() {
            @Override
            public void run() {
                int height = mLlRootView.getMeasuredHeight();
                Window dialogWindow = getWindow();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.height = Math.min(height, DisplayUtil.getScreenHeightPixel() - DisplayUtil.dp2Px(64) * 2);
                getWindow().setAttributes(lp);
                L.d("");
            }
        });
    }

    @Override
    public void getUserRootExist(boolean isExists, Node node) {
        // isExists is not checked. The folder preview opens from node.share_url in either case.
        PreviewUtil.previewFolder(this, node.share_url);
    }

    @Override
    public void hideLoadingPb() {
        mPbLoading.setVisibility(View.GONE);
    }

    /**
     * Adds one tappable row per folder to the shared container. A null list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList == null) return;
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String folderName = folder.originalFileName;
            View folderView = LayoutInflater.from(this)
                    .inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
            TextView tvFolderName = folderView.findViewById(R.id.tv_folder_name);
            tvFolderName.setText(folderName);
            folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFolder = folder;
                    mPresenter.getUserRootExist(folder.nodeId);

                }
            });
            mLlOtherContentContainer.addView(folderView);
        }
    }

    private void setCommentDocument(List<PostAttachment> docList) {
        if (docList == null) return;
        for (int i = 0; i < docList.size(); i++) {
            final PostAttachment postDoc = docList.get(i);
            String docName = postDoc.originalFileName;
            // Videos are skipped here because setCommentPics places them in the image grid.
            if (FileUtil.isVideo(docName)) {
                continue;
            }
            View docView = LayoutInflater.from(this)
                    .inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
            docView.setBackgroundColor(res().getColor(R.color.bg_gray_f5));
            TextView tvDocName = docView.findViewById(R.id.tv_doc_name);
            ImageView ivDocIcon = docView.findViewById(R.id.iv_doc_icon);
            tvDocName.setText(docName);
            ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
            docView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // postDoc is captured per row, so each row previews its own document.
                    PreviewUtil.previewFile(CommentReplyDialogActivity.this, postDoc);
                }
            });
            mLlOtherContentContainer.addView(docView);
        }
    }

    /**
     * Video documents are appended to the given picture list, or to a new list if it is null, so
     * the grid shows images and videos together.
     */
    private void setCommentPics(List<PostAttachment> pics, List<PostAttachment> docList) {
        if (pics == null) pics = new ArrayList<>();
        for (int i = 0; i < docList.size(); i++) {
            PostAttachment postAttachment = docList.get(i);
            String docName = postAttachment.originalFileName;
            if (FileUtil.isVideo(docName)) {
                pics.add(postAttachment);
            }
        }
        // The grid receives data only when the combined list is non-empty. Otherwise it stays
        // hidden from renderData.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }
}
