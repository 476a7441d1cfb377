/*
 * Shows an app's role applications in a list and lets the user accept one with a chosen role or
 * refuse it. The app id, the application list and the list of all roles come from the intent
 * extras. Bundler.inject copies them in inside initInjector, before Dagger injects the presenter.
 * setView wires an adapter over mDataList. A tap opens a bottom sheet of all roles, and a long
 * press opens a popup with a refuse entry. Both call the presenter's updateApplyStatus. When
 * updateRoleStatusSuccess is called, the list is redrawn and a refresh event for the app is
 * posted.
 */
package com.lorbedor.presentation.ui.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppApplyRoleMnagerAdapter;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.view.IAppApplyRoleManagerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppApplyRoleManagerActivity extends BaseActivityV2 implements IAppApplyRoleManagerView {
    /**
     * Filled by ButterKnife.bind in onCreate through AppApplyRoleManagerActivity$$ViewBinder.
     */
    RecyclerView mRecyclerView;

    String mAppId;
    /**
     * Starts empty and is replaced by the intent's list when that extra is present; the adapter
     * holds this same list, so item positions map straight into it.
     */
    ArrayList<AppApprovalRole> mDataList = new ArrayList<>();
    ArrayList<AppRole> mAllRoles = new ArrayList<>();
    @Inject
    IAppApplyRoleManagerPresenter mPresenter;

    private AppApplyRoleMnagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Fills mAppId, mDataList and mAllRoles from the intent extras. Any extra that is missing
        // leaves the field at its initial value, so the two lists can stay empty and mAppId can
        // stay null.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.app_apply_manage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppApplyRoleMnagerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataList directly, so the adapter must show that list in the
                // same order.
                AppApprovalRole role = mDataList.get(position);
                showSelectRoleBottomSheet(role);
            }
        });
        mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                AppApprovalRole role = mDataList.get(position);
                PopupMenu popupMenu = new PopupMenu(AppApplyRoleManagerActivity.this, view, Gravity.RIGHT);
                // The string resource id doubles as the menu item id, so the click handler can
                // match it against R.string.refuse.
                popupMenu.getMenu().add(Menu.NONE, R.string.refuse, Menu.NONE, res().getString(R.string.refuse));
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.string.refuse) {
                            // status 3: the application is refused
                            mPresenter.updateApplyStatus(role, mAppId, 3, "");
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        });
    }

    private void showSelectRoleBottomSheet(final AppApprovalRole role) {
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(R.string.set_app_role);
        // Each sheet item gets the role's index in mAllRoles as its id, and the listener uses
        // which as an index back into mAllRoles; for example, the third role gets id 2. indexOf
        // returns the first equal element, so two roles that compare equal would get the same id.
        for (AppRole r : mAllRoles) {
            builder.sheet(mAllRoles.indexOf(r), r.name);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // status 2: the application is accepted with the chosen role
                mPresenter.updateApplyStatus(role, mAppId, 2, mAllRoles.get(which).roleId);
            }
        }).show();
    }

    @Override
    public void updateRoleStatusSuccess() {
        // Redraws every row from mDataList as it now stands; no entry is changed or removed here.
        mAdapter.notifyDataSetChanged();
        // Carries the app id so that bus subscribers can tell which app's role list to reload.
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns the injected presenter to the base class; the field is null until initInjector
        // has run.
        return mPresenter;
    }
}
