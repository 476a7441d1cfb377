/*
 * Keeps the state of a worksheet record filter panel in one WorksheetRecordFilter: the radio
 * search choice, the sort choice and the values picked per template control. Template controls are
 * narrowed to those whose canFilter is true and listed; tapping a row or the sort row hands the
 * work to the container view, and results return as event-bus events that are applied only when
 * their check against this fragment's class and id passes. Reset clears the filter, the sort text,
 * the radio choice and the per-control selections, while Confirm only posts an event. initData
 * must run before setControls or updateTemplate, which notify the adapter it creates.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRecordFilterFragment extends BaseFragmentV2 {

    TextView mTvReset;
    TextView mTvConfirm;
    DrawableBoundsRadioButton mRbSearchTypeAll;
    DrawableBoundsRadioButton mRbSearchTypeCreate;
    DrawableBoundsRadioButton mRbUnread;
    TextView mTvSortTitle;
    TextView mTvSortSelected;
    RelativeLayout mLlSort;
    RecyclerView mRecyclerView;
    NestedScrollView mNestedScroll;
    RadioGroup mRadioGroup;

    /**
     * Full template list, filled from fragment arguments by Bundler.inject; only the filterable
     * entries are shown.
     */
    @Arg
    ArrayList<WorksheetTemplateControl> mControls;
    private WorksheetRecordFilter mFilter;
    /**
     * This list instance is never replaced: it is cleared and refilled in place, and the same
     * instance is handed to the adapter in initData.
     */
    private ArrayList<WorksheetTemplateControl> mFilterTemplateControls = new ArrayList<>();
    /**
     * mId and mClass together identify this panel; incoming events are applied only when their
     * check with these two values passes.
     */
    @Arg
    String mId;
    @Arg
    Class mClass;
    private WorksheetRecordFilterAdapter mAdapter;
    /**
     * Receives the sort and per-control navigation and the reset call; set through
     * setContainerView.
     */
    private IWorksheetRecordFilterContainerView mContainerView;

    public WorksheetRecordFilterFragment() {
    }

    /**
     * A null list empties the shown controls, unlike updateTemplate, which ignores null and keeps
     * the current list.
     */
    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        mControls = controls;
        mFilterTemplateControls.clear();
        if (controls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter()) {
                    mFilterTemplateControls.add(control);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RxViewUtil.clicks(mLlSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the live filter object, so the sort screen sees the current sort choice.
                mContainerView.enterSortFragment(mFilter);
            }
        });
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resetAll();
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The event carries only the class and id, not the filter; the current filter is
                // read through getFilter.
                MDEventBus.getBus().post(new RecordConfirmEvent(mClass, mId));
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each case checks its button is the checked one before writing. Unread sets
                // mIsUnread true but keeps mSearchType 1, the same type as All, so the flag alone
                // tells those two apart.
                switch (id) {
                    case R.id.rb_search_type_all:
                        if (mRbSearchTypeAll.isChecked()) {
                            mFilter.mIsUnread = false;
                            mFilter.mSearchType = 1;
                        }
                        break;
                    case R.id.rb_search_type_create:
                        if (mRbSearchTypeCreate.isChecked()) {
                            mFilter.mIsUnread = false;
                            mFilter.mSearchType = 2;
                        }
                        break;
                    case R.id.rb_unread:
                        if (mRbUnread.isChecked()) {
                            mFilter.mIsUnread = true;
                            mFilter.mSearchType = 1;
                        }
                        break;
                }
            }
        });

    }

    /**
     * The order matters: after mFilter.reset the sort title is set back to the newest-created
     * string, then checking All lets the radio listener write the All values when the selection
     * changes, and updateSortShow reads the new title.
     */
    private void resetAll() {
        mFilter.reset();
        mFilter.mSortTitle = getString(R.string.by_create_time_new);
        mRadioGroup.check(R.id.rb_search_type_all);
        updateSortShow();
        resetFilter();
        mContainerView.reset();
    }

    /**
     * Zeroes the count and deselects every option, but only on shown controls; controls failing
     * canFilter are left as they are.
     */
    private void resetFilter() {
        for (WorksheetTemplateControl control : mFilterTemplateControls) {
            control.selectedCount = 0;
            if (control.mOptions != null) {
                for (TaskProjectOption option : control.mOptions) {
                    option.isSelected = false;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mFilter = new WorksheetRecordFilter();
        if (mControls != null) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter()) {
                    mFilterTemplateControls.add(control);
                }
            }
        }
        mAdapter = new WorksheetRecordFilterAdapter(mFilterTemplateControls);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter shows, so it maps straight to a
                // control.
                WorksheetTemplateControl control = mFilterTemplateControls.get(position);
                // Sends a clone of the options, or an empty list when there are none; when mType
                // equals 30, the control's mSourceControlType is sent instead of its own type.
                mContainerView.enterFilterFragment2((ArrayList) (control.mOptions != null ? control.mOptions.clone() : new ArrayList<>()), control.mControlId, control.mType != 30 ? control.mType : control.mSourceControlType, control.selectedCount);
            }
        });
    }


    @Subscribe
    public void eventSortResult(RecordSortSelectResultEvent event) {
        if (event.check(mClass, mId)) {
            mFilter.mSortId = event.mFilter.mSortId;
            mFilter.mSortType = event.mFilter.mSortType;
            mFilter.mSortAsc = event.mFilter.mSortAsc;
            mFilter.mSortTitle = event.mFilter.mSortTitle;
            mFilter.mSortValue = event.mFilter.mSortValue;
            updateSortShow();
        }
    }

    @Subscribe
    public void eventSortReset(ResetRecordSortEvent event) {
        if (event.check(mClass, mId)) {
            resetAll();
        }
    }

    @Subscribe
    public void eventFilterResult(WorksheetRecordFilterEvent event) {
        if (event.check(mClass, mId)) {
            mFilter.addOrUpdateFilterControls(event.mControlId, event.mDataType, event.mValues);
            for (int i = 0; i < mFilterTemplateControls.size(); i++) {
                WorksheetTemplateControl control = mFilterTemplateControls.get(i);
                if (TextUtils.equals(control.mControlId, event.mControlId) || TextUtils.equals(control.mSourceContrilId, event.mControlId)) {
                    control.selectedCount = event.mValues.length;
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * A null or empty sort value hides the second text view, so only the title is shown.
     */
    private void updateSortShow() {
        mTvSortTitle.setText(mFilter.mSortTitle);
        if (!TextUtils.isEmpty(mFilter.mSortValue)) {
            mTvSortSelected.setText(mFilter.mSortValue);
            mTvSortSelected.setVisibility(View.VISIBLE);
        } else {
            mTvSortSelected.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the three handlers run for this
        // fragment's whole life.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_filter;
    }

    public void resetState() {

    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    /**
     * Null is ignored, keeping the current list and the adapter as they are.
     */
    public void updateTemplate(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null) {
            mControls = controls;
            mFilterTemplateControls.clear();
            for (WorksheetTemplateControl control : mControls) {
                if (control.canFilter()) {
                    mFilterTemplateControls.add(control);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the field itself, so later radio, sort and filter changes show through in the
     * returned object.
     */
    public WorksheetRecordFilter getFilter() {
        return mFilter;
    }
}
