/*
 * Guides the user to the system notification settings. A tappable row hands this activity to
 * NotificationUtil.gotoNotificationSetting, and a vertical list below shows step images chosen by
 * SystemUtil.getPushRomName. For "oppo" the list has six images and the oppo_setting title; for
 * "emui" it has five images and the huawei_setting title. For any other value the list stays empty
 * and no title is set here. The screen uses no presenter and takes no launch extras.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.PushGuideImageAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class GoToSystemNotifySettingActivity extends BaseActivityV2 {

    RelativeLayout mRlGotoSystemSetting;

    RecyclerView mRecyclerView;

    /**
     * Filled in setView before the adapter is built over it.
     */
    private ArrayList<Integer> mImageIds = new ArrayList<>();
    private PushGuideImageAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Every click on the row calls NotificationUtil.gotoNotificationSetting with this
        // activity.
        RxViewUtil.clicks(mRlGotoSystemSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                NotificationUtil.gotoNotificationSetting(GoToSystemNotifySettingActivity.this);
            }
        });

        // Matched by exact, case-sensitive equals. Any other name, such as "OPPO", skips both
        // branches and leaves mImageIds empty.
        String pushRomName = SystemUtil.getPushRomName();
        if (pushRomName.equals("oppo")) {
            setTitle(R.string.oppo_setting);
            mImageIds.add(R.drawable.bg_oppo_push1);
            mImageIds.add(R.drawable.bg_oppo_push2);
            mImageIds.add(R.drawable.bg_oppo_push3);
            mImageIds.add(R.drawable.bg_oppo_push4);
            mImageIds.add(R.drawable.bg_oppo_push5);
            mImageIds.add(R.drawable.bg_oppo_push6);
        } else if (pushRomName.equals("emui")) {
            setTitle(R.string.huawei_setting);
            mImageIds.add(R.drawable.bg_huawei_push_1);
            mImageIds.add(R.drawable.bg_huawei_push_2);
            mImageIds.add(R.drawable.bg_huawei_push_3);
            mImageIds.add(R.drawable.bg_huawei_push_4);
            mImageIds.add(R.drawable.bg_huawei_push_5);

        }

        // A LinearLayoutManager stacks the guide images vertically in list order, so the images
        // appear in the order they were added above.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PushGuideImageAdapter(mImageIds);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_to_system_notify;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRlGotoSystemSetting and mRecyclerView through the view binder, which requires
        // both ids to exist in the layout.
        ButterKnife.bind(this);
    }

    /**
     * This screen has no presenter, so it returns null.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


}
