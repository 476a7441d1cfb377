/*
 * Lets the user pick which control a card view uses as its cover. Injection fills the event bus id
 * and the current cover id. setView then copies the shared control list stored under that id,
 * marks the matching control as selected and shows every control, with no filtering and no "none"
 * row. A tap posts the chosen control id on the event bus with the same event bus id and closes
 * the screen.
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
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectCardCoverControlsActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;
    /**
     * Normalized to "" in setView so that the equals call below has a non-null receiver.
     */
    String mSelectCoverId;
    String mEventBusId;
    /**
     * Stays empty when nothing was stored under this event bus id, which gives an empty list on
     * screen.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    private SelectCardShowControlsAdapter mAdapter;

    @Override
    protected void initInjector() {
        // Copies the m_select_cover_id and m_event_bus_id extras into the fields before setView
        // uses them.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The caller must store the control list under "WorkSheetControls" plus the same event
            // bus id.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.as_cover_control_filed);
        if (TextUtils.isEmpty(mSelectCoverId)) {
            mSelectCoverId = "";
        }

        // Only the list is copied. The flags set below are written on the control objects
        // themselves.
        mCanSelectControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        // At most the controls whose id equals mSelectCoverId are marked. If nothing matches, no
        // row is selected, because this screen has no fallback row.
        for (WorksheetTemplateControl control : mCanSelectControls) {
            control.mIsSelected = false;
            if (mSelectCoverId.equals(control.mControlId)) {
                control.mIsSelected = true;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This list is also the one the click handler indexes by position.
        mAdapter = new SelectCardShowControlsAdapter(mCanSelectControls, false);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                WorksheetTemplateControl control = mCanSelectControls.get(position);
                // Marks the tapped row just before the screen closes. The event below carries only
                // its id.
                mCanSelectControls.get(position).mIsSelected = true;
                mSelectCoverId = mCanSelectControls.get(position).mControlId;
                MDEventBus.getBus().post(new EventSelectCoverControl(mEventBusId, mSelectCoverId));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }
}
