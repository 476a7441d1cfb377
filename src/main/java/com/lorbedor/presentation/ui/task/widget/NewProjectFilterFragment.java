/*
 * Shows a project task filter panel in which the header controls, the custom-option folders and
 * the tag, charger and sub-task-sort pages all edit one shared TaskFilter. Arguments reach the
 * fields through Bundler.inject, and views through ButterKnife in onCreateView. setView then
 * restores part of a saved filter from preferences, builds the adapter and wires the reset,
 * confirm and item clicks. The presenter fills the adapter through setAdapterData and
 * setAdapterCount, while callbacks from the container pages change mTaskFilter and then refresh
 * the reset button and the list. The filter is kept across recreation as a Parcelable under the
 * key "filter".
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.SelectCustomOptions;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.NewProjectOptionAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView {

    /**
     * Filled from the fragment arguments by Bundler.inject. projectOrStage and isFromProjectList
     * configure the adapter, and isSearch suppresses loading the saved filter.
     */
    String mProjectId;
    boolean projectOrStage;
    boolean isFromProjectList;
    boolean isSearch;
    @Inject
    IProjectFilterPresenter mPresenter;

    /**
     * Set through setProjectFilterContainerView and used to open the charger, tag, sub-task-sort
     * and custom-option pages.
     */
    private IProjectFilterContainerView mContainerView;

    /**
     * These view fields are assigned by the view binder in onCreateView and nulled again in
     * onDestroyView.
     */
    TextView mTvTitle;
    TextView mTvReset;
    TextView mTvConfirm;
    LinearLayout mLlBottom;
    RecyclerView mRecyclerView;
    View mTabShadow;

    Unbinder unbinder;

    private NewProjectOptionAdapter mAdapter;
    /**
     * The single filter object that the adapter header and every callback read and write.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * Holds the controlId of the custom folder clicked last. onCustomTagChanged uses it to find
     * which selection entry to update, so a folder click must come before its option callbacks.
     */
    private String mControlId;



    @Override
    protected void initInjector() {
        // Dagger sets mPresenter, then Bundler.inject copies the arguments into the four flag and
        // id fields.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_project_filter;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Calling it a second time would throw, because the unbinder
        // refuses a repeat unbind.
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Custom options are always requested, but task counts are requested only when opened from
        // the project list. refreshCount requests them again on demand.
        mPresenter.getTaskOptionsInFolder(mProjectId);
        if (isFromProjectList){
            mPresenter.getTaskUnStartFinishCount(mProjectId);
        }
    }

    public void refreshCount(){
        mPresenter.getTaskUnStartFinishCount(mProjectId);
    }

    @Override
    protected void setView() {
        // Only status, sort, subTaskSort and filterType are copied from the saved JSON, applied on
        // top of resetForProject. Tags, chargers and custom selections therefore start at the
        // project defaults.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", "")) && !isSearch){
            mTaskFilter.resetForProject();
            TaskFilter taskFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            mTaskFilter.status = taskFilter.status;
            mTaskFilter.sort = taskFilter.sort;
            mTaskFilter.subTaskSort = taskFilter.subTaskSort;
            mTaskFilter.filterType = taskFilter.filterType;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewProjectOptionAdapter(projectOrStage, isFromProjectList);
        mAdapter.setHeaderFilter(mTaskFilter);
        mRecyclerView.setAdapter(mAdapter);

        // After reset the filter equals the project defaults, so handleResetButton disables the
        // reset button before the list is redrawn.
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTaskFilter.resetForProject();
                handleResetButton();
                updateFilterView();
            }
        });
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm changes nothing here; it only posts the close event. The filter itself
                // is exposed through getTaskFilter.
                MDEventBus.getBus().post(new EventCloseFilterDrawer());
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the header row, and later positions map to allCustomList at
                // position - 1. For example, position 3 opens allCustomList.get(2) and remembers
                // its controlId.
                if (position == 0){
                    headerViewOnClick(view);
                }else {
                    mControlId = mTaskFilter.allCustomList.get(position - 1).controlId;
                    mContainerView.gotoCustomOptionPage(mTaskFilter.allCustomList.get(position - 1).options);
                }
                handleResetButton();
            }
        });
    }

    /**
     * Maps header view ids to filter codes. Several ids share a value, for example both "all" ids
     * set status -1.
     */
    private void headerViewOnClick(View view){
        // Each header view id maps to a status, sort or filterType code. The charger, tag and
        // sub-task-sort rows only open a page, whose result comes back through the matching
        // callback.
        switch (view.getId()) {
            case R.id.db_all_tasks:
                mTaskFilter.status = -1;
                break;
            case R.id.db_unfinished_task:
                mTaskFilter.status = 0;
                break;
            case R.id.rb_status_all:
                mTaskFilter.status = -1;
                break;
            case R.id.rb_status_going:
                mTaskFilter.status = 0;
                break;
            case R.id.rb_status_finished:
                mTaskFilter.status = 1;
                break;
            case R.id.tv_finished:
                mTaskFilter.status = 1;
                break;
            case R.id.tv_un_started:
                mTaskFilter.status = 2;
                break;
            case R.id.tv_doing_task:
                mTaskFilter.status = 3;
                break;
            case R.id.ll_over_not_started:
                mTaskFilter.status = 4;
                break;
            case R.id.ll_expired_unfinished:
                mTaskFilter.status = 5;
                break;
            case R.id.rb_sort_letter:
                mTaskFilter.sort = 1;
                break;
            case R.id.rb_sort_expire_date:
                mTaskFilter.sort = 2;
                break;
            case R.id.rb_sort_create_time:
                mTaskFilter.sort = 3;
                break;
            case R.id.rb_sort_priority:
                mTaskFilter.sort = 0;
                break;
            case R.id.rb_sort_charger:
                mTaskFilter.sort = 5;
                break;
            case R.id.rb_sort_last_modified:
                mTaskFilter.sort = 10;
                break;
            // getTaskFilter returns this same mTaskFilter, so these cases write the same object as
            // the direct assignments above.
            case R.id.rb_area_all:
                getTaskFilter().filterType = 6;
                break;

            case R.id.rb_area_going:
                getTaskFilter().filterType = 7;
                break;
            case R.id.ll_charger:
                if (mContainerView != null) {
                    mContainerView.goToChargerPage();
                }
                break;
            case R.id.ll_tag:
                if (mContainerView != null) {
                    // The cast requires mTagVMList to be an ArrayList at runtime; any other List
                    // type would throw ClassCastException.
                    mContainerView.gotoTagPage((ArrayList<TaskTagVM>) mTaskFilter.mTagVMList);
                }
                break;
            case R.id.ll_sub_task_sort:
                if (mContainerView != null) {
                    mContainerView.goToSubTaskSortPage(mTaskFilter.subTaskSort);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void handleResetButton() {
        // The reset button is enabled only while the filter differs from the project defaults.
        mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForProject());
    }

    @Override
    public void updateStatus() {

    }

    @Override
    public void updateSort() {

    }

    @Override
    public void updateFilterView() {
        // A full refresh is used because both the header and the option rows draw from
        // mTaskFilter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateTags() {
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTagChanged(TaskTagVM vm) {
        if (vm.isSelected()) {
            // The indexOf guard prevents a selected tag from being added twice, using TaskTagVM
            // equality. Removing a tag that is not in the list has no effect.
            if (mTaskFilter.mTagVMList.indexOf(vm) == -1) {
                mTaskFilter.mTagVMList.add(vm);
            }
        } else {
            mTaskFilter.mTagVMList.remove(vm);
        }
        updateTags();
    }

    @Override
    public void onSubTaskSortChanged(int sort) {
        mTaskFilter.subTaskSort = sort;
        handleResetButton();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getCustomOptions() {

    }

    @Override
    public void onCustomTagChanged(TaskProjectOption option) {
        // selectCustomList holds one entry per controlId, and selectedOptionsId is a string of '0'
        // and '1' characters aligned from the right. When no entry exists yet, a new one is
        // created.
        if (mTaskFilter.selectCustomList.size() == 0){
            addNewCustom(option);
        }else {
            boolean isExist = false;
            for (SelectCustomOptions options : mTaskFilter.selectCustomList){
                if (!options.controlId.equals(mControlId)) continue;
                isExist = true;
                if (option.isSelected){
                    // Merge the selected option's bitmask into the existing one, aligned from the right
                    StringBuilder builder = new StringBuilder();
                    int otherLong;
                    int changeLong;
                    String otherStr;
                    if (options.selectedOptionsId.length() > option.key.length()){
                        builder.append(options.selectedOptionsId);
                        otherLong = options.selectedOptionsId.length();
                        changeLong = option.key.length();
                        otherStr = option.key;
                    }else {
                        builder.append(option.key);
                        otherLong = option.key.length();
                        changeLong = options.selectedOptionsId.length();
                        otherStr = options.selectedOptionsId;
                    }
                    for(int i = 0;i<otherStr.length();i++){
                        if (String.valueOf(otherStr.charAt(i)).equals("1")){
                            // Maps index i of the shorter string onto the longer one, counted from
                            // the right. For example, existing "100" and key "10" give otherLong 3
                            // and changeLong 2; the '1' at i 0 lands at p 1, giving "110".
                            int p = otherLong - (changeLong - i);
                            builder.replace(p, p+1, "1");
                        }
                    }

                    options.selectedOptionsId = builder.toString();
                }else {
                    StringBuilder builder = new StringBuilder(options.selectedOptionsId);
                    // Clears the character at index max - min of the two lengths. For example,
                    // existing "110" with key "100" gives p 0, so the string becomes "010" and
                    // then "10" once leading zeros are stripped.
                    int p = Math.max(options.selectedOptionsId.length(), String.valueOf(option.key).length()) - Math.min(options.selectedOptionsId.length(), String.valueOf(option.key).length());
                    builder.replace(p,p+1,"0");
                    // Strip leading zeros from the bitmask
                    if (builder.toString().startsWith("0")){
                        int index = builder.toString().indexOf("1");
                        if (index != -1){
                            String sub = builder.substring(index,builder.length());
                            builder = new StringBuilder(sub);
                        }else {
                            builder = new StringBuilder("");
                        }
                    }
                    options.selectedOptionsId = builder.toString();
                    if (options.selectedOptionsId.equals("0") || TextUtils.isEmpty(options.selectedOptionsId)){
                        // When every bit is cleared, the string becomes empty and the entry is
                        // dropped. The break is required because removing inside the for-each
                        // would make the next iteration throw ConcurrentModificationException.
                        mTaskFilter.selectCustomList.remove(options);
                        break;
                    }
                }
            }
            // When no entry matched mControlId, the option starts a new entry.
            if (!isExist){
                addNewCustom(option);
            }
        }
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    public void addNewCustom(TaskProjectOption option) {
        SelectCustomOptions options = new SelectCustomOptions();
        options.controlId = mControlId;
        // An unselected option still adds an entry, but selectedOptionsId is not assigned here.
        if (option.isSelected){
            options.selectedOptionsId = String.valueOf(option.key);
        }
        mTaskFilter.selectCustomList.add(options);
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The filter is read back under the same key in both onCreate and onViewStateRestored.
        outState.putParcelable("filter", mTaskFilter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mTaskFilter = savedInstanceState.getParcelable("filter");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> list) {
        // A null list is ignored, so the previously shown options remain.
        if (list != null){
            mTaskFilter.allCustomList = list;
            mAdapter.setDataList(mTaskFilter.allCustomList);
        }
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount count) {
        if (count != null) {
            mAdapter.setCount(count);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mTaskFilter = savedInstanceState.getParcelable("filter");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflaterView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound immediately after super inflates the layout, so the view fields are set
        // before any later step uses them.
        unbinder = ButterKnife.bind(this, inflaterView);
        return inflaterView;
    }

    @Override
    public void onChargesChanged(String mChargeIds) {
        // The charger selection is stored as the single id string passed in.
        mTaskFilter.mChargeIds = mChargeIds;
        updateChargeIds();
    }

    private void updateChargeIds() {
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProjectFilterContainerView(IProjectFilterContainerView projectFilterContainerView) {
        mContainerView = projectFilterContainerView;

    }
}
