/*
 * Base screen for a paged, pull-to-refresh message list with a filter drawer on the right.
 * Subclasses supply the adapter, the presenter, the empty-state look and an optional filter
 * layout. setContentView inflates the filter layout into a stub before passing the view on.
 * setView wires up the list, the refresh gesture and the scroll listener. The presenter then
 * updates the screen through callbacks such as showLoading, renderData and addData. A refresh
 * gesture runs initData, and reaching the end of the list asks the presenter for more data. The
 * filter menu item is kept so that its icon can show whether a filter is active.
 */
package com.lorbedor.presentation.ui.message;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

import rx.functions.Action1;

public abstract class MessageBaseActivity<T extends MessageBase> extends BaseActivityV2 implements IMessageBaseView<T> {

    /**
     * These fields are package-private so that the view binder in this package can assign and
     * clear them.
     */
    Toolbar mToolbarBase;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    DrawerLayout mDl;
    CommonEmptyLayout mCel;
    View mViewSbHeight;

    /**
     * Set in onCreateOptionsMenu. It stays null until the menu exists, which is why
     * updateFilterIconColor checks it.
     */
    public MenuItem mMenuItem;

    /**
     * Created in setView and read by the scroll listener to find the last fully visible row.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * The base class calls this in setView, the scroll listener, notifyDataSetChanged, renderData
     * and addData. An implementation must therefore return the same adapter instance every time,
     * or updates will not reach the list.
     */
    protected abstract <F extends RecyclerView.ViewHolder> MessageBaseAdapter<T, F> bindAdapter();

    /**
     * Also backs bindPresenter. It is called on every load, so it should keep returning the same
     * presenter.
     */
    protected abstract IMessageBasePresenter bindMessagePresenter();

    /**
     * A value of zero or less means no filter panel is inflated into the drawer.
     */
    protected abstract int getFilterLayoutId();

    @Override
    public final void setContentView(View view) {
        // inflate the subclass's filter panel into the drawer stub
        if (getFilterLayoutId() > 0) {
            // The stub is inflated before super.setContentView, so the filter layout's views are
            // already part of the hierarchy when the base class receives it.
            ViewStub filterStub = (ViewStub) view.findViewById(R.id.vs_filter);
            filterStub.setLayoutResource(getFilterLayoutId());
            filterStub.inflate();
        }
        super.setContentView(view);
    }

    @Override
    protected final IPresenter bindPresenter() {
        return bindMessagePresenter();
    }

    protected abstract void setEmptyView(CommonEmptyLayout commonEmptyLayout);

    @Override
    protected void setView() {
        // The drawer's spacer view is sized to the status bar height.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mViewSbHeight.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mViewSbHeight.setLayoutParams(layoutParams);
        mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(bindAdapter());
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setStyle(LinearLayoutManager.VERTICAL)
                .setColorRes(R.color.transparent)
                .setSize(16.0F)
                .build());

        // Each pull-to-refresh gesture goes through initData, which calls initPage and then
        // getMoreData.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests the next batch whenever the scroll state changes while the last item is
                // fully visible. For example, with 20 items, position 19 fully visible gives 19 ==
                // 20 - 1. An empty list also matches, because both sides are then -1.
                if (mLayoutManager.findLastCompletelyVisibleItemPosition() == bindAdapter().getItemCount() - 1) {
                    bindMessagePresenter().getMoreData();
                }
            }
        });

        setEmptyView(mCel);
    }

    @Override
    protected void setStatusBar() {

        // Colors the status bar area for the drawer layout using the default toolbar color.
        StatusBarUtils.setColorForDrawerLayout(this, mDl, res().getColor(R.color.toolbar_default));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_message_base;
    }

    @Override
    protected final void initToolbar() {
        // The toolbar from this layout is assigned to the inherited mToolbar field before the base
        // setup runs on it.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {

        // initPage is called before getMoreData. Refresh gestures and, in subclasses, filter
        // changes both come through this method.
        bindMessagePresenter().initPage();
        bindMessagePresenter().getMoreData();
    }

    @Override
    public final void notifyDataSetChanged() {
        bindAdapter().notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        // Turns the refresh spinner on through the layout's postRefreshing; hideLoading turns it
        // off the same way.
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public final boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public final void renderData(List<T> data) {
        // Replaces the adapter's data and scrolls back to the top. An empty list hides the refresh
        // layout and shows the empty-state layout, and a non-empty list reverses that.
        bindAdapter().setData(data);
        mRecyclerView.scrollToPosition(0);
        if (data.size() == 0) {
            mCel.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mCel.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void addData(List<T> data) {
        // Appends a batch without changing the scroll position or the empty-state toggle.
        bindAdapter().addData(data);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_system, menu);
        // The first item of the inflated menu is kept as the filter icon that
        // updateFilterIconColor recolors.
        mMenuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // The filter panel lives in the drawer on the right edge.
            mDl.openDrawer(Gravity.RIGHT);
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateFilterIconColor(boolean isChecked) {
        if (mMenuItem != null) {
            // An unchecked state shows the gray icon and a checked state the blue one.
            mMenuItem.setIcon(!isChecked ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }
}
