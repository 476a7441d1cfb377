/*
 * Shows a filter screen for one control, with selectable options in one list and deleted options
 * in a second list that can be collapsed. Arguments are injected into the package-private fields.
 * `setView` then moves the deleted options out of `mOptions` and attaches one adapter to each
 * list. Each tap toggles `isSelected` on the option at that position and calls
 * `updateFilterResult`. That method gathers the selected keys from both lists, posts them on the
 * event bus and refreshes the count in the title. The back button delegates to the container view
 * supplied through `setContainerView`.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.filter.WorksheetFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorksheetRecordFilterFragment2 extends BaseFragmentV2 {

    /**
     * These fields are filled from the fragment arguments by the bundler's `Parser.into`. They are
     * package-private so that class can write them.
     */
    Class mClass;
    String mId;
    ArrayList<TaskProjectOption> mOptions;
    String mControlId;
    int mDataType;
    int mSelectSize;

    /**
     * These fields are package-private because the view binder assigns them and nulls them
     * directly.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    LinearLayout mFlTop;
    RecyclerView mRecyclerView;
    TextView mTvFileNodeEmpty;
    TextView mTvDeleted;
    RecyclerView mRecyclerViewDeleted;
    NestedScrollView mNestedScroll;

    private WorksheetFilterAdapter mAdapter;
    private WorksheetFilterAdapter mDeletedAdapter;
    /**
     * Options flagged `mIsDelete` are moved here in `setView`, so they are kept out of the main
     * list.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();

    /**
     * This must be set through `setContainerView` before the back button is clicked, because the
     * click handler calls it without a null check.
     */
    private IWorksheetRecordFilterContainerView mContainerView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filter_2;
    }

    @Override
    protected void setView() {
        // Vertical scrolling is turned off on both lists so they lay out at full height and the
        // enclosing `NestedScrollView` does the scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerViewDeleted.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Moves deleted options out of mOptions into mDeletedOptions in place, so mOptions itself
        // shrinks. A missing list is treated as empty so initData shows the empty state.
        if (mOptions == null) {
            mOptions = new ArrayList<>();
        }
        Iterator<TaskProjectOption> iterator = mOptions.iterator();
        while (iterator.hasNext()) {
            TaskProjectOption option = iterator.next();
            if (option.mIsDelete) {
                mDeletedOptions.add(option);
                iterator.remove();
            }
        }
        mAdapter = new WorksheetFilterAdapter(mOptions);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes `mOptions` directly because the adapter was built on that
                // same list. The payload lets the adapter do a partial rebind instead of a full
                // one.
                mOptions.get(position).isSelected = !mOptions.get(position).isSelected;
                mAdapter.notifyItemChanged(position, "refresh_status");
                updateFilterResult();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The header and the adapter for deleted options are only set up when at least one deleted
        // option exists. Otherwise `mDeletedAdapter` stays null and `mTvDeleted` keeps the
        // visibility it has in the layout.
        if (mDeletedOptions.size() > 0) {
            mTvDeleted.setVisibility(View.VISIBLE);
            mTvDeleted.setText(R.string.show_the_history_option);
            mDeletedAdapter = new WorksheetFilterAdapter(mDeletedOptions);
            mDeletedAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mDeletedOptions.get(position).isSelected = !mDeletedOptions.get(position).isSelected;
                    mDeletedAdapter.notifyItemChanged(position, "refresh_status");
                    updateFilterResult();
                }
            });
            mRecyclerViewDeleted.setAdapter(mDeletedAdapter);
        }
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mContainerView.goBack();
            }
        });
        RxViewUtil.clicks(mTvDeleted).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Each click flips between the two states. The first click's effect depends on the
                // visibility of `mRecyclerViewDeleted` in the layout.
                if (mRecyclerViewDeleted.getVisibility() == View.GONE) {
                    mTvDeleted.setText(R.string.hide_the_history_option);
                    mRecyclerViewDeleted.setVisibility(View.VISIBLE);
                } else {
                    mTvDeleted.setText(R.string.show_the_history_option);
                    mRecyclerViewDeleted.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This check runs on `mOptions`, which may already have had its deleted entries removed.
        // The whole scroll area is hidden whenever no active option remains, even if
        // `mDeletedOptions` is not empty.
        if (mOptions == null || mOptions.isEmpty()) {
            this.mNestedScroll.setVisibility(View.GONE);
            this.mTvFileNodeEmpty.setVisibility(View.VISIBLE);
        }
        // The starting count comes from the `mSelectSize` argument, not from counting the options
        // already flagged `isSelected`.
        updateTitle(mSelectSize);
    }

    /**
     * Active keys are collected first, then deleted ones. For example, with active options A
     * (selected) and B (not selected) and deleted option C (selected), `str` is `[A.key, C.key]`,
     * `size` is 2, the event's last flag is false, and the title shows the count 2.
     */
    public void updateFilterResult() {
        ArrayList<String> keys = new ArrayList<>();
        for (TaskProjectOption option : mOptions) {
            if (option.isSelected) {
                keys.add(option.key);
            }
        }
        for (TaskProjectOption option : mDeletedOptions) {
            if (option.isSelected) {
                keys.add(option.key);
            }
        }
        int size = keys.size();
        String[] str = new String[size];
        keys.toArray(str);
        // Clearing the list does not affect `str`, which already holds copies of the references.
        keys.clear();
        // The final argument is true only when no option in either list is selected.
        MDEventBus.getBus().post(new WorksheetRecordFilterEvent(mClass, mId, mControlId, mDataType, str, size == 0));
        updateTitle(size);
    }

    private void updateTitle(int size) {
        // A positive count is appended in parentheses to the filter string, for example "(3)". A
        // count of 0 shows the plain string.
        if (size > 0) {
            mTvTitle.setText(getString(R.string.filter) + "(" + size + ")");
        } else {
            mTvTitle.setText(R.string.filter);
        }
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }
}
