package com.lorbedor.presentation.ui.image;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * Picks pictures (and videos) from the device for the screen mClass / mId. The choice, with the
 * "original picture" flag, is posted as an ImageSelectResultEvent when Done is pressed, or at once
 * in single-select mode.
 */
public class ImageSelectorActivity extends BaseActivityV2 implements ImageSelectorFragment.OnImageSelectListener {
    boolean isSingleSelect;
    int mMaxSelectCount;
    boolean isShowCamera;
    ArrayList<ImageFile> mSelectedPicPathList;
    boolean isSelectForPost;
    Class mClass;
    String mId;
    boolean mHasVideoFile;
    boolean mHasImageFile = true;
    boolean mShowTakeVideo;
    ArrayList<PreviewImage> mOldImages;
    boolean mOrigin;
    boolean mIsOcr;
    boolean mDisableOrginCheckCompress;
    boolean mIsSelectOcrControl;

    private ImageSelectorFragment mFragment;
    private Button mBtnDone;
    private CheckBox mCbOrigin;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_picture);
        mBtnDone = (Button) findViewById(R.id.btn_image_selector_done);
        mCbOrigin = (CheckBox) findViewById(R.id.cb_image_selector_origin);
        mCbOrigin.setText(R.string.origin_picture);
        mCbOrigin.setChecked(mOrigin);
        mCbOrigin.setVisibility(mDisableOrginCheckCompress ? View.GONE : View.VISIBLE);
        mBtnDone.setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postResult(mFragment.getSelectedImages());
            }
        });
        mFragment = Bundler.imageSelectorFragment(mClass, mId, isSingleSelect, mMaxSelectCount, isShowCamera)
                .mHasVideoFile(mHasVideoFile)
                .mShowTakeVideo(mShowTakeVideo)
                .mHasImageFile(mHasImageFile)
                .mAlreadySelectedPicList(mSelectedPicPathList)
                .mOrigin(mOrigin)
                .mDisableOrginCheckCompress(mDisableOrginCheckCompress)
                .mOldImages(mOldImages)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_image_selector_container, mFragment)
                .commit();
    }

    @Override
    protected void initData() {
        renderDone(mSelectedPicPathList == null ? 0 : mSelectedPicPathList.size());
    }

    private void renderDone(int count) {
        mBtnDone.setText(count > 0 ? getString(R.string.done_with_count, count, mMaxSelectCount) : getString(R.string.done));
    }

    @Override
    public void onSelectionChanged(List<ImageFile> selected) {
        renderDone(selected.size());
    }

    @Override
    public void onSingleImageSelected(ImageFile imageFile) {
        List<ImageFile> result = new ArrayList<>();
        result.add(imageFile);
        postResult(result);
    }

    private void postResult(List<ImageFile> selected) {
        boolean origin = mCbOrigin.isChecked();
        List<ImageFile> result = new ArrayList<>();
        for (ImageFile imageFile : selected) {
            ImageFile file = imageFile.clone();
            file.isOriginFile = origin;
            result.add(file);
        }
        MDEventBus.getBus().post(new ImageSelectResultEvent(result, mClass, mId, mIsOcr, mIsSelectOcrControl));
        finish();
    }
}
