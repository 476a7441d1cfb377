/*
 * Lets the user choose which worksheet controls appear on a view's cards, then sends the edited
 * view back over the event bus. setView loads the control list stored in WeakDataHolder under
 * "WorkSheetControls" plus mEventBusId, drops controls that cannot be shown, appends system
 * controls, marks those listed in displayControls and hands the list to the adapter. The auto
 * switch, the per-row switches and the show-name switch all change mWorkSheetView and the
 * mIsCardShow flags of mAllControls in place. onBackPressed turns the checked flags into
 * displayControls and posts EventChangeCardShowFiled. ButterKnife fills the view fields in
 * onCreate, and Bundler fills the launch extras in initInjector.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardFiledSettingAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetCardFiledSettingActivity extends BaseActivityV2 {

    /**
     * Checked means automatic display, which is the opposite of mWorkSheetView.customDisplay.
     */
    SwitchButton mSbAuto;
    RecyclerView mRecyclerView;
    TextView mTvStageTips;
    SwitchButton mSbShowControlName;
    RelativeLayout mRlShowControlName;

    private WorkSheetCardFiledSettingAdapter mAdapter;
    /**
     * The mIsCardShow flags on these objects hold the selection that refreshTitle, getSelectCount
     * and onBackPressed read. When the holder has a list, that same list object replaces this
     * empty one.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    String mEventBusId;
    /**
     * Starts as an empty view and is replaced only if the extras carry one. It is changed in place
     * and posted back whole.
     */
    WorkSheetView mWorkSheetView = new WorkSheetView();
    ArrayList<String> mHideControlIds;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_card_filed_setting;
    }

    @Override
    protected void initInjector() {
        // Copies the event bus id, view and hidden ids from the launch extras onto the fields, as
        // the generated Parser.into does.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // If nothing is stored or the lookup throws, mAllControls stays empty and the screen
            // shows no rows.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tip and the show-name row appear only for non-table views, meaning viewType is not
        // 0.
        mTvStageTips.setVisibility(isTableView() ? View.GONE : View.VISIBLE);
        mRlShowControlName.setVisibility(isTableView() ? View.GONE : View.VISIBLE);

        if (mWorkSheetView != null) {
            // The list is made visible only in custom mode.
            mSbAuto.setChecked(!mWorkSheetView.customDisplay);
            if (mWorkSheetView.customDisplay) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        //移除不需要显示的控件
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
            // Controls with mAttribute 1, or that report canNotShow, are never offered.
            if (worksheetTemplateControl.mAttribute == 1
                    || worksheetTemplateControl.canNotShow()) {
                iterator.remove();
            } else {
                // For a type 30 control, mDataSource names another control with "$" characters
                // around it. For example, "$abc$" is looked up as "abc". If that control has
                // mEnumDefault 2, the type 30 control is dropped.
                if (worksheetTemplateControl.mType == 30
                        && !TextUtils.isEmpty(worksheetTemplateControl.mDataSource)) {
                    // The lookup runs over the list as it has been pruned so far. A source removed
                    // earlier in the loop counts as missing, so the dependent control is kept.
                    WorksheetTemplateControl dataSouceControl = getControlById(mAllControls, worksheetTemplateControl.mDataSource.replace("$", ""));
                    if (dataSouceControl != null && worksheetTemplateControl.mDataSource.contains(dataSouceControl.mControlId)) {
                        if (dataSouceControl.mEnumDefault == 2) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        // System controls are added after pruning, so they skip the filter and can be selected
        // like any other control.
        WorkSheetControlUtils.addSystemControls(mAllControls);

        // Every control whose id appears in displayControls is marked. Ids with no matching
        // control are ignored.
        if (mWorkSheetView != null && mWorkSheetView.displayControls != null) {
            for (String id : mWorkSheetView.displayControls) {
                for (WorksheetTemplateControl worksheetTemplateControl : mAllControls) {
                    if (worksheetTemplateControl.mControlId.equals(id)) {
                        worksheetTemplateControl.mIsCardShow = true;
                    }
                }
            }
        }

        refreshTitle();
        // The adapter shares mAllControls, so the flags set above are what it renders.
        mAdapter = new WorkSheetCardFiledSettingAdapter(mAllControls, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The show-name switch is set only when its row is visible.
        if (mRlShowControlName.getVisibility() == View.VISIBLE) {
            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
        }

        initClickListener();
    }

    /**
     * Linear scan that returns the first control with this id, or null. Every mControlId must be
     * non-null.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    private void initClickListener() {
        // Table views allow at most three selections. For example, with three already checked,
        // checking a fourth brings the count to 4. The flag is reverted, the list is redrawn and a
        // message is shown, and the title is left unchanged.
        mAdapter.setOnSwitchCheckChangeListener((isChecked, position) -> {
            mAllControls.get(position).mIsCardShow = isChecked;
            if (isChecked && isTableView()) {
                int count = 0;
                for (WorksheetTemplateControl worksheetTemplateControl : mAllControls) {
                    if (worksheetTemplateControl.mIsCardShow) {
                        count++;
                    }
                }
                if (count > 3) {
                    mAllControls.get(position).mIsCardShow = false;
                    // RecyclerView throws if notifyDataSetChanged runs during a layout pass, which
                    // can be the case inside a row's switch callback. So the refresh is deferred
                    // with post.
                    if (!mRecyclerView.isComputingLayout()) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    showMsg(R.string.at_more_select_three_filed);
                    return;
                }
            }
            refreshTitle();
        });

        mSbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning auto off shows the list with every selection cleared. Turning it on
                // hides the list and empties displayControls.
                refreshRecyclerViewShow(!isChecked);
                mWorkSheetView.customDisplay = !isChecked;
                refreshTitle();
            }
        });

        mSbShowControlName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mWorkSheetView.showControlName = isChecked;
            }
        });
    }

    private void refreshTitle() {
        // Auto mode shows the plain title. Table views append "2/3" directly to it. Other views
        // append " (2)", or nothing when the count is zero.
        if (mSbAuto.isChecked()) {
            setTitle(R.string.card_show_filed);
        } else {
            if (isTableView()) {
                setTitle(res().getString(R.string.card_show_filed) + getSelectCount() + "/3");
            } else {
                setTitle(getString(R.string.card_show_filed) + (getSelectCount() <= 0 ? "" : " (" + getSelectCount() + ")"));
            }
        }
    }

    private int getSelectCount() {
        int count = 0;
        for (WorksheetTemplateControl worksheetTemplateControl : mAllControls) {
            if (worksheetTemplateControl.mIsCardShow) {
                count++;
            }
        }
        return count;
    }

    /**
     * bShow is true when custom display is being switched on.
     */
    private void refreshRecyclerViewShow(boolean bShow) {
        mRecyclerView.setVisibility(bShow ? View.VISIBLE : View.GONE);
        if (bShow) {
            clearSelectSetDefault();
        } else {
            if (mWorkSheetView.displayControls == null) {
                mWorkSheetView.displayControls = new ArrayList<>();
            }
            // Cleared in place. onBackPressed rebuilds displayControls only in custom mode, so
            // auto mode posts an empty list.
            mWorkSheetView.displayControls.clear();
        }
    }

    private void clearSelectSetDefault() {
        for (int i = 0; i < mAllControls.size(); i++) {
            mAllControls.get(i).mIsCardShow = false;
        }
        refreshTitle();
        mAdapter.notifyDataSetChanged();
    }

    public boolean isTableView() {
        // viewType 0 is treated as the table view, which brings the three-field cap and hides the
        // tip and show-name rows.
        return mWorkSheetView.viewType == 0;
    }

    @Override
    public void onBackPressed() {
        // The event carries this same mutated mWorkSheetView object. displayControls is rebuilt
        // from the flags only when custom display is on.
        super.onBackPressed();
        if (mWorkSheetView.customDisplay) {
            ArrayList<String> temp = new ArrayList<>();
            for (WorksheetTemplateControl worksheetTemplateControl : mAllControls) {
                if (worksheetTemplateControl.mIsCardShow) {
                    temp.add(worksheetTemplateControl.mControlId);
                }
            }
            mWorkSheetView.displayControls = temp;
        }
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the five view fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
