/*
 * Shows the worksheet controls that qualify as a grade view field and lets the user pick one.
 * setView loads the template from WeakDataHolder and filters its controls in handleData into
 * mShowControls. It hands that same list to the adapter and switches between the list and an empty
 * view. A tap either opens the add-view screen with view type 2 or posts an EventChangeViewType,
 * depending on mIsAdd, and then the screen finishes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetStageGradeControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectWorkSheetGradeViewFiledActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;
    LinearLayout mLlEmpty;

    WorksheetTemplateEntity mWorksheetTemplateEntity;
    /**
     * Highlighted in the adapter at start, then replaced by the tapped control's id.
     */
    public String mSelectedControlId;
    public boolean mIsAdd;
    String mProjectId;
    String mAppId;
    String mWorkSheetId;
    String mId;
    Class mClass;

    private SelectWorkSheetStageGradeControlAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so handleData clears and refills it rather than
     * replacing it.
     */
    public ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // A ClassCastException or any other failure here is caught and printed, leaving
        // mWorksheetTemplateEntity as it was.
        try {
            // The template is read from a shared holder keyed by TEMPLATE_ID + app id + worksheet
            // id. If nothing is stored there, mWorksheetTemplateEntity stays as injected, and
            // handleData leaves the list empty if it is still null.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (data != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.select_relevance_self_filed);
        // Must run before the adapter is built and before refreshEmpty, because both read
        // mShowControls.
        handleData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetStageGradeControlAdapter(mShowControls, mSelectedControlId);
        mAdapter.setShowDivider(false);
        mRecyclerView.setAdapter(mAdapter);
        refreshEmpty();
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mShowControls directly, which matches the order the adapter was
                // given.
                mSelectedControlId = mShowControls.get(position).mControlId;
                mAdapter.setSelectId(mSelectedControlId);
                // In add mode the template is written back under the same holder key that setView
                // read, and the chosen id is passed on as mViewControlId.
                if (mIsAdd) {
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId)
                            .mAddViewType(2)
                            .mViewControlId(mSelectedControlId)
                            .start(SelectWorkSheetGradeViewFiledActivity.this);
                } else {
                    // Otherwise the choice goes back over the event bus with view type 2, the
                    // chosen control id, and the mClass and mId this screen received.
                    MDEventBus.getBus().post(new EventChangeViewType(2, mSelectedControlId, mClass, mId));
                }
                // Runs on both paths, so this screen closes after any single tap.
                finishView();
            }
        });

    }

    private void refreshEmpty() {
        // Empty covers both a missing template and a template with no qualifying controls.
        if (mShowControls == null || mShowControls.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }

    private void handleData() {
        if (mWorksheetTemplateEntity == null) {
            return;
        }
        // The list is copied but its controls are not, so setting oneToMoreControlName below also
        // changes the same control inside mWorksheetTemplateEntity.
        ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone();
        mShowControls.clear();
        for (WorksheetTemplateControl control : controls) {
            // A control is listed only if it passes canBeGradeViewFiled for this worksheet and a
            // one-to-more control is found for its id. For example, if two of five controls pass
            // the check but only one has a match, mShowControls ends up holding that one.
            if (control.canBeGradeViewFiled(mWorkSheetId)) {
                WorksheetTemplateControl oneToMoreControl = WorkSheetControlUtils.getOneToMoreControlBy(control.mControlId, (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
                if (oneToMoreControl != null) {
                    control.oneToMoreControlName = oneToMoreControl.mControlName;
                    mShowControls.add(control);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView and mLlEmpty through
        // SelectWorkSheetGradeViewFiledActivity$$ViewBinder once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_grade_view_filed;
    }
}
