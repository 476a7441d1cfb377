/*
 * Lists a worksheet's controls and lets the user mark which ones are hidden, returning the chosen
 * ids when the user goes back. setView builds mAllControls from the template's controls plus the
 * default ones added by WorkSheetCustomFilterUtil. It then drops some type-30 controls that depend
 * on a source control, and sets each isHide flag from the incoming mHideControlIds. The adapter
 * toggles isHide on the same objects, and a listener vetoes the toggle that would hide the last
 * visible control. onBackPressed collects the hidden ids and posts them on MDEventBus as an
 * EventSetWorksheetViewControlHide.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SetWorkSheetViewControlHideAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 设置控件隐藏列表
 */
public class SetWorkSheetViewControlHideActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    private SetWorkSheetViewControlHideAdapter mAdapter;
    /**
     * A working list shared by the adapter, the check listener and onBackPressed. All three read
     * or change isHide on the same control objects.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    @Arg WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Optional argument. When null, each control keeps whatever isHide value it already had.
     */
    @Arg ArrayList<String> mHideControlIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.hide_filed);
        // Precondition: the template entity and its mControls must be supplied, since they are
        // dereferenced here without checks.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
        //类型为 30 的控件，若其数据源控件的 mEnumDefault 为 2，则从列表中移除
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        // Removal goes through the iterator, which is what lets the list shrink during the loop.
        // The lookup inside only reads the list.
        while (iterator.hasNext()) {
            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
            if (worksheetTemplateControl.mType == 30
                    && !TextUtils.isEmpty(worksheetTemplateControl.mDataSource)) {
                WorksheetTemplateControl sourceControl =
                        getControlById(mAllControls, worksheetTemplateControl.mDataSource.replace("$", ""));
                // The extra contains check requires the found control's id to appear in the raw
                // data-source string as well. Only then is the source's mEnumDefault compared.
                if (sourceControl != null && worksheetTemplateControl.mDataSource.contains(sourceControl.mControlId)) {
                    if (sourceControl.mEnumDefault == 2) {
                        iterator.remove();
                    }
                }
            }
        }

        // Every remaining control is set explicitly to hidden or shown, so the screen opens
        // showing exactly the incoming id list.
        if (mHideControlIds != null) {
            for (WorksheetTemplateControl control : mAllControls) {
                if (mHideControlIds.contains(control.mControlId)) {
                    control.isHide = true;
                } else {
                    control.isHide = false;
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SetWorkSheetViewControlHideAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the adapter has changed isHide. If that change hid the last shown control, it
        // is switched back, its row is redrawn and a message explains why, so at least one control
        // always stays visible.
        mAdapter.setOnControlCheckedChangeListener(position -> {
            if (mAllControls.get(position).isHide && allContrlHide()) {
                mAllControls.get(position).isHide = false;
                mAdapter.notifyItemChanged(position);
                showMsg(R.string.at_least_show_one_filed);
            }
        });
    }

    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        for (WorksheetTemplateControl worksheetTemplateControl : controls) {
            // The first match wins, so with duplicate ids the earlier control is returned. The
            // result is null when no control matches.
            if (worksheetTemplateControl.mControlId.equals(controlId)) {
                return worksheetTemplateControl;
            }
        }
        return null;
    }

    /**
     * Stops at the first control that is shown. An empty list counts as all hidden.
     */
    private boolean allContrlHide() {
        boolean result = true;
        for (WorksheetTemplateControl control : mAllControls) {
            if (!control.isHide) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // The result is built from the final isHide flags in list order. It is posted before
        // super.onBackPressed closes the screen, so every back press reports a list, possibly an
        // empty one.
        ArrayList<String> hideControlIds = new ArrayList<>();
        for (WorksheetTemplateControl worksheetTemplateControl : mAllControls) {
            if (worksheetTemplateControl.isHide) {
                hideControlIds.add(worksheetTemplateControl.mControlId);
            }
        }
        MDEventBus.getBus().post(new EventSetWorksheetViewControlHide(hideControlIds));
        super.onBackPressed();
    }
}
