/*
 * Screen for editing a phone number for a worksheet control. It receives the starting number, the
 * control, an id and a class as injected arguments. It splits the number into a country entry and
 * local digits. A country-picker dialog sends its choice back as a SelectCountryEvent over the
 * event bus. On confirm the screen checks the number against the chosen code, posts an
 * EventRowInput with the full "+code" number along with mClass and mId, and finishes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EditWorkSheetPhoneControlActivity extends BaseActivityV2 {

    @BindView(R.id.tv_country_name)
    DrawableBoundsTextView mTvCountryName;
    @BindView(R.id.ll_country)
    LinearLayout mLlCountry;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    public String mPhone;

    /**
     * The country currently shown and used for both validation and output. Set from the incoming
     * number in setView and replaced by each SelectCountryEvent.
     */
    private CountryCode mCurrentCode;
    private ArrayList<CountryCode> countryCodes = new ArrayList<>();

    private CountryCode mDefaultCountry;

    /**
     * 0 selects the zh country name and any other value the en name (see refreshCountryCode).
     */
    private int mCurrentLanguage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_work_sheet_phone_control;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // A number without a leading "+" gets "+86" prepended, so "12345" becomes "+8612345". Null
        // or empty values are left as they are.
        if (!TextUtils.isEmpty(mPhone) && !mPhone.startsWith("+")) {
            mPhone = "+86" + mPhone;
        }
        // Registration here is paired with the unregister in onDestroy, so eventCountSelected
        // receives events only while this screen exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.register_phone_num);
        // Preference value 0 defers to LanguageUtil. Values 1 and 2 choose 0 (zh names), and 3
        // chooses 1 (en names). Any other value leaves the field at its default of 0.
        switch (util().preferenceManager().get("key_language", 0)) {
            case 0:
                mCurrentLanguage = LanguageUtil.getCountryCodeLanguage();
                break;
            case 1:
                mCurrentLanguage = 0;
                break;
            case 2:
                mCurrentLanguage = 0;
                break;
            case 3:
                mCurrentLanguage = 1;
                break;
        }
        countryCodes = PhoneNumUtils.getCountryCodes(this);
        // The country comes from the stored number and the control, and the next call strips that
        // country's code to get the local digits. refreshCountryCode reads mCurrentCode's fields
        // directly, so this lookup must not return null.
        mCurrentCode = PhoneNumUtils.getCountryByPhoneBatchControl(countryCodes, mPhone, mControl);
        refreshCountryCode();
        mEtPhone.setText(PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, mPhone));
        // Puts the cursor after the pre-filled digits.
        mEtPhone.setSelection(mEtPhone.getText().length());
        initClick();
    }

    @Override
    protected void initData() {

    }

    private void refreshCountryCode() {
        // For code 86 this shows "+86".
        mTvCountryCode.setText("+" + String.valueOf(mCurrentCode.code));
        mTvCountryName.setText(mCurrentLanguage == 0 ? mCurrentCode.zh : mCurrentCode.en);
    }

    private void initClick() {
        RxViewUtil.clicks(mLlCountry)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog gets mControl. Its selection comes back through
                        // SelectCountryEvent, handled in eventCountSelected, rather than through a
                        // result callback.
                        Bundler.countrySelectDialogFragment()
                                .mControl(mControl)
                                .create()
                                .show(getSupportFragmentManager(), "");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDefaultCountry = new CountryCode();
        mDefaultCountry.code = 86;
        mDefaultCountry.zh = "中国";
        mDefaultCountry.en = "China";
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        // Only the country changes; digits already typed in mEtPhone are kept.
        mCurrentCode = event.getCountryCodeVM().getData();
        refreshCountryCode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            KeyBoardUtils.hideKeyboard(mEtPhone);
            // The check takes the code as a string plus the trimmed digits. The posted value is
            // "+" + code + the trimmed field text; code 44 with text "7700" gives
            // "+447700". If the field is empty, an empty string is posted instead, reached only
            // when the check accepts it.
            if (PhoneNumUtils.isCorrectPhoneNumber(String.valueOf(mCurrentCode.code), mEtPhone.getText().toString().trim())) {
                String phone = "+" + mCurrentCode.code + mEtPhone.getText().toString().trim();
                MDEventBus.getBus().post(new EventRowInput(TextUtils.isEmpty(mEtPhone.getText()) ? "" : phone.trim(), mClass, mId));
                finishView();
            } else {
                showMsg(R.string.please_input_correct_phone);
            }
        }
        // Also reached after handling confirm, so the method always returns super's result.
        return super.onOptionsItemSelected(item);
    }
}
