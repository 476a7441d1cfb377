/*
 * Lets the user switch a calendar "show work days only" option on or off and mark entries in a
 * list. The choice is kept as mWorkDataStr, a string with one character per marked row: the row at
 * position p adds the text of p + 1. The string and an event bus id come in as launch arguments.
 * When the user goes back, the string is posted on the event bus under that id.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarOnlyShowWorkAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

/**
 * Description: 日历 只显示工作日
 */
public class SelectCalendarOnlyShowWorkActivity extends BaseActivityV2 {
    @BindView(R.id.sb_show_work_day)
    SwitchButton mSbShowWorkDay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled in by Bundler.inject in initInjector; an argument the caller leaves out stays null.
     */
    @Arg
    String mWorkDataStr;
    @Arg
    String mEventBusId;

    private SelectCalendarOnlyShowWorkAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }
    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_calendar_only_show_work;
    }

    @Override
    protected void setView() {
        setTitle(R.string.only_show_work_day);
        // A null or empty string opens with the switch off and the list hidden. Any other value
        // opens with the switch on.
        if (TextUtils.isEmpty(mWorkDataStr)) {
            mSbShowWorkDay.setChecked(false);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mSbShowWorkDay.setChecked(true);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCalendarOnlyShowWorkAdapter(mWorkDataStr);
        mRecyclerView.setAdapter(mAdapter);

        // Listeners are attached only after the initial setChecked above, so setting up the screen
        // does not fire the switch callback.
        initClick();
    }

    private void initClick() {
        mSbShowWorkDay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            //仅显示工作日
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Switching on with an empty selection seeds "67" and hands it to the adapter.
                // Switching off leaves the string as it is, and onBackPressed clears it later.
                if (isChecked && TextUtils.isEmpty(mWorkDataStr)) {
                    mWorkDataStr = "67";
                    mAdapter.setSelectWeekStr(mWorkDataStr);
                }
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // Toggles the row's character, e.g. with "135", tapping position 2 finds "3" at
                // index 1 and leaves "15", while tapping position 3 appends "4" to give "1354".
                String selectStr = String.valueOf(position + 1);
                // A null mWorkDataStr makes contains throw; the catch prints the trace and the
                // string stays null.
                try {
                    if (mWorkDataStr.contains(selectStr)) {
                        int index = mWorkDataStr.indexOf(selectStr);
                        // Cuts out exactly one character at the found index.
                        mWorkDataStr = mWorkDataStr.substring(0, index) + mWorkDataStr.substring(index + 1, mWorkDataStr.length());
                    } else {
                        mWorkDataStr = mWorkDataStr + selectStr;
                    }
                } catch (Exception e) {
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
    public void onBackPressed() {
        // The result is sent as empty when the switch is off or when the string is exactly seven
        // characters long. Otherwise it is sent as edited.
        if (!mSbShowWorkDay.isChecked() || (!TextUtils.isEmpty(mWorkDataStr) && mWorkDataStr.length() == 7)) {
            mWorkDataStr = "";
        }
        // Posted before super.onBackPressed closes the screen; receivers tell this result apart by
        // mEventBusId.
        MDEventBus.getBus().post(new EventSelectCalendarWorkString(mEventBusId, mWorkDataStr));
        L.d("日历视图：不显示周几" + mWorkDataStr);
        super.onBackPressed();
    }
}
