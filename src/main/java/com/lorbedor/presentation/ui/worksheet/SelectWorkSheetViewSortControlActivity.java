/*
 * Lets the user pick which worksheet control a sort rule applies to. setView reads the list of
 * selectable controls from WeakDataHolder under a key built from mId and shows them in a
 * RecyclerView. On a tap it updates or creates mSortItem and opens
 * SelectWorkSheetViewSortValueActivity with it. The screen listens on MDEventBus, registered in
 * initInjector and unregistered in onDestroy, and closes itself when an
 * EventSelectWorkSheetViewSortItem passes the check against its mId and mClass.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetViewSortControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SelectWorkSheetViewSortControlActivity extends BaseActivityV2 {

    /**
     * Prefix of the WeakDataHolder key; the full key appends mId, e.g. mId "42" gives
     * "CanSelectControls42".
     */
    public static final String CanSelectControls = "CanSelectControls";

    @Arg
    WorkSheetFilterItem mSortItem;

    @Arg
    String mId;

    @Arg
    Class mClass;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts as an empty list, so the adapter still receives a list when the holder lookup throws.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private SelectWorkSheetViewSortControlAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView; setView dereferences it, so this binding must happen before setView
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        // setView and the event handler read the @Arg fields mId, mClass and mSortItem, which
        // Bundler.inject sets up here.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_sort_filed);

        try {
            // A stored value of another type makes the cast throw; the exception is only printed,
            // and mAllControls keeps its earlier list.
            mAllControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(CanSelectControls + mId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetViewSortControlAdapter(mAllControls, mSortItem);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // With no existing sort item, a new one is created and marked isNewAddSort.
                // Choosing a control whose mControlId differs from the item's controlId sets
                // isNewControl. dataType is always copied from the chosen control before the value
                // screen opens.
                if (mSortItem == null) {
                    mSortItem = new WorkSheetFilterItem();
                    mSortItem.isNewAddSort = true;
                }
                if (!mSortItem.controlId.equals(mAllControls.get(position).mControlId)) {
                    mSortItem.isNewControl = true;
                }
                mSortItem.dataType = mAllControls.get(position).mType;

                Bundler.selectWorkSheetViewSortValueActivity(mSortItem, mAllControls.get(position), mId, mClass).start(SelectWorkSheetViewSortControlActivity.this);
            }
        });
    }

    @Subscribe
    public void onEventSelectWorkSheetViewSortItem(EventSelectWorkSheetViewSortItem event) {
        // Finishes this screen only when event.check accepts its mId and mClass.
        if (event.check(mId, mClass)) {
            finishView();
        }
    }
}
