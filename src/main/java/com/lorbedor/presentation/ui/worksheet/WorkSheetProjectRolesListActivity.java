/*
 * Edits a control's list of project roles, which the control stores as a JSON string in its value.
 * setView parses that string into mDataList and shows it, a long press deletes a role after
 * confirmation, and the menu opens the role picker with the current list and a filter of role ids.
 * The picker's reply comes back as EventSelectProjectRoles and is accepted only if it names this
 * class and this mId. Every onPause posts the current list tagged with mClass and mId, so the
 * opening screen gets edits back without a result intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetProjectRoleListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetProjectRolesListActivity extends BaseActivityV2 {

    /**
     * Filled in by the ViewBinder during ButterKnife.bind in onCreate.
     */
    RecyclerView mRecyclerView;
    /**
     * Its value supplies the JSON role list and its mControlName supplies the title; setView reads
     * it without a null check.
     */
    WorksheetTemplateControl mControl;
    /**
     * Handed unchanged to the role picker.
     */
    ArrayList<String> mFilterRolesIds;
    String mProjectId;
    public ArrayList<ProjectRole> mDataList = new ArrayList<>();
    private WorkSheetProjectRoleListAdapter mAdapter;
    /**
     * Together with mClass, identifies the caller in posted events; mId alone also filters replies
     * from the picker.
     */
    String mId;
    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Needed for onEventSelectProjectRoles; undone in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        // A control with an empty name is titled with the unnamed string.
        setTitle(TextUtils.isEmpty(mControl.mControlName) ? res().getString(R.string.unnamed) : mControl.mControlName);
        // Null, empty or "[]" keeps the initial empty list; anything else is parsed by Gson into a
        // new list that replaces mDataList.
        if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
            mDataList = new Gson().fromJson(mControl.value, new TypeToken<List<ProjectRole>>(){}.getType());
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this exact list object, so later removals and refills must change
        // it in place to show up.
        mAdapter = new WorkSheetProjectRoleListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, final int position) {
                showDeleteDialog(position);
                return false;
            }
        });
    }

    private void showDeleteDialog(final int position) {
        new DialogBuilder(this)
                .title(R.string.ask_delete_project_role)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Removes the index captured at long press, then redraws the list.
                        mDataList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selecte_department, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_selet) {
            // Sends this class and mId as the requester so the reply event can be matched in
            // onEventSelectProjectRoles.
            Bundler.selectProjectRoleActivity(mProjectId, true, WorkSheetProjectRolesListActivity.class, mId, mDataList)
                   .mFilterRolesIds(mFilterRolesIds)
                   .start(WorkSheetProjectRolesListActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event){
        if(event.check(WorkSheetProjectRolesListActivity.class, mId)) {
            // Replaces the contents in place so the adapter's reference still sees them.
            mDataList.clear();
            mDataList.addAll(event.mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the picker opens; since the event carries mClass,
        // this screen's own subscriber ignores it unless mClass is this class.
        MDEventBus.getBus().post(new EventSelectProjectRoles(mDataList, mClass, mId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRecyclerView through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
