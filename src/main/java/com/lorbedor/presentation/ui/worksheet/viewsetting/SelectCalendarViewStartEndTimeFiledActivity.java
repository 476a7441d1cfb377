/*
 * Lets the user pick the control for a calendar view's start time (mSelectType 0 or -1) or end
 * time (1), then posts the chosen id with mSelectType on the event bus under mEventBusId and
 * closes. Controls are read from WeakDataHolder under "WorkSheetControls" plus the bus id and
 * filtered in place. The filter drops "utime" and any id in mNeedRemoveIds, and keeps only type
 * 15, type 16, or type 38 with mEnumDefault 2. For an end time, a row labelled with the none
 * string and an empty id is placed first.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.NormalSelectControlFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectCalendarViewStartEndTimeFiledActivity extends BaseActivityV2{

    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @Arg String mEventBusId;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * 0 or -1 gives the start-time title and 1 the end-time title; any other value sets no title.
     * The value is passed back unchanged in the selection event.
     */
    @Arg int mSelectType;
    @Arg String mCurrentId;
    /**
     * Control ids to leave out of the list; null leaves none out.
     */
    @Arg ArrayList<String> mNeedRemoveIds;
    /**
     * Starts as an empty list so the screen still builds when nothing was handed over.
     */
    public ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    private NormalSelectControlFiledAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_caneldar_color_filed;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        // Only the bundled arguments are filled in here; nothing is injected beyond them.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        if (0 == mSelectType || -1 == mSelectType) {
            setTitle(R.string.worksheet_calendar_view_start_time);
        } else if (1 == mSelectType) {
            setTitle(R.string.worksheet_calendar_view_end_time);
        }

        try {
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mAllControls != null) {
                Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
                while (iterator.hasNext()) {
                    WorksheetTemplateControl control = iterator.next();
                    // 去掉更新时间字段
                    if (control.mControlId.equals("utime")) {
                        iterator.remove();
                        continue;
                    }

                    //可以展示
                    if (control.mType == 15 ||control.mType == 16 || (control.mType == 38 && control.mEnumDefault == 2)) {

                    } else {
                        // A removed control skips the remaining tests, so it is removed only once.
                        iterator.remove();
                        continue;
                    }
                    // Example: with kept controls a (type 15) and b (type 16) and mNeedRemoveIds
                    // [b], only a remains.
                    if (mNeedRemoveIds != null && mNeedRemoveIds.contains(control.mControlId)) {
                        iterator.remove();
                    }
                }

                // Pre-marking runs after filtering, so an id that was filtered out marks nothing.
                if (!TextUtils.isEmpty(mCurrentId)) {
                    WorksheetTemplateControl workSheetControlById = WorkSheetControlUtils.getControlById(mAllControls, mCurrentId);
                    if (workSheetControlById != null) {
                        workSheetControlById.mIsSelected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The none row is added after filtering and pre-marking, so it is never removed or
        // pre-marked. It sits at position 0 and shifts every control down by one.
        if (1 == mSelectType) {
            WorksheetTemplateControl control = new WorksheetTemplateControl();
            control.mControlId = "";
            control.mControlName = res().getString(R.string.none);
            mAllControls.add(0, control);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NormalSelectControlFiledAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
        // Runs after the none row is added, so an end-time list with no matching controls still
        // shows one row instead of the empty layout.
        refreshEmpty();
    }

    private void refreshEmpty() {
        if (mAllControls == null || mAllControls.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: this screen only reads held data and posts an event.
        return null;
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For an end time, position 0 is the none row, so tapping it posts an empty id.
                WorksheetTemplateControl templateControl = mAllControls.get(position);
                templateControl.mIsSelected = true;
                MDEventBus.getBus().post(new EventSelectCalendarStartEndTime(mEventBusId, templateControl.mControlId, mSelectType));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
