/*
 * Shows as a list the controls a user can pick for a new worksheet filter condition, marks the
 * tapped one as selected and hands it to the container, which moves on to choosing rules. The list
 * is read from WeakDataHolder in setView and every item's mIsSelected flag is cleared. The adapter
 * is then given that list, so flag changes appear after notifyDataSetChanged. A tap on the root
 * layout asks the container to go back. setContainerView has to be called before any click,
 * because both click handlers use mContainerView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStFilterFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class AddWorkSheetFilterConditionFragment extends BaseFragmentV2 {

    /**
     * Positions passed to the item click handler are used as indexes into this list.
     */
    ArrayList<WorksheetTemplateControl> mCanSelectControls;
    RecyclerView mRecyclerView;
    LinearLayout mLlRoot;
    private IAddWorkSheetFilterConditionContainer mContainerView;
    private SelectWStFilterFiledAdapter mAdapter;
    private WorksheetTemplateControl mSlectedControl;

    Unbinder unbinder;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_work_filter_condition;
    }

    @Override
    protected void setView() {
        try {
            // The holder returns an untyped value under this key, so the cast is unchecked. If the
            // lookup throws, the stack trace is only printed and the field keeps whatever it held
            // before.
            mCanSelectControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData("can_select_controls_key");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears every mIsSelected flag so that no row shows as selected when the page opens.
        resetSelected();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWStFilterFiledAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mCanSelectControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSlectedControl = mCanSelectControls.get(position);
                // Marks the tapped control before navigating, so the list already shows the choice
                // if the user comes back.
                refreshSelected();
                mContainerView.goToSelectRulesFragment(mSlectedControl);
            }
        });
        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void resetSelected() {
        for (WorksheetTemplateControl worksheetTemplateControl : mCanSelectControls) {
            worksheetTemplateControl.mIsSelected = false;
        }
    }

    private void refreshSelected() {
        for (WorksheetTemplateControl worksheetTemplateControl : mCanSelectControls) {
            // Items are matched by mControlId rather than by reference, so two items that share an
            // id are both marked selected.
            if (worksheetTemplateControl.mControlId.equals(mSlectedControl.mControlId)) {
                worksheetTemplateControl.mIsSelected = true;
            } else {
                worksheetTemplateControl.mIsSelected = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has produced the root view, which the lookups
        // need. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView and mLlRoot so the fragment holds no views once its view is
        // destroyed.
        unbinder.unbind();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
