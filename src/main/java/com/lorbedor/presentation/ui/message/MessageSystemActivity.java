/*
 * Shows the system message list and turns a tapped row into navigation chosen by its eventType,
 * mostly using the first entry of the row's event info as the target id. The injected presenter
 * and the adapter built here are handed to the base activity, and star toggles, copying and the
 * all or starred filter go to the presenter. The activity registers on the event bus during
 * injection and unregisters in onDestroy. While registered, it passes the mApkId of each
 * EventFindApkFromService to the presenter's findApk. Pressing back first dismisses a visible
 * progress dialog.
 */
package com.lorbedor.presentation.ui.message;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.apk.event.EventFindApkFromService;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageSystemAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MessageSystemActivity extends MessageBaseActivity<MessageSystem> implements IMessageSystemView {

    /**
     * Created once with the activity; bindAdapter returns this instance, so positions in the
     * callbacks index the list the base class shows.
     */
    private final MessageSystemAdapter mAdapter = new MessageSystemAdapter();

    @Inject
    IMessageSystemPresenter mPresenter;

    RadioGroup mRgFilter;

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_system_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_system_empty));
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This registration pairs with the unregister in onDestroy; while registered, the bus
        // delivers EventFindApkFromService to eventFindApk.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.system_message);
        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @Override
            public void onItemClick(int pos) {
                MessageSystem messageSystem = mAdapter.getItem(pos);
                String[] eventInfos = messageSystem.getEventInfo();
                // The length check guards the index. An "external" first entry stops with a hint
                // before any eventType branch runs, while an empty array passes this check and
                // reaches the switch.
                if (eventInfos.length > 0 && "external".equals(eventInfos[0])) {
                    showMsg(R.string.not_support_worksheet_filed_hint);
                    return;
                }
                switch (messageSystem.eventType) {
                    case 6:
                        Bundler.companyCheckPendingListActivity(eventInfos[0]).start(MessageSystemActivity.this);
                        break;
                    case 8:
                        // The invite link is pulled out of the extras' invite URL text by
                        // PatternUtils and passed on with the first entry.
                        String inviteUrl = PatternUtils.getUrlALabel(messageSystem.extras.getInviteUrl());
                        Bundler.companyInvitationActivity(eventInfos[0], inviteUrl).start(MessageSystemActivity.this);
                        break;
                    case 3:
                        Bundler.groupMemberActivity(MessageSystem.class, null, 1, eventInfos[0], null).start(MessageSystemActivity.this);
                        break;
                    case 9:
                        Bundler.contactDetailActivity(eventInfos[0]).start(MessageSystemActivity.this);
                        break;
                    case 7:
                        Bundler.projectTaskListActivity(eventInfos[0]).start(MessageSystemActivity.this);
                        break;
                    case 5:
                        Bundler.newTaskDetailCheckListActivity(eventInfos[0]).start(MessageSystemActivity.this);
                        break;
                    case 21:
                        if (!TextUtils.isEmpty(eventInfos[0])) {
                            // Posts an EventApkInboxJump on the bus instead of starting a screen;
                            // an empty first entry does nothing.
                            MDEventBus.getBus().post(new EventApkInboxJump(0, eventInfos[0]));
                        }
                        break;
                    case 22:
                        if (!TextUtils.isEmpty(eventInfos[0])) {
                            HomeApp homeApp = new HomeApp();
                            homeApp.appId = eventInfos[0];
                            // Reads an optional second entry as the name when one is present.
                            if (eventInfos.length > 1 && !TextUtils.isEmpty(eventInfos[1])) {
                                homeApp.name = eventInfos[1];
                            }
                            // The HomeApp was built just above with only appId and possibly name
                            // set, so createType holds whatever HomeApp starts with. A value of 1
                            // opens a URL from WorkSheetControlUtils in the web view, and any
                            // other value opens the app detail screen.
                            if (homeApp.createType == 1) {
                                String url = WorkSheetControlUtils.getHomeAppUrlTemplate(homeApp);
                                Bundler.webViewActivity(url, MessageSystemActivity.class, "")
                                        .mHideOption(true)
                                        .start(MessageSystemActivity.this);
                            } else {
                                Bundler.appDetailActivity(homeApp).start(MessageSystemActivity.this);
                            }
                        }
                        break;
                    case 14:
                        Bundler.postDetailActivity(eventInfos[0]).start(MessageSystemActivity.this);
                        break;
                    case 23:
                        try {
                            // Needs a second entry. If it is missing, the exception is caught and
                            // printed, and the click opens nothing.
                            AppWorkSheet appWorkSheet = new AppWorkSheet(eventInfos[0], eventInfos[1]);
                            Bundler.customPageActivity(appWorkSheet).start(MessageSystemActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 18:
                        try {
                            // Chooses the screen from the extras. A worksheetId of "apply" opens
                            // the app detail for extras.appId. A custom page opens with
                            // worksheetId and the second event entry. Otherwise the worksheet tab
                            // screen opens with appId, the worksheet and groupId. Any exception is
                            // logged with L.e and nothing opens.
                            if ("apply".equals(messageSystem.extras.worksheetId)) {
                                HomeApp homeApp = new HomeApp(messageSystem.extras.appId);
                                Bundler.appDetailActivity(homeApp).start(MessageSystemActivity.this);
                            } else if (messageSystem.extras.isCustomPage()) {
                                AppWorkSheet appWorkSheet = new AppWorkSheet(messageSystem.extras.worksheetId, eventInfos[1]);
                                Bundler.customPageActivity(appWorkSheet).start(MessageSystemActivity.this);
                            } else {
                                AppWorkSheet appWorkSheet = new AppWorkSheet(messageSystem.extras.worksheetId);
                                Bundler.newWorkSheetViewTabActivity(messageSystem.extras.appId, appWorkSheet, messageSystem.extras.groupId).start(MessageSystemActivity.this);
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                        break;
                    case 24:
                        // Portal user review page, opened with the current access token
                        Uri portalUri = Uri.parse(NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "app/" : "/app/")
                                + messageSystem.extras.appId + "/portaluser/" + messageSystem.extras.portalRowId);
                        // Rebuilds the URI from its scheme, authority and path only, so any query
                        // or fragment of the parsed value is dropped. It then adds the
                        // GlobalEntity token as access_token, which Uri.Builder percent-encodes.
                        String portalUrl = new Uri.Builder().scheme(portalUri.getScheme())
                                .authority(portalUri.getAuthority())
                                .path(portalUri.getPath())
                                .appendQueryParameter("access_token", new GlobalEntity().getToken())
                                .build().toString();
                        try {
                            // Decoding undoes that percent-encoding, so the web view gets the
                            // token unencoded. If UTF-8 were unsupported, the encoded string would
                            // be kept.
                            portalUrl = URLDecoder.decode(portalUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Logs portalUri, the address before the token was added.
                        L.d("外部门户审核网站url:" + portalUri);
                        Bundler.webViewActivity(portalUrl, MessageSystemActivity.class, null)
                                .mHideOption(true)
                                .mNoParseUrlLoad(true)
                                .start(MessageSystemActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onItemLongClick(int position, String content) {
                mPresenter.copyContent(mAdapter.getItem(position), content);
            }
        });

        // checkedChanges emits the current selection on subscribe; skip(1) drops it, so setup
        // neither reloads the list nor closes the drawer.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkId) {
                        updateFilterIconColor(checkId != R.id.rb_all_message);
                        // Only favorite changes on this screen. Any other id leaves it as it was,
                        // yet the drawer still closes and initData still reloads.
                        switch (checkId) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Subscribe
    public void eventFindApk(EventFindApkFromService event) {
        // Runs for each event posted while the activity is registered in initInjector and not yet
        // unregistered in onDestroy.
        mPresenter.findApk(event.mApkId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the register in initInjector, so no events
        // arrive after destruction.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // A visible progress dialog is dismissed instead of leaving the screen, so only the next
        // press goes back.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }
}
