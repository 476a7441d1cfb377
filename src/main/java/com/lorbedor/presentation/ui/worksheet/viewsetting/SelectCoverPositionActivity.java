/*
 * Lets the user choose where a card's cover sits and returns the choice at once through the event
 * bus. The current position and the mEventBusId that tags the reply come in as injected fields.
 * setView shows or hides the top option by view type, marks the current choice with its check
 * image and wires each row to set a position code and finish. The codes are "0" for the right row,
 * "1" for left and "2" for top.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SelectCoverPositionActivity extends BaseActivityV2 {

    TextView mTvLeft;
    ImageView mIvLeft;
    TextView mTvRight;
    ImageView mIvRight;
    LinearLayout mLlLeft;
    LinearLayout mLlRight;
    TextView mTvTop;
    ImageView mIvTop;
    LinearLayout mLlTop;

    String mEventBusId;
    /**
     * Position code as received, then overwritten by the tapped row just before the event is
     * posted.
     */
    String mSelectPosition;
    WorkSheetView mWorkSheetView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cover_position;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.cover_position);
        // With no view passed, the top row keeps the visibility the layout gives it.
        if (mWorkSheetView != null) {
            //只有 gallery 或 stage 视图才提供封面在上的选项
            if (mWorkSheetView.isGallery() || mWorkSheetView.isStage()) {
                mLlTop.setVisibility(View.VISIBLE);
            } else {
                mLlTop.setVisibility(View.GONE);
            }
        }
        refreshSelected();
        initClick();
    }

    private void initClick() {
        // Each tap posts at once, with no confirm step; refreshSelected is not rerun because the
        // screen closes.
        RxViewUtil.clicks(mLlLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectPosition = "1";
                setEventAndFinish();
            }
        });

        RxViewUtil.clicks(mLlRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectPosition = "0";
                setEventAndFinish();
            }
        });

        RxViewUtil.clicks(mLlTop).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectPosition = "2";
                setEventAndFinish();
            }
        });
    }

    private void setEventAndFinish() {
        // Tags the result with the caller's mEventBusId; finishView follows, so one tap yields one
        // event.
        MDEventBus.getBus().post(new EventSelectCoverPosition(mEventBusId, mSelectPosition));
        finishView();
    }

    private void refreshSelected() {
        // Empty or null is shown as right, the same as "0"; an unknown code hits default and
        // leaves every check image as the layout set it.
        if (TextUtils.isEmpty(mSelectPosition)) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvLeft.setVisibility(View.GONE);
            mIvTop.setVisibility(View.GONE);
        } else {
            switch (mSelectPosition) {
                case "0":
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvLeft.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.GONE);
                    break;
                case "1":
                    mIvRight.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mIvRight.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
