/*
 * Shows a debug screen that puts locally stored session values beside the same values fetched from
 * the server so they can be compared. The local values are the token, the current user id and
 * name, and the stored push device. initInjector injects the presenter and registers on the event
 * bus. setView fills in the local side and wires the socket switch, and initData asks the
 * presenter to load the server side, which reaches the screen through renderNetDebugInfo.
 * Re-registering push from the rows ends in an EventPushRegisterSuccess, which refreshes both
 * sides; onDestroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class DebugInfoActivity extends BaseActivityV2 implements IDebugInfoView {
    /**
     * Set through DaggerChatComponent in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IDebugInfoPresenter mPresenter;
    /**
     * These views are assigned by DebugInfoActivity$$ViewBinder when ButterKnife.bind runs, so
     * they stay package-visible and non-final; the Local fields hold stored values and the Net
     * fields hold server values.
     */
    TextView mTvLocalToken;
    TextView mTvNetToken;
    TextView mTvLocalAccountId;
    TextView mTvNetAccountId;
    TextView mTvLocalName;
    TextView mTvNetName;
    TextView mTvLocalDevice;
    TextView mTvNetDevice;
    LinearLayout mLlNotificationTest;
    LinearLayout mLlRegisterPush;
    Button mBtnRegisterUmengPush;
    SwitchButton mSwShowSocket;
    /**
     * Last value read from the open_socket_push_content preference in renderLocalData.
     */
    private boolean mShowSocket;

    private GlobalEntity mGlobalEntity;

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        // Registration lets onPushRegisterSuccess receive events; onDestroy undoes it, otherwise
        // the bus would go on holding the finished activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.debug_info));
        renderLocalData();
        // Each toggle is written straight to the preference, so the choice outlasts this screen;
        // renderLocalData reads the same key back.
        mSwShowSocket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("open_socket_push_content", isChecked);
            }
        });
    }

    private void renderLocalData() {
        mGlobalEntity = new GlobalEntity();
        mTvLocalToken.setText(mGlobalEntity.getToken());
        mTvLocalAccountId.setText(mGlobalEntity.getCurUserId());
        mTvLocalName.setText(mGlobalEntity.getCurUser().fullName);
        // Falls back to an empty string when no push device is stored, which leaves the field
        // blank.
        String pushDevice = util().preferenceManager().uGet("push_device", "");
        mTvLocalDevice.setText(pushDevice);

        //点击新消息测试
        RxViewUtil.clicks(mLlNotificationTest)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the debug URL in the web view screen, passing this activity's
                        // class along with it.
                        String url = NetConstant.getDebugInfoUrl();
                        Bundler.webViewActivity(url, DebugInfoActivity.this.getClass(), null)
                                .start(DebugInfoActivity.this);
                    }
                });

        //再次注册推送
        RxViewUtil.clicks(mLlRegisterPush)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Disconnect runs before connect so the push connection is rebuilt rather
                        // than added to; a successful registration comes back as
                        // EventPushRegisterSuccess.
                        showLoadingDialog();
                        util().pushManager().disconnect();
                        util().pushManager().connect();
                    }
                });

        //再次注册UmengPush
        RxViewUtil.clicks(mBtnRegisterUmengPush)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showLoadingDialog();
                        util().pushManager().disconnect();
                        util().pushManager().connectUmengPush();
                    }
                });
        // The button keeps its click handler but is hidden, so it cannot be reached from this
        // screen.
        mBtnRegisterUmengPush.setVisibility(View.GONE);
        //测试用选项
        mShowSocket = util().preferenceManager().get("open_socket_push_content", false);
        mSwShowSocket.setChecked(mShowSocket);
    }

    @Override
    protected void initData() {
        // Loading of the server-side values is left to the presenter; they are shown through
        // renderNetDebugInfo.
        mPresenter.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through DebugInfoActivity$$ViewBinder; a lookup fails if the
        // layout lacks one of the ids.
        ButterKnife.bind(this);
    }

    @Override
    public void renderNetDebugInfo(DebugInfoData debugInfoData) {
        mTvNetToken.setText(debugInfoData.tokenInfo.token);
        mTvNetAccountId.setText(debugInfoData.account.accountId);
        mTvNetName.setText(debugInfoData.account.name);
        mTvNetDevice.setText(debugInfoData.device.device);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_info;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Subscribe
    public void onPushRegisterSuccess(EventPushRegisterSuccess eventPushRegisterSuccess) {
        renderLocalData();
        initData();
    }
}
