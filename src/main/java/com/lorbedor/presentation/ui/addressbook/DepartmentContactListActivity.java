/*
 * Lists the contacts of one department, with pinned initial headers, a fast scroller and
 * pull-to-refresh. Bundler.inject fills mDepartment and mProjectId from the launch extras, and
 * Dagger supplies the presenter. setView wires the views. initData and every pull-to-refresh ask
 * the presenter for contacts, and the presenter answers through renderData and the loading
 * callbacks. mContactList is shared with the adapter, so it is changed in place rather than
 * replaced.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DepartmentContactListActivity extends BaseActivityV2 implements IDepartmentContactListView {

    /**
     * These four view fields are set by ButterKnife.bind through the generated view binder, and
     * cleared by its unbinder, so they are package-visible.
     */
    RecyclerView mRvDepartmentContact;
    RecyclerViewFastScroller mFastScroller;
    RefreshLayout mRflDepartmentContact;
    CommonEmptyLayout mLayoutEmpty;

    @Inject
    IDepartmentContactListPresenter mPresenter;

    /**
     * Set from the intent extras by Bundler.inject. setView and both load calls dereference it, so
     * the activity must be launched with a department.
     */
    SelectDepartment mDepartment;
    String mProjectId;


    /**
     * The same list instance is handed to ContactAdapter, which is why renderData clears and
     * refills it rather than assigning a new list.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;

    @Override
    protected void initInjector() {
        // Copies the intent extras onto mDepartment and mProjectId before the Dagger component
        // sets mPresenter.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_contact_list;
    }

    @Override
    protected void setView() {

        setTitle(mDepartment.departmentName);

        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(this));
        //使用分组小标题修饰器
        SmallPinnedHeaderItemDecoration decoration = new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0)
                .create();
        mRvDepartmentContact.addItemDecoration(decoration);
        mContactAdapter = new ContactAdapter(this, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);
        //点击联系人事件
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter position indexes mContactList, the list the adapter shows, to get
                // the contactId for the detail screen.
                Bundler.contactDetailActivity(mContactList.get(position).contactId)
                        .start(DepartmentContactListActivity.this);
            }
        });

        mFastScroller.setRecyclerView(mRvDepartmentContact);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is disabled while the fast scroller is being dragged, so a drag
                // near the top does not trigger a reload.
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });

        //下拉刷新监听
        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getDepartContacts(mProjectId, mDepartment.departmentName, mDepartment.departmentId);
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        mPresenter.getDepartContacts(mProjectId, mDepartment.departmentName, mDepartment.departmentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(ContactStamp contactStamp) {
        // A null stamp, a null list and an empty list all show the empty layout. In that case
        // mContactList keeps its previous contents, but the list is hidden.
        if (contactStamp == null || contactStamp.contacts == null || contactStamp.contacts.size() == 0) {
            mRvDepartmentContact.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvDepartmentContact.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mContactList.clear();
            mContactList.addAll(contactStamp.contacts);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // The spinner change is posted to the view's queue rather than applied directly, so it
        // runs on the main thread in order with other pending view work.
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
