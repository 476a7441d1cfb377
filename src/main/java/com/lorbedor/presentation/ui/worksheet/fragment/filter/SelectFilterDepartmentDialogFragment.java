/*
 * Shows a department picker inside the worksheet filter dialog: it embeds a
 * SelectDepartmentFragment in its container, keeps a header with the number of chosen departments,
 * and reports choices over MDEventBus as EventDepartSelected. setView fills the header from the
 * preselected list, then builds the child and wires the back and confirm buttons to the container
 * set through setContainerView. The fragment stays registered on the bus from onCreate to
 * onDestroy, which is longer than its views live, so count updates can arrive after the views are
 * unbound.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectFilterDepartmentDialogFragment extends BaseFragmentV2 {

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        // mSelectedDepartMents must be non-null here. With three entries the header reads the
        // department title followed by （3）, and with none it shows the title alone.
        if (mSelectedDepartMents.size() == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + mSelectedDepartMents.size() + "）");
        }

        initFragment();
    }

    private void initFragment() {
        // The child receives the project id, the multi-select flag, the already chosen departments
        // and mClass.
        selectDepartmentFragment = Bundler.selectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents)
                .mClass(mClass)
                .create();

        // The replace is added to the child back stack, so popping that stack undoes the
        // embedding.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selectDepartmentFragment)
                .addToBackStack(null)
                .commit();

        selectDepartmentFragment.setOnDepartmentClickListener(new SelectDepartmentFragment.OnDepartmentClickListener() {
            @Override
            public void onDepartClick(SelectDepartment department) {
                // A single click posts at once. The department is wrapped in a one-element list so
                // it uses the same event type as the confirm button, tagged with mClass and
                // mRowId.
                ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
                selectDepartments.add(department);
                MDEventBus.getBus().post(new EventDepartSelected(selectDepartments, mClass, mRowId));
            }
        });

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mContainerView has no null check here, so setContainerView must be called before
                // either button can be clicked.
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // If the child was never created, no selection is posted, but the container is
                // still asked to close the dialog.
                if (selectDepartmentFragment != null) {
                    MDEventBus.getBus().post(new EventDepartSelected(selectDepartmentFragment.getSelectDepartments(), mClass, mRowId));
                }
                mContainerView.createFilterAndDismiss();
            }
        });
    }

    @Subscribe
    public void onEventDepartmentSelectedNum(EventDepartmentSelectedNum eventDepartmentSelectedNum) {
        // The bus subscription outlives the view: after onDestroyView the unbinder has set
        // mTvDepartmentNum to null, so the event is dropped.
        if (mTvDepartmentNum == null) {
            return;
        }
        if (eventDepartmentSelectedNum.count == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + eventDepartmentSelectedNum.count + "）");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling this twice without a fresh onCreateView makes the same unbinder throw.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_filter_department_dialog;
    }

    Unbinder unbinder;
    boolean mShowBack;
    String mProjectId;
    String mRowId;
    boolean isMulitipleSelect;
    Class mClass;
    ArrayList<SelectDepartment> mSelectedDepartMents;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.container)
    FrameLayout mContainer;

    private IAddWorkSheetFilterConditionContainer mContainerView;
    private SelectDepartmentFragment selectDepartmentFragment;

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
