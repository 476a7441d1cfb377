/*
 * A dialog fragment that hosts a child fragment built from the companies argument and reports the
 * company chosen there. Bundler.inject fills companies in onViewCreated, before onActivityCreated
 * uses the list to create the child. The child is attached to fl_container and given this fragment
 * as its container view. Its selection comes back through goToSelectRulesFragment, which forwards
 * the company to onSelectListener and dismisses the dialog. setMaxHeight must be called before
 * onStart for the height to take effect.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.workflow.view.IAddDelecationOriganSelectorContainer;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogV2Fragment;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class AddDelegationOriganSelectorContainerFragment extends BaseBottomSheetDialogV2Fragment implements IAddDelecationOriganSelectorContainer {

    @Arg
    ArrayList<Company> companies;

    private AddDelagtionOriganSelectorFragment mOriganSelectorFragment;

    private Unbinder unbinder;

    private int mMaxHeight;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A height of 0 or less keeps the layout's own height, and the value applies only when the
        // view and its layout params exist.
        if (mMaxHeight > 0 && getView() != null && getView().getLayoutParams() != null) {
            getView().getLayoutParams().height = mMaxHeight;
        }
    }

    /**
     * Height of the sheet's content in pixels; set before it is shown.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_work_filter_condition, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child may already be registered in the child FragmentManager. It is
        // therefore looked up by container id first and created only when absent, which avoids
        // adding a second copy.
        if (mOriganSelectorFragment == null) {
            mOriganSelectorFragment = (AddDelagtionOriganSelectorFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (mOriganSelectorFragment == null) {
            mOriganSelectorFragment = Bundler.addDelagtionOriganSelectorFragment(companies).create();
        }
        // Set on both a found and a new child, so the child's selection reaches this instance
        // either way.
        mOriganSelectorFragment.setContainerView(this);
        // The add transaction runs only while the fragment is not yet added. Allowing state loss
        // lets the commit run even after the state has been saved.
        if (!mOriganSelectorFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mOriganSelectorFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having assigned unbinder for this same view.
        unbinder.unbind();
    }

    public interface OnSelectListener {

        void onSelectListener(Company company);
    }

    OnSelectListener onSelectListener;

    @Override
    public void goToSelectRulesFragment(Company company) {
        // company is dereferenced here, so a null selection fails before it reaches the listener.
        L.d("asd", company.getCompanyName());
        if (onSelectListener != null){
            onSelectListener.onSelectListener(company);
        }
        // The dialog closes even when no listener is set.
        dismiss();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
