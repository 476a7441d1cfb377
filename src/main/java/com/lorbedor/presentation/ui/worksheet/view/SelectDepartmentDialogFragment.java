/*
 * A bottom-sheet dialog that hosts a department picker child fragment, shows the number of
 * selected departments in its title and reports the choice over the app event bus. Arguments come
 * in through the Bundler-built argument bundle and are injected in onViewCreated. Views are bound
 * in onCreateView, and onActivityCreated then builds the child fragment from those arguments and
 * wires the buttons. In single-select mode a tap on a department posts the choice at once; in
 * multi-select mode the confirm button posts the child's current selection. The fragment stays on
 * the bus from onCreate to onDestroy so that it receives count updates.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectDepartmentDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    //项目ID
    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    //是否多选
    @Arg
    boolean isMulitipleSelect;
    //选中的部门数据
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;

    /**
     * The Parser only overwrites this field when its key is present, so an absent argument keeps
     * the value true.
     */
    @Arg
    Boolean mCanCancelSelected = true;


    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_remove)
    TextView mBtnEmpty;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    /**
     * Created in initFragment and read again by the confirm button handler.
     */
    private SelectDepartmentFragment selectDepartmentFragment;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so the arguments are in place when
        // initFragment reads them.
        Bundler.inject(this);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; while it holds,
        // onEventDepartmentSelectedNum receives count events.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // Single-select mode posts on the department tap itself, so the confirm button is only
        // shown for multi-select.
        mBtnConfirm.setVisibility(isMulitipleSelect ? View.VISIBLE : View.GONE);
        selectDepartmentFragment = Bundler.selectDepartmentFragment(
                mProjectId,
                isMulitipleSelect,
                mSelectedDepartMents)
                .mCanCancelSelected(mCanCancelSelected)
                .mClass(mClass)
                .create();

        // The child fragment replaces whatever is in the container and is added to the child back
        // stack.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selectDepartmentFragment)
                .addToBackStack(null)
                .commit();
        this.selectDepartmentFragment.setOnDepartmentClickListener(new SelectDepartmentFragment.OnDepartmentClickListener() {
            @Override
            public void onDepartClick(SelectDepartment department) {
                // The single tapped department is wrapped in a one-item list so that subscribers
                // get the same event shape as a multi-select confirm.
                ArrayList<SelectDepartment> selectedDepartMents = new ArrayList<>();
                selectedDepartMents.add(department);
                MDEventBus.getBus().post(new EventDepartSelected(selectedDepartMents, mClass, mRowId));
                dismiss();
            }
        });

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The remove event carries only mClass and mRowId, which tell the receiver which
                // row to clear.
                MDEventBus.getBus().post(new EventRemoveDepartment(mClass, mRowId));
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The guard skips posting and dismissing if the child fragment was never created.
                if (selectDepartmentFragment != null) {
                    MDEventBus.getBus().post(new EventDepartSelected(
                            selectDepartmentFragment.getSelectDepartments(),
                            mClass,
                            mRowId));
                    dismiss();
                }
            }
        });


    }

    @Subscribe
    public void onEventDepartmentSelectedNum(EventDepartmentSelectedNum event) {
        // A count of 0 shows the plain label. A count of 3 shows the label followed by "（3）" in
        // full-width brackets.
        if (event.count == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + event.count + "）");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields; the unbinder throws if it is called a second time.
        unbinder.unbind();
    }
}
