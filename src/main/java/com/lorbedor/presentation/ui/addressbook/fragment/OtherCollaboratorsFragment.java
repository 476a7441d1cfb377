/*
 * Shows a list of other collaborators with pull-to-refresh, paging, pinned section headers, fast
 * scrolling and an empty state. Loads go through the presenter's getOtherCollaborators, and
 * renderData takes the results, fills the adapter and toggles paging. A stream of adapter data
 * changes swaps between the list and the empty layout. In select mode a tapped contact goes to
 * selectContact; otherwise it opens the contact's detail screen. Search either filters locally or
 * reloads from the presenter, depending on whether all pages are loaded and no keyword was sent.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

public class OtherCollaboratorsFragment extends BaseAddressBookFragment implements IOtherCollaboratorsView {

    int mSelectMode;//选择类型
    ArrayList<Contact> mSelectedContacts;

    RecyclerView mRecyclerView;
    RecyclerViewFastScroller mFastScroller;
    CommonEmptyLayout mEmptyLayout;
    RefreshLayout mRefreshLayout;

    @Inject
    IOtherCollaboratorsPresenter mPresenter;

    private OtherCollaboratorsAdapter mAdapter;

    private String mKeyWords;
    /**
     * Starts true so a search before any data arrives goes to the presenter rather than filtering
     * an empty adapter.
     */
    private boolean mHasMoreData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler_with_scroller;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here; bindPresenter returns that field, so it stays null until
        // this injection has run.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mEmptyLayout.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mEmptyLayout.setIconDrawableId(R.drawable.ic_contacts_group_null);
        mEmptyLayout.setTitle(getString(R.string.other_collaborators_empty_hint));

        mAdapter = new OtherCollaboratorsAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        // Paging stays off until renderData learns whether more pages exist.
        mAdapter.setLoadMoreEnable(false);
        // In select mode the tapped row is redrawn so its selection state shows at once; otherwise
        // the contact id opens the detail activity.
        mAdapter.setOnContactItemClickListener((position, contact) -> {
            if (isSelect(mSelectMode)) {
                selectContact(contact, mAdapter.toString());
                mAdapter.notifyItemChanged(position);
            } else {
                Bundler.contactDetailActivity(contact.contactId).start(mActivity);
            }
        });

        // Both loadMore and a tap on the footer, e.g. after showLoadMoreError sets the reload
        // text, request the next page with the current keyword.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }


            @Override
            public void footViewClick() {
                getData(true);
            }
        });

        mFastScroller.setRecyclerView(mRecyclerView);
        // disable pull-to-refresh while the fast scroller is being dragged
        mFastScroller.setOnScrollListener(isScrolling -> mRefreshLayout.setEnabled(!isScrolling));

        initClick();
    }

    private void initClick() {
        //SwipeRefreshLayout refresh
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Pull-to-refresh and a tap on the empty layout both reload the first page
                        // (isLoadMore false) with the current keyword.
                        getData(false);
                    }
                });
        //EmptyLayout on click
        RxViewUtil.clicks(mEmptyLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getData(false);
                    }
                });
        //data change
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .map(new Func1<OtherCollaboratorsAdapter, Boolean>() {
                    @Override
                    public Boolean call(OtherCollaboratorsAdapter otherCollaboratorsAdapter) {
                        return otherCollaboratorsAdapter.getItemCount() > 0;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        try {
                            if (aBoolean) {
                                if (mRecyclerView.getVisibility() != View.VISIBLE) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                if (mEmptyLayout.getVisibility() != View.VISIBLE) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        getData(false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Ties the refresh spinner to the loading state, so a manual pull and a programmatic load
        // look the same.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.setRefreshing(false);
    }

    private void getData(boolean isLoadMore) {
        // mKeyWords is null until a search sets it; the same value drives refresh, paging and the
        // empty-layout retry.
        mPresenter.getOtherCollaborators(mKeyWords, isLoadMore);
    }

    @Override
    public void renderData(List<Contact> addressBooks, boolean hasMore) {
        // Kept for the search handlers, which filter locally only when no further pages remain.
        mHasMoreData = hasMore;
        // A null list leaves the current rows in place, while paging is still updated below.
        if (addressBooks != null) {
            mAdapter.setData(addressBooks);
            mAdapter.updateCopyValue(addressBooks);
        }

        mAdapter.setLoadMoreEnable(hasMore);


        // In select mode every load rechecks the loaded rows against the selection and redraws the
        // whole list.
        if (isSelect(mSelectMode)) {
            checkContactList(mAdapter.getDataList());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoadMoreError() {
        mAdapter.showErrorText(getString(R.string.reload));
    }

    @Override
    public void onSearchTextChanged(String keyWords) {
        super.onSearchTextChanged(keyWords);

        //no more data
        if (mAdapter != null && !mHasMoreData && TextUtils.isEmpty(mKeyWords)) {
            mAdapter.getFilter().filter(keyWords);
        } else {
            mKeyWords = keyWords;
            getData(false);
        }
    }

    @Override
    public void onSearchClearOrClose() {
        super.onSearchClearOrClose();

        //no more data
        if (mAdapter != null && !mHasMoreData && TextUtils.isEmpty(mKeyWords)) {
            mAdapter.getFilter().filter("");
        } else {
            mKeyWords = "";
            getData(false);
        }
    }

    @Override
    public boolean jumpWhenSearch() {
        return false;
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // mAdapter is null if setView never ran, hence the check before releasing it.
            mAdapter.destroy();
        }
    }
}
