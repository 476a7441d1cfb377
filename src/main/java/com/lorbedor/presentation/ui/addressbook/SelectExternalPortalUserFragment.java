/*
 * Shows a paged list of external portal users for one app id and lets the user either pick them or
 * open their details. The presenter loads pages through getExternalUser and reports back through
 * setRefresh, renderUsers, setHasLoadMore and setIsMoreLoading. renderUsers replaces or extends
 * mDataList, which is the list handed to the adapter. Pull-to-refresh reloads the first page, and
 * scrolling near the end requests the next one. A SelectContactEvent from the event bus reapplies
 * selection marks to the whole list. The bus registration made in initInjector is undone in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectExternalPortUserAdapter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISelectExternalPortalUserView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectExternalPortalUserFragment extends BaseAddressBookFragment implements ISelectExternalPortalUserView {

    /**
     * These argument fields are filled by Bundler.inject from the fragment arguments, and a field
     * only changes when its key is present.
     */
    int mSelectMode;
    /**
     * Stays -1 when the arguments carry no select type, because the parser writes only keys that
     * exist in the bundle.
     */
    int mSelectType = -1;
    String mAppId;
    String mCurrentCompanyId;
    int mMaxSelectableCount;
    WorksheetTemplateControl mWorkSheetControl;
    String mProjectId;
    String mWorkSheetId;

    @Inject ISelectExternalPortalUserPresenter mPresenter;

    /**
     * Set by the generated view binder, and null before binding and after unbinding.
     */
    RecyclerView mRvAddressBook;
    RefreshLayout mRflAddressBook;
    LinearLayout mLlRoot;

    private LinearLayoutManager mLinearLayoutManager;
    private SelectExternalPortUserAdapter mAdapter;
    /**
     * Given to the adapter in setView; renderUsers and updateContactList change this list in place
     * and then notify the adapter.
     */
    private ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * True while the presenter says more pages exist; the scroll listener only requests a next
     * page when it is set.
     */
    private boolean mHasLodeMore;
    /**
     * Set when a next-page request starts and cleared through setIsMoreLoading, so further
     * scrolling sends no second request meanwhile.
     */
    private boolean mIsMoreLoading;

    /**
     * A row with the fixed marker id opens the system-field fragment for the current select mode.
     * In select mode any other row goes to selectContact, with the adapter's string as its tag,
     * and only that row is redrawn. Outside select mode the contact's detail screen is started.
     */
    private OnContactItemClickListener mOnContactItemClickListener = new OnContactItemClickListener() {
        @Override
        public void onContactItemClick(int position, Contact contact) {
            if (contact.contactId.equals("worksheet_filter_system_model_id")) {
                if (mFragmentListener != null) {
                    mFragmentListener.gotoNextFragment(Bundler.addressSystemFiledFragment(mSelectMode).create());
                }
            } else {
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mAdapter.toString());
                    mAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId).start(mActivity);
                }
            }
        }
    };

    /**
     * The argument fields are filled first and then the presenter is set. The bus registration at
     * the end makes updateContactList live until onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRvAddressBook.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SelectExternalPortUserAdapter(mDataList);
        mRvAddressBook.setAdapter(mAdapter);
        mAdapter.setOnContactItemClickListener(mOnContactItemClickListener);
        // The listener drives two things on each scroll: the floating button of the host activity
        // and the trigger for the next page.
        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both activity type checks run once, when setView creates the listener, and the casts
            // below are cached on first use.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            boolean responseMessageFragment = getActivity() instanceof NewHomeActivity;
            IHomeView homeView = null;
            NewHomeActivity messageView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = (IHomeView) getActivity();
                    }
                    // Only a vertical move larger than FAB_TRANSLATION_RESPONSE_DIFF, in either
                    // direction, hides or shows the button; smaller moves leave it unchanged.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showAddContactFab();
                    }
                }
                // If the activity is both an IHomeView and a NewHomeActivity, both blocks run and
                // the button is told twice.
                if (responseMessageFragment) {
                    if (messageView == null) {
                        messageView = (NewHomeActivity) getActivity();
                    }
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.hideContactFab();
                    }
                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        messageView.showAddContactFab();
                    }
                }
                if (mDataList.size() > 0) {
                    int firstPos = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount(); //可见范围内的列表个数
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    if (!mIsMoreLoading && !mRflAddressBook.isRefreshing()) {
                        // Example: with 20 items, 8 visible children and first visible position
                        // 12, 20 - 8 = 12 <= 12, so the next page loads; at position 11 it does
                        // not.
                        if (mHasLodeMore && (totalItemCount - visibleItemCount <= firstPos)) {
                            loadMoreData();
                        }
                    }
                }
            }
        });

        // Each refresh gesture calls initData, which asks for the first page again.
        RxSwipeRefreshLayout.refreshes(mRflAddressBook)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
    }

    /**
     * Requests the next page for the same app id and blocks scroll triggers until setIsMoreLoading
     * clears the flag.
     */
    private void loadMoreData(){
        mPresenter.getExternalUser(mAppId, true);
        mIsMoreLoading = true;
    }

    @Override
    protected void initData() {
        // false asks for the first page, so the matching renderUsers call clears the list before
        // adding.
        mPresenter.getExternalUser(mAppId, false);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void setRefresh(boolean active) {
        mRflAddressBook.postRefreshing(active);
    }

    /**
     * When isLoadMore is false the result replaces the list, and otherwise it is appended.
     * checkContactList runs on the incoming items before they are added, then the whole adapter is
     * redrawn.
     */
    @Override
    public void renderUsers(ArrayList<Contact> list, boolean isLoadMore) {
        if (!isLoadMore) {
            mDataList.clear();
        }
        checkContactList(list);
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when event.check accepts this adapter's string, the same tag given to
     * selectContact. Otherwise checkContactList runs over the whole list again and the list is
     * redrawn.
     */
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        if (event.check(mAdapter.toString())) {
            if (mAdapter == null || event.check(mAdapter.toString())) {
                return;
            }
        }
        checkContactList(mDataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean setSearchStatus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setHasLoadMore(boolean hasLoadMore) {
        this.mHasLodeMore = hasLoadMore;
    }

    @Override
    public void setIsMoreLoading(boolean isMoreLoading) {
        this.mIsMoreLoading = isMoreLoading;
    }
}
