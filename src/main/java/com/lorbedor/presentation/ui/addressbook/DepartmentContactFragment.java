/*
 * Lists the members of one department for contact picking. The presenter loads them for mCompanyId
 * and mDepartment, and updateDepartmentContact copies them into mContactList, which the adapter
 * shows directly. Taps and the select-all menu item change the selection through the base class
 * helpers. A selection made elsewhere arrives as a SelectContactEvent on the event bus, after
 * which the list is rechecked and redrawn. The fragment registers on the bus in initInjector and
 * unregisters in onDestroy, and the select-all item is rebuilt in onCreateOptionsMenu from the
 * current list.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 部门联系人
 *
 */
public class DepartmentContactFragment extends BaseAddressBookFragment implements IDepartmentContactView {

    @Inject IDepartmentContactPresenter mDepartmentContactPresenter;

    /**
     * Must be non-null before initData or a pull-to-refresh reads its name and ID.
     */
    SelectDepartment mDepartment;
    /**
     * Select-all is offered only when this is 2.
     */
    int mSelectMode;
    String mCompanyId;
    /**
     * A value of 1 hides select-all.
     */
    int mMaxSelectableCount;

    RecyclerView mRvDepartmentContact;
    RefreshLayout mRflDepartmentContact;
    RecyclerViewFastScroller mFastScroller;
    CommonEmptyLayout mLayoutEmpty;

    Unbinder unbinder;

    private ContactAdapter mContactAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Follows the select-all title. It is flipped on each tap and recomputed whenever the menu is
     * built.
     */
    private boolean isAllSelect;


    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);

        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter's toString serves as the sender tag, so updateContactList can
                // recognise the event this tap raises and skip a second full redraw.
                selectContact(contact, mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            }
        });

        mFastScroller.setRecyclerView(mRvDepartmentContact);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean recyclerViewIsScrolling) {
                // Turns off pull-to-refresh while the fast scroller drags, so a drag near the top
                // does not start a reload.
                mRflDepartmentContact.setEnabled(!recyclerViewIsScrolling);
            }
        });

        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the same department, and updateDepartmentContact stops the
                // spinner.
                mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartment.departmentName, mDepartment.departmentId);
            }
        });
    }

    @Override
    protected void initData() {
        mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartment.departmentName, mDepartment.departmentId);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mDepartmentContactPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_contact;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);
        MenuItem selectAllItem = menu.findItem(R.id.action_select_all);
        // Example: mode 2 with 5 contacts and a maximum of 3 shows the item, while mode 1, an
        // empty list or a maximum of 1 hides it.
        if (mSelectMode != 2 || mContactList.size() == 0 || mMaxSelectableCount == 1) {
            selectAllItem.setVisible(false);
        } else {
            selectAllItem.setVisible(true);
            // The title reads cancel when every selectable contact is already picked, and check
            // all otherwise.
            isAllSelect = checkIsAllSelect();
            selectAllItem.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_select_all) {
            // Flipped before acting, so a tap under check all selects everyone and a tap under
            // cancel deselects them.
            isAllSelect = !isAllSelect;
            selectAllContact(mContactList, isAllSelect);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkIsAllSelect() {
        for (Contact contact : mContactList) {
            // Shielded contacts cannot be picked, so they never block the all-selected state. An
            // empty list counts as all selected.
            if (!contact.isSelected && !contact.isShield) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateDepartmentContact(List<Contact> contactList) {
        // Refilled in place because the adapter holds this same list object.
        mContactList.clear();
        mContactList.addAll(contactList);

        // Runs before notifyDataSetChanged so the first redraw already shows its changes to the
        // contacts.
        checkContactList(mContactList);

        mContactAdapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
        mRflDepartmentContact.postRefreshing(false);
        // The empty view follows the incoming list, while the list itself simply shows no rows.
        if (contactList.size() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        checkContactList(mContactList);
        // An event whose check matches this adapter's tag came from a tap here that
        // notifyItemChanged already redrew. Any other event forces a full redraw.
        if (!event.check(mContactAdapter.toString())) {
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, because a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Posted to the view's queue so the spinner change runs after any pending layout pass.
        // hideLoadingDialog does the same.
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(false);
            }
        });
    }
}
