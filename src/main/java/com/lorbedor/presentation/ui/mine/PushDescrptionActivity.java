/*
 * Shows which push variant the app runs as and which one is recommended for the device, and offers
 * downloads plus shortcuts to the system notification settings. ButterKnife fills the view fields
 * in onCreate. setView then picks between the recommended-version and other-version panels using
 * SystemUtil.isUniversalVersion, and wires the click streams. Both download clicks go through
 * downloadApk, which asks the upgrade manager about a channel. When a new version exists, it
 * requests the Permissions.EXTERNAL group before opening the download dialog.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.SystemUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;
import rx.functions.Func1;

public class PushDescrptionActivity extends BaseActivityV2 {

    /**
     * PushDescrptionActivity$$ViewBinder writes and nulls every field below directly, so these
     * fields must stay non-private and keep these ids.
     */
    @BindView(R.id.tv_push_version)
    TextView mTvPushVersion;
    @BindView(R.id.tv_system_version)
    TextView mTvSystemVersion;
    @BindView(R.id.tv_recommend_version)
    TextView mTvRecommendVersion;
    @BindView(R.id.tv_download_recommend_version)
    TextView mTvDownloadRecommendVersion;
    @BindView(R.id.tv_download_other_version)
    TextView mTvDownloadOtherVersion;
    @BindView(R.id.rl_goto_oppo_setting)
    RelativeLayout mRlGotoOppoSetting;
    @BindView(R.id.rl_goto_huawei_setting)
    RelativeLayout mRlGotoHuaweiSetting;
    @BindView(R.id.tv_other_version)
    TextView mTvOtherVersion;
    @BindView(R.id.ll_goto_oppo_setting)
    LinearLayout mLlGotoOppoSetting;
    @BindView(R.id.ll_goto_huawei_setting)
    LinearLayout mLlGotoHuaweiSetting;
    @BindView(R.id.ll_recommend_version)
    LinearLayout mLlRecommendVersion;
    @BindView(R.id.ll_other_version)
    LinearLayout mLlOtherVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lookup is required, so binding fails unless the content view holding these ids
        // already exists.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_descrption;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.push_desc);
        // The installed variant is always labelled with the universal_version string here,
        // whatever isUniversalVersion returns below.
        mTvPushVersion.setText(getString(R.string.current_push_version, getString(R.string.universal_version)));
        mTvSystemVersion.setText(res().getString(R.string.current_system_version, SystemUtil.getPushRomName()));
        // Exactly one of the two panels is visible. The universal case hides the
        // recommended-version row and shows the other-version row, and the dedicated case does the
        // reverse. The recommend text is set in both branches.
        if (SystemUtil.isUniversalVersion()) {
            mTvRecommendVersion.setText(res().getString(R.string.push_recommend, getString(R.string.universal_version)));
            mLlRecommendVersion.setVisibility(View.GONE);
            mLlOtherVersion.setVisibility(View.VISIBLE);
        } else {
            mTvRecommendVersion.setText(res().getString(R.string.push_recommend, getString(R.string.dedicated_version)));
            mLlRecommendVersion.setVisibility(View.VISIBLE);
            mLlOtherVersion.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mTvDownloadRecommendVersion)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The channel follows the same test as the panels: universal builds
                        // download the default channel, and dedicated builds the market channel.
                        if (SystemUtil.isUniversalVersion())
                            downloadApk(ChannelUtil.getChannelDefault());
                        else
                            downloadApk(ChannelUtil.getChannelMarket());
                    }
                });
        mTvOtherVersion.setText(res().getString(R.string.push_recommend2, getString(R.string.dedicated_version)));
        RxViewUtil.clicks(mTvDownloadOtherVersion)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The other-version row always offers the market channel, whichever
                        // variant is running.
                        downloadApk(ChannelUtil.getChannelMarket());
                    }
                });
        RxViewUtil.clicks(mLlGotoOppoSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Both settings rows open the same system notify settings screen; only
                        // their visibility, set below, depends on the ROM name.
                        Bundler.goToSystemNotifySettingActivity().start(PushDescrptionActivity.this);
                    }
                });
        RxViewUtil.clicks(mLlGotoHuaweiSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.goToSystemNotifySettingActivity().start(PushDescrptionActivity.this);
                    }
                });
        // Only the exact, case-sensitive names "oppo" and "emui" change visibility. For any other
        // name, both rows keep whatever visibility the layout declares.
        if (SystemUtil.getPushRomName().equals("oppo")) {
            mLlGotoOppoSetting.setVisibility(View.VISIBLE);
            mLlGotoHuaweiSetting.setVisibility(View.GONE);
        } else if (SystemUtil.getPushRomName().equals("emui")) {
            mLlGotoOppoSetting.setVisibility(View.GONE);
            mLlGotoHuaweiSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends the installed version code minus one together with the channel, so an installed 58 is
     * sent as 57. The request is tied to the destroy event, runs on the schedulers from
     * applyAsySchedulers and routes errors through RxUtil.error. If the answer has hasNewVersion
     * false, nothing is shown.
     */
    private void downloadApk(String channel) {
        util().upgradeManager().getVersionDetail(AppUtil.getVersionCode(this) - 1, channel)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(this))
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(final VersionInfo info) {
                        if (info.hasNewVersion) {
                            // all emits a single true only when every requested permission comes
                            // back granted, so a partial grant is handled as a refusal.
                            requestPermission(Permissions.EXTERNAL)
                                    .all(new Func1<Permission, Boolean>() {
                                        @Override
                                        public Boolean call(Permission permission) {
                                            return permission.granted;
                                        }
                                    })
                                    .subscribe(new SimpleSubscriber<Boolean>() {
                                        @Override
                                        public void onNext(Boolean granted) {
                                            if (granted) {
                                                util().upgradeManager().showDownloadDialog(PushDescrptionActivity.this, info);
                                            } else {
                                                showMsg(R.string.please_grant_permission);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }
}
