/*
 * Lets the user reorder the cooperation cards and switch each one on or off. It builds the list
 * from saved preferences, marks cards hidden for the forbidden suites passed in as an argument,
 * and shows them with drag handles. Show toggles are saved to preferences as they happen. The new
 * order is saved only when the user goes back, and only if a toggle or move took place; an event
 * is then posted so other screens reload their card data.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.EditCooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class EditCooperationCardActivity extends BaseActivityNoShadowV2 {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private EditCooperationCardAdapter mAdapter;
    /**
     * One list object is shared by the adapter and the drag callback, so a move in the callback
     * reorders the same list that onBackPressed writes out.
     */
    private ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();
    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;
    /**
     * Set by any show toggle or drag move. Without it, going back neither rewrites the sort
     * preference nor posts the refresh event.
     */
    private boolean mNeedRefreshList;
    /**
     * Filled by Bundler.inject in initInjector from the activity's launch arguments.
     */
    @Arg
    String forbidSuitesStr;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_cooperation_card;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_card);
        // The sort preference is a comma-separated list of card type numbers. A non-numeric item
        // would make parseInt throw here, while empty items, such as those from a trailing comma,
        // are skipped.
        String cardSortStr = util().preferenceManager().uGet("new_cooperation_card_sort", CooperationModelCardData.getDefaultSort());
        String[] sortArray = cardSortStr.split(",");
        for (String s : sortArray) {
            if (!TextUtils.isEmpty(s)) {
                int cardType = Integer.parseInt(s);
                // Each card type has its own show flag key, and it defaults to true when never
                // saved.
                boolean isShow = util().preferenceManager().uGet("new_cooperation_card_show" + cardType, true);
                mDataList.add(new CooperationModelCardData(cardType, isShow));
            }
        }
        if (!TextUtils.isEmpty(forbidSuitesStr)) {
            // "|" is a regex special character, so it is escaped for split. Ids other than 1 to 4
            // fall through the switch and are ignored.
            String[] results = forbidSuitesStr.split("\\|");
            if (results != null && results.length > 0) {
                // Map each forbidden suite id to the card type it hides
                for (String result : results) {
                    switch (result) {
                        case "1":
                            hideCard(3);
                            break;
                        case "2":
                            hideCard(2);
                            break;
                        case "3":
                            hideCard(1);
                            break;
                        case "4":
                            hideCard(4);
                            break;
                    }
                }
            }
        }
        mAdapter = new EditCooperationCardAdapter(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // A toggle is saved at once under its card type's key. The size check only skips the save
        // for a position past the end of the list, though the refresh flag is still set.
        mAdapter.setOnEditCooperationCardListener(new EditCooperationCardAdapter.OnEditCooperationCardListener() {
            @Override
            public void onShowChange(int position, boolean isShow) {
                mNeedRefreshList = true;
                if (position < mDataList.size()) {
                    util().preferenceManager().uPut("new_cooperation_card_show" + mDataList.get(position).mDataType, isShow);
                }
            }

            @Override
            public void onDragLongClick(EditCooperationCardViewHolder editCooperationCardViewHolder) {
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(editCooperationCardViewHolder);
                }
            }
        });
        mSortCallback = new DragToSortCallback(mAdapter, mDataList) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The flag is set before the list is reordered by the parent callback, so any move
                // counts as a change.
                mNeedRefreshList = true;
                return super.onMove(recyclerView, viewHolder, target);
            }
        };
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
    }

    private void hideCard(int suite) {
        // Marks every card of the given type as hidden, in memory only. Nothing here writes isHide
        // to preferences.
        if (mDataList != null && mDataList.size() > 0) {
            for (CooperationModelCardData cardData : mDataList) {
                if (cardData.mDataType == suite) {
                    cardData.isHide = true;
                }
            }
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The order is saved after the normal back handling, and still runs in this same call.
        super.onBackPressed();
        if (mNeedRefreshList) {
            StringBuilder sb = new StringBuilder();
            // Hidden cards are written too, so they keep their places. For example, types 3, 1, 2
            // become "3,1,2," and the trailing comma is then removed.
            for (CooperationModelCardData dataBean : mDataList) {
                sb.append(dataBean.mDataType).append(",");
            }
            if (!TextUtils.isEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            util().preferenceManager().uPut("new_cooperation_card_sort", sb.toString());
            // Posted only when something changed, telling listeners to reload the card data.
            MDEventBus.getBus().post(new EventNeedRefreshCardData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRecyclerView through the @BindView annotation after the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

}
