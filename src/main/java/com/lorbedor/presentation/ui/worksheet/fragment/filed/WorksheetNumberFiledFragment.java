/*
 * Lets the user configure a number field of a worksheet template: a unit text and a decimal places
 * count from 0 to 9. Bundler.inject fills mClass, mId and mTemplateControl from the arguments, and
 * ButterKnife binds the views in onCreateView. setView writes each unit edit and each dialog
 * choice straight into mTemplateControl. initData builds the choice list and shows the control's
 * stored values. getTemplateControl therefore returns the control with edits already applied.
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

public class WorksheetNumberFiledFragment extends BaseFiledFragment {
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;

    Class mClass;

    /**
     * Read by initData and written by the text watcher and the dialog without a null check, so the
     * arguments must carry m_template_control.
     */
    WorksheetTemplateControl mTemplateControl;

    String mId;

    /**
     * These five views are filled by the ViewBinder from the ids of the shared number layout, and
     * nulled on unbind.
     */
    TextView mTvUnitPreview;
    EditText mTvUnit;
    DrawableBoundsTextView mTvPoint;
    LinearLayout mLlPoint;
    LinearLayout mLlNotAllowSame;

    /**
     * Holds the choices "0" to "9" for the decimal dialog. It is built in initData and released in
     * onDestroy.
     */
    ArrayList<String> mPointDot = new ArrayList<>();

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.number_value);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_number);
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
        return R.layout.fragment_worksheet_filed_number;
    }

    @Override
    protected void setView() {
        super.setView();
        // Hides the not-allow-same row of the layout for this field.
        mLlNotAllowSame.setVisibility(View.GONE);
        mTvUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit updates both the preview and the control's mUnit, so the control never
            // lags behind the edit box.
            @Override
            public void afterTextChanged(Editable s) {
                mTvUnitPreview.setText(s.toString());
                mTemplateControl.mUnit = s.toString();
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
     * The dialog's preselected index is looked up in mPointDot from the text shown in mTvPoint.
     */
    private void showChoosePointDialog() {
        new DialogBuilder(getContext())
                .items(mPointDot)
                .cancelable(true)
                .title(getString(R.string.decimal_point_dot))
                .itemsCallbackSingleChoice(mPointDot.indexOf(mTvPoint.getText()), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Updates the view and mDot together; for example, picking the first entry
                        // shows "0" and sets mDot to 0. Returning true accepts the choice.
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
        // Entry i holds String.valueOf(i), so a list position equals its decimal count.
        for (int i = 0; i < 10; i++) {
            mPointDot.add(String.valueOf(i));
        }
        // Setting this text fires the watcher, so a null or empty stored unit is replaced in
        // mTemplateControl by the default from getDefaultUnit.
        mTvUnit.setText(!TextUtils.isEmpty(mTemplateControl.mUnit) ? mTemplateControl.mUnit : getDefaultUnit());
        // Shows the stored decimal count; for example, mDot 4 displays "4".
        mTvPoint.setText(String.valueOf(mTemplateControl.mDot));
    }

    private String getDefaultUnit() {
        return getString(R.string.individual);
    }

    private String getDefaultPointDot() {
        return String.valueOf(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the list is null, so the dialog must not be shown again on this instance.
        mPointDot.clear();
        mPointDot = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must exist before ButterKnife can bind this fragment's fields to it.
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
