/*
 * Shows one sortable control's title with two direction options, and posts a
 * RecordSortSelectStateEvent when the user picks one. The event carries mClass, mId,
 * mRecyclerViewPosition and whether the first option (ascending) was chosen. Views are bound in
 * onCreateView and released in onDestroyView. setView wires the back button, and initData fills
 * labels and the default choice before attaching the change listener.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFilterSortView;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordFilterContainerView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorksheetRecordSortFragment2 extends BaseFragmentNoShdow {

    TextView mTvTitle;
    DrawableBoundsRadioButton mRbValue1;
    DrawableBoundsRadioButton mRbValue2;
    RadioGroup mRadio;
    LinearLayout mFlTop;
    ImageView mIvBack;

    String mId;
    String mTitle;
    String[] mTitleValues;
    Class mClass;
    /**
     * Index of this control in the caller's list. It is echoed back in every posted event so the
     * caller can mark the right row.
     */
    int mRecyclerViewPosition = 0;
    /**
     * 0 pre-checks the first option, 1 the second, and -1 or any other value leaves both
     * unchecked.
     */
    int mDefaultSelectPosition = -1;
    /**
     * When false, the header row with title and back button is hidden.
     */
    boolean showTop = true;

    private IWorksheetRecordFilterContainerView mContainerView;
    private IWorkSheetFilterSortView mSortContainerView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_record_sort2;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mFlTop.setVisibility(showTop ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mContainerView must be set before back is pressed; mSortContainerView is
                // optional and only notified when present.
                mContainerView.goBack();
                if (mSortContainerView != null) mSortContainerView.goBack();
            }
        });
    }

    /**
     * rb_value1 means ascending and rb_value2 descending. Any other id, such as -1 from a cleared
     * group, keeps the initial true.
     */
    private void updateSelectState(int checkedId) {
        boolean isAsc = true;
        switch (checkedId) {
            case R.id.rb_value1:
                isAsc = true;
                break;
            case R.id.rb_value2:
                isAsc = false;
                break;
        }
        MDEventBus.getBus().post(new RecordSortSelectStateEvent(mClass, mId, mRecyclerViewPosition, isAsc));
    }

    @Override
    protected void initData() {
        mTvTitle.setText(mTitle);
        // Labels are replaced only when at least two values exist; otherwise the layout's own
        // texts stay.
        if (mTitleValues != null && mTitleValues.length >= 2) {
            mRbValue1.setText(mTitleValues[0]);
            mRbValue2.setText(mTitleValues[1]);
        }
        // The default is checked before the listener is attached, so restoring it posts no event.
        if (mDefaultSelectPosition > -1) {
            switch (mDefaultSelectPosition) {
                case 0:
                    mRbValue1.setChecked(true);
                    break;
                case 1:
                    mRbValue2.setChecked(true);
                    break;
            }
        }
        mRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateSelectState(checkedId);
            }
        });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the view, so the view fields are filled
        // before setView and initData use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields. The unbinder throws if unbind is called a second time.
        unbinder.unbind();
    }

    public void setContainerView(IWorksheetRecordFilterContainerView containerView) {
        mContainerView = containerView;
    }

    /**
     * Stores the fragment as an IWorkSheetFilterSortView, which the back handler also notifies.
     */
    public void setSortContainerView(WorkSheetFilterSortFragment fragment) {
        mSortContainerView = fragment;
    }
}
