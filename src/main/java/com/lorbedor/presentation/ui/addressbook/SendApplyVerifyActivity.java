/*
 * Screen for sending a friend request to the contact whose id arrives as mContactId. initInjector
 * fills the presenter and then reads the launch argument. setView pre-fills the request message
 * and wires the clear icon, and initData asks the presenter for the user's work info. The send
 * action requires company and job while the work-info panel is visible, saves them, and sends the
 * request. sendApplyMsgResult then shows a toast for the result type and closes the screen.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendApplyVerifyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import rx.functions.Action1;

public class SendApplyVerifyActivity extends BaseActivityV2 implements ISendApplyVerifyView {

    @BindView(R.id.et_apply_msg)
    EditText mEtApplyMsg;
    @BindView(R.id.iv_delete_all_text)
    ImageView mIvDeleteAllText;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_job)
    EditText mEtJob;
    @BindView(R.id.ll_work_info)
    LinearLayout mLlWorkInfo;
    @Inject
    ISendApplyVerifyPresenter mSendApplyVerifyPresenter;

    @Arg
    String mContactId;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Reads the contact id after the presenter is injected. If the key is missing, mContactId
        // stays null and is passed as is to sendApply.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.friend_verify);
        // Fills i_am_format with the current user's name from the presenter, so this relies on
        // injection having happened before setView.
        mEtApplyMsg.setText(getString(R.string.i_am_format, mSendApplyVerifyPresenter.getCurrentUserName()));
        mEtApplyMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the message is non-empty. The listener is
                // added after the initial setText, so the prefilled text does not set the icon;
                // its first state comes from the layout.
                if (s != null && s.toString().length() > 0) {
                    mIvDeleteAllText.setVisibility(View.VISIBLE);
                } else {
                    mIvDeleteAllText.setVisibility(View.GONE);
                }
            }
        });
        // The click subscription ends with the activity's destroy event. Clearing with setText("")
        // fires afterTextChanged, which hides the icon again.
        RxViewUtil.clicks(mIvDeleteAllText)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtApplyMsg.setText("");
                    }
                });
    }

    @Override
    protected void initData() {
        mSendApplyVerifyPresenter.getCurrentUserWorkInfo();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSendApplyVerifyPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                sendApplyVerify();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_apply_verify;
    }

    @Override
    public void sendApplyVerify() {
        KeyBoardUtils.hideKeyboard(mRootView);
        // While the work-info panel is visible, company and job must both be non-blank after
        // trimming; otherwise a message is shown and nothing is sent. For example, company "  "
        // with job "PM" is rejected.
        if (mLlWorkInfo.getVisibility() == View.VISIBLE) {//自己未填写公司，职务信息
            if (TextUtils.isEmpty(mEtCompany.getText().toString().trim()) || TextUtils.isEmpty(mEtJob.getText().toString().trim())) {
                showMsg(R.string.you_need_fill_work_info);
                return;
            } else {
                // Saves the untrimmed text; sendApply is called as soon as saveUserWorkInfo
                // returns.
                mSendApplyVerifyPresenter.saveUserWorkInfo(mEtCompany.getText().toString(), mEtJob.getText().toString());
            }
        }
        mSendApplyVerifyPresenter.sendApply(mContactId, mEtApplyMsg.getText().toString());
    }

    @Override
    public void sendApplyMsgResult(AddFriendResult addFriendResult) {
        // Only type 0 posts AddFriendSuccessEvent. Any type other than 0, 1 or 2 shows no toast,
        // but every result still reaches finish().
        switch (addFriendResult.mResutlType) {
            case 0://添加成功
                Toastor.showToast(SendApplyVerifyActivity.this, R.string.add_friend_success);
                MDEventBus.getBus().post(new AddFriendSuccessEvent());
                break;
            case 1://需要审核
                Toastor.showToast(SendApplyVerifyActivity.this, R.string.add_friend_success_wait_approve);
                break;
            case 2://不允许被添加
                Toastor.showToast(SendApplyVerifyActivity.this, R.string.nobody_cant_add_friend);
                break;
        }
        finish();
    }

    @Override
    public void hideWorkInfo() {
        // Hiding the panel also turns off the company and job check in sendApplyVerify, which
        // tests this visibility.
        mLlWorkInfo.setVisibility(View.GONE);
    }

    @Override
    public void showWorkInfo(String company, String job) {
        // Showing the panel makes company and job required when sending; the given values only
        // pre-fill the fields.
        mLlWorkInfo.setVisibility(View.VISIBLE);
        mEtCompany.setText(company);
        mEtJob.setText(job);
    }
}
