/*
 * Drawer panel that filters one project's tasks by status, sort order, tags and custom options,
 * all kept in the single TaskFilter mTaskFilter. setView wires clicks and radio-group changes so
 * that each user choice writes a code into mTaskFilter and then refreshes the reset button.
 * updateFilterView pushes mTaskFilter back into the controls after a reset. The presenter loads
 * option folders for mProjectId, and setAdapterData shows them and keeps the list for item clicks.
 * The tag and custom-option pages are opened through the container view, and changes come back
 * through onTagChanged and onCustomTagChanged.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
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
import com.lorbedor.presentation.ui.task.adapter.ProjectOptionAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 任务筛选器，用于项目
 */
public class ProjectFilterFragment extends BaseFragmentV2 implements IProjectFilterView {

    @Inject
    IProjectFilterPresenter mPresenter;

    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_custom_tag)
    LinearLayout mLlCustomTag;

    private ProjectOptionAdapter mAdapter;
    /**
     * Set from outside by setProjectFilterContainerView; used to open the tag and custom-option
     * pages.
     */
    private IProjectFilterContainerView mContainerView;

    @Arg
    String mProjectId;
    Unbinder unbinder;
    /**
     * The same list handed to the adapter in setAdapterData, so an adapter position indexes it
     * directly.
     */
    private List<TaskOptionsInFolder> mDataList;
    /**
     * controlId of the option folder clicked last; onCustomTagChanged and addNewCustom use it to
     * know which folder a changed option belongs to.
     */
    private String mControlId;
    /**
     * One filter object shared by every control here and returned by getTaskFilter: the controls
     * write into it and updateFilterView reads it back.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder()
            .build();

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        // Fills the @Arg field mProjectId from the fragment's arguments, after Dagger has set
        // mPresenter.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_filter;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views; unbinding a second time
        // throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Starts loading the option folders for the project; the results arrive through
        // setAdapterData.
        mPresenter.getTaskOptionsInFolder(mProjectId);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectOptionAdapter();
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reset changes only the project-level fields of the filter, then re-applies all
                // of them to the controls so the UI matches.
                mTaskFilter.resetForProject();
                updateFilterView();
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm only asks, over the event bus, for the filter drawer to close; the
                // filter itself is read through getTaskFilter.
                MDEventBus.getBus().post(new EventCloseFilterDrawer());
            }
        });

        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    // The cast requires mTagVMList to be an ArrayList at run time; when no
                    // container view is set, the click does nothing.
                    mContainerView.gotoTagPage((ArrayList<TaskTagVM>) mTaskFilter.mTagVMList);
                }
            }
        });

        RxRadioGroup.checkedChanges(mRgStatus).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Maps the checked radio id to a status code: all is -1, going is 0, finished is
                // 1. Any other id leaves status unchanged but still refreshes the reset button.
                switch (integer) {
                    case R.id.rb_status_all:
                        mTaskFilter.status = -1;
                        break;
                    case R.id.rb_status_going:
                        mTaskFilter.status = 0;
                        break;
                    case R.id.rb_status_finished:
                        mTaskFilter.status = 1;
                        break;
                }
                handleResetButton();
            }
        });

        RxRadioGroup.checkedChanges(mRgSort).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Sort codes are 0 for priority, 10 for last modified and 2 for expire date;
                // updateSort maps the same codes back to these ids.
                switch (integer) {
                    case R.id.rb_sort_priority:
                        mTaskFilter.sort = 0;
                        break;
                    case R.id.rb_sort_last_modified:
                        mTaskFilter.sort = 10;
                        break;
                    case R.id.rb_sort_expire_date:
                        mTaskFilter.sort = 2;
                        break;
                }
                handleResetButton();
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers which folder was opened, so later option changes from the custom page
                // are filed under its controlId.
                mControlId = mDataList.get(position).controlId;
                mContainerView.gotoCustomOptionPage(mDataList.get(position).options);
            }
        });
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void handleResetButton() {
        // Reset is enabled only while the filter differs from the project defaults.
        mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForProject());
    }

    @Override
    public void updateFilterView() {
        updateStatus();
        updateSort();
        updateTags();
    }

    @Override
    public void updateStatus() {
        // Checking a button also fires the checkedChanges subscription from setView, which writes
        // the same code back and refreshes the reset button; a code outside -1, 0 and 1 leaves the
        // current check as it is.
        switch (mTaskFilter.status) {
            case -1:
                mRgStatus.check(R.id.rb_status_all);
                break;
            case 0:
                mRgStatus.check(R.id.rb_status_going);
                break;
            case 1:
                mRgStatus.check(R.id.rb_status_finished);
                break;
        }
    }

    @Override
    public void updateSort() {
        switch (mTaskFilter.sort) {
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
        }
    }

    @Override
    public void updateTags() {
        // Shows a count of the selected tags; for example, three tags fill the format string with
        // 3. With no tags the hint is hidden.
        if (mTaskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(getString(R.string.already_selected_some_tag_format, mTaskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }
        handleResetButton();
    }

    @Override
    public void onTagChanged(TaskTagVM taskTagVM) {
        if (taskTagVM.isSelected()) {
            // indexOf keeps the same tag from being added twice, relying on TaskTagVM equality;
            // removing a tag that is not in the list leaves the list unchanged.
            if (mTaskFilter.mTagVMList.indexOf(taskTagVM) == -1) {
                mTaskFilter.mTagVMList.add(taskTagVM);
            }
        } else {
            mTaskFilter.mTagVMList.remove(taskTagVM);
        }
        updateTags();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void setAdapterCount(TwoTypeTaskCount taskCount) {

    }

    @Override
    public void setAdapterData(List<TaskOptionsInFolder> dataList) {
        mAdapter.setDataList(dataList);
        // Stored after the adapter gets the same list, so the item click handler can read
        // controlId and options by position.
        mDataList = dataList;
    }

    @Override
    public void onSubTaskSortChanged(int subTaskSort) {
        // subTaskSort has no radio group in this panel, so only the reset button and the list are
        // refreshed.
        mTaskFilter.subTaskSort = subTaskSort;
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption taskProjectOption) {
        //在selectCustomList里面是否存在当前操作项
        if (mTaskFilter.selectCustomList.size() == 0) {
            addNewCustom(taskProjectOption);
        } else {
            // Scans every entry; the one whose controlId matches the folder opened last has its
            // selectedOptionsId string edited one character at a time.
            boolean hasTheCustom = false;
            for (SelectCustomOptions custom : mTaskFilter.selectCustomList) {
                if (custom.controlId.equals(mControlId)) {
                    hasTheCustom = true;
                    //开始操作selectedOptionsId字段
                    if (taskProjectOption.isSelected) {
                        //前低后高
                        StringBuilder stringBuilder = new StringBuilder();
                        // Starts from the longer of the stored string and the option key, so
                        // selecting never shortens the string.
                        if (custom.selectedOptionsId.length() > taskProjectOption.key.length()) {
                            stringBuilder.append(custom.selectedOptionsId);
                        } else {
                            stringBuilder.append(taskProjectOption.key);
                        }
                        // 为stringBuilder中指定下表替换为1
                        int Min = Math.min(custom.selectedOptionsId.length(), (String.valueOf(taskProjectOption.key)).length());
                        int Max = Math.max(custom.selectedOptionsId.length(), (String.valueOf(taskProjectOption.key)).length());
                        // The character written sits at the length difference. For example, stored
                        // "100" and key "1000" give index 4-3=1, so "1000" becomes "1100".
                        int index = Max - Min;
                        stringBuilder.replace(index, index + 1, "1");
                        custom.selectedOptionsId = stringBuilder.toString();
                    } else {
                        //前高后低
                        StringBuilder stringBuilder = new StringBuilder(custom.selectedOptionsId);
                        // 为stringBuilder中指定下表替换为0
                        int Min = Math.min(custom.selectedOptionsId.length(), (String.valueOf(taskProjectOption.key)).length());
                        int Max = Math.max(custom.selectedOptionsId.length(), (String.valueOf(taskProjectOption.key)).length());
                        // Deselecting uses the same index rule on the stored string. For example,
                        // stored "1100" and key "100" give index 1, so "1100" becomes "1000".
                        int index = Max - Min;
                        stringBuilder.replace(index, index + 1, "0");
                        custom.selectedOptionsId = stringBuilder.toString();
                        // An entry reduced to exactly "0" is dropped, and the loop stops at once
                        // so iteration does not continue over the list it just changed.
                        if (custom.selectedOptionsId.equals("0")) {
                            mTaskFilter.selectCustomList.remove(custom);
                            break;
                        }
                    }
                }
            }
            // No entry exists yet for this folder's controlId, so a new one is started.
            if (!hasTheCustom) {
                addNewCustom(taskProjectOption);
            }
        }
        // Both branches end by refreshing the reset button and redrawing the list, so the shown
        // option states follow selectCustomList.
        handleResetButton();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts an entry for the folder in mControlId. Its selectedOptionsId is the option key when
     * the option is selected and is left unset otherwise.
     */
    public void addNewCustom(TaskProjectOption taskProjectOption) {
        SelectCustomOptions selectCustomOptions = new SelectCustomOptions();
        selectCustomOptions.controlId = mControlId;
        if (taskProjectOption.isSelected) {
            selectCustomOptions.selectedOptionsId = String.valueOf(taskProjectOption.key);
        }
        mTaskFilter.selectCustomList.add(selectCustomOptions);
    }

    @Override
    public void getCustomOptions() {

    }

    @Override
    public void onChargesChanged(String s) {

    }

    @Override
    public void setProjectFilterContainerView(IProjectFilterContainerView containerView) {
        mContainerView = containerView;
    }
}
