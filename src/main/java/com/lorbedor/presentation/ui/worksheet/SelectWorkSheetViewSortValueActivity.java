/*
 * Shows two rows for choosing the sort direction of one worksheet view field and reports the
 * choice. Bundler.inject fills the four @Arg fields from the launch intent, and onCreate binds the
 * views. setView marks the current direction and labels both rows from the control. A tap on
 * either row sets isAsc and controlId on the passed sort item, posts it on the event bus together
 * with mId and mClass, and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetViewSortValueActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject; setView and both click handlers dereference it without a null
     * check, so the intent must carry it.
     */
    @Arg
    WorkSheetFilterItem mSortItem;
    @Arg
    WorksheetTemplateControl mCurrentSortControl;
    @Arg
    String mId;
    @Arg
    Class mClass;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_sort_type);
        // A new control has no direction yet, so neither check mark shows; otherwise exactly one
        // does, e.g. isAsc true shows only the mark on the ascending row.
        if (mSortItem.isNewControl) {
            mIvAsncFalse.setVisibility(View.GONE);
            mIvAsncTrue.setVisibility(View.GONE);
        } else {
            mIvAsncTrue.setVisibility(mSortItem.isAsc ? View.VISIBLE : View.GONE);
            mIvAsncFalse.setVisibility(!mSortItem.isAsc ? View.VISIBLE : View.GONE);
        }

        // The type 2 text labels the ascending row and the type 1 text the descending row.
        String sortStingBySortType2 = mCurrentSortControl.getSortStingBySortType(this, 2);
        String sortStingBySortType1 = mCurrentSortControl.getSortStingBySortType(this, 1);
        mTvAsncTrueValue.setText(sortStingBySortType2);
        mTvAsncFalseValue.setText(sortStingBySortType1);

        initClickListener();
    }

    /**
     * Both handlers change the same mSortItem object that came in with the intent and then post
     * it, so the receiver gets that object with isAsc and controlId set.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mRlAsncTrue)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSortItem.isAsc = true;
                        mSortItem.controlId = mCurrentSortControl.mControlId;
                        MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem(mId,mClass, mSortItem));
                        // Finishing right after posting makes a single tap end the selection.
                        finishView();
                    }
                });
        RxViewUtil.clicks(mRlAsncFalse)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSortItem.isAsc = false;
                        mSortItem.controlId = mCurrentSortControl.mControlId;
                        MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem(mId,mClass, mSortItem));
                        finishView();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields below through the matching ViewBinder, after the base class
        // has run its own onCreate.
        ButterKnife.bind(this);
    }

    @BindView(R.id.tv_asnc_true_value)
    TextView mTvAsncTrueValue;
    @BindView(R.id.iv_asnc_true)
    ImageView mIvAsncTrue;
    @BindView(R.id.rl_asnc_true)
    RelativeLayout mRlAsncTrue;
    @BindView(R.id.tv_asnc_false_value)
    TextView mTvAsncFalseValue;
    @BindView(R.id.iv_asnc_false)
    ImageView mIvAsncFalse;
    @BindView(R.id.rl_asnc_false)
    RelativeLayout mRlAsncFalse;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all behaviour stays in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_view_sort_value;
    }

}
