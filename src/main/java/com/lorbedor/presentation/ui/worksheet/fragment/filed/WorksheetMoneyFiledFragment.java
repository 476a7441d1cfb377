/*
 * Lets the user configure a money field of a worksheet template by editing its unit text and
 * picking a decimal places count from 0 to 9. Bundler.inject fills mClass, mId and
 * mTemplateControl from the fragment arguments. ButterKnife binds the views in onCreateView.
 * setView wires the unit preview and the decimal dialog, and initData builds the choice list and
 * seeds the views from the control. getResultTemplate copies the shown unit and decimal count back
 * into the same control object and returns it.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorksheetMoneyFiledFragment extends BaseFiledFragment {
    /**
     * Set in onCreateView and used in onDestroyView to null the bound view fields.
     */
    Unbinder unbinder;

    Class mClass;

    /**
     * Shared by initData, the dialog callback and getResultTemplate, all of which dereference it
     * without a null check, so the arguments must carry m_template_control.
     */
    WorksheetTemplateControl mTemplateControl;

    String mId;

    /**
     * These five views are filled by the ViewBinder from tv_unit_preview, tv_unit, tv_point,
     * ll_point and ll_not_allow_same, and nulled on unbind.
     */
    TextView mTvUnitPreview;
    EditText mTvUnit;
    DrawableBoundsTextView mTvPoint;
    LinearLayout mLlPoint;
    LinearLayout mLlNotAllowSame;

    /**
     * Holds the choices "0" to "9" for the decimal dialog. It is filled in initData and emptied
     * and set to null in onDestroy.
     */
    ArrayList<String> mPointDot = new ArrayList<>();

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.money);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_money);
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
    protected int getLayoutId() {
        // Uses the same layout as the number field fragment.
        return R.layout.fragment_worksheet_filed_number;
    }

    @Override
    protected void setView() {
        super.setView();
        // Hides the not-allow-same row of the shared layout for this field type.
        mLlNotAllowSame.setVisibility(View.GONE);
        mTvUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every unit edit into the preview only. The control's mUnit is written
                // later, in getResultTemplate.
                mTvUnitPreview.setText(s.toString());
            }
        });
        // Each tap on the decimal row opens the selection dialog.
        RxViewUtil.clicks(mLlPoint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChoosePointDialog();
            }
        });
    }

    /**
     * The dialog's preselected index is looked up in mPointDot from the text currently shown in
     * mTvPoint.
     */
    private void showChoosePointDialog() {
        new DialogBuilder(getContext())
                .items(mPointDot)
                .cancelable(true)
                .title(getString(R.string.decimal_point_dot))
                .itemsCallbackSingleChoice(mPointDot.indexOf(mTvPoint.getText()), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Updates the view and mDot together; for example, picking the fourth
                        // entry shows "3" and sets mDot to 3. Returning true lets the dialog
                        // accept the choice.
                        mTvPoint.setText(mPointDot.get(which));
                        mTemplateControl.mDot = Integer.parseInt(mPointDot.get(which));
                        return true;
                    }
                })
                .build()
                .show();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void initData() {
        super.initData();
        // Entry i holds String.valueOf(i), so a list position equals the decimal count it shows.
        for (int i = 0; i < 10; i++) {
            mPointDot.add(String.valueOf(i));
        }
        // A null or empty stored unit falls back to getDefaultUnit.
        mTvUnit.setText(!TextUtils.isEmpty(mTemplateControl.mUnit) ? mTemplateControl.mUnit : getDefaultUnit());
        // Shows the stored count as digits; for example, mDot 2 displays "2".
        mTvPoint.setText(String.valueOf(mTemplateControl.mDot));
    }

    private String getDefaultUnit() {
        return getString(R.string.yuan);
    }

    private String getDefaultPointDot() {
        return String.valueOf(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the list is null, so showChoosePointDialog cannot run again on this instance.
        mPointDot.clear();
        mPointDot = null;
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Takes the unit from the edit box, because the text watcher updates only the preview.
        mTemplateControl.mUnit = mTvUnit.getText().toString();
        // The decimal text was set from mDot or from a list entry, so it parses back as an
        // integer.
        mTemplateControl.mDot = Integer.valueOf(mTvPoint.getText().toString());
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first, and only then can ButterKnife bind this fragment's
        // fields to it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base teardown.
        unbinder.unbind();
    }
}
