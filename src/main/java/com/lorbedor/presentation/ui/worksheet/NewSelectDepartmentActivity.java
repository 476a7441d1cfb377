/*
 * Hosts a stack of NewSelectDepartmentFragment pages in frame_container and keeps the running list
 * of chosen departments. The chosen list is shown in a horizontal RecyclerView and counted on the
 * confirm button. setView builds the first page from the launch fields and gives each fragment
 * this activity through setContainerView. It also dereferences mRecyclerView and mTvBtnConfirm, so
 * the views must already be bound. Selection changes arrive through onDepartSelectChange, and
 * deeper levels open through goToNextPage. Confirming posts two events on MDEventBus carrying the
 * list and mClass, then finishes the page.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartSelectedAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

/**
 * 选择部门页面
 * 可以多选 可以单选
 * 本页面的部门是展示树状结构的 但是选中结果是单部门数据集合
 */
public class NewSelectDepartmentActivity extends BaseActivityV2 {

    FrameLayout mFrameContainer;
    RecyclerView mRecyclerView;// 只展示已选中的部门数据

    /**
     * Passed unchanged into both events posted when the user confirms.
     */
    Class mClass;

    String mProjectId;

    TextView mTvBtnConfirm;

    /**
     * Sent only in EventDepartSelected.
     */
    String mRowId;

    boolean isMulitipleSelect;

    boolean mShowAllGroupDepartment;

    public boolean mIsTreeSelectMode;// 是否为树状结构可选模式

    /**
     * Handed to each fragment builder and to the adapter; refreshBottomShow notifies the adapter
     * after every change to it.
     */
    ArrayList<SelectDepartment> mSelectedDepartMents = new ArrayList<>();

    private NewDepartSelectedAdapter mSelectedAdapter;

    Boolean mCanCancelSelected = true;

    boolean mHideSelectCurrentDepartment = true;// 是否隐藏当前部门选项

    WorksheetTemplateControl mControl;

    LinearLayout mLlBottomBar;

    private NewSelectDepartmentFragment mFirstLevelDepartmentFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_department);
        // Re-created when null because the fragments, the adapter and refreshBottomShow all read
        // this list.
        if (mSelectedDepartMents == null) {
            mSelectedDepartMents = new ArrayList<>();
        }
        mFirstLevelDepartmentFragment = Bundler.newSelectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents, mShowAllGroupDepartment, null)
                .mIsTreeSelectMode(mIsTreeSelectMode)
                .mCanCancelSelected(mCanCancelSelected)
                .mHideSelectCurrentDepartment(mHideSelectCurrentDepartment)
                .create();
        mFirstLevelDepartmentFragment.setControl(mControl);

        // The root page replaces the container without a back stack entry; only pages opened by
        // goToNextPage can be popped.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, mFirstLevelDepartmentFragment)
                .commitAllowingStateLoss();
        // Gives the fragment a reference to this activity.
        mFirstLevelDepartmentFragment.setContainerView(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectedAdapter = new NewDepartSelectedAdapter(mSelectedDepartMents, mIsTreeSelectMode);
        mRecyclerView.setAdapter(mSelectedAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));

        RxViewUtil.clicks(mTvBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first event also carries mRowId and the tree mode flag.
                MDEventBus.getBus().post(new EventDepartSelected(mSelectedDepartMents, mClass, mRowId, mIsTreeSelectMode));
                // getSelectDepartments returns this same list, so both events carry the selection
                // as it is at the moment of the click.
                MDEventBus.getBus().post(new EventSelectFilterDepartment(getSelectDepartments(), mClass));
                finishView();
            }
        });
        // Sets the initial button label, with no count while the list is empty.
        refreshBottomShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_depart;
    }

    public ArrayList<SelectDepartment> getSelectDepartments() {
        return mSelectedDepartMents;
    }

    // 每次在TreeSelect中取消或者选中一项后 在原始列表(mSelectedDepartMents)中操作相应的处理
    public void onDepartSelectChange(SelectDepartment isSelect, ArrayList<DepartmentSelectTab> departmentSelectTabs) {
        // In single select mode the list is cleared first: selecting leaves exactly that one
        // entry, and deselecting leaves the list empty.
        if (!isMulitipleSelect) {
            if (mSelectedDepartMents != null) {
                mSelectedDepartMents.clear();
            }
        }
        if (isSelect.isSelected) {
            // Paths are filled in before adding, so the stored entry already knows its parent
            // departments.
            handleDepartmentPaths(isSelect, departmentSelectTabs);
            mSelectedDepartMents.add(isSelect);
        } else {
            if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
                Iterator<SelectDepartment> iterator = mSelectedDepartMents.iterator();
                while (iterator.hasNext()) {
                    SelectDepartment selected = iterator.next();
                    // Matches by departmentId, not by object, and removes only the first match.
                    // The break ends the loop right after the removal, so the iterator is not
                    // advanced over the changed list.
                    if (selected.departmentId.equals(isSelect.departmentId)) {
                        mSelectedDepartMents.remove(selected);
                        break;
                    }
                }
            }
        }
        refreshBottomShow();
    }

    // 获取SelectDepartment 上级部门列表
    private void handleDepartmentPaths(SelectDepartment isSelect, ArrayList<DepartmentSelectTab> departmentSelectTabs) {
        // With null tabs, any existing departmentPaths stays as it was. Otherwise it is replaced
        // with one entry per tab, numbered by a countdown; tabs [A, B, C] get depths 3, 2 and 1.
        if (departmentSelectTabs != null && isSelect != null) {
            int depth = departmentSelectTabs.size();
            isSelect.departmentPaths = new ArrayList<>();
            for (DepartmentSelectTab tab : departmentSelectTabs) {
                SelectDepartment department = new SelectDepartment();
                department.depth = depth;
                department.departmentName = tab.departmentName;
                department.departmentId = tab.departmentId;
                isSelect.departmentPaths.add(department);
                depth--;
            }
        }
    }

    private void refreshBottomShow() {
        mSelectedAdapter.notifyDataSetChanged();
        // With two departments chosen the label becomes the confirm text followed by "(2)".
        String btnStr = res().getString(R.string.confirm_num_of_depart);
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            btnStr += "(" + mSelectedDepartMents.size() + ")";
        }
        mTvBtnConfirm.setText(btnStr);
    }

    /**
     * Deeper pages pass false for mShowAllGroupDepartment and carry the breadcrumb tabs and parent
     * department. They do not pass mHideSelectCurrentDepartment.
     */
    public void goToNextPage(SelectDepartment parentDepartment, ArrayList<DepartmentSelectTab> tabs) {
        NewSelectDepartmentFragment fragmentDp = Bundler.newSelectDepartmentFragment(this.mProjectId, isMulitipleSelect, mSelectedDepartMents, false, tabs)
                .mIsTreeSelectMode(mIsTreeSelectMode)
                .mParentDepart(parentDepartment)
                .mCanCancelSelected(mCanCancelSelected)
                .create();
        // Adding to the back stack lets onBackPressed, and so goToBackSize, return to the previous
        // level.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragmentDp)
                .addToBackStack(null).commitAllowingStateLoss();
        fragmentDp.setContainerView(this);
    }

    /**
     * Calls onBackPressed size times, one per level to climb; a size of 0 does nothing.
     */
    public void goToBackSize(int size) {
        for (int x = 0; x < size; x++) {
            onBackPressed();
        }
    }
}
