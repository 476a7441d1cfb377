/*
 * Shows a bottom sheet listing worksheet records taken from WeakDataHolder, with their count in a
 * header, a close icon and a click that opens a record's detail screen. onCreateView inflates and
 * binds the views, onViewCreated injects the arguments, and onActivityCreated, which follows both,
 * reads the records, sets up the adapter and wires the clicks. onDestroyView releases the view
 * bindings.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkFlowDoDetailsDialogFragment extends BaseBottomSheetDialogFragment {

    @Arg
    String mAppId;

    @Arg
    String mWorksheetId;

    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    int mGetType;

    Unbinder unbinder;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Starts empty, so the adapter gets an empty list when the holder has nothing for this view.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    public static final String WORKFLOW_ERR_ENTITIES = "WORKFLOW_ERR_ENTITIES";

    private WorkSheetHistoryListAdapter mAdapter;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Arg fields from the arguments before onActivityCreated reads mWorkSheetView
        // and mAppId.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 初始化View
        View view = inflater.inflate(R.layout.fragment_workflow_do_details, container, false);
        // Kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The lookup key is the prefix joined to the view id, e.g. viewId "v1" gives
            // "WORKFLOW_ERR_ENTITIESv1". A null mWorkSheetView or an object that is not an
            // ArrayList throws here, is caught and printed, and the list stays empty.
            Object object = WeakDataHolder.getInstance().getData("WORKFLOW_ERR_ENTITIES" + mWorkSheetView.viewId);
            if (object != null) {
                mDataList = (ArrayList<WorksheetRecordListEntity>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        // Paging is turned off because the whole list is already in memory.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mDataList);
        if (mDataList != null) {
            // The list size fills the placeholder in the count string, e.g. 3 records gives that
            // text with 3.
            mTvNum.setText(getString(R.string.do_work_error_num, mDataList.size()));
        }
        // Runs last because it needs mAdapter, which is created just above.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkFlowDoDetailsDialogFragment.this.dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Ignores a position past the end of the list, which can come from a stale click.
                if (position >= mAdapter.getItemCount()) return;
                WorksheetRecordListEntity entity = mAdapter.getItem(position);
                // Opens the detail screen for the tapped row, passing this dialog's worksheet, app
                // and view and marking it as coming from the history list.
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mRowId(entity.mRowId)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void footViewClick() {

            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super; the bound fields are null from here on, so nothing may touch them
        // later.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
