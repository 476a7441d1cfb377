/*
 * Lets the user pick which checkbox control a card view shows, or choose to show none. Injection
 * fills the event bus id and the current selection from the intent. setView then loads the shared
 * control list for that id, builds a "not shown" row followed by the type-36 controls, marks one
 * row as selected and hands the rows to the adapter. A tap posts the chosen control id on the
 * event bus, tagged with the same event bus id, and closes the screen.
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
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCheckBoxControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectCardCheckBoxControlActivity extends BaseActivityV2 {

    /**
     * Set by the generated view binder from R.id.recycler_view; setView needs it bound before it
     * runs.
     */
    RecyclerView mRecyclerView;
    /**
     * Id of the control currently chosen. setView turns null into "" so that it matches the
     * placeholder row's empty id.
     */
    String mSelectControlId;
    String mEventBusId;
    /**
     * Starts empty, so setView still works when nothing was stored for this event bus id.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * The rows the adapter shows: the placeholder at position 0, then the checkbox controls in
     * their original order. Click positions index straight into this list.
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();
    private SelectCardCheckBoxControlAdapter mAdapter;

    @Override
    protected void initInjector() {
        // Copies the m_event_bus_id and m_select_control_id extras into the fields. setView reads
        // both.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The caller must store the list under "WorkSheetControls" plus the same event bus id.
            // If nothing is stored, or the cast fails, the empty default list is kept.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.card_show_checkbox);
        if (TextUtils.isEmpty(mSelectControlId)) {
            mSelectControlId = "";
        }
        // Only the list is copied, so the iterator.remove below leaves the shared list in
        // WeakDataHolder at its full length.
        mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        // Placeholder row meaning "don't show a checkbox". Tapping it posts an empty id.
        WorksheetTemplateControl item = new WorksheetTemplateControl();
        item.mControlName = getString(R.string.card_not_show_checkbox);
        item.mControlId = "";
        mCanSelectControls.add(item);
        if (mAllControls != null && mAllControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                // keep only checkbox controls (type 36)
                if (control.mType != 36) {
                    iterator.remove();
                }
            }
            mCanSelectControls.addAll(mAllControls);
        }
        if (mCanSelectControls != null && !mCanSelectControls.isEmpty()) {
            // Example: with the id "a" and controls [type 36 "a", type 2 "b"], the rows are
            // [placeholder, "a"], and only "a" ends up selected.
            boolean hasSelected = false;
            for (WorksheetTemplateControl control : mCanSelectControls) {
                control.mIsSelected = false;
                if (control.mControlId.equals(mSelectControlId)) {
                    control.mIsSelected = true;
                    hasSelected = true;
                }
            }
            // No row matched, for instance a stale id, so the placeholder is selected instead.
            if (!hasSelected) {
                item.mIsSelected = true;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardCheckBoxControlAdapter(mCanSelectControls);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Posts a fresh id on every tap, even if the row was already selected.
                    mSelectControlId = mCanSelectControls.get(position).mControlId;
                    MDEventBus.getBus().post(new EventSelectCardCheckBoxControl(mEventBusId, mSelectControlId));
                    finishView();
                } catch (Exception e) {
                    // If the lookup or the post throws, the screen stays open.
                    e.printStackTrace();
                }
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
