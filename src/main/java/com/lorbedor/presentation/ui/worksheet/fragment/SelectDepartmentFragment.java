/*
 * Lists a company's departments with pinned section headers and a fast scroller, in one of two
 * modes. In single-select mode a tap goes to a listener; in multiple-select mode the selection is
 * toggled and broadcast on the event bus. initInjector fills the presenter and the @Arg fields,
 * then initData calls the presenter with mCompanyId. The callback isInCompany either requests the
 * departments or shows the not-in-company message. renderDepartments refills mDataList in place
 * and marks entries whose ids appear in mSelectedDepartMents; the adapter works over that same
 * list, so each change is followed by notifyDataSetChanged.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectDepartmentFragment extends BaseFragmentV2 implements ISelectDepartmentView {

    /**
     * Only single-select taps reach this listener; multiple-select taps go to the event bus
     * instead.
     */
    public interface OnDepartmentClickListener {
        void onDepartClick(SelectDepartment department);
    }

    @Arg
    String mCompanyId;
    /**
     * Defaults to true and is not read from the arguments. When false, multiple-select taps on
     * departments already in mSelectedDepartMents are ignored.
     */
    Boolean mCanCancelSelected = true;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    @Arg
    boolean isMulitipleSelect;
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;
    /**
     * Sent unchanged inside every EventSelectFilterDepartment posted on a toggle.
     */
    @Arg
    Class mClass;

    @Inject
    ISelectDepartmentPresenter mPresenter;
    private DepartmentListAdapter mAdapter;
    /**
     * Handed to the adapter by reference; the cast there holds only because this is an ArrayList,
     * so the list must be changed in place and never reassigned.
     */
    private List<SelectDepartment> mDataList = new ArrayList<>();
    private OnDepartmentClickListener mOnDepartmentClickListener;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mAdapter = new DepartmentListAdapter((ArrayList<SelectDepartment>) mDataList, true, isMulitipleSelect, mCanCancelSelected);
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMulitipleSelect) {
                    // Example: with cancelling off and D1 preselected, tapping D1 returns early so
                    // it stays selected, while tapping D2 still toggles it.
                    if (!mCanCancelSelected) {
                        if (checkInSelected(mDataList.get(position).departmentId)) {
                            return;
                        }
                    }
                    // Toggles the flag, redraws, then posts the new selected count and a fresh
                    // list of the selected departments.
                    mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    mAdapter.notifyDataSetChanged();
                    MDEventBus.getBus().post(new EventDepartmentSelectedNum(getSelectedCount()));
                    MDEventBus.getBus().post(new EventSelectFilterDepartment(getSelectDepartments(), mClass));
                } else if (mOnDepartmentClickListener != null) {
                    mOnDepartmentClickListener.onDepartClick(mDataList.get(position));
                }
            }
        });
    }

    /**
     * Scans the preselected argument list linearly by departmentId; a null or empty list locks
     * nothing.
     */
    private boolean checkInSelected(String departId) {
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            for (SelectDepartment department : mSelectedDepartMents) {
                if (department.departmentId.equals(departId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts only within mDataList, so preselected departments missing from the loaded list are
     * not counted.
     */
    public int getSelectedCount() {
        int count = 0;
        for (SelectDepartment department : mDataList) {
            if (department.isSelected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a new list on each call, in mDataList order.
     */
    public ArrayList<SelectDepartment> getSelectDepartments() {
        ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
        for (SelectDepartment department : mDataList) {
            if (department.isSelected) {
                selectDepartments.add(department);
            }
        }
        return selectDepartments;
    }

    /**
     * Only resets the flags and redraws; no events are posted, so listeners keep the last count
     * until the next toggle.
     */
    public void clearSelected() {
        for (SelectDepartment department : mDataList) {
            department.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Starts the two-step load; the department request itself is made only from isInCompany.
        mPresenter.getInCompany(mCompanyId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void renderDepartments(List<SelectDepartment> onlyDepartList, boolean isCustomDept) {
        // On an empty result mDataList is left unchanged while the list view is hidden.
        if (onlyDepartList.isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
            mDataList.clear();
            mDataList.addAll(onlyDepartList);
            // Must follow addAll so the flags land on the new entries. Matching uses equals on
            // departmentId, so every entry sharing a preselected id gets marked.
            initSelected();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initSelected() {
        if (mSelectedDepartMents != null && !mSelectedDepartMents.isEmpty()) {
            for (SelectDepartment department1 : mSelectedDepartMents) {
                for (SelectDepartment department2 : mDataList) {
                    if (department1.departmentId.equals(department2.departmentId)) {
                        department2.isSelected = true;
                    }
                }
            }
        }
    }

    @Override
    public void isInCompany(List<Company> isInCompanyList) {
        // The first companyId match requests departments, with the last two arguments null, and
        // returns. An empty list or a list with no match ends with the not-in-company message.
        for (Company company : isInCompanyList) {
            if (company.companyId.equals(mCompanyId)) {
                mPresenter.getDepartments(mCompanyId, null, null);
                return;
            }
        }
        showNoAtCompany();
    }

    /**
     * Uses the same empty container as showEmpty, with a different message.
     */
    private void showNoAtCompany() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mTvErrorMessage.setText(R.string.select_department_no_at_company);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Hiding the empty view leaves its text as it was; showing it replaces the text with the
     * no-department message.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.select_department_no_department);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared list after the base teardown, so selection flags are not kept past
        // destruction.
        mDataList.clear();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_department;
    }

    /**
     * Consulted only in single-select mode.
     */
    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }
}
