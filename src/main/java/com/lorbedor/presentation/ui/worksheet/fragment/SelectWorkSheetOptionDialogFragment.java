/*
 * Shows a bottom-sheet dialog that hosts a SelectWorkSheetOptionFragment for choosing options of
 * one worksheet control, and reports the outcome to an OptionSelectListener. Arguments are
 * injected into mAppId, mWorkSheetId, mControl and mProjectId in onViewCreated. onActivityCreated
 * runs after that and reads mControl to set the title and build the child fragment, then wires the
 * clear and confirm buttons. The child gets a reference back to this dialog so a single-choice
 * pick can close it. Every call to dismiss reports to the listener first, and the mIsClearSelect
 * flag decides whether it reports a cleared selection or the child's selected keys.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SelectWorkSheetOptionDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.container)
    FrameLayout mContainer;

    String mAppId;
    String mWorkSheetId;
    WorksheetTemplateControl mControl;
    String mProjectId;

    private SelectOptionDialog.OptionSelectListener mOptionSelectListener;
    private SelectWorkSheetOptionFragment selcetOptionFragment;
    /**
     * Set only by the remove button; once true, each later dismiss reports a cleared selection.
     */
    private boolean mIsClearSelect;

    public SelectWorkSheetOptionDialogFragment() {
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the argument fields; initFragment reads mControl later, in onActivityCreated, so
        // it must be set by then.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnRemove)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // Set before dismiss so the override below takes the neutral branch.
                        mIsClearSelect = true;
                        dismiss();
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        // Example: remove leads to onNeutralClick(0, mControl); confirm or a single-choice pick
        // leads to onOptionClick(0, json, mControl), where json is the child's selected keys as a
        // JSON array, or an empty string when none are selected. The listener is called before the
        // dialog closes.
        if (mIsClearSelect) {
            if (mOptionSelectListener != null) {
                mOptionSelectListener.onNeutralClick(0, mControl);
            }
        } else {
            if (mOptionSelectListener != null) {
                mOptionSelectListener.onOptionClick(0, selcetOptionFragment.getSelectedString(), mControl);
            }
        }

        super.dismiss();
    }

    private void initFragment() {
        mBtnRemove.setText(R.string.clear);
        mTvDepartmentNum.setText(mControl.mControlName);
        // The child receives the same control and ids as its arguments, and its view is placed in
        // the container frame.
        selcetOptionFragment = Bundler.selectWorkSheetOptionFragment(mControl, mAppId, mWorkSheetId, mProjectId)
                .create();
        getChildFragmentManager().beginTransaction().replace(R.id.container, selcetOptionFragment).addToBackStack(null).commit();
        // Lets the child call dismiss on this dialog after a single-choice pick.
        selcetOptionFragment.setSelectWorkSheetOptionDialogFragment(SelectWorkSheetOptionDialogFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder throws if this runs a second time.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    public void setOptionSelectListener(SelectOptionDialog.OptionSelectListener mOptionSelectListener) {
        this.mOptionSelectListener = mOptionSelectListener;
    }
}
