/*
 * Shows a message for a calendar worksheet view that cannot be displayed. Bundler.inject fills the
 * argument fields, and onCreateView binds the three widgets. setView reads a cached template
 * entity from WeakDataHolder, copies its controls into mAllControls and passes that list to
 * WorkSheetControlUtils.addSystemControls. For admins or owners it sets the
 * worksheet_view_start_time_deleted text when no control matches the view's begin-date id, and it
 * shows mTvEditFiled. For everyone else it hides mTvEditFiled and shows the configure-error text.
 * onDestroyView releases the bindings.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

public class WorkSheetCalendarViewErrorFragment extends LazyBaseNoShdowFragment {


    TextView mTvEmptyContent;
    TextView mTvEditFiled;
    LinearLayout mLlEmpty;
    Unbinder unbinder;
    String mAppId;
    AppWorkSheet mAppWorkSheet;
    WorkSheetView mWorkSheetView;
    boolean isAdminOrOwner;
    String mProjectId;
    /**
     * Rebuilt on every setView call: it is cleared, refilled from the template's controls, then
     * passed to addSystemControls. Repeated calls therefore do not pile up entries.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    public WorksheetTemplateEntity mTemplateEntity;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_error;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void setView() {
        try {
            // The cache key is TEMPLATE_ID, the app id and the worksheet id concatenated. Any
            // exception here, including a null mAppWorkSheet or a cast failure, is caught and
            // printed. mTemplateEntity then keeps its previous value, which is null on the first
            // run.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mAllControls != null) mAllControls.clear();
        if (mTemplateEntity != null) {
            mAllControls.addAll((Collection) mTemplateEntity.mControls.clone());
        }
        WorkSheetControlUtils.addSystemControls(mAllControls);
        // This branch reads mWorkSheetView and its advance setting without null checks, so both
        // must be present for admins or owners.
        if (isAdminOrOwner) {
            String begindateId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
            String enddateId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;
            WorksheetTemplateControl beginControl = WorkSheetControlUtils.getControlById(mAllControls, begindateId);
            WorksheetTemplateControl endControl = WorkSheetControlUtils.getControlById(mAllControls, enddateId);
            // Only a missing begin control replaces the text. Otherwise mTvEmptyContent keeps
            // whatever the layout defines.
            if (beginControl == null) {
                mTvEmptyContent.setText(R.string.worksheet_view_start_time_deleted);
            }
            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEditFiled.setVisibility(View.GONE);
            mTvEmptyContent.setText(R.string.worksheet_view_configure_error);
        }
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view the base class returns, filling mTvEmptyContent,
        // mTvEditFiled and mLlEmpty.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView creates a new unbinder, so one unbind per destroyed view matches the
        // one bind. A second unbind on the same unbinder would throw.
        unbinder.unbind();
    }
}
