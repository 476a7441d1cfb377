package com.lorbedor.presentation.ui.preview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * Swipes through images and videos. The images come with the intent or, for long lists, through
 * WeakDataHolder under "preview_image"; the page at mIndex opens first. Images can be saved,
 * shared and edited unless mCanNotDownload says otherwise (it carries "download allowed").
 */
public class ImagePreviewActivity extends BaseActivityV2 implements IImagePreviewView {
    private static final String KEY_PREVIEW_IMAGE = "preview_image";

    @Inject
    IImagePreviewPresenter mPresenter;

    ArrayList<PreviewImage> mImages;
    int mIndex;
    int mFrom;
    int mTypeFrom;
    String mSourceId;
    String mSourceName;
    String mRootId;
    String mParentId;
    String mExtendsId;
    boolean mCanNotDownload = true;
    EditFileNameParam editFileNameParam;
    String mProjectId;
    boolean mHasDeleteWorkSheetPermission;
    String mEventBusId;
    String mRowId;
    String mWorkSheetId;

    private ViewPager mViewPager;
    private TextView mTvIndex;
    private ImageView mIvDownload;
    private ImageView mIvShare;
    private ImageView mIvEdit;
    private ImagePreviewAdapter mAdapter;
    private boolean mMaskShow;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
        if (mImages == null) {
            Object data = WeakDataHolder.getInstance().getData(KEY_PREVIEW_IMAGE);
            if (data instanceof ArrayList) {
                mImages = (ArrayList<PreviewImage>) data;
            }
        }
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initInjector() {
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_image_preview);
        mTvIndex = (TextView) findViewById(R.id.tv_image_preview_index);
        mIvDownload = (ImageView) findViewById(R.id.iv_image_preview_download);
        mIvShare = (ImageView) findViewById(R.id.iv_image_preview_share);
        mIvEdit = (ImageView) findViewById(R.id.iv_image_preview_edit);
        mAdapter = new ImagePreviewAdapter(mImages);
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onLoadStatusUpdate(int position) {
            }

            @Override
            public void onClick(int position) {
                finish();
            }

            @Override
            public void onLongClick(int position) {
            }

            @Override
            public void onVideoPlayClick(int position) {
                PreviewImage image = mImages.get(position);
                String url = image.isLocalFile() ? image.getFilePath() : image.getOrigin();
                Bundler.videoPlayerActivity(url, image.getVideo_pic()).start(ImagePreviewActivity.this);
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                renderIndex(position);
            }
        });
        int downloadVisibility = mCanNotDownload ? View.VISIBLE : View.GONE;
        mIvDownload.setVisibility(downloadVisibility);
        mIvShare.setVisibility(downloadVisibility);
        mIvEdit.setVisibility(downloadVisibility);
        mIvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewImage image = getCurrentImage();
                if (image != null) {
                    mPresenter.saveImageToLocal(image.getOrigin(), image.getName());
                }
            }
        });
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.shareImage(getCurrentImage());
            }
        });
        mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewImage image = getCurrentImage();
                if (image != null && !image.isVideo) {
                    mPresenter.saveImageToLocalAndEdit(image.getOrigin(), image.getName());
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        if (mIndex < 0 || mIndex >= mImages.size()) {
            mIndex = 0;
        }
        mViewPager.setCurrentItem(mIndex, false);
        renderIndex(mIndex);
        mPresenter.checkDownloadRecord(mImages);
        if (!TextUtils.isEmpty(mProjectId)) {
            mPresenter.checkProjectEanbledWaterMark(mProjectId);
        }
        PreviewImage image = getCurrentImage();
        if (image != null && !TextUtils.isEmpty(mProjectId)) {
            mPresenter.addAttachmentUploadPreviewLog(mProjectId, image, mRowId);
        }
    }

    private void renderIndex(int position) {
        mTvIndex.setText((position + 1) + "/" + mImages.size());
    }

    private PreviewImage getCurrentImage() {
        int position = mViewPager.getCurrentItem();
        return position >= 0 && position < mImages.size() ? mImages.get(position) : null;
    }

    @Override
    public void openKnowledgeImageShareView(Node node) {
        PreviewImage image = getCurrentImage();
        if (image != null) {
            Bundler.fileDispatchShareActivity(getClass(), image).mNode(node).mIsDownloaded(image.isDownload()).start(this);
        }
    }

    @Override
    public void openNormalImageShareView() {
        openKnowledgeImageShareView(null);
    }

    @Override
    public void renderCompanyWaterMartShow(Company company) {
        if (company != null && company.enabled_watermark && !mMaskShow) {
            Watermark.getInstance().setText(mPresenter.getUserWaterMark())
                    .setTextColor(Watermark.mWhiteColor)
                    .setTextSize(16)
                    .show(this);
            mMaskShow = true;
        }
    }

    @Override
    public void editFile(File file) {
        Bundler.iMGEditActivity(Uri.fromFile(file), file.getAbsolutePath(), getCurrentImage(), mTypeFrom)
                .mSourceId(mSourceId)
                .mSourceName(mSourceName)
                .mRootId(mRootId)
                .mParentId(mParentId)
                .mExtendsId(mExtendsId)
                .start(this);
    }

    @Override
    public void editFileNameSuccess(String fileId, String fileName) {
        showMsg(R.string.modify_success);
    }

    @Override
    public void gotDownloadRecord(String filePath, int position) {
        if (position >= 0 && position < mImages.size() && !TextUtils.isEmpty(filePath)) {
            PreviewImage image = mImages.get(position);
            image.setHasDownload(true);
            image.setFilePath(filePath);
        }
    }

    @Override
    public void openImage() {
        PreviewImage image = getCurrentImage();
        if (image != null) {
            mPresenter.openImage(image.getOrigin(), image.getName());
        }
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }
}
