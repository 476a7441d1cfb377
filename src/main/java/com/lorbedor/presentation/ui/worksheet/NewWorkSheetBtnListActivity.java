/*
 * Shows a two-column grid of WorkSheetRowBtn items and reports the tapped one through the event
 * bus before closing. mDataList and mEventBusId are public so
 * NewWorkSheetBtnListActivityBundler.Parser.into can assign them. setView then hands mDataList to
 * the adapter and wires both click handlers, relying on the ButterKnife-bound views being in
 * place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class NewWorkSheetBtnListActivity extends BaseActivityV2 {

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    /**
     * Starts as an empty list, so if nothing replaces it before setView runs the grid shows no
     * items; the adapter holds this same reference.
     */
    public ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    public String mEventBusId;

    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private WorkSheetBtnListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The two spans match the column count of 2 given to the decoration, which spaces the
        // cells by 8dp converted to pixels.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8F), 2));
        mAdapter = new WorkSheetBtnListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping the empty view closes the screen without posting any event.
        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataList, the list the adapter was built with. The event pairs
                // mEventBusId with the chosen button, and the screen closes right after posting.
                MDEventBus.getBus().post(new EventNewWorkSheetBtnClick(mEventBusId, mDataList.get(position)));

                finishView();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_worksheet_btn_list_dialog;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
