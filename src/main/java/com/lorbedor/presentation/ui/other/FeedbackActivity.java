/*
 * Shows a feedback screen with three entries: a new-feedback form, a feedback list and a chat,
 * each opened by a click handler set up in setView. The form entry builds a web URL from device,
 * user, company and app details and opens it in a web view. The list entry opens the portal URL
 * without a token, and the chat entry hands off to util().kF5Manager(). Two badge images reflect
 * new-message flags in preferences. They are refreshed on start and whenever an
 * EventKf5NotifyUpdate arrives on the event bus, which the activity joins in initInjector and
 * leaves in onDestroy.
 */
package com.lorbedor.presentation.ui.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.BuildInfoUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.view.IFeedbackView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class FeedbackActivity extends BaseActivityV2 implements IFeedbackView {

    /**
     * Assigned by FeedbackActivity$$ViewBinder, so they are package-private and must match its
     * field names.
     */
    TextView mTvFeedbackCreate;
    LinearLayout mLlFeedbackList;
    ImageView mIvFeedbackListNotify;
    LinearLayout mLlFeedbackChat;
    ImageView mIvFeedbackChat;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration here is paired with unregister in onDestroy; without it the bus would keep
        // a reference to the activity after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.problem_feedback);
        RxViewUtil.clicks(mTvFeedbackCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String url = NetConstant.getFeedFormUrl();
                StringBuilder sb = new StringBuilder(url);
                // The current user may be null; the phone, version and email parameters are added
                // only when it is present.
                CurUser curUser = new GlobalEntity().getCurUser();

                // appendParameter always writes a leading ampersand, so the form URL is expected
                // to already carry a query; for example a base ending in ?a=1 becomes
                // ?a=1&system=Android.
                appendParameter(sb, "system", "Android");// 系统
                //添加参数公司
                String companyJson = util().preferenceManager().uGet("my_home_app_company_json", "");
                if (!TextUtils.isEmpty(companyJson)) {
                    Gson gson = new Gson();
                    Company company = gson.fromJson(companyJson, Company.class);
                    // The company is skipped when the JSON parses to null or its id equals the
                    // company_outside_id string; otherwise the name is encoded and the id is sent
                    // as is.
                    if (company != null && !res().getString(R.string.company_outside_id).equals(company.companyId)) {
                        appendParameter(sb, "company", encodeParam(company.getCompanyName()));
                        appendParameter(sb, "companyId", company.companyId);
                    }
                }

                if (curUser != null) {
                    try {
                        // The phone number, company name and email are URL-encoded. UTF-8 is
                        // always supported, so the catch is not expected to run.
                        appendParameter(sb, "phone", URLEncoder.encode(curUser.mobilePhone, "utf-8"));// 手机
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    // Version name and code are joined with a hyphen, for example 2.3.1 and 231
                    // give 2.3.1-231.
                    appendParameter(sb, "version", AppUtil.getVersionName(FeedbackActivity.this) + "-" + AppUtil.getVersionCode(FeedbackActivity.this));// 版本号
                    // encodeParam returns null for a null email, and StringBuilder.append then
                    // writes the text null into the URL.
                    appendParameter(sb, "email", encodeParam(curUser.email));// 邮箱
                }


                appendParameter(sb, "language", LanguageUtil.getFeedBackLanguage(FeedbackActivity.this));//添加参数语言
                appendParameter(sb, "sysVersion", BuildInfoUtil.getOSVersion());//添加系统版本号
                appendParameter(sb, "device", BuildInfoUtil.getDeviceId(FeedbackActivity.this));//设备标识符

                Bundler.webViewActivity(sb.toString(), FeedbackActivity.class, null)
                        .mShowShareItem(false)
                        .start(FeedbackActivity.this);
            }
        });
        RxViewUtil.clicks(mLlFeedbackList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The portal is opened with mAddToken(false), unlike the form, which keeps the web
                // view's default.
                Bundler.webViewActivity(NetConstant.getPortalUrl(), FeedbackActivity.class, null)
                        .mShowShareItem(false)
                        .mAddToken(false)
                        .start(FeedbackActivity.this);
            }
        });
        RxViewUtil.clicks(mLlFeedbackChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                util().kF5Manager().gotoKF5ChatActivity(FeedbackActivity.this);
            }
        });
        refreshNotifyView();
    }

    private static void appendParameter(StringBuilder sb, String paramName, String param) {
        sb.append("&");
        sb.append(paramName);
        sb.append("=");
        sb.append(param);
    }

    private static String encodeParam(String param) {
        try {
            return param == null ? null : URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void refreshNotifyView() {
        mIvFeedbackListNotify.setVisibility(util().preferenceManager().uGet("kf5_feedback_new_message", false) ? View.VISIBLE : View.GONE);
        mIvFeedbackChat.setVisibility(util().preferenceManager().uGet("kf5_chat_new_message", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    @Subscribe
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate event) {
        refreshNotifyView();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
