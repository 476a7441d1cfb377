/*
 * Shows one level of a company's department tree so the user can pick one or several departments,
 * with a row of breadcrumb tabs above and a keyword search box. On load, initData either runs a
 * search or asks the presenter whether the user belongs to mCompanyId. The isInCompany callback
 * then requests the departments under mParentDepart, and renderDepartments fills mDataList, adds
 * optional top-level pseudo rows and applies preselection and locking. Selection toggles, drilling
 * into a child level and tab taps are forwarded to the hosting NewSelectDepartmentActivity, which
 * must be set through setContainerView before a search or a tab tap. mDataList holds the
 * isSelected flags that getSelectDepartments and getSelectedCount read.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartmentSelectTabsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.app.MDConstant;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class NewSelectDepartmentFragment extends BaseFragmentV2 implements ISelectDepartmentView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.recycler_view_tabs)
    RecyclerView mRecyclerViewTabs;

    @Inject
    ISelectDepartmentPresenter mPresenter;

    Unbinder unbinder;

    private NewSelectDepartAdapter mAdapter;
    private NewSelectDepartmentActivity mNewSelectDepartView;
    private String mKeywords;
    private NewDepartmentSelectTabsAdapter mTabsAdapter;
    /**
     * In tree mode, selecting a row turns off its enableSelectChild flag. On child loads,
     * descendants of preselected departments arrive disabled and selected.
     */
    public boolean mIsTreeSelectMode;

    String mCompanyId;
    boolean isMulitipleSelect;
    boolean mShowAllGroupDepartment;
    /**
     * When true, which is the default, renderDepartments adds no current-user-departments row at
     * the top level.
     */
    boolean mHideSelectCurrentDepartment = true;
    Boolean mCanCancelSelected = true;
    /**
     * Filled by Bundler.inject in initInjector. A null parent, or one with an empty departmentId,
     * means the top level of the company.
     */
    @Arg
    SelectDepartment mParentDepart;
    @Arg
    ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs = new ArrayList<>();
    /**
     * Departments chosen before this screen opened. The field may be null, and each method that
     * reads it checks for that.
     */
    @Arg
    @Required(false)
    ArrayList<SelectDepartment> mSelectedDepartMents;
    /**
     * Shallow copy of mSelectedDepartmentTabs that the tab row displays. doSearch empties it and
     * copyDepartments refills it, so the real path stays in mSelectedDepartmentTabs.
     */
    ArrayList<DepartmentSelectTab> mCopyDepartmentTabs = new ArrayList<>();
    private List<SelectDepartment> mDataList = new ArrayList<>();

    private OnDepartmentClickListener mOnDepartmentClickListener;
    private WorksheetTemplateControl mControl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_select_department;
    }

    @Override
    protected void initInjector() {
        // The Dagger component sets mPresenter, then Bundler fills the @Arg fields from the
        // arguments. setView and initData read the fields set here.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The tab list is copied item by item, so clearing the copy later leaves the selected path
        // intact. A null path becomes an empty list instead.
        if (mSelectedDepartmentTabs != null) {
            mCopyDepartmentTabs = new ArrayList<>();
            for (DepartmentSelectTab item : mSelectedDepartmentTabs) {
                mCopyDepartmentTabs.add(item);
            }
        } else {
            mSelectedDepartmentTabs = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The ArrayList cast holds because mDataList is created as an ArrayList and the field is
        // never reassigned.
        mAdapter = new NewSelectDepartAdapter((ArrayList<SelectDepartment>) mDataList, isMulitipleSelect, mCompanyId, mIsTreeSelectMode);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDepartClickListener(new NewSelectDepartAdapter.OnDepartClickListener() {
            @Override
            public void onSelectChange(int position) {
                try {
                    // In single select, the tapped row is toggled and every other row is cleared.
                    // For example, with rows A (selected) and B, tapping B leaves A off and B on.
                    // Tapping B again turns B off, so nothing is selected. In multiple select,
                    // only the tapped row flips.
                    if (!isMulitipleSelect) {
                        for (SelectDepartment department : mDataList) {
                            if (department.departmentId.equals(mDataList.get(position).departmentId)) {
                                mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                            } else {
                                department.isSelected = false;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    }

                    // In tree mode, enableSelectChild is set to the inverse of the new isSelected.
                    // Selecting a row therefore turns it off, and deselecting turns it back on.
                    if (mIsTreeSelectMode) {
                        mDataList.get(position).enableSelectChild = !mDataList.get(position).isSelected;
                    }

                    if (mNewSelectDepartView != null) {
                        mNewSelectDepartView.onDepartSelectChange(mDataList.get(position), mSelectedDepartmentTabs);
                    }
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onNextLevelClick(int position) {
                if (mNewSelectDepartView != null) {
                    SelectDepartment currentSelectDepartment = mDataList.get(position);
                    // The next page's path is the displayed tabs plus the tapped department. While
                    // a search is shown the displayed tabs are empty, so the path then holds only
                    // the tapped department.
                    ArrayList<DepartmentSelectTab> tabs = new ArrayList<>();
                    if (mCopyDepartmentTabs != null) {
                        tabs.addAll(mCopyDepartmentTabs);
                    }
                    tabs.add(new DepartmentSelectTab(currentSelectDepartment.departmentName, currentSelectDepartment.departmentId));
                    mNewSelectDepartView.goToNextPage(mDataList.get(position), tabs);
                }
            }
        });

        mRecyclerViewTabs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTabsAdapter = new NewDepartmentSelectTabsAdapter(mCopyDepartmentTabs, ResUtil.getStringRes(R.string.select_department));
        mRecyclerViewTabs.setAdapter(mTabsAdapter);

        initClick();
    }

    private void initClick() {
        mTabsAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a tab pops back to that level. With three selected tabs, position 1 asks
                // the host to go back 2 pages. Positions at or beyond the tab count do nothing.
                if (position < mSelectedDepartmentTabs.size()) {
                    int size = mSelectedDepartmentTabs.size() - position;
                    mNewSelectDepartView.goToBackSize(size);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text starts a search. Returning
                // false leaves the event unconsumed in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = mEtSearch.getText().toString();
                    if (keyWords.length() < 1) {
                        return false;
                    }

                    mKeywords = keyWords.toString();
                    doSearch();
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates mKeywords, but a search runs only from the search action.
                // When the box becomes empty, the path tabs are restored, the list adapter is
                // reattached and the unfiltered list is reloaded through initData.
                mKeywords = s.toString();
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    copyDepartments();
                    mRecyclerView.setAdapter(mAdapter);
                    initData();
                }
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text runs the watcher above, which restores the tabs and reloads.
                // After that, focus and the keyboard are dropped and initData runs again.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
                initData();
            }
        });
    }

    /**
     * Restores the displayed tabs from mSelectedDepartmentTabs after a search has cleared them.
     */
    private void copyDepartments() {
        if (mSelectedDepartmentTabs != null) {
            mCopyDepartmentTabs.clear();
            for (DepartmentSelectTab item : mSelectedDepartmentTabs) {
                mCopyDepartmentTabs.add(item);
            }
            mTabsAdapter.notifyDataSetChanged();
        }
    }

    private void doSearch() {
        // Empties the displayed tabs, then asks the presenter to search under mParentDepart with
        // the host's current selections. mNewSelectDepartView must already be set.
        mCopyDepartmentTabs.clear();
        mTabsAdapter.notifyDataSetChanged();
        mPresenter.searchDepartments(mCompanyId, mKeywords, mNewSelectDepartView.getSelectDepartments(), mControl, mParentDepart);
    }

    /**
     * True only when departmentId equals the id of some preselected department, and false when
     * there are none. Each preselected id must be non-null for equals.
     */
    private boolean checkInSelected(String departmentId) {
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            for (SelectDepartment item : mSelectedDepartMents) {
                if (item.departmentId.equals(departmentId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getSelectedCount() {
        // Counts rows whose isSelected is set, including rows that renderDepartments marked as
        // selected and disabled.
        int count = 0;
        for (SelectDepartment subRelationRow : mDataList) {
            if (subRelationRow.isSelected) {
                count += 1;
            }
        }
        return count;
    }


    public ArrayList<SelectDepartment> getSelectDepartments() {
        // Returns a new list holding the selected row objects themselves, so changes to them also
        // show in mDataList.
        ArrayList<SelectDepartment> arr = new ArrayList<>();
        for (SelectDepartment subRelationRow : mDataList) {
            if (subRelationRow.isSelected) {
                arr.add(subRelationRow);
            }
        }
        return arr;
    }

    public void clearSelected() {
        // Clears the selection on every row but leaves enabled and enableSelectChild unchanged.
        for (SelectDepartment subRelationRow : mDataList) {
            subRelationRow.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Non-empty keywords mean a filter is active, so a reload repeats the search. Otherwise,
        // membership in the company is checked first and isInCompany continues the load.
        if (!TextUtils.isEmpty(mKeywords)) {
            doSearch();
        } else {
            mPresenter.getInCompany(mCompanyId);
        }
    }

    @Override
    public void renderDepartments(List<SelectDepartment> list, boolean isChildLoad) {
        // Each render replaces the rows, so nothing from an earlier level or search is kept.
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        // Pseudo rows appear only at the top level. Both are inserted at index 0, so when both are
        // on, the company-wide row comes first and the current-user row second.
        if (mParentDepart == null || TextUtils.isEmpty(mParentDepart.departmentId)) {
            if (!mHideSelectCurrentDepartment) {
                SelectDepartment subDepartItem = new SelectDepartment();
                subDepartItem.departmentId = "user-departments"; // 当前部门 departmentId
                subDepartItem.departmentName = MDConstant.CurrentUserDepartmentName; // 当前部门名称
                mDataList.add(0, subDepartItem);
            }

            if (mShowAllGroupDepartment) {
                SelectDepartment subDepartItem = new SelectDepartment();
                subDepartItem.departmentId = mCompanyId; // 全组织 departmentId
                subDepartItem.departmentName = MDConstant.AllGroupDepartmentName; // 全组织名称
                mDataList.add(0, subDepartItem);
            }
        }
        //取消选择子节点， 并且不是获取子节点时，自动选中全部子节点
        if (!isChildLoad && mParentDepart != null && !mParentDepart.enableSelectChild) {
            // The parent was selected as a whole (its enableSelectChild is false), so on a fresh
            // load every child is shown selected and locked.
            for (SelectDepartment departmentItem : list) {
                departmentItem.enabled = false;
                departmentItem.isSelected = true;
                departmentItem.enableSelectChild = false;
            }
        }
        //拿到选中到部门的所有子节点设置禁用
        else if (isChildLoad && mIsTreeSelectMode && mSelectedDepartMents != null && !mSelectedDepartMents.isEmpty()) {
            // The descendant ids of each preselected department are gathered, and any row matching
            // one is shown selected and locked. The work grows with the number of preselected
            // departments times rows times descendants.
            for (SelectDepartment searchDepart : mSelectedDepartMents) {
                ArrayList<String> mChildIds = getChildIdsByDepartment(searchDepart);
                if (mChildIds != null && mChildIds.size() > 0) {
                    for (SelectDepartment departmentItem : list) {
                        for (String childItem : mChildIds) {
                            if (departmentItem.departmentId.equals(childItem)) {
                                departmentItem.enabled = false;
                                departmentItem.isSelected = true;
                                departmentItem.enableSelectChild = false;
                            }
                        }
                    }
                }
            }
        }

        // The empty state is shown only when both the loaded list and the pseudo rows are absent.
        // Pseudo rows alone are still displayed.
        if (list.isEmpty() && (mDataList == null || mDataList.isEmpty())) {
            showEmpty(true);
        } else {
            showEmpty(false);
            mDataList.addAll(list);
            // Preselection runs after appending, so it also marks pseudo rows whose id matches.
            initSelected();
            mAdapter.notifyDataSetChanged();
        }
    }

    //获取当前部门的所有子部门 id
    private ArrayList<String> getChildIdsByDepartment(SelectDepartment mDepartment){
        // Depth-first walk of the CompanyDepartment children. Each id is added, followed by that
        // child's own descendants, which are found by wrapping the child in a temporary
        // SelectDepartment for the recursive call. For example, A with children B (which has child
        // C) and D gives [B, C, D]. A null department or null child list yields an empty list.
        // This local list shadows the mDataList field.
        ArrayList<String> mDataList = new ArrayList<>();
        if (mDepartment == null || mDepartment.mChildDeparts == null) return mDataList;
        for (CompanyDepartment companyDepart : mDepartment.mChildDeparts) {
            mDataList.add(companyDepart.department_id);
            if (companyDepart.mChildDeparts != null && companyDepart.mChildDeparts.size() > 0) {
                SelectDepartment searchDepart = new SelectDepartment();
                searchDepart.departmentId = companyDepart.department_id;
                searchDepart.departmentName = companyDepart.department_name;
                searchDepart.mChildDeparts = companyDepart.mChildDeparts;
                searchDepart.mParentDepartmentId = companyDepart.parent_id;
                mDataList.addAll(getChildIdsByDepartment(searchDepart));
            }
        }
        return mDataList;
    }

    private void initSelected() {
        if (mSelectedDepartMents == null || mSelectedDepartMents.isEmpty()) {
            return;
        }
        for (SelectDepartment searchDepart : mSelectedDepartMents) {
            for (SelectDepartment departmentItem : mDataList) {
                // Preselected entries with an empty id are skipped. In tree mode, a row marked
                // here has enableSelectChild turned off.
                if (!TextUtils.isEmpty(searchDepart.departmentId) && searchDepart.departmentId.equals(departmentItem.departmentId)) {
                    departmentItem.isSelected = true;
                    if (mIsTreeSelectMode) {
                        departmentItem.enableSelectChild = !departmentItem.isSelected;
                    }
                }
            }
        }
    }

    @Override
    public void isInCompany(List<Company> list) {
        // Linear scan by id, so each companyId must be non-null. A member loads the level under
        // mParentDepart, or the top level with an empty id when there is no parent.
        boolean isInCompany = false;
        for (Company company : list) {
            if (company.companyId.equals(mCompanyId)) {
                isInCompany = true;
                break;
            }
        }

        if (isInCompany) {
            mPresenter.getDepartments(mCompanyId, mParentDepart != null ? mParentDepart.departmentId : "", mControl);
        } else {
            showNoAtCompany();
        }
    }

    private void showNoAtCompany() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mTvErrorMessage.setText(R.string.select_department_no_at_company);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.select_department_no_department);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class returns the inflated view. The unbinder sets these
        // fields back to null in onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Failures while hiding the keyboard are printed and ignored, here and in onPause.
            KeyBoardUtils.hideKeyboard(mEtSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            KeyBoardUtils.hideKeyboard(mEtSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataList.clear();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    public void setContainerView(
            NewSelectDepartmentActivity newSelectDepartmentActivity) {
        // Host used for selection changes, drilling down and going back. The select and drill
        // callbacks check it for null; the search and tab-tap paths do not.
        mNewSelectDepartView = newSelectDepartmentActivity;
    }

    public void setControl(WorksheetTemplateControl control) {
        // The control is passed to the presenter with searches and department loads.
        mControl = control;
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }

    public interface OnDepartmentClickListener {

        void onDepartClick(SelectDepartment item);
    }

}
