/*
 * Filter panel for task lists: it edits a TaskFilter in place from radio groups, clickable status
 * items, a tag summary and a company list, and hands it to a container view on confirm. setView
 * wires listeners that write codes into mTaskFilter and re-evaluate the Reset button, while the
 * update methods push the filter's values back into the widgets. The presenter answers initData
 * with counts and companies through renderCount and renderCompanyList. mType picks a variant: 1
 * hides belong, sort and tag sections; 2 hides sort, tag and company and uses colleague-specific
 * reset rules.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;
import com.lorbedor.presentation.ui.task.view.ITaskFilterView;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DeepRadioGroup;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Implements ITaskFilterView so the presenter and container can push counts, companies, tags and
 * whole filters into the panel.
 */
public class TaskFilterFragment extends BaseFragmentV2 implements ITaskFilterView {

    public static final String TAG = "TaskFilterFragment";
    /**
     * Only read here, never assigned: 1 and 2 get layout changes in setView, 0 and 2 get belong
     * syncing in updateBelong, and 2 switches Reset to the colleague rules.
     */
    int mType;

    /**
     * When true, setView keeps the older status radio group instead of the new status row, and
     * with mType 2 also relabels the belong buttons and preselects charge.
     */
    boolean isSubordinate = false;
    /**
     * Passed unchanged to the presenter's count request in initData and refreshCount.
     */
    boolean isStartTask;// 【我的开始个任务 true为开始的】，【我的完成任务 false】

    /**
     * Supplied by the Dagger component in initInjector; initData, refreshCount and bindPresenter
     * dereference it.
     */
    @Inject
    ITaskFilterPresenter mPresenter;

    /**
     * View fields are assigned by the binder in onCreateView and nulled in onDestroyView; code
     * touching them outside that window sees null.
     */
    RadioGroup mRgStatus;
    DeepRadioGroup mDrgBelong;
    RadioGroup mRgSort;
    LinearLayout mLlFilter;
    LinearLayout mLlCompany;


    DrawableBoundsRadioButton mRbBelongAll;
    DrawableBoundsRadioButton mRbBelongCharge;

    DrawableBoundsRadioButton mRbBelongEntrust;
    DrawableBoundsRadioButton mRbBelongParticipate;


    TextView mTvSelectedTagTips;
    RecyclerView mRvCompany;
    TextView mTvReset;
    TextView mTvConfirm;

    DrawableBoundsRadioButton mRbSortLetter;
    TextView mTvTitle;
    LinearLayout mLlBottom;
    TextView mTvOverNotStartNum;
    TextView mTvOverNotStart;
    LinearLayout mLlOverNotStarted;
    TextView mTvExpiredUnfinishedNum;
    TextView mTvExpiredUnfinished;
    LinearLayout mLlExpiredUnfinished;
    DrawableBoundsRadioButton mDbUnfinishedTask;
    DrawableBoundsRadioButton mDbAllTasks;
    DrawableBoundsRadioButton mRbStatusAll;
    DrawableBoundsRadioButton mRbStatusGoing;
    DrawableBoundsRadioButton mRbStatusFinished;
    DrawableBoundsRadioButton mRbSortLastModified;

    DrawableBoundsRadioButton mRbSortPriority;
    DrawableBoundsRadioButton mRbSortExpireDate;
    DrawableBoundsRadioButton mRbSortProject;
    View mVDivider;
    View mTabShadow;
    TextView mTvUnStarted;
    TextView mTvDoingTask;
    TextView mTvFinished;
    View mLine1;
    View mLine2;
    LinearLayout mLlNewStatus;
    DrawableBoundsRadioButton mRbSortCreateTime;
    Unbinder unbinder;
    private int mExpiredUnFinished;//逾期未完成数目
    /**
     * The live filter every listener mutates; it starts as the builder's default, and
     * setTaskFilter replaces the reference with a clone instead of keeping the caller's object.
     */
    public TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * Created in setView; updateCompany and renderCompanyList dereference it, so neither may run
     * before setView.
     */
    private CompanyFilterListAdapter mCompanyFilterListAdapter;
    /**
     * Paired with mExpiredUnFinished: checkStatus draws both overdue items in the empty style only
     * when both are zero.
     */
    private int mUnStartCount;
    /**
     * Set from outside; the tag and confirm clicks are ignored while it is null.
     */
    private ITaskFilterContainerView mContainerView;

    public TaskFilterFragment() {
    }

    /**
     * The new status row and the status radio group are mutually exclusive: showing one always
     * hides the other.
     */
    public void showNewStatusFilter(boolean show) {
        mLlNewStatus.setVisibility(show ? View.VISIBLE : View.GONE);
        mRgStatus.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initInjector() {
        // The presenter has to be injected here, before initData and bindPresenter read
        // mPresenter.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }


    @Override
    protected void setView() {
        // Types other than 1 and 2 keep every section visible.
        switch (mType) {
            case 1:
                mDrgBelong.setVisibility(View.GONE);
                mRgSort.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
                break;
            case 2:
                mRgSort.setVisibility(View.GONE);
                mLlFilter.setVisibility(View.GONE);
                mLlCompany.setVisibility(View.GONE);
                // Subordinate view of a colleague: belong labels switch to the "his" strings and
                // charge is preselected, and filterType is set directly to match the checked
                // button.
                if (isSubordinate) {
                    mRbBelongParticipate.setText(R.string.his_participate);
                    mRbBelongEntrust.setText(R.string.his_entrust);
                    mRbBelongCharge.setText(R.string.his_charge);
                    mRbBelongCharge.setChecked(true);
                    mTaskFilter.filterType = 2;
                } else {
                    mDrgBelong.setVisibility(View.GONE);
                }
                break;
        }
        // Runs before the group listeners below are subscribed; RxBinding's checkedChanges emits
        // the current checked id on subscribe, so each group's current state is written into the
        // filter right away, and an empty group emits -1, which falls to default and leaves the
        // filter untouched.
        updateShow();

        RxRadioGroup.checkedChanges(mRgStatus)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Radio ids become status codes: all -1, going 0, finished 1; codes 2 to 5
                        // are only produced by the status row's click listener.
                        switch (integer) {
                            case R.id.rb_status_all:
                                mTaskFilter.status = -1;
                                break;
                            case R.id.rb_status_finished:
                                mTaskFilter.status = 1;
                                break;
                            case R.id.rb_status_going:
                                mTaskFilter.status = 0;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });
        RxRadioGroup.checkedChanges(mDrgBelong)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Belong codes: participate 1, charge 2, entrust 3, all 6; updateShow and
                        // updateBelong use the same mapping in reverse.
                        switch (integer) {
                            case R.id.rb_belong_all:
                                mTaskFilter.filterType = 6;
                                break;
                            case R.id.rb_belong_charge:
                                mTaskFilter.filterType = 2;

                                break;
                            case R.id.rb_belong_entrust:
                                mTaskFilter.filterType = 3;
                                break;
                            case R.id.rb_belong_participate:
                                mTaskFilter.filterType = 1;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });
        RxRadioGroup.checkedChanges(mRgSort)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Sort codes: priority 0, letter 1, expire date 2, create time 3, project
                        // 4, last modified 10; updateSort mirrors this table.
                        switch (integer) {
                            case R.id.rb_sort_create_time:
                                mTaskFilter.sort = 3;
                                break;
                            case R.id.rb_sort_expire_date:
                                mTaskFilter.sort = 2;
                                break;
                            case R.id.rb_sort_letter:
                                mTaskFilter.sort = 1;
                                break;
                            case R.id.rb_sort_priority:
                                mTaskFilter.sort = 0;
                                break;
                            case R.id.rb_sort_project:
                                mTaskFilter.sort = 4;
                                break;
                            case R.id.rb_sort_last_modified:
                                mTaskFilter.sort = 10;
                                break;
                            default:
                                break;
                        }
                        handleResetButton();
                    }
                });
        RxViewUtil.clicks(mLlFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            // The container receives the filter's own tag list; the chosen tags
                            // come back one at a time through onTagSelected and onTagCanceled.
                            mContainerView.gotoTagPage(mTaskFilter.mTagVMList);
                        }
                    }
                });
        RxViewUtil.clicks(mTvConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mContainerView != null) {
                            // The live filter object is handed over, so later edits in this panel
                            // also reach whoever keeps it.
                            mContainerView.onConfirm(mTaskFilter);
                        }
                    }
                });
        RxViewUtil.clicks(mTvReset)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Type 2 resets to the colleague defaults, which depend on isSubordinate;
                        // updateTaskFilter then pushes the reset values into every widget and
                        // re-evaluates Reset.
                        if (mType == 2) {
                            mTaskFilter.resetForCoolleague(isSubordinate);
                        } else {
                            mTaskFilter.reset();
                        }
                        updateTaskFilter();
                    }
                });
        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvCompany.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCompany.setAdapter(mCompanyFilterListAdapter);
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                // Single selection: checking row i marks only i and copies its companyId into
                // projectId. With rows A, B, C where B is selected, checking C sets A and B false,
                // C true, and projectId to C's id; unchecking a row sets projectId to "all".
                if (isChecked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM companyVM = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            companyVM.setSelected(true);
                            mTaskFilter.projectId = companyVM.getData().companyId;
                        } else {
                            companyVM.setSelected(false);
                        }
                    }
                } else {
                    CompanyVM companyVM = mCompanyFilterListAdapter.getItem(position);
                    companyVM.setSelected(false);
                    mTaskFilter.projectId = "all";
                }
                // Several rows' flags may have changed, so the whole list is redrawn instead of
                // one item.
                mCompanyFilterListAdapter.notifyDataSetChanged();
                handleResetButton();
            }
        });
        // Placed after the adapter is created because updateTaskFilter reaches updateCompany,
        // which uses it.
        updateTaskFilter();
        if (isSubordinate) {
            showNewStatusFilter(false);//下属
        }
        // All seven status items share one listener that decides by view id in refreshStatusView.
        mLlOverNotStarted.setOnClickListener(mTaskStatusClickListener);
        mLlExpiredUnfinished.setOnClickListener(mTaskStatusClickListener);
        mDbUnfinishedTask.setOnClickListener(mTaskStatusClickListener);
        mDbAllTasks.setOnClickListener(mTaskStatusClickListener);
        mTvUnStarted.setOnClickListener(mTaskStatusClickListener);
        mTvDoingTask.setOnClickListener(mTaskStatusClickListener);
        mTvFinished.setOnClickListener(mTaskStatusClickListener);
    }

    /**
     * Differs from updateBelong by not depending on mType and by checking the button directly
     * instead of through the group.
     */
    private void updateShow() {
        if (mTaskFilter == null) {
            return;
        }

        switch (mTaskFilter.filterType) {
            case 2:
                mRbBelongCharge.setChecked(true);
                break;
            case 3:
                mRbBelongEntrust.setChecked(true);
                break;
            case 1:
                mRbBelongParticipate.setChecked(true);
                break;
            case 6:
                mRbBelongAll.setChecked(true);
                break;
            default:
                break;
        }
        handleResetButton();
    }

    /**
     * Assigned when the fragment is constructed, so it already exists when setView registers it.
     */
    View.OnClickListener mTaskStatusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshStatusView(v);
            handleResetButton();
        }
    };

    /**
     * Status codes from the status row: over-not-started 4, expired-unfinished 5, unfinished 0,
     * all -1, unstarted 2, doing 3, finished 1; an unknown id changes nothing but still repaints.
     */
    private void refreshStatusView(View v) {
        switch (v.getId()) {
            case R.id.ll_over_not_started:
                mTaskFilter.status = 4;
                break;
            case R.id.ll_expired_unfinished:
                mTaskFilter.status = 5;
                break;
            case R.id.db_unfinished_task:
                mTaskFilter.status = 0;
                break;
            case R.id.db_all_tasks:
                mTaskFilter.status = -1;
                break;
            case R.id.tv_un_started:
                mTaskFilter.status = 2;
                break;
            case R.id.tv_doing_task:
                mTaskFilter.status = 3;
                break;
            case R.id.tv_finished:
                mTaskFilter.status = 1;
                break;
            default:
                break;
        }
        updateStatus();
    }

    @Override
    protected void initData() {
        // Type 2 hides the company section, so its list is not requested; the counts are requested
        // for every type.
        if (mType != 2) {
            mPresenter.initCompanyData();
        }
        mPresenter.getTaskUnStartFinishCount(isStartTask);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter;
    }

    /**
     * The counts decide whether the overdue items use the empty style, so the status row is
     * repainted after storing them. For example, counts 0 and 0 render both items grey unless one
     * of them is the selected status.
     */
    @Override
    public void renderCount(TwoTypeTaskCount twoTypeTaskCount) {
        mUnStartCount = twoTypeTaskCount.overNotStarted;
        mExpiredUnFinished = twoTypeTaskCount.expiredUnfinished;
        mTvOverNotStartNum.setText(String.valueOf(mUnStartCount));
        mTvExpiredUnfinishedNum.setText(String.valueOf(mExpiredUnFinished));
        updateStatus();
    }

    @Override
    public void updateTaskFilter() {
        updateStatus();
        updateBelong();
        updateSort();
        updateTags();
        updateCompany();
        handleResetButton();
    }

    // Maps the filter status to the index of the status item to highlight
    private void updateStatus() {
        // Example: status 5 selects index 1, the expired-unfinished item; a status missing from
        // this switch leaves the previous styling in place.
        switch (mTaskFilter.status) {
            case -1:
                checkStatus(3);
                break;
            case 2:
                checkStatus(4);
                break;
            case 3:
                checkStatus(5);
                break;
            case 5:
                checkStatus(1);
                break;
            case 1:
                checkStatus(6);
                break;
            case 0:
                checkStatus(2);
                break;
            case 4:
                checkStatus(0);
                break;
        }
    }

    /**
     * Index meaning: 0 over-not-started, 1 expired-unfinished, 2 unfinished, 3 all, 4 unstarted, 5
     * doing, 6 finished. Each call restyles every item, so exactly one index appears selected.
     */
    private void checkStatus(int type) {
        // When both overdue counts are 0 the overdue items are shown as empty
        mLlOverNotStarted.setBackground(type == 0 ? res().getDrawable(R.drawable.bg_task_filter_onver_nostart_checked) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? res().getDrawable(R.drawable.bg_task_filter_over_item_empty) :
                        res().getDrawable(R.drawable.bg_task_filter_onver_nostart_uncheck));
        mTvOverNotStartNum.setTextColor(type == 0 ? res().getColor(R.color.white) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.my_attenton_border));
        mTvOverNotStart.setTextColor(type == 0 ? res().getColor(R.color.white) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.text_gray_3));

        mLlExpiredUnfinished.setBackground(type == 1 ? res().getDrawable(R.drawable.bg_task_filter_over_unfinshed_checked) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? res().getDrawable(R.drawable.bg_task_filter_over_item_empty) :
                        res().getDrawable(R.drawable.bg_task_filter_over_unfinshed_uncheck));
        mTvExpiredUnfinishedNum.setTextColor(type == 1 ? res().getColor(R.color.white) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.red));
        mTvExpiredUnfinished.setTextColor(type == 1 ? res().getColor(R.color.white) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? res().getColor(R.color.text_gray_3) :
                        res().getColor(R.color.text_gray_3));

        mDbUnfinishedTask.setChecked(type == 2);
        mDbAllTasks.setChecked(type == 3);

        // Index 2 marks unstarted and doing in the related style, index 3 also marks finished; the
        // two divider lines follow the same rule below, mLine1 for 2 or 3 and mLine2 for 3 only.
        mTvUnStarted.setBackground(type == 4 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) : type == 2 || type == 3 ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance) :
                res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvUnStarted.setTextColor(type == 4 ? res().getColor(R.color.white) : res().getColor(R.color.text_main));

        mTvDoingTask.setBackground(type == 5 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) : type == 2 || type == 3 ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance) :
                res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvDoingTask.setTextColor(type == 5 ? res().getColor(R.color.white) : res().getColor(R.color.text_main));

        mTvFinished.setBackground(type == 6 ? res().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) : type == 3 ? res().getDrawable(R.drawable.shape_task_filter_3_style_relevance) :
                res().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvFinished.setTextColor(type == 6 ? res().getColor(R.color.white) : res().getColor(R.color.text_main));

        mLine1.setBackgroundColor(type == 2 || type == 3 ? res().getColor(R.color.task_3_style_relevance_border) : res().getColor(R.color.video_progress_bg));
        mLine2.setBackgroundColor(type == 3 ? res().getColor(R.color.task_3_style_relevance_border) : res().getColor(R.color.video_progress_bg));
    }

    private void updateBelong() {
        // Type 1 hides the belong group, so it is left alone there.
        if (mType == 0 || mType == 2) {
            switch (mTaskFilter.filterType) {
                case 6:
                    mDrgBelong.check(R.id.rb_belong_all);
                    break;
                case 1:
                    mDrgBelong.check(R.id.rb_belong_participate);
                    break;
                case 3:
                    mDrgBelong.check(R.id.rb_belong_entrust);
                    break;
                case 2:
                    mDrgBelong.check(R.id.rb_belong_charge);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateSort() {
        // Sort values outside the table leave the group's checked button unchanged.
        switch (mTaskFilter.sort) {
            case 3:
                mRgSort.check(R.id.rb_sort_create_time);
                break;
            case 1:
                mRgSort.check(R.id.rb_sort_letter);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 4:
                mRgSort.check(R.id.rb_sort_project);
                break;
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
            default:
                break;
        }
    }

    public void updateTags() {
        // With three tags selected, the tip is shown and formatted with 3; an empty list hides the
        // tip.
        int size = mTaskFilter.mTagVMList.size();
        if (size != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(getString(R.string.already_selected_some_tag_format, size));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCompany() {
        // An empty or null projectId leaves every selection flag as it was; otherwise each row is
        // selected exactly when its companyId equals projectId.
        if (!TextUtils.isEmpty(mTaskFilter.projectId)) {
            for (CompanyVM companyVM : mCompanyFilterListAdapter.getData()) {
                companyVM.setSelected(companyVM.getData().companyId.equals(mTaskFilter.projectId));
            }
        }
        mCompanyFilterListAdapter.notifyDataSetChanged();
    }

    /**
     * 重置按钮的可用不可用
     */
    @Override
    public void handleResetButton() {
        // Reset is enabled only while the filter differs from its defaults; type 2 compares
        // against the colleague defaults for the current isSubordinate value.
        if (mType == 2) {
            mTvReset.setEnabled(!mTaskFilter.checkIsDefaultForColleague(isSubordinate));
        } else {
            mTvReset.setEnabled(!mTaskFilter.checkIsDefault());
        }

    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        // The clone is what this panel edits, so listener changes do not reach the passed object
        // until confirm hands the clone out.
        mTaskFilter = taskFilter.clone();
        updateTaskFilter();
    }

    @Override
    public void renderCompanyList(List<CompanyVM> companyVMList) {

        // Selection flags are reapplied from projectId because a fresh list carries no knowledge
        // of the current filter.
        mCompanyFilterListAdapter.setData(companyVMList);
        updateCompany();
        handleResetButton();
    }

    @Override
    public void onTagSelected(TaskTagVM tagVM) {
        // indexOf uses equals, so a tag already present is not added twice.
        int index = mTaskFilter.mTagVMList.indexOf(tagVM);
        if (index == -1) {
            mTaskFilter.mTagVMList.add(tagVM);
        }
        updateTags();
        handleResetButton();
    }

    @Override
    public void onTagCanceled(TaskTagVM tagVM) {
        // Removing is skipped when the tag is absent, and the tip and Reset are refreshed either
        // way.
        int index = mTaskFilter.mTagVMList.indexOf(tagVM);
        if (index != -1) {
            mTaskFilter.mTagVMList.remove(tagVM);
        }
        updateTags();
        handleResetButton();
    }

    public interface OnTaskFilterChangedListener {

        void onTaskFilterChanged(TaskFilter taskFilter);
    }

    public interface OnConfirmButtonClickListener {

        void onConfirmClick();
    }

    public interface TaskFilterHolder {

        TaskFilter getTaskFilter();
    }

    public interface TaskFilterLayoutContainer {

        void showTaskFilterLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super returns the root view, and the unbinder is kept for
        // onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, so presenter callbacks that arrive after this and
        // touch views find null fields.
        unbinder.unbind();
    }

    public void refreshCount() {
        // The result comes back asynchronously through renderCount.
        mPresenter.getTaskUnStartFinishCount(isStartTask);
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Returns the live object, not a copy.
        return mTaskFilter;
    }


    @Override
    public void setTaskFilterContainerView(ITaskFilterContainerView view) {
        mContainerView = view;
    }
}
