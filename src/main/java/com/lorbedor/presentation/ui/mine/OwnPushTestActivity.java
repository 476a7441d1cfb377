/*
 * Runs a self-test of push delivery and shows a list of check rows plus one summary line. Each row
 * is a PushPermission whose status is 0 before its check, 1 if the check passes and 2 if it fails.
 * After injection, initData asks the presenter for debug token info. updateDebugInfoData then
 * picks the push-line label from the reported os, adds the HW service and push-test rows, and
 * calls startCheckPermission. startCheckPermission runs the local checks, sends a test push tagged
 * with a new UUID and starts a 120-second timeout. EventBus events update the rows, and updateTips
 * turns the row states into one message.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.PushPermission;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.mine.adapter.PushPermissionAdapter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.view.IOwnPushTestView;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class OwnPushTestActivity extends BaseActivityV2 implements IOwnPushTestView {

    @Inject
    IOwnPushTestPresenter mPresenter;
    RecyclerView mRecyclerViewStatus;
    RelativeLayout mRlReTest;
    TextView mTvCurrentPushLine;
    TextView mTvResult;

    private PushPermissionAdapter mAdapter;
    /**
     * The adapter is built on this same list, so changes to it reach the screen after
     * notifyDataSetChanged or setDataList.
     */
    public ArrayList<PushPermission> mDataList;
    private PushPermission mPushTest;
    private DebugInfoData mDebuginfo;
    private PushPermission mLocalRegisterStatus;
    private PushPermission mDeviceStatus;
    private PushPermission mHwServicePermission;
    private PushPermission mNotifyPermission;
    /**
     * Set only in updateDebugInfoData; updateTips and the timer's onFinish call equals on it, so
     * they depend on debug info having arrived first.
     */
    private String os;
    /**
     * Becomes true in onPushReceived, and the retest sets it back to false.
     */
    private boolean mReceived;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Dagger fills mPresenter here, before initData calls it.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        mPresenter.getDebugTokenInfo();

        // Uses mDataList and mAdapter, so setView must already have created them. Each row starts
        // at status 0.
        mLocalRegisterStatus = new PushPermission(res().getString(R.string.local_register_status), 0);
        mDataList.add(mLocalRegisterStatus);
        mDeviceStatus = new PushPermission(res().getString(R.string.device_compare_with_service), 0);
        mDataList.add(mDeviceStatus);
        mNotifyPermission = new PushPermission(res().getString(R.string.notify_permission), 0);
        mDataList.add(mNotifyPermission);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setView() {
        setTitle(R.string.own_test);
        mRecyclerViewStatus.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        mAdapter = new PushPermissionAdapter(mDataList);
        mRecyclerViewStatus.setAdapter(mAdapter);

        // Retest: once debug info has arrived, every row goes back to its starting status, the
        // list is redrawn, and the full check runs again, including a new test push.
        RxViewUtil.clicks(mRlReTest)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mDebuginfo == null) {
                            return;
                        }
                        mReceived = false;
                        for (PushPermission pushPermission : mDataList) {
                            pushPermission.status = 0;
                        }
                        if (os.equals("emui") || os.equals("oppo")) {
                            mPushTest.status = 3;
                        }
                        mAdapter.setDataList(mDataList);
                        startCheckPermission();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_own_push_test;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering lets the @Subscribe methods below receive alias and push events; onDestroy
        // unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // Cancels a pending timeout so that onFinish cannot run against a destroyed screen.
        timer.cancel();
        timer = null;
    }

    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        mDebuginfo = debugInfoData;
        os = debugInfoData.device.os;
        // os must be non-null, because equals is called on it.
        if (os.equals("emui")) {
            mTvCurrentPushLine.setText(R.string.hw_push_notify);
            // Only the emui branch adds the HW service row, and startCheckPermission checks that
            // row only when this field is set.
            mHwServicePermission = new PushPermission(res().getString(R.string.hw_service_install_status), 0);
            mDataList.add(mHwServicePermission);
        } else if (os.equals("miui")) {
            mTvCurrentPushLine.setText(R.string.mi_push_notify);
        } else if (os.equals("unknown")) {
            // When os is unknown, the label depends on the device channel; any channel other than
            // 3, 4 or 5 falls back to mi_push_touchuan.
            if(mDebuginfo.device.channel == 3){
                mTvCurrentPushLine.setText(R.string.vivo_push_notify);
            }else if(mDebuginfo.device.channel == 4){
                mTvCurrentPushLine.setText(R.string.fcm_push_notify);
            }else if(mDebuginfo.device.channel == 5) { //oppo
                mTvCurrentPushLine.setText(R.string.oppo_push_notify);
            }else{
                mTvCurrentPushLine.setText(R.string.mi_push_touchuan);
            }
        } else if (os.equals("umeng")) {
            mTvCurrentPushLine.setText(R.string.umeng_push_notify);
        }

        // On emui and oppo the push-test row starts at status 3 rather than 0, and onFinish leaves
        // it unchanged on those systems.
        if (os.equals("emui") || os.equals("oppo")) {
            mPushTest = new PushPermission(res().getString(R.string.send_one_push), 3);
        } else {
            mPushTest = new PushPermission(res().getString(R.string.one_push_test), 0);
        }
        mDataList.add(mPushTest);
        mAdapter.notifyDataSetChanged();

        // The first check run waits for debug info, because checkDevice compares against
        // mDebuginfo.
        startCheckPermission();
    }

    /**
     * The local checks update their rows one after another, then the test push is sent and the
     * timeout started.
     */
    private void startCheckPermission() {
        checkLocalRegisterStatus();
        checkDevice();
        checkNotifiPermission();
        if (mHwServicePermission != null) {
            checkHwService();
        }
        sendCheckPush();
    }

    /**
     * Reports the first failing check, in order: local registration, then device, then notify
     * permission. If none fail, the message is about the test push. For example, with the device
     * row and the notify row both at 2, only the device message shows. isTimeOut is false for the
     * 2-second check and true when the timer finishes.
     */
    private void updateTips(boolean isTimeOut) {
        if (mLocalRegisterStatus.status == 2) {
            mTvResult.setText(res().getString(R.string.push_local_register_failed));//本地注册验证失败
        } else if (mDeviceStatus.status == 2) {
            mTvResult.setText(res().getString(R.string.device_info_incorrect));//设备信息不正确
        } else if (mNotifyPermission.status == 2) {
            mTvResult.setText(res().getString(R.string.no_notify_permission));//手机通知权限未开启
        } else {
            // Without a received push, emui and oppo always get hw_push_tips. Other systems get
            // wait_notify before the timeout and notify_not_received after it.
            if ((!mReceived && !isTimeOut)) {
                if (os.equals("emui") || os.equals("oppo")) {
                    mTvResult.setText(res().getString(R.string.hw_push_tips));
                } else {
                    mTvResult.setText(res().getString(R.string.wait_notify));
                }
            } else if (!mReceived && isTimeOut) {
                if (os.equals("emui") || os.equals("oppo")) {
                    mTvResult.setText(res().getString(R.string.hw_push_tips));
                } else {
                    mTvResult.setText(res().getString(R.string.notify_not_received));
                }
            } else {
                // Any received push gives push_no_err_tips, whether or not the timeout has passed.
                mTvResult.setText(res().getString(R.string.push_no_err_tips));
            }
        }
    }

    private void sendCheckPush() {
        // Each send uses a new random UUID, which is logged and passed to the presenter.
        String uuid = UUID.randomUUID().toString();
        L.d("推送id：" + uuid);
        mPresenter.sendCheckPush(uuid);
        timer.start();
        // After 2 seconds a provisional summary is shown with isTimeOut false, reflecting the
        // local checks before the timeout ends.
        mRecyclerViewStatus.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTips(false);
            }
        }, 2000);
    }

    /**
     * Counts down 120000 ms with 30000 ms ticks; onTick does nothing, so only onFinish has any
     * effect.
     */
    private CountDownTimer timer = new CountDownTimer(120000, 30000) {

              @Override
              public void onTick(long millisUntilFinished) {
              }

              @Override
              public void onFinish() {
                  updateTips(true);
                  // If no push has arrived, the push-test row is marked failed, except on emui and
                  // oppo, and the list is redrawn.
                  if (!mReceived) {
                      //oppo、华为手动过滤
                      if (!os.equals("emui") && !os.equals("oppo")) {
                          mPushTest.status = 2;
                      }
                      mAdapter.setDataList(mDataList);
                  }
              }
          };

    private void checkHwService() {
        // Status is 1 if MapUtils.isAvilible returns true for the package com.huawei.hwid, and 2
        // otherwise.
        boolean isInstalled = MapUtils.isAvilible(this, "com.huawei.hwid");
        mHwServicePermission.status = isInstalled ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkNotifiPermission() {
        // Reads whether notifications are enabled for this app: 1 if enabled, 2 if not.
        boolean result = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mNotifyPermission.status = result ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkDevice() {
        String token = util().preferenceManager().uGet("push_device", "");
        // Passes only when the stored push_device value equals mDebuginfo.device.device, so
        // mDebuginfo must already be set.
        mDeviceStatus.status = token.equals(mDebuginfo.device.device) ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    private void checkLocalRegisterStatus() {
        // Passes when a non-empty push_device value is stored locally.
        mLocalRegisterStatus.status = !TextUtils.isEmpty(util().preferenceManager().uGet("push_device", "")) ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    @Subscribe
    public void onEventSetAliasChanged(EventSetAliasChanged aliasChanged) {
        // An alias event overwrites the local-register row whenever it arrives, even after the
        // check has run.
        mLocalRegisterStatus.status = aliasChanged.isSet ? 1 : 2;
        mAdapter.setDataList(mDataList);
    }

    @Subscribe
    public void onPushReceived(EventPushReceived eventPushReceived) {
        mReceived = true;
        mPushTest.status = 1;
        // The adapter refresh goes through runOnUiThread, so it runs on the main thread whichever
        // thread delivers the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setDataList(mDataList);
            }
        });
    }
}
