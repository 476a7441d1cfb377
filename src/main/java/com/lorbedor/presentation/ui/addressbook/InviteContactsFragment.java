/*
 * Shows the phone's contacts in a refreshable list so the user can invite them, either one at a
 * time on tap or, in multiple-choice mode, by ticking rows and confirming from the menu. At
 * startup it asks for the read-contacts permission; if granted, it shows the list and asks the
 * presenter to load contacts, and if denied, it shows a tappable no-permission panel that retries
 * the request. Search text and search clearing are forwarded to the presenter, which answers
 * through showPhoneContacts. The view fields are filled by the view binder, the presenter by the
 * members injector, and the argument fields are package-visible so the fragment bundler's parser
 * can set them.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.Manifest;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.addressbook.adapter.PhoneContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.IInvitePhoneContactsView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteContactsFragment extends BaseFragmentV2 implements IInvitePhoneContactsView{

    /**
     * Set by InviteContactsFragment$$ViewBinder; setView dereferences all three, so binding must
     * happen before setView runs.
     */
    RecyclerView mRvCommonRecycler;

    RefreshLayout mRflCommonLayout;

    LinearLayout mContactNoPermissionLayout;

    @Inject
    IInviteContactsPresenter mPresenter;

    /**
     * sourceId, inviteType and isMultipleChoice are launch arguments kept package-visible so
     * InviteContactsFragmentBundler.Parser.into can assign them; isMultipleChoice stays false when
     * no argument sets it.
     */
    String sourceId;

    int inviteType;

    boolean isMultipleChoice = false;

    private PhoneContactAdapter mAdapter;

    /**
     * The adapter is given this exact list in setView, so new data must be copied into it rather
     * than assigned as a new list, or the adapter would keep showing the old one.
     */
    private List<PhoneContact> mPhoneContacts = new ArrayList<>();
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh(){
            // Pull-to-refresh goes through the permission check again, so a permission revoked in
            // the meantime leads to the no-permission panel.
            loadPhoneContactsWithPermisson();
        }
    };
    private SearchCallback mSearchCallback = new SearchCallback(){

        @Override
        public void onSearchTextChanged(String text){
            super.onSearchTextChanged(text);
            // Filtering is done by the presenter; the results come back through showPhoneContacts.
            mPresenter.showSearchPhoneContacts(text);
        }

        @Override
        public void onSearchClear(){
            super.onSearchClear();
            mPresenter.showAllPhoneContacts();
        }
    };
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener<PhoneContact>(){

        @Override
        public void onItemClick(PhoneContact object, int position){
            // In multiple-choice mode a tap only flips the row's check mark and redraws that
            // single row; the checked contacts are sent later from the menu_finish item.
            if(isMultipleChoice){
                object.isChecked = !object.isChecked;
                mAdapter.notifyItemChanged(position);
                return;
            }
            // A single-choice tap invites the contact only when a non-empty sourceId was supplied;
            // otherwise the tap does nothing.
            if(!TextUtils.isEmpty(sourceId)){
                mPresenter.invitePhoneContact(object, sourceId, inviteType);
            }
        }
    };

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @Override
    protected void initInjector(){
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Runs after Dagger has set mPresenter.
        Bundler.inject(this);
    }

    @Override
    protected void setView(){
        setHasOptionsMenu(true);
        // The multiple-choice flag is fixed when the adapter is built here, so the argument fields
        // must already be set by this point.
        mAdapter = new PhoneContactAdapter(getActivity(), mPhoneContacts, isMultipleChoice);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRvCommonRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCommonRecycler.setAdapter(mAdapter);
        mRflCommonLayout.setOnRefreshListener(mRefreshListener);
        mContactNoPermissionLayout.setOnClickListener(mOnClickListener);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_contact_invite_layout;
    }

    @Override
    protected IPresenter bindPresenter(){
        return mPresenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Clearing first removes items added by other menu owners, so only the menu for the
        // current mode is shown.
        menu.clear();
        if(isMultipleChoice){
            inflater.inflate(R.menu.menu_invite_contact, menu);
        }else{
            inflater.inflate(R.menu.menu_search_normal, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Sends the invites for the finish action, then returns true so the item is not handled
        // again further up.
        if(item.getItemId() == R.id.menu_finish){
            mPresenter.invitePhoneContacts(sourceId, inviteType);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v){
            int id = v.getId();
            if(id == R.id.contact_no_permission_layout){
                loadPhoneContactsWithPermisson();
            }
        }
    };

    private void loadPhoneContactsWithPermisson(){
        requestPermission(Manifest.permission.READ_CONTACTS)
                .subscribe(new SimpleSubscriber<Permission>() {

                    @Override
                    public void onNext(Permission permission) {
                        // A denied result switches to the no-permission panel, whose click
                        // listener calls this method again to re-ask.
                        if (permission.granted) {
                            //获取本地通讯录手机号
                            loadPhoneContacts();
                        } else {
                            showNoPermission();
                        }
                    }

                });
    }

    /**
     * Also closes the loading dialog opened in initData, since no contact data will arrive to
     * close it.
     */
    private void showNoPermission(){
        hideLoadingDialog();
        mRflCommonLayout.setVisibility(View.GONE);
        mContactNoPermissionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the no-permission panel for the list before loading, so a retry after an earlier
     * denial shows the list again.
     */
    private void loadPhoneContacts(){
        mContactNoPermissionLayout.setVisibility(View.GONE);
        mRflCommonLayout.setVisibility(View.VISIBLE);
        mPresenter.loadPhoneContacts();
    }

    @Override
    protected void initData(){
        // The loading dialog is closed in showPhoneContacts, or in showNoPermission when the
        // permission is denied.
        showLoadingDialog();
        loadPhoneContactsWithPermisson();
        // Registers the search callback so search text changes reach the presenter.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void showPhoneContacts(List<PhoneContact> data){
        hideLoadingDialog();
        // Stops the pull-to-refresh spinner whether this call came from a refresh, a search or the
        // first load.
        mRflCommonLayout.setRefreshing(false);
        mPhoneContacts.clear();
        mPhoneContacts.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void gotoHomePage() {
        // Starts the home screen before closing this view.
        Bundler.newHomeActivity().start(getActivity());
        finishView();
    }

}
