/*
 * Lets the user choose how worksheet records are sorted: newest or oldest creation time, latest
 * change, or one of the sortable template controls listed in a RecyclerView. Every choice goes
 * through sendSortEvent. It writes the choice into the shared WorksheetRecordFilter and posts a
 * RecordSortSelectResultEvent tagged with mClass and mId. A control is picked on a second screen,
 * which reports back through RecordSortSelectStateEvent. lastFieldsPosition tracks the single
 * control marked selected, so only that row is cleared when the choice changes. setSortValue must
 * be called before initData runs, because setSelectValue dereferences mFilter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSortAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetRecordSortFragment extends BaseFragmentV2 {

    ImageView mIvBack;
    DrawableBoundsRadioButton mTvCreateTimeNew;
    DrawableBoundsRadioButton mTvCreateTimeOld;
    DrawableBoundsRadioButton mTvLatestChange;
    RecyclerView mRecyclerView;
    RadioGroup mRadioGroup;
    /**
     * Item-click positions and event positions index into this list. initData therefore prunes it
     * before building the adapter, so list and adapter indices match.
     */
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    /**
     * mId and mClass together identify this filter. They are put into every posted result event
     * and passed to event.check, so state events meant for other screens are ignored.
     */
    String mId;
    Class mClass;
    /**
     * -1 means no template control is currently marked selected; any other value is that control's
     * index in mControlArrayList.
     */
    private int lastFieldsPosition = -1;
    private WorksheetRecordSortAdapter mAdapter;
    private IWorksheetRecordFilterContainerView mContainerView;
    /**
     * The filter object passed in by setSortValue. It is mutated in place, so whoever supplied it
     * sees every change.
     */
    private WorksheetRecordFilter mFilter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_sort;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initClick();
    }

    @Override
    protected void initData() {
        // Unsortable controls are removed through the iterator, which avoids a
        // ConcurrentModificationException while looping.
        if (mControlArrayList != null) {
            Iterator<WorksheetTemplateControl> iterator = mControlArrayList.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (!control.canSort()) {
                    iterator.remove();
                }
            }
        }
        mAdapter = new WorksheetRecordSortAdapter(mControlArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                WorksheetTemplateControl control = mControlArrayList.get(position);
                // The last argument encodes the current direction for the detail screen. It is 0
                // for ascending and 1 for descending when this control is the active sort, and -1
                // otherwise. For example, a selected control with mIsAsc false gives 1.
                mContainerView.enterSortFragment2(control.mControlName, control.getSortSting(getContext()), position, control.mIsSelected ? control.mIsAsc ? 0 : 1 : -1);
            }
        });
        setSelectValue();
    }

    /**
     * Restores the on-screen selection from mFilter. The fixed time options are checked first and
     * return early. Otherwise the matching control is found by id.
     */
    private void setSelectValue() {
        if (TextUtils.equals(mFilter.mSortId, WorksheetRecordFilter.CREATE_TIME_SOURCE_ID)) {
            // mSortAsc false maps to the newest-first button, mirroring how initClick posts false
            // for that button and true for the oldest-first one.
            if (!mFilter.mSortAsc) mTvCreateTimeNew.setChecked(true);
            else mTvCreateTimeOld.setChecked(true);
            // A fixed option is active, so every control flag is cleared and the whole list is
            // redrawn.
            resetAllFields();
            return;
        }
        if (TextUtils.equals(mFilter.mSortId, WorksheetRecordFilter.LATEST_CHANGE_TIME_SOURCE_ID)) {
            mTvLatestChange.setChecked(true);
            resetAllFields();
            return;
        }
        // The fixed-option checks above have already returned; without a control list there is no
        // field to restore.
        if (mControlArrayList == null) return;
        for (WorksheetTemplateControl control : mControlArrayList) {
            if (TextUtils.equals(control.mControlId, mFilter.mSortId)) {
                // Clearing the group ensures no fixed time option stays checked alongside the
                // restored control.
                mRadioGroup.clearCheck();
                lastFieldsPosition = mControlArrayList.indexOf(control);
                control.mIsSelected = true;
                control.mIsAsc = mFilter.mSortAsc;
                mAdapter.notifyItemChanged(lastFieldsPosition);
                // The sort value is taken from getSortSting at index 0 when ascending and at index
                // 1 when descending.
                sendSortEvent(control.mControlId, String.valueOf(control.mType), control.mIsAsc
                        , control.mControlName, control.getSortSting(getContext())[control.mIsAsc ? 0 : 1]);
                break;
            }
        }
    }

    private void initClick() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change to the group, including a clear, first drops the previously selected
                // control row.
                resetFields();
                switch (checkedId) {
                    case R.id.tv_create_time_old:
                        // Each branch posts only when its button is actually checked. Fixed
                        // options send an empty sort type and a null sort value.
                        if (mTvCreateTimeOld.isChecked()) {
                            sendSortEvent(WorksheetRecordFilter.CREATE_TIME_SOURCE_ID, "", true, mTvCreateTimeOld.getText().toString(), null);
                        }
                        break;
                    case R.id.tv_create_time_new:
                        if (mTvCreateTimeNew.isChecked()) {
                            sendSortEvent(WorksheetRecordFilter.CREATE_TIME_SOURCE_ID, "", false, mTvCreateTimeNew.getText().toString(), null);
                        }
                        break;
                    case R.id.tv_latest_change:
                        if (mTvLatestChange.isChecked()) {
                            sendSortEvent(WorksheetRecordFilter.LATEST_CHANGE_TIME_SOURCE_ID, "", false, mTvLatestChange.getText().toString(), null);
                        }
                        break;
                }
            }
        });
        // Back clicks are forwarded to the container, so setContainerView must have been called
        // before the user can press back.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
    }

    public void reset() {

    }

    /**
     * Deselects only the last recorded control and refreshes that row with the "update_state"
     * payload, avoiding a full redraw. It is a no-op on the list when the position is -1.
     */
    public void resetFields() {
        if (lastFieldsPosition > -1) {
            mControlArrayList.get(lastFieldsPosition).mIsSelected = false;
            mAdapter.notifyItemChanged(lastFieldsPosition, "update_state");
        }
        lastFieldsPosition = -1;
    }

    /**
     * Clears every control flag at once. It is used when a fixed option is restored and the
     * selected row is not tracked.
     */
    private void resetAllFields() {
        if (mControlArrayList != null) {
            for (WorksheetTemplateControl control : mControlArrayList) control.mIsSelected = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bus registration here is paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Subscribe
    public void eventFiledSelectStateChange(RecordSortSelectStateEvent event) {
        if (event.check(mClass, mId)) {
            // If a fixed option was checked, clearCheck fires the radio listener, which already
            // calls resetFields. The explicit call covers the case where nothing was checked and
            // no listener fires.
            mRadioGroup.clearCheck();
            resetFields();
            WorksheetTemplateControl control = mControlArrayList.get(event.recyclerViewPosition);
            control.mIsSelected = true;
            control.mIsAsc = event.isAsc;
            mAdapter.notifyItemChanged(event.recyclerViewPosition, "update_state");
            lastFieldsPosition = event.recyclerViewPosition;
            sendSortEvent(control.mControlId, String.valueOf(control.mType), control.mIsAsc
                    , control.mControlName, control.getSortSting(getContext())[control.mIsAsc ? 0 : 1]);
        }
    }

    /**
     * Overwrites all five sort fields on the shared filter, then posts that same object with this
     * screen's mClass and mId.
     */
    private void sendSortEvent(String sortId, String sortType, boolean sortAsc, String sortTitle, String sortValue) {
        mFilter.mSortId = sortId;
        mFilter.mSortType = sortType;
        mFilter.mSortAsc = sortAsc;
        mFilter.mSortTitle = sortTitle;
        mFilter.mSortValue = sortValue;
        MDEventBus.getBus().post(new RecordSortSelectResultEvent(mClass, mId, mFilter));
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    /**
     * Stores the reference without copying, so sendSortEvent later writes straight into the
     * caller's filter.
     */
    public void setSortValue(WorksheetRecordFilter filter) {
        this.mFilter = filter;
    }
}
