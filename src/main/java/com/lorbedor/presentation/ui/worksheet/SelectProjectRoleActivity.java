/*
 * Lets the user pick project roles in an embedded SelectProjectRoleFragment while a horizontal
 * strip shows the current picks, then posts the result on MDEventBus. Launch arguments are
 * injected by Bundler in initInjector, and the ButterKnife view fields are bound in onCreate. The
 * fragment reports each toggle through onProjectRoleSelectChanged, and tapping a chip in the strip
 * deselects that role in the fragment; both paths end in refreshBottomShow. Confirm posts
 * EventSelectProjectRoles and finishes the view, while onStop posts EventCancelSelectProjectRoles;
 * both events carry mClass and mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.ProjectRoleSelectedAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectProjectRoleActivity extends BaseActivityV2 {

    @Arg
    String mCompanyId; // 弹窗时选择的公司id
    @Arg
    boolean isMulitipleSelect;
    @Arg
    Class mClass; // 事件发布出去的类
    @Arg
    String mEventBusId; // 事件发布后需要告知是哪个事件模块
    @Arg
    ArrayList<ProjectRole> mSelectRolesList = new ArrayList<>(); // 传入的已选数据
    @Arg
    boolean isShowCurrentRoleSelect; // 当前所在角色默认选中
    @Arg
    ArrayList<String> mFilterRolesIds;  // 需要过滤掉的角色ids

    private SelectProjectRoleFragment mSelectRoleFragment;
    private ProjectRoleSelectedAdapter mAdapter;

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_btn_confirm)
    TextView mTvBtnConfirm;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_project_role);
        // The extra can yield null, and the adapter, the click handler and
        // onProjectRoleSelectChanged all use this list without their own checks.
        if (mSelectRolesList == null) {
            mSelectRolesList = new ArrayList<>();
        }
        mSelectRoleFragment = Bundler.selectProjectRoleFragment(mCompanyId,isMulitipleSelect,isShowCurrentRoleSelect)
                .mFilterRolesIds(mFilterRolesIds)
                .create();
        // commitAllowingStateLoss lets the fragment swap happen even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, mSelectRoleFragment).commitAllowingStateLoss();
        mSelectRoleFragment.setContainerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ProjectRoleSelectedAdapter(mSelectRolesList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f)));
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mSelectRoleFragment != null) {
                    // The role is read before remove(position) because removing shifts later
                    // entries down, so reading afterwards would pick the next role.
                    mSelectRoleFragment.setSelected(mSelectRolesList.get(position), false);
                    mSelectRolesList.remove(position);
                    refreshBottomShow();
                }
            }
        });
        refreshBottomShow();
        initClick();
    }

    @Override
    protected void initData() {

    }

    private void initClick() {
        RxViewUtil.clicks(mTvBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The event gets the same list instance this activity keeps, together with
                        // mClass and mEventBusId from the launch arguments.
                        MDEventBus.getBus().post(new EventSelectProjectRoles(mSelectRolesList, mClass, mEventBusId));
                        finishView();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Expects a role whose isSelected already holds its new state. In single-select mode a
     * selection first clears earlier picks, so afterwards the list holds just that role. contains
     * keeps a role from being added twice, by ProjectRole equality.
     */
    public void onProjectRoleSelectChanged(ProjectRole dep) {
        if (dep.isSelected) {
            if (!isMulitipleSelect) {
                mSelectRolesList.clear();
            }
            if (!mSelectRolesList.contains(dep)) {
                mSelectRolesList.add(dep);
            }
        } else {
            if (mSelectRolesList != null && mSelectRolesList.contains(dep)) {
                mSelectRolesList.remove(dep);
            }
        }
        refreshBottomShow();
    }

    /**
     * Example: with three roles picked the button shows the confirm string followed by (3); with
     * none it shows the plain string.
     */
    private void refreshBottomShow() {
        mAdapter.notifyDataSetChanged();
        String confirmTxt = res().getString(R.string.confirm_num_of_depart);
        if (mSelectRolesList != null && mSelectRolesList.size() > 0) {
            confirmTxt = confirmTxt + "(" + mSelectRolesList.size() + ")";
        }
        mTvBtnConfirm.setText(confirmTxt);
    }

    /**
     * The cancel event is posted on every stop, before super.onStop, not only when the user leaves
     * without confirming.
     */
    @Override
    protected void onStop() {
        //取消选择
        MDEventBus.getBus().post(new EventCancelSelectProjectRoles(mClass, mEventBusId));
        super.onStop();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_project_role;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it does not trigger
     * refreshBottomShow.
     */
    public ArrayList<ProjectRole> getSelectDatalist() {
        return mSelectRolesList;
    }
}
