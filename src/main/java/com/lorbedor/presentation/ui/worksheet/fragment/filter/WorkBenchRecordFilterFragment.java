/*
 * Shows a list of marked records in a vertical RecyclerView, remembers which row the user picked
 * and closes the host's drawer on each pick. The record list can arrive before or after the view
 * is built: setMarkedData stores it and passes it to the adapter only once one exists, and setView
 * passes on any list stored earlier. getSelectedAppId turns the pick into an app id, and position
 * 0 yields an empty string.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.CollectionListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkBenchMarkedRecordFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchRecordFilterFragment extends BaseFragmentV2 {

    @BindView(R.id.rv_app_name) RecyclerView mRvApps;

    private WorkBenchMarkedRecordFilterAdapter mAdapter;
    private Activity mContainerView;
    /**
     * Adapter position of the chosen row; 0 is both the starting value and the position
     * getSelectedAppId treats as nothing chosen.
     */
    private int mSelectedNum = 0;
    private List<RecordCollectionBean> mRecordBeans;
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mAdapter = new WorkBenchMarkedRecordFilterAdapter(context());
        // mRecordBeans is still null when the screen loads the records itself; they come later
        // through setMarkedData.
        if (mRecordBeans != null) {
            mAdapter.setData(mRecordBeans);
        }
        mRvApps.setLayoutManager(new LinearLayoutManager(context()));
        mRvApps.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WorkBenchMarkedRecordFilterAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int pos) {
                mSelectedNum = pos;
                mAdapter.setSelectNum(pos);
                // The cast requires the Activity passed to setContainerView to be a
                // CollectionListActivity; with no host set, the pick is recorded and no drawer is
                // touched.
                if (mContainerView != null) {
                    ((CollectionListActivity)mContainerView).closeDrawer();
                }
            }
        });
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
        return R.layout.fragment_record_marked_search;
    }

    public void setContainerView(Activity containerView) {
        mContainerView = containerView;
    }

    public void setMarkedData(ArrayList<RecordCollectionBean> data) {
        mRecordBeans = data;
        // Before setView runs there is no adapter; the list waits in mRecordBeans and setView
        // hands it over then.
        if (mAdapter != null) {
            mAdapter.setData(mRecordBeans);
        }
    }

    /**
     * For a non-zero pick the id comes from the adapter's own selected record, which the click
     * handler set through setSelectNum; a tap on row 3 sets both, and this returns that record's
     * appId.
     */
    public String getSelectedAppId() {
        if (mSelectedNum == 0)
            return "";
        else
            return mAdapter.getSelectRecordApp().appId;
    }
}
