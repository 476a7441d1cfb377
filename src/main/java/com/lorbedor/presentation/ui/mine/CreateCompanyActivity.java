/*
 * Collects a company name, a job title and, when the signed-in user has no email on record, an
 * email address, then asks the presenter to create the company. initInjector has Dagger supply the
 * presenter and Bundler fill mIsNew. initData then reads the current user's email into mEmailBox
 * and decides whether the email field is shown. setView wires the inputs: the next button follows
 * the non-empty state of the name and job fields, and each click validates the fields in turn
 * before calling createCompany. The presenter reports back through createCompanySuccess, which
 * moves on to the success screen, while mIsNew adds a skip menu item and blocks the back key.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.functions.Action1;

public class CreateCompanyActivity extends BaseActivityV2 implements ICreateCompanyView {


    /**
     * Injected in initInjector; initData and the click handler call it directly, so it must be set
     * before either runs.
     */
    @Inject
    ICreateCompanyPresenter mPresenter;

    /**
     * Bound to the layout views by CreateCompanyActivity$$ViewBinder and set back to null when
     * that binding is cleared.
     */
    MaterialEditText mEtCompanyName;

    MaterialEditText mEtCompanyJob;

    Button mBtnNext;


    MaterialEditText mEtEmail;

    private String mEmailBox;

    /**
     * Read from the launch extras and kept across recreation by CreateCompanyActivityBundler; when
     * true, the skip item appears and the back key is swallowed.
     */
    boolean mIsNew;

    public static boolean checkEmail(String email) {
        try {
            Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            Matcher m = p.matcher(email);
            return m.matches();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_company;
    }

    @Override
    protected void initInjector() {
        // Injection must precede initData, which reads mPresenter; Bundler.inject then copies
        // mIsNew from the intent extras.
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        // A null or empty email leaves the email field on screen for the user to fill; a stored
        // email hides the field and is sent as is.
        mEmailBox = mPresenter.getCurUser().email;
        refreshUi();
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_company_network);
        // Opens the keyboard on the company name field, the first input.
        KeyBoardUtils.showKeyboard(mEtCompanyName);
        //输入处理
        RxViewUtil.multiInputNotEmpty(mEtCompanyName, mEtCompanyJob)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isEnable) {
                        // Mirrors each emitted state onto the button; the subscription ends with
                        // the destroy event.
                        mBtnNext.setEnabled(isEnable);
                    }
                });
        RxViewUtil.clicks(mBtnNext)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void s) {
                        // Checks run in the order name, job, email and stop at the first failure,
                        // so each click shows at most one error. The email check also runs when
                        // the field is hidden, where it marks nothing visible.
                        if (!checkNotEmpty(mEtCompanyName)) return;
                        if (!checkNotEmpty(mEtCompanyJob)) return;
                        if (!checkStringEmpty(mEmailBox)) return;
                        // Text is trimmed only here, after the blank checks have passed.
                        String name = mEtCompanyName.getText().toString().trim();
                        String job = mEtCompanyJob.getText().toString().trim();
                        mPresenter.createCompany(name, job, mEmailBox);
                    }
                });

        RxViewUtil.buttonAutoClick(mEtCompanyJob, mBtnNext);
        RxViewUtil.autoClearError(mEtCompanyName);
        RxViewUtil.autoClearError(mEtCompanyJob);

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps mEmailBox in step with every edit, so the click handler validates whatever
                // the field shows.
                mEmailBox = editable.toString().trim();
            }
        });
    }


    /**
     * A field counts as empty when StringUtil.isBlank is true for its text; it then gets the
     * empty-content error and the method returns false.
     */
    private boolean checkNotEmpty(MaterialEditText editText) {
        if (StringUtil.isBlank(editText.getText().toString())) {
            editText.setError(getString(R.string.content_cant_be_empty));
            return false;
        } else {
            return true;
        }
    }


    /**
     * Validates the stored value rather than the field, so it also works while the field is
     * hidden. A blank value gets the empty error, and a value failing PatternUtils.patternEmail
     * gets the invalid-email error. Errors are set only on an enabled field, since a disabled one
     * is also gone from view.
     */
    private boolean checkStringEmpty(String str) {
        if (StringUtil.isBlank(str)) {
            if (mEtEmail.isEnabled()) {
                mEtEmail.setError(getString(R.string.content_cant_be_empty));
            }
            return false;
        } else if (!PatternUtils.patternEmail(str)) {
            if (mEtEmail.isEnabled()) {
                mEtEmail.setError(getString(R.string.invite_by_email_error_text));
            }
            return false;
        }
        return true;
    }

    private void refreshUi() {
        // Enabled state and visibility change together: an empty mEmailBox gives an editable
        // visible field, a non-empty one a hidden, disabled field, which checkStringEmpty relies
        // on to skip errors.
        if (TextUtils.isEmpty(mEmailBox)) {
            mEtEmail.setEnabled(true);
            mEtEmail.setVisibility(View.VISIBLE);
        } else {
            mEtEmail.setEnabled(false);
            mEtEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public void createCompanySuccess(Company company) {
        // Other screens learn of the new company through the event. This screen then starts the
        // success screen with the company and the same mIsNew, and finishes so back cannot return
        // to the form.
        MDEventBus.getBus().post(new CompanyCreateEvent());
        Bundler.createCompanySuccessActivity(company, mIsNew).start(this);
        finishView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The skip item exists only for new users.
        if (mIsNew) {
            getMenuInflater().inflate(R.menu.menu_jump_over, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_jump_over) {
            // Skipping goes straight to the home screen and closes this one without creating a
            // company.
            Bundler.newHomeActivity().start(this);
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // For a new user the back key is swallowed, leaving skip or creation as the only ways out.
        if(!mIsNew){
            super.onBackPressed();
        }
    }
}
