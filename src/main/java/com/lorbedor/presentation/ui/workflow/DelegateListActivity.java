/*
 * Shows a pull-to-refresh, paged list of delegation entries and passes user actions to an injected
 * IDelegateListPresenter, which answers through the IDelegateListView callbacks. initInjector
 * fills mPresenter, setView wires the add button, pull refresh and scroll paging, and initData
 * builds the adapter and row handlers. The scroll listener set in setView dereferences mAdapter,
 * which only initData creates, so it must not fire before initData has run. Refresh starts
 * disabled and is switched on by either data callback. Reaching the bottom clears load-more before
 * asking for the next page, and the callback's flag decides whether it comes back on.
 */
package com.lorbedor.presentation.ui.workflow;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.workflow.adapter.DelegateListAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.IDelegateListPresenter;
import com.lorbedor.presentation.ui.workflow.view.IDelegateListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

public class DelegateListActivity extends BaseActivityV2 implements IDelegateListView{

    @Inject
    IDelegateListPresenter mPresenter;
    /**
     * The four view fields are assigned by the view binder from the layout, not by this class, and
     * are nulled again on unbind.
     */
    RecyclerView mRecycleView;
    TextView mAddDelegateTextView;
    RefreshLayout mRefresh;
    NestedScrollView mScrollView;

    private DelegateListAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.to_do_delegate);

        RxViewUtil.clicks(mAddDelegateTextView).subscribe(v -> {
            Bundler.addDelegateActivity().start(this);
        });

        // A pull reloads the whole list; putDelegationList is the callback that stops the refresh
        // spinner again.
        mRefresh.setOnRefreshListener(() -> mPresenter.getDelegationList());

        // Refresh stays off until putDelegationList or loadMoreDelegation re-enables it.
        setRefreshEnable(false);

        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int currentPosition = scrollY;
            // Bottom check: with a child 2000 high and a viewport 800 high, only scrollY 1200
            // passes, because the test is exact equality. This assumes the scroll view has at
            // least one child.
            if (currentPosition == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                if (mAdapter.isCanLoadMore()) {
                    // Clears the adapter's load-more flag before the request, so the next value
                    // comes from the isCanLoadMore argument of loadMoreDelegation.
                    setLoadMoreEnable(false);
                    mPresenter.loadMoreDelegationList();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // onLoadMore is left empty, so paging is driven only by the scroll view listener set in
        // setView.
        mAdapter = new DelegateListAdapter(new LoadMoreOnScrollListener(mRecycleView) {
            @Override
            public void onLoadMore(int currentPage) {}
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new DelegateListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(DelegationListEntity entity, int position) {
                // Tapping a row reopens the add screen with that entity for editing and isFromList
                // set to true.
                Bundler.addDelegateActivity()
                        .editDelegationEntity(entity)
                        .isFromList(true).start(DelegateListActivity.this);
            }

            @Override
            public void onFinishBtnListener(DelegationListEntity entity) {
                showSureDialog(entity);
            }
        });

    }

    @Override
    public void putDelegationList(List<DelegationListEntity> list, boolean isCanLoadMore) {
        mRefresh.setEnabled(true);
        mRefresh.setRefreshing(false);
        setLoadMoreEnable(isCanLoadMore);
        mAdapter.setListData(list);
    }

    @Override
    public void loadMoreDelegation(List<DelegationListEntity> list, boolean isCanLoadMore) {
        mRefresh.setEnabled(true);
        setLoadMoreEnable(isCanLoadMore);
        mAdapter.addData(list);
    }

    @Override
    public void updateDelegation() {
        // Only asks the adapter to redraw its current rows; no new data is passed in.
        mAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreEnable(boolean b) {
        mAdapter.setCanLoading(b);
    }

    private  void setRefreshEnable(boolean b) {
        mRefresh.setEnabled(b);
    }

    private void showSureDialog(DelegationListEntity entity) {
        // The dialog shows the entity's company name, and only the positive button reaches the
        // presenter's editDelegation.
        new DialogBuilder(DelegateListActivity.this)
                .title(R.string.end_delegation)
                .content(entity.getCompanyName())
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.editDelegation(entity, 0);
                    }
                })
                .show();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delegate_list;
    }

}
