/*
 * Shows the departments stored in a worksheet control, lets the user delete entries by long press
 * or replace the whole list through the department picker, and reports the result when the user
 * leaves. setView parses the control's JSON value into mDataList, and the adapter is built over
 * that list and notified after each change. Picker results arrive as EventDepartSelected on the
 * event bus and are accepted only when addressed to this class and mId. On back press, if anything
 * changed, a new EventDepartSelected addressed to mClass and mId carries the list back. Bus
 * registration in initInjector is paired with unregistration in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDepartListAdapter;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetDepartmentListActivity extends BaseActivityV2 {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Arg
    WorksheetTemplateControl mControl;
    /**
     * mClass and mId address the event posted from onBackPressed; mId also filters incoming picker
     * events in onEventDepartSelected.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mProjectId;
    /**
     * Replaced by the parsed list in setView when the control holds a value; otherwise it stays
     * the empty list created here.
     */
    public ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private WorkSheetDepartListAdapter mAdapter;
    private SelectDepartmentDialogFragment mSelectDepart;
    /**
     * Set by a deletion or an accepted picker result. onBackPressed posts an event only when this
     * is true, so backing out of an untouched list reports nothing.
     */
    private boolean mHasChangedValue;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch intent before the screen subscribes to bus events.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(TextUtils.isEmpty(mControl.mControlName) ? res().getString(R.string.unnamed) : mControl.mControlName);
        // An empty value or the literal "[]" keeps the empty list and skips Gson parsing.
        if (!TextUtils.isEmpty(mControl.value) && !mControl.value.equals("[]")) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<SelectDepartment>>() {
            }.getType();
            mDataList = gson.fromJson(mControl.value, listType);
        }
        WorkSheetControlUtils.handleDepartmentDelateValuesShow(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetDepartListAdapter(mDataList, mControl);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                showDeleteDialog(position);
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks for confirmation; only the positive button removes the row at position, refreshes the
     * whole list and marks the value as changed.
     */
    private void showDeleteDialog(final int position) {
        new DialogBuilder(this)
                .title(R.string.ask_delete_partment)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mDataList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        mHasChangedValue = true;
                    }
                })
                .show();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selecte_department, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_selet:
                // Opens the department picker seeded with the current list and addressed to this
                // class and mId, so that onEventDepartSelected accepts its answer.
                Bundler.newSelectDepartmentActivity(mProjectId, WorkSheetDepartmentListActivity.class, mId, true, mDataList, false)
                        .mHideSelectCurrentDepartment(true)
                        .mControl(mControl)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventDepartSelected(EventDepartSelected event) {
        // check() discards events meant for other screens or other controls; an accepted result
        // replaces the current list wholesale.
        if (event.check(WorkSheetDepartmentListActivity.class, mId)) {
            mDataList.clear();
            mDataList.addAll(event.mDepartments);
            mAdapter.notifyDataSetChanged();
            mHasChangedValue = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (mHasChangedValue) {
            // Builds the outgoing list. An entry with an empty departmentId contributes its
            // orginDeletedDepartments in place of itself, while other entries pass through
            // unchanged; e.g. [A, entry{orginDeletedDepartments=[X,Y]}] posts [A, X, Y].
            ArrayList<SelectDepartment> departments = new ArrayList<>();
            if (mDataList != null) {
                for (SelectDepartment it : mDataList) {
                    if (TextUtils.isEmpty(it.departmentId)) {
                        if (it.orginDeletedDepartments != null) {
                            departments.addAll(it.orginDeletedDepartments);
                        }
                    } else {
                        departments.add(it);
                    }
                }
            }
            MDEventBus.getBus().post(new EventDepartSelected(departments, mClass, mId));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
