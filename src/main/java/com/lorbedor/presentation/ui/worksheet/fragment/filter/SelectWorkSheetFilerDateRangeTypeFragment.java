/*
 * Shows a list of date range type ids for a worksheet filter condition and lets the user pick one.
 * The choice goes to a container, which moves on to entering date values. Arguments are injected
 * by Bundler in initInjector, and the view fields come from the ButterKnife binding made in
 * onCreateView. setView picks the id list from the kind of date control, builds the adapter with
 * the current selection, and forwards back and confirm taps to the container given through
 * setContainerView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkFilterDateRangeTypeAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectWorkSheetFilerDateRangeTypeFragment extends BaseFragmentV2 {
    /**
     * Currently selected range type id. It is passed to the adapter so the matching row is marked,
     * and it is replaced on each item click.
     */
    public int mSelectType;
    ImageView mIvBack;
    TextView mBtnConfirm;
    RecyclerView mRecyclerView;
    boolean mShowBack;

    WorksheetTemplateControl mControl;

    Unbinder unbinder;
    private SelectWorkFilterDateRangeTypeAdapter mAdapter;

    /**
     * Ids shown in the list, in row order, so a row position is directly an index into this list.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    private IAddWorkSheetFilterConditionContainer mContainerView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_date_rang_type;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();
        // A control that is neither year-only nor year-month gets the full list. A null control
        // leaves the list empty and is handled by the check below.
        if (mControl != null) {
            if (mControl.isDateTimeControlYearSelect()) {
                //只选年份的控件可用的范围类型
                mTimeRangeIds.add(15);
                mTimeRangeIds.add(16);
                mTimeRangeIds.add(17);
                mTimeRangeIds.add(18);
            } else if (mControl.isDateTimeControlYearMonthSelect()) {
                //只选年月的控件可用的范围类型
                mTimeRangeIds.add(7);
                mTimeRangeIds.add(8);
                mTimeRangeIds.add(9);
                mTimeRangeIds.add(12);
                mTimeRangeIds.add(13);
                mTimeRangeIds.add(14);
                mTimeRangeIds.add(15);
                mTimeRangeIds.add(16);
                mTimeRangeIds.add(17);
                mTimeRangeIds.add(18);
            } else {
                addAllRange();
            }
        }
        // Guarantees a non-empty list, so with a null control every range type is offered.
        if (mTimeRangeIds.isEmpty()) {
            addAllRange();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkFilterDateRangeTypeAdapter(mTimeRangeIds, mSelectType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClicklistener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mTimeRangeIds. For example, tapping row 0 for a year-only
                // control selects id 15.
                mSelectType = mTimeRangeIds.get(position);
                mAdapter.setSelectType(mSelectType);
                // Without a container, the new selection is only shown in the adapter and no
                // navigation happens.
                if (mContainerView != null) {
                    mContainerView.goToInputDateValueFragment(mSelectType);
                }
            }
        });
    }

    /**
     * Appends every range type in display order, which is not numeric: 10 and 11 follow 17, then
     * the 2x and 3x ids, and 18 comes last.
     */
    private void addAllRange() {
        //全部范围类型，按显示顺序
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(7);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(14);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(21);
        mTimeRangeIds.add(22);
        mTimeRangeIds.add(23);
        mTimeRangeIds.add(31);
        mTimeRangeIds.add(32);
        mTimeRangeIds.add(33);
        mTimeRangeIds.add(18);
    }

    private void initClick() {
        // Both handlers call mContainerView without a null check, so setContainerView must be
        // called before the user can tap back or confirm.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.createFilterAndDismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding to the inflated root fills mIvBack, mBtnConfirm and mRecyclerView, which setView
        // dereferences.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder throws if run twice, so this pairs with the
        // one bind in onCreateView.
        unbinder.unbind();
    }

}
