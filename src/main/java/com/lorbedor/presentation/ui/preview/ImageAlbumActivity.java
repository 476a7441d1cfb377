/*
 * Shows a list of preview images in a three-column grid; tapping one posts an
 * ImageAlbumSelectEvent on the app event bus and closes the screen. initInjector injects the
 * presenter through the Dagger preview component and then calls Bundler.inject on the activity.
 * setView builds the grid and its adapter over mImages, adds 8 dp spacing, sets a count title and
 * wires the toolbar's back button to finishView. mFromClass and mFromId are only passed back in
 * the event, along with the chosen image and its position.
 */
package com.lorbedor.presentation.ui.preview;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.adapter.ImageAlbumAdapter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.view.IImageAlbumView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class ImageAlbumActivity extends BaseActivityV2 implements IImageAlbumView {

    public static final int SPAN_COUNT = 3;

    /**
     * Package-access fields that this class never assigns itself; mImages must be set before
     * setView runs, because the adapter and the title count are built from it.
     */
    ArrayList<PreviewImage> mImages;
    String mFromId;
    Class mFromClass;

    /**
     * Supplied by the Dagger component in initInjector and returned from bindPresenter.
     */
    @Inject
    IImageAlbumPresenter mPresenter;

    /**
     * The view fields are package-private because ImageAlbumActivity$$ViewBinder, in the same
     * package, assigns and clears them.
     */
    RecyclerView mRvImages;

    Toolbar mToolbar;

    TextView mToolbarTitle;

    private ImageAlbumAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_album;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, 0xE6262626);
    }

    @Override
    protected void initInjector() {
        // The preview component is built from the application component and injects this activity;
        // Bundler.inject is then called on the activity.
        DaggerPreviewComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // SPAN_COUNT columns, so for example seven images fill three rows of 3, 3 and 1.
        mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRvImages.setLayoutManager(mLayoutManager);

        mAdapter = new ImageAlbumAdapter(mImages);
        // The event carries the requesting class and id together with the tapped image and its
        // adapter position, and it is posted before the activity finishes.
        mAdapter.setAlbumAction(new ImageAlbumAdapter.OnAlbumAction() {
            @Override
            public void onClick(PreviewImage previewImage, int position) {
                MDEventBus.getBus().post(new ImageAlbumSelectEvent(mFromClass, mFromId, previewImage, position));
                finishView();
            }
        });
        mRvImages.setAdapter(mAdapter);

        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every side of every item gets 8 dp, so neighbouring items end up 16 dp apart and
                // edge items sit 8 dp from the list border.
                int space = DisplayUtil.dp2Px(8);
                outRect.set(space, space, space, space);
            }
        });

        // Singular text below 2: 0 gives "0 photo/video", 1 gives "1 photo/video", 3 gives "3
        // photos/videos".
        int count = mAdapter.getItemCount();
        mToolbarTitle.setText(count + (count < 2 ? " photo/video" : " photos/videos"));

        // A tap on the toolbar's navigation icon closes the screen without posting any event.
        RxToolbar.navigationClicks(mToolbar)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });
    }

    @Override
    protected void initData() {
    }
}
