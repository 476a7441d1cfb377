/*
 * Shows an available app update described by mVersionInfo and lets the user update now, skip this
 * version, or postpone. setView fills the labels and picks which options are visible from
 * forceUpdate and from a stored force-update start time, then initClick wires the three buttons.
 * Going back and the remind-later button both pass through checkOverTime, so once the
 * forced-update grace period has expired the screen cannot be left by going back. Skipping stores
 * the version code in preferences. Updating first requests external-storage permission and then
 * opens the download dialog.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.Date;

import rx.functions.Action1;
import rx.functions.Func1;

public class ForceUpdateActivity extends BaseActivityV2 {


    /**
     * Set by Bundler in initInjector. If no version info was passed it stays null, and setView
     * then skips all label and visibility setup.
     */
    VersionInfo mVersionInfo;

    ImageView mIvAppIcon;
    TextView mTvUpdateContent;
    TextView mBtnUpdateNow;
    TextView mTvVersion;
    TextView mTvSize;
    TextView mTvForceTips;
    TextView mTvNotMindCurrentUpdate;
    TextView mTvRemindLater;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_force_update;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        changeUiByType();
        if (mVersionInfo != null) {
            mTvVersion.setText(res().getString(R.string.force_update_version, mVersionInfo.versionName));
            mTvSize.setText(res().getString(R.string.force_update_size, FileUtil.getFormatSize(mVersionInfo.fileSize)));
            mTvUpdateContent.setText(mVersionInfo.changeLog);
            // The force tip and the skip option are mutually exclusive, so a forced update never
            // offers "not mind this version".
            mTvForceTips.setVisibility(mVersionInfo.forceUpdate ? View.VISIBLE : View.GONE);
            mTvNotMindCurrentUpdate.setVisibility(mVersionInfo.forceUpdate ? View.GONE : View.VISIBLE);
            // Remind later is offered only for a forced update that is still inside its grace
            // period. For example, with a stored start of 1,000,000 ms, a current time of
            // 1,600,000 ms and a max of 3,600,000 ms, the elapsed 600,000 is below the max, so the
            // button shows.
            if (mVersionInfo.forceUpdate && !checkOverTime(mVersionInfo)) {
                mTvRemindLater.setVisibility(View.VISIBLE);
            } else {
                mTvRemindLater.setVisibility(View.GONE);
            }
        }
        initClick();
    }

    private void initClick() {
        // Routed through onBackPressed so the same grace-period check decides whether the screen
        // actually closes.
        RxViewUtil.clicks(mTvRemindLater).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                onBackPressed();
            }
        });
        RxViewUtil.clicks(mTvNotMindCurrentUpdate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Records the skipped version code in preferences before closing this screen.
                util().preferenceManager().put("not_mind_update_version_build", mVersionInfo.versionCode);
                finishView();
            }
        });

        RxViewUtil.clicks(mBtnUpdateNow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // all() collapses the per-permission results into one Boolean that is true only if
                // every requested permission was granted.
                requestPermission(Permissions.EXTERNAL).all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission it) {
                        return it.granted;
                    }
                }).subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The last argument is true only for non-forced updates.
                            util().downloadDialogUtil().showDownloadDialog(ForceUpdateActivity.this, mVersionInfo.fileUrl, UpgradeManagerImpl.getDownloadApkName(mVersionInfo), mVersionInfo.fileSize, !mVersionInfo.forceUpdate);
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
            }
        });
    }

    private void changeUiByType() {
        OemTypeEnumBiz.changeUiByType(mIvAppIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the eight view fields declared above through ForceUpdateActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // When checkOverTime reports an expired grace period, back is swallowed entirely and the
        // update button is the only way forward.
        if (!checkOverTime(mVersionInfo)) {
            super.onBackPressed();
        }
    }

    /**
     * Reads a preference of the form "versionCode|startMillis", for example "1600|1000". It
     * returns true only when the stored version exceeds 1557, the update is forced, and at least
     * getMaxForceUpdateTime() ms have passed since startMillis. An empty preference always yields
     * false.
     */
    private boolean checkOverTime(VersionInfo versionInfo) {
        String forceUpdateInfo = util().preferenceManager().get("FORCE_UPDATE_VERSION_CODE_TIME", "");
        if (!TextUtils.isEmpty(forceUpdateInfo)) {
            // split takes a regex, so the pipe is escaped. A stored value without a pipe has no
            // index 1, and the next line then throws.
            String[] forceUpdateInfoArr = forceUpdateInfo.split("\\|");
            long startTime = Long.parseLong(forceUpdateInfoArr[1]);
            int maxForceUpdateVersion = Integer.parseInt(forceUpdateInfoArr[0]);
            if (maxForceUpdateVersion > 1557 && versionInfo.forceUpdate && new Date().getTime() - startTime >= util().upgradeManager().getMaxForceUpdateTime()) {
                return true;
            }
        }
        return false;
    }


}
