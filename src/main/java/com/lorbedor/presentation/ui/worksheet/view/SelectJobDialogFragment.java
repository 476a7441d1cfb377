/*
 * A bottom-sheet dialog that hosts a job picker child fragment, shows how many jobs are selected
 * in its title and posts the chosen jobs over the event bus on confirm. Arguments are injected in
 * onViewCreated, then onActivityCreated builds the child from them, shows the starting count from
 * mSelectJobs and wires the two buttons. The child reports each change through a listener, which
 * replaces mClickJobs and refreshes the count. The remove button only dismisses the dialog and
 * posts nothing.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectJobDialogFragment extends BaseBottomSheetDialogFragment {

    Unbinder unbinder;
    //项目ID
    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    //选中
    @Arg
    ArrayList<CompanyJob> mSelectJobs;

    /**
     * This list is sent on confirm. It starts empty and is filled only by the child's change
     * callback, so confirming before any change sends an empty list.
     */
    ArrayList<CompanyJob> mClickJobs = new ArrayList<>();

    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.container)
    FrameLayout mContainer;

    private SelectJobFragment selectJobFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The department dialog's layout is reused, and it supplies every id bound below.
        View view = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        // The starting count comes from the argument list, before the child reports any change.
        refreshNumShow(mSelectJobs);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventSlectJobs(
                        mClickJobs,
                        mClass,
                        mRowId));
                dismiss();
            }
        });
    }

    private void refreshNumShow(ArrayList<CompanyJob> selectJobs) {
        // A null or empty list shows the plain label. Two jobs show the label followed by "（2）".
        if (selectJobs == null || selectJobs.isEmpty()) {
            mTvDepartmentNum.setText(getString(R.string.job));
        } else {
            mTvDepartmentNum.setText(getString(R.string.job) + "（" + selectJobs.size() + "）");
        }
    }

    private void initFragment() {
        // The child fragment is built from the incoming selection and the project id.
        selectJobFragment = Bundler.selectJobFragment(mSelectJobs, mProjectId).create();

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selectJobFragment)
                .addToBackStack(null)
                .commit();
        this.selectJobFragment.setOnJobClickChangedListener(new SelectJobFragment.OnJobClickChangedListener() {
            @Override
            public void onClickChanged(ArrayList<CompanyJob> jobs) {
                // Clearing and refilling keeps the same list object that the confirm handler
                // posts.
                mClickJobs.clear();
                mClickJobs.addAll(jobs);
                refreshNumShow(jobs);
            }
        });
    }
}
