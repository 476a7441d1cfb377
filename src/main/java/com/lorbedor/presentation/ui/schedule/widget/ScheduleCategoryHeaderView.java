/*
 * A vertical header with two category rows, work and task, each with an icon, a label and a tick
 * mark. Clicking a row does not change its tick; it asks the matching callback to select or
 * unselect, based on whether the tick is now visible. Callers then show or hide the tick through
 * the select and unselect methods. mEnabled gates those methods and the work row's clicks, and
 * setEnabled(false) greys both rows and hides both ticks. The layout is inflated and the fields
 * bound in the constructor, before any listener is attached.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView extends LinearLayout {

    @Bind(R.id.img_item_schedule_category_work)
    ImageView mImgItemScheduleCategoryWork;

    @Bind(R.id.iv_select_tick_work)
    ImageView mIvSelectTickWork;

    @Bind(R.id.tv_item_schedule_category_work)
    TextView mTvItemScheduleCategoryWork;

    @Bind(R.id.img_item_schedule_category_task)
    ImageView mImgItemScheduleCategoryTask;

    @Bind(R.id.iv_select_tick_task)
    ImageView mIvSelectTickTask;

    @Bind(R.id.tv_item_schedule_category_task)
    TextView mTvItemScheduleCategoryTask;

    @Bind(R.id.rl_schedule_work_layout)
    RelativeLayout mRlScheduleWorkLayout;

    @Bind(R.id.rl_schedule_task_layout)
    RelativeLayout mRlScheduleTaskLayout;

    /**
     * The context passed to the constructor, used for inflating and for looking up colours.
     */
    private Context mContext;
    /**
     * May stay null; clicks on the task row then do nothing.
     */
    private SelectTaskCallback mTaskCallback;
    /**
     * May stay null; clicks on the work row then do nothing.
     */
    private SelectWorkCallback mWorkCallback;
    /**
     * Starts true, so rows accept selection until setEnabled(false) is called.
     */
    private boolean mEnabled = true;

    public ScheduleCategoryHeaderView(Context context) {
        this(context, null);
    }

    public ScheduleCategoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initView must run first, because setView uses the bound layouts and would fail on null
        // fields.
        initView();
        setView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        LayoutInflater.from(mContext).inflate(R.layout.item_schedule_category_header, this, true);
        // Fills the @Bind fields through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    private void setView() {
        mRlScheduleTaskLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick's visibility is the only selection state kept here: a visible tick
                // means selected, so a click asks to unselect.
                if (mIvSelectTickTask.getVisibility() == View.VISIBLE) {
                    if (mTaskCallback != null) {
                        mTaskCallback.onUnSelect();
                    }
                } else {
                    if (mTaskCallback != null) {
                        mTaskCallback.onSelect();
                    }
                }
            }
        });
        mRlScheduleWorkLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the layout being disabled by setEnabled, the work row also checks
                // mEnabled before calling its callback.
                if (mEnabled) {
                    if (mIvSelectTickWork.getVisibility() == View.VISIBLE) {
                        if (mWorkCallback != null) {
                            mWorkCallback.onUnSelect();
                        }
                    } else {
                        if (mWorkCallback != null) {
                            mWorkCallback.onSelect();
                        }
                    }
                }
            }
        });
    }

    public void selectWorkSchedule() {
        // While disabled, select calls are ignored, so the tick stays hidden.
        if (mEnabled) {
            mIvSelectTickWork.setVisibility(VISIBLE);
        }
    }

    public void unSelectWorkSchedule() {
        // While disabled, this does nothing; setEnabled(false) has already hidden the tick.
        if (mEnabled) {
            mIvSelectTickWork.setVisibility(GONE);
        }
    }

    public void selectTaskSchedule() {
        if (mEnabled) {
            mIvSelectTickTask.setVisibility(VISIBLE);
        }
    }

    public void unSelectTaskSchedule() {
        if (mEnabled) {
            mIvSelectTickTask.setVisibility(GONE);
        }
    }

    public void hideWorkSchedule() {
        // Hiding a row does not depend on mEnabled and has no matching show method here.
        mRlScheduleWorkLayout.setVisibility(GONE);
    }

    public void hideTaskSchedule() {
        mRlScheduleTaskLayout.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        // Enabling restores the main text colour and the coloured icons but not the ticks, so
        // callers must select again.
        if (enabled) {
            mRlScheduleWorkLayout.setEnabled(true);
            mRlScheduleTaskLayout.setEnabled(true);
            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_green);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_blue);
        } else {
            // Disabling turns off both rows, greys their text and icons, and hides both ticks;
            // because the select methods are ignored while disabled, the ticks stay hidden until
            // the view is enabled again.
            mRlScheduleWorkLayout.setEnabled(false);
            mRlScheduleTaskLayout.setEnabled(false);
            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_gray);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_gray);
            mIvSelectTickWork.setVisibility(GONE);
            mIvSelectTickTask.setVisibility(GONE);
        }
    }

    public void setTaskCallback(SelectTaskCallback taskCallback) {
        mTaskCallback = taskCallback;
    }

    public void setWorkCallback(SelectWorkCallback workCallback) {
        mWorkCallback = workCallback;
    }

    /**
     * Implemented by the caller to react to task row clicks; the view itself does not change the
     * tick.
     */
    public interface SelectTaskCallback {
        void onSelect();
        void onUnSelect();
    }

    /**
     * Same contract as SelectTaskCallback, for the work row; its calls are also gated by mEnabled.
     */
    public interface SelectWorkCallback {
        void onSelect();
        void onUnSelect();
    }
}
