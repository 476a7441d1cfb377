/*
 * Screen for turning a worksheet record's share status on and off and for sharing the record into
 * a chat. initInjector gets the presenter, fills the launch fields from the intent extras and
 * registers on the event bus; onDestroy unregisters it. initData passes the worksheet id, row id
 * and name to the presenter and wires up the switch. The presenter answers through the view
 * callbacks: it confirms a range edit, rolls the switch back, or opens chat selection. The chat
 * result comes back as an EventChatSelectResult on the bus and is shown as a snackbar or a
 * message.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRecordShareActivity extends BaseActivityV2 implements IShareSettingView {

    SwitchButton mSbShareStatus;
    LinearLayout mLlShare;

    Class mClass;
    String mId;
    String mWorksheetId;
    /**
     * Used when the launch extras have no share-status key; after that it holds the last status
     * the presenter confirmed.
     */
    boolean mShareStatus = true;
    String mWorksheetName;
    String mRowId;

    @Inject
    IShareSettingPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The order matters: injection must run first so mPresenter exists, and Bundler.inject
        // must fill the launch fields before initData reads them.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_record_share;
    }

    @Override
    public String getViewId() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.share_worksheet_record));

        // Every tap on the share row sends the confirmed status, not the switch position that is
        // still waiting for confirmation.
        RxViewUtil.clicks(mLlShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.share(0, mShareStatus, true);
            }
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationIcon(R.drawable.btn_close);
    }

    @Override
    protected void initData() {
        // A null or empty name is replaced with a placeholder. The same value goes to the
        // presenter and is used as the share text in jumpToChatSelect.
        if (TextUtils.isEmpty(mWorksheetName)) {
            mWorksheetName = getString(R.string.unnamed);
        }
        mPresenter.setWorksheetRowName(mWorksheetId, mRowId, mWorksheetName);
        // The switch is set before the listener is attached, so showing the initial state never
        // sends an edit to the server.
        mSbShareStatus.setChecked(mShareStatus);
        mSbShareStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A tag marks a programmatic restore, which must not be sent to the server
                if (mSbShareStatus.getTag() == null) {
                    mPresenter.editWorksheetRowShareRange(mWorksheetId, mRowId, isChecked);
                }
                // The tag is cleared after every change, so only the one change that follows
                // restoreShareStatus is skipped.
                mSbShareStatus.setTag(null);
            }
        });
    }

    @Override
    public void jumpToChatSelect(String text) {
        // The text argument is not used; the share text is always mWorksheetName. Passing this
        // activity's class lets eventChatSendResult pick out the result that belongs to it.
        ChatShareEntity shareEntity = new ChatShareEntity();
        shareEntity.mId = mWorksheetId;
        shareEntity.mSubId = mRowId;
        Bundler
                .chatSelectActivity(7, null, WorksheetRecordShareActivity.class)
                .mShareText(mWorksheetName)
                .mShareEntity(shareEntity)
                .start(this);
    }

    @Override
    @Deprecated
    public void showGetShareUrlError(Throwable throwable) {

    }

    @Override
    public void showEditShareRangeSuccess(boolean checked) {
        // Stores the confirmed value so that later share taps send it.
        mShareStatus = checked;
    }

    @Override
    public void restoreShareStatus(boolean checked) {
        // The tag must be set before setChecked so that the listener sees it and does not send the
        // rollback to the server as a new edit.
        mSbShareStatus.setTag(false);
        mSbShareStatus.setChecked(checked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void eventChatSendResult(EventChatSelectResult result) {
        // check keeps only the results that were requested with this activity's class, so results
        // meant for other screens are ignored.
        if (result.check(WorksheetRecordShareActivity.class, null)) {
            // With exactly one session the snackbar offers to open that chat. With no sessions,
            // several sessions or a null list, only a plain success message is shown.
            if (result.mSessionList != null && result.mSessionList.size() == 1) {
                Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
                snackbar.setAction(R.string.common_go_to_see, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Session session = result.mSessionList.get(0);
                        // The locally cached session is used when it exists; otherwise the session
                        // from the result is opened.
                        Session cacheSession = util().socketManager().getSessionFromLocal(session.id);
                        Bundler.chatActivity((cacheSession!= null)? cacheSession : session).start(WorksheetRecordShareActivity.this);
                    }
                });
                snackbar.show();
            } else {
                showMsg(R.string.share_success);
            }

        }
    }
}
