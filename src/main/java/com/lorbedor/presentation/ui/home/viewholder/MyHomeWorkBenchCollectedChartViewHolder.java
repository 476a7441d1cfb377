/*
 * A card holding a vertical list of collected charts and a "more" control. The constructor builds
 * the inner list's adapter and layout manager once and wires the "more" click. Each bind then
 * swaps the adapter's data and sets the visibility of the bottom spacer and the "more" control.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchCollectedChartAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyHomeWorkBenchCollectedChartViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_more)
    DrawableBoundsTextView mDbtMore;
    @BindView(R.id.rv_chart)
    RecyclerView mRvCharts;
    @BindView(R.id.bottom_space)
    View mViewBottomSpace;

    private Context mContext;
    private WorkBenchCollectedChartAdapter mAdapter;
    private String mProjectId;

    public MyHomeWorkBenchCollectedChartViewHolder(ViewGroup parent, String projectId, final int viewType, final MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mWorkBenchClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_collection_chart, parent, false));
        // The views must be bound before the adapter and click subscription below use mRvCharts
        // and mDbtMore.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mProjectId = projectId;

        // One adapter exists per holder and is reused across binds; only its data is replaced.
        mAdapter = new WorkBenchCollectedChartAdapter();
        // LinearLayoutManager lays out vertically by default, so the charts stack in a column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvCharts.setLayoutManager(linearLayoutManager);
        mRvCharts.setAdapter(mAdapter);

        // The subscription is made once, and viewType is captured here, so every click reports the
        // type this holder was created with, whatever data is bound later.
        RxViewUtil.clicks(mDbtMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkBenchClickListener.onMoreCollectionClickListener(viewType);
            }
        });
    }


    public void bind(List<RecordCollectionBean> data, boolean showBottomSpace) {
        // The cast requires the caller to pass an ArrayList; any other List implementation fails
        // here with a ClassCastException.
        mAdapter.setData((ArrayList<RecordCollectionBean>) data);
        mViewBottomSpace.setVisibility(showBottomSpace ? View.GONE : View.VISIBLE);

        // "More" appears only above three items. For example, four items show it, while three or
        // zero items hide it.
        if (data.size() > 3) {
            mDbtMore.setVisibility(View.VISIBLE);
        } else {
            mDbtMore.setVisibility(View.GONE);
        }
    }

}
