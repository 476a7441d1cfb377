package com.lorbedor.presentation.ui.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectOriginEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.io.File;
import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/**
 * Previews the local pictures of a picker. Each picture can be selected or unselected (at most
 * mMaxSelectCount), and "original picture" can be switched; both are posted to the picker of
 * mClass / mId.
 */
public class ImagePreviewWithOriginSelectionActivity extends BaseActivityV2 {
    ArrayList<PreviewImage> mImages;
    int mIndex;
    Class mClass;
    String mId;
    int mMaxSelectCount;
    boolean mIsSelectOriginPic;

    private ViewPager mViewPager;
    private TextView mTvIndex;
    private CheckBox mCbSelect;
    private CheckBox mCbOrigin;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview_with_origin_selection;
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
        mViewPager = (ViewPager) findViewById(R.id.vp_image_preview);
        mTvIndex = (TextView) findViewById(R.id.tv_image_preview_index);
        mCbSelect = (CheckBox) findViewById(R.id.cb_image_select);
        mCbOrigin = (CheckBox) findViewById(R.id.cb_image_origin);
        mCbSelect.setText(R.string.select);
        mCbOrigin.setText(R.string.origin_picture);
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(mImages);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                renderPage(position);
            }
        });
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectClick();
            }
        });
        mCbOrigin.setChecked(mIsSelectOriginPic);
        mCbOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsSelectOriginPic = mCbOrigin.isChecked();
                MDEventBus.getBus().post(new ImageSelectOriginEvent(mClass, mId, mIsSelectOriginPic));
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
        renderPage(mIndex);
    }

    private void renderPage(int position) {
        mTvIndex.setText((position + 1) + "/" + mImages.size());
        mCbSelect.setChecked(mImages.get(position).isSelected);
    }

    private void onSelectClick() {
        PreviewImage image = mImages.get(mViewPager.getCurrentItem());
        boolean select = !image.isSelected;
        if (select && mMaxSelectCount > 0 && getSelectedCount() >= mMaxSelectCount) {
            mCbSelect.setChecked(false);
            showMsg(getString(R.string.max_select_count, mMaxSelectCount));
            return;
        }
        image.isSelected = select;
        mCbSelect.setChecked(select);
        File file = new File(image.getFilePath());
        ImageFile imageFile = new ImageFile(file.getAbsolutePath(), file.getName(), file.lastModified(), file.length(), mIsSelectOriginPic);
        MDEventBus.getBus().post(new ImageSelectEvent(select, imageFile));
    }

    private int getSelectedCount() {
        int count = 0;
        for (PreviewImage image : mImages) {
            if (image.isSelected) {
                count++;
            }
        }
        return count;
    }
}
