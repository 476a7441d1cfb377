/*
 * Shows a list for choosing the first day of the week and reports the choice back through the
 * event bus. Bundler.inject fills mEventBusId and mSelectedWeek from the launch extras, and
 * setView hands mSelectedWeek to the adapter. A row click posts the choice, tagged with
 * mEventBusId, and then closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarWeekFirstDayAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWeekFirstDay;

import in.workarounds.bundler.Bundler;

public class SelectCalendarWeekFirstDayActivity extends BaseActivityV2 {

    /**
     * Echoed in every posted event so that the receiver can tell which request the answer belongs
     * to.
     */
    String mEventBusId;

    String mSelectedWeek;

    /**
     * Assigned by ButterKnife.bind in onCreate; setView dereferences it.
     */
    RecyclerView mRecyclerView;
    private SelectCalendarWeekFirstDayAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar_week_first_day;
    }

    @Override
    protected void setView() {
        setTitle(R.string.week_first_day);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCalendarWeekFirstDayAdapter(mSelectedWeek);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The 0-based row becomes a 1-based string: row 0 sends "1" and row 6 sends "7".
                MDEventBus.getBus().post(new EventSelectCalendarWeekFirstDay(mEventBusId, String.valueOf(position + 1)));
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
        // Fills mRecyclerView through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
