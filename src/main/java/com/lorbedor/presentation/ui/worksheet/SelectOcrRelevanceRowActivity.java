/*
 * Shows a list of worksheet records handed over in memory and reports which rows the user picked.
 * setView fetches the list from WeakDataHolder under a key built from the control id, binds it to
 * SelectOcrRelevalceAdapter and wires the taps. In single-select mode a tap posts the result at
 * once. In multi-select mode taps toggle each record's isSelected flag, and the confirm menu item
 * gathers the flagged positions. Both paths post EventSelectOcrRelevanceRow with the control id,
 * the positions, mClass and mEventBusId, then close the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectOcrRelevalceAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class SelectOcrRelevanceRowActivity extends BaseActivityV2 {

    public static final String SelectOCRRelevanceKey = "SelectOCRRelevanceKey";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    String mControlId;
    @Arg
    String mEventBusId;
    @Arg
    Class mClass;
    @Arg
    boolean mMultipleSelect;
    @Arg
    String mWorkSheetId;


    /**
     * Starts empty so that a failed lookup in setView still leaves the adapter a non-null list.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private SelectOcrRelevalceAdapter mAdapter;
    /**
     * Row indexes sent in the result event; they are filled only right before posting.
     */
    private ArrayList<Integer> mSelectedPosition = new ArrayList<>();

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
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_row);
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8.0f), 0, 0);
        try {
            // The key is the constant followed by the control id; for example, control id c1 gives
            // SelectOCRRelevanceKeyc1. If the lookup or cast throws, the assignment never happens
            // and the initial empty list stays.
            mDataList = (ArrayList<WorksheetRecordListEntity>) WeakDataHolder.getInstance().getData(SelectOCRRelevanceKey + mControlId);
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new SelectOcrRelevalceAdapter(mDataList, mWorkSheetId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mMultipleSelect) {
                    WorksheetRecordListEntity entity = mDataList.get(position);
                    entity.isSelected = !entity.isSelected;
                    // Multi-select only flips the flag and redraws the list; nothing is posted
                    // until the confirm item is pressed.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Single select sends a one-element list; for example, tapping the fourth row
                    // posts [3].
                    mSelectedPosition.add(position);
                    MDEventBus.getBus().post(new EventSelectOcrRelevanceRow(mControlId, mSelectedPosition, mClass, mEventBusId));
                    finishView();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem confiemBtn = menu.findItem(R.id.action_confirm);
        // The confirm icon appears only in multi-select mode, because single select finishes on
        // tap.
        confiemBtn.setVisible(mMultipleSelect);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Walks the list in order, so flagged rows 0 and 2 yield [0, 2]; indexOf reports the
            // position of the first equal element.
            for (WorksheetRecordListEntity worksheetRecordListEntity : mDataList) {
                if (worksheetRecordListEntity.isSelected) {
                    if (mDataList.indexOf(worksheetRecordListEntity) != -1) {
                        mSelectedPosition.add(mDataList.indexOf(worksheetRecordListEntity));
                    }
                }
            }
            MDEventBus.getBus().post(new EventSelectOcrRelevanceRow(mControlId, mSelectedPosition, mClass, mEventBusId));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }
}
