/*
 * Lets the user pick which worksheet control serves as the card abstract, or none, and reports the
 * pick over the event bus. The control list comes from WeakDataHolder under a key built from
 * mEventBusId. setView filters it to controls that can be a title, puts a none row first, marks
 * the current mSelectAbstractId and gives the list to the adapter. A row click posts the chosen
 * control id with mEventBusId and then closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetAbstractAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectCardAbstractControlActivity extends BaseActivityV2 {

    String mSelectAbstractId;

    String mEventBusId;

    RecyclerView mRecyclerView;
    private SelectWorkSheetAbstractAdapter mAdapter;
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Holds the rows shown, in adapter order: index 0 is the none row, followed by the filtered
     * clones.
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card_abstract_control;
    }

    @Override
    protected void setView() {

        try {
            // The sender must store the list under "WorkSheetControls" plus the same event bus id.
            // A missing entry, or a value that is not an ArrayList, leaves mAllControls empty.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (data != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle(R.string.worksheet_card_abstract);

        if (mAllControls != null && mAllControls.size() > 0) {
            for (WorksheetTemplateControl templateControl : mAllControls) {
                // Only controls whose canBeSetTitle() is true are offered. Each is added as a
                // clone() with mIsSelected cleared before the current selection is applied.
                if (templateControl.canBeSetTitle()) {
                    WorksheetTemplateControl control = templateControl.clone();
                    control.mIsSelected = false;
                    mCanSelectControls.add(control);
                }
            }
        }

        WorksheetTemplateControl templateControl = new WorksheetTemplateControl();
        templateControl.mControlName = getString(R.string.none);
        // An empty id stands for no abstract, and it is also what a click on this row sends.
        templateControl.mControlId = "";
        mCanSelectControls.add(0, templateControl);

        // A null or empty mSelectAbstractId selects the none row; otherwise handleSelectedStatus
        // marks the match.
        if (TextUtils.isEmpty(mSelectAbstractId)) {
            templateControl.mIsSelected = true;
        } else {
            handleSelectedStatus();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetAbstractAdapter(mCanSelectControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void handleSelectedStatus() {
        // Marks only the row whose mControlId equals mSelectAbstractId and clears the rest. If no
        // row matches, no row is shown as selected; the none row cannot match here because the id
        // is non-empty.
        for (WorksheetTemplateControl control : mCanSelectControls) {
            if (control.mControlId.equals(mSelectAbstractId)) {
                control.mIsSelected = true;
            } else {
                control.mIsSelected = false;
            }
        }
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mCanSelectControls, the same list the adapter shows, so row 0
                // yields "".
                mSelectAbstractId = mCanSelectControls.get(position).mControlId;
                MDEventBus.getBus().post(new EventSelectWorkSheetAbstract(mSelectAbstractId, mEventBusId));
                finishView();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView through the generated ViewBinder; setView relies on it.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
