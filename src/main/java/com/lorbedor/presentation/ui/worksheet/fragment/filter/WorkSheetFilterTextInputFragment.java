/*
 * Collects the value for one worksheet filter condition and reports it live to the container set
 * through setContainerView. Its launch arguments choose the form: mShowBack shows or hides the
 * back icon, rule type 2 makes the single field numeric, and filter types 11 and 12 swap that
 * field for a min/max pair. Edits are forwarded as they happen: the single field goes through
 * setTextValue, and the range fields go through setMinValue or setMaxValue, or clearMinAndMaxValue
 * when emptied. Confirm sends the single field once more, then asks the container to build the
 * filter and close. The container must be set before the user can click or type, since every
 * listener calls it directly.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.utils.DecimalDigitsInputFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class WorkSheetFilterTextInputFragment extends BaseFragmentV2 {


    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.btn_confirm) TextView mBtnConfirm;
    @BindView(R.id.tv_filter_value) EditText mTvFilterValue;
    @BindView(R.id.tv_min_value) EditText mTvMinValue;
    @BindView(R.id.tv_max_value) EditText mTvMaxValue;
    @BindView(R.id.ll_number_range) LinearLayout mLlNumberRange;
    /**
     * Read from the launch arguments; when a key is absent the parser leaves the field at its Java
     * default, 0 or false.
     */
    @Arg int mRuleType;
    @Arg int mFilterType;
    @Arg boolean mShowBack;

    /**
     * Set in onCreateView and released in onDestroyView, tying the view fields to the fragment's
     * view lifetime.
     */
    Unbinder unbinder;
    private IAddWorkSheetFilterConditionContainer mContainerView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();
        // Numeric rule; filter types 11 and 12 take a min/max range instead of a single value
        if (mRuleType == 2) {
            mTvFilterValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The min and max fields get the same DecimalDigitsInputFilter at the end of setView,
            // whatever the rule type.
            mTvFilterValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
            mTvFilterValue.setHint(R.string.please_input_number);
            if (mFilterType == 11
                    || mFilterType == 12) {
                mLlNumberRange.setVisibility(View.VISIBLE);
                mTvFilterValue.setVisibility(View.GONE);
            }
        }
        // The field that gets the keyboard follows from the visibility set above: with rule type 2
        // and filter type 11 the single field is hidden and the range row is shown, so the
        // keyboard opens on the min field.
        if (mTvFilterValue.getVisibility() == View.VISIBLE) {
            mTvFilterValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mTvFilterValue);
                }
            }, 10);
        }
        if (mLlNumberRange.getVisibility() == View.VISIBLE) {
            mTvMinValue.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mTvMinValue);
                }
            }, 10);
        }

        mTvMinValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
        mTvMaxValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9)});
    }

    @Override
    public void onPause() {
        KeyBoardUtils.hideKeyboard(mTvFilterValue);
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six view fields so the fragment holds no views once its view is gone.
        unbinder.unbind();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sends the text again on confirm, so the container has the current value even
                // without any edit; an untouched empty field sends "".
                mContainerView.setTextValue(mTvFilterValue.getText().toString());
                mContainerView.createFilterAndDismiss();
            }
        });
        mTvFilterValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContainerView.setTextValue(mTvFilterValue.getText().toString());
            }
        });
        mTvMinValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying either range field calls clearMinAndMaxValue, not a setter. With min 5
                // and max 10, emptying max does not resend 5, even though the min field still
                // shows it, until the min field is edited again.
                if (TextUtils.isEmpty(s)) {
                    mContainerView.clearMinAndMaxValue();
                } else {
                    mContainerView.setMinValue(s.toString());
                }
            }
        });
        mTvMaxValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mContainerView.clearMinAndMaxValue();
                } else {
                    mContainerView.setMaxValue(s.toString());
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_text_input;
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
