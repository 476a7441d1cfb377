/*
 * Full-screen host for WorkSheetGunterViewFragment, with an add-record button laid over it. Launch
 * values (app, worksheet and view ids, control permissions, group id and page type) are filled
 * into its fields by Bundler.inject in initInjector. setView then builds the fragment from those
 * values, puts it in frame_container and wires the button. A click on tv_add_record is forwarded
 * to the fragment's addRecord through the fragment3 field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetGunterViewFullActivity extends BaseActivityNoShadowV2 {


    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    String mAppId;
    String mWorkSheetId;
    String mViewId;
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    String mGroupId;
    int mPageType;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.rl_add_record)
    RelativeLayout mRlAddRecord;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields; setView reads mRlAddRecord and
        // mTvAddRecord, so binding must have happened before setView runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        mRlAddRecord.setVisibility(View.VISIBLE);

        // The fourth argument is fixed to true; whatever the injected fields hold at this point is
        // what the fragment receives, so injection must already have run.
        fragment3 = Bundler.workSheetGunterViewFragment(mAppId, mWorkSheetId, mViewId, true, mControlPermissions)
                .mGroupId(mGroupId)
                .mPageType(mPageType)
                .create();
        // replace removes any fragment already in frame_container; commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment3).commit();

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Guards against a click that arrives before setView has created the fragment.
                if (fragment3 != null) {
                    fragment3.addRecord();
                }
            }
        });
    }

    private WorkSheetGunterViewFragment fragment3;
}
