/*
 * Lists the WorksheetTemplateControl items passed in through the intent, and when one is tapped
 * posts an EventSelectWorksheetControl with that control, mClass and mId over the event bus, then
 * closes. mClass and mId are only passed through, so the receiver can tell which screen made the
 * request.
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
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStFilterFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class SelectWorkSheetControlsActivity extends BaseActivityV2 {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    Class mClass;

    @Arg
    ArrayList<WorksheetTemplateControl> mControls;

    @Arg
    String mId;

    private SelectWStFilterFiledAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_filed);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWStFilterFiledAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The click position indexes mControls directly, so the adapter must show this list in
        // this same order.
        mAdapter.setDataList(mControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posting before finishView means the receiver gets the choice while this screen
                // is closing.
                MDEventBus.getBus().post(new EventSelectWorksheetControl(mControls.get(position), mClass, mId));
                finishView();
            }
        });
    }

    @Override
    protected void initData(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRecyclerView to the recycler view of the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
