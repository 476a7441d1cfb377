/*
 * Color picker for a worksheet option, shown as a grid of light colors followed by the regular
 * colors, with the option's current color highlighted. Tapping a cell writes that color into
 * mSelectedOption straight away and moves the highlight. Confirm posts EventSelectColorOption and
 * closes only when a color is set. A tap on the root view closes the screen without posting.
 * mSelectedOption must be injected before setView, which reads its color.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetOptionColorAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

public class SelectWorkSheetOptionColorActivity extends BaseActivityV2 {
    TextView mTvConfirm;
    RecyclerView mRecyclerView;
    RelativeLayout mRootView;

    /**
     * Injected from the launching intent; item taps modify its color directly.
     */
    TaskProjectOption mSelectedOption;

    private SelectWorkSheetOptionColorAdapter mAdapter;
    private ArrayList<String> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_option_color;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void setView() {
        // The span equals the number of regular colors. For instance, with eight light and eight
        // regular colors, the first grid row holds the light shades and the second holds the
        // regular ones.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, WorkSheetControlUtils.mOptionColors.length));
        // Light colors are added before regular ones, so each adapter position indexes directly
        // into mDataList.
        Collections.addAll(mDataList, WorkSheetControlUtils.mLightOptionColors);
        Collections.addAll(mDataList, WorkSheetControlUtils.mOptionColors);
        mAdapter = new SelectWorkSheetOptionColorAdapter(mDataList, mSelectedOption.getColor());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String selectedColor = mDataList.get(position);
                // The option object changes on every tap, before confirm is pressed.
                mSelectedOption.setColor(selectedColor);
                mAdapter.setSelectedColor(selectedColor);
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Confirm does nothing while the option has no color.
                if (!TextUtils.isEmpty(mSelectedOption.getColor())) {
                    MDEventBus.getBus().post(new EventSelectColorOption(mSelectedOption));
                    finishView();
                }
            }
        });

        // A tap on the root view dismisses the picker without sending a result.
        RxViewUtil.clicks(mRootView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finishView();
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        // No toolbar is wanted on this screen.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Orientation is locked to portrait on every API level except 26 (Android 8.0), which
        // keeps its default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
