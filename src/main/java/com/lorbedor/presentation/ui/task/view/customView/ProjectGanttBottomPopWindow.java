/*
 * A bottom popup for choosing how a Gantt chart is shown: day, week or month scale, a weekend
 * switch and a grade level from 1 to 6. The constructor inflates the layout, sizes and dims the
 * window, and binds views and listeners in setView. Only then does it call initData to push the
 * starting values into those views, so that order matters. User changes update mShowMode,
 * mShowWeekend and mShowGrade in place. Confirm posts them together as an EventProjectGanttMode on
 * MDEventBus and dismisses; Cancel or an outside touch dismisses without posting, and dismissal
 * restores the activity window.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ProjectGanttBottomPopWindow extends PopupWindow {
    /**
     * Kept as an Activity because the dimming code needs its Window.
     */
    private Activity mContext;
    private View mView;

    RadioButton mRbShowByDay;
    RadioButton mRbShowByWeek;
    RadioButton mRbShowByMonth;
    RadioGroup mRgShowMode;
    SwitchButton mSwShowWeekend;
    TextView mTvOneGrade;
    TextView mTvTwoGrade;
    TextView mTvThreeGrade;
    TextView mTvFourGrade;
    TextView mTvFiveGrade;
    TextView mTvAllGrade;
    TaskSelectBarView mMyGradeSelectView;
    Button mBtnCancel;
    Button mBtnConfirm;
    LinearLayout mLlByDay;
    LinearLayout mLlByWeek;
    LinearLayout mLlByMonth;

    /**
     * 0 is day, 1 is week and 2 is month, the same mapping used by initData and the radio group
     * listener.
     */
    private int mShowMode = 0;
    /**
     * Stored inverted relative to the switch: the switch is checked when this is false, both in
     * initData and in the switch listener.
     */
    private boolean mShowWeekend = false;
    /**
     * One-based grade. The progress bar position is mShowGrade - 1, and so is the index of the
     * highlighted label in mGradeViewlist.
     */
    private int mShowGrade = 1;
    /**
     * Holds grades one to five and then the all label, so index i stands for grade i + 1.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();


    public ProjectGanttBottomPopWindow(Context context) {
        super(context);
    }

    public ProjectGanttBottomPopWindow(Activity activity, int showMode, boolean showWeekend, int showGrade) {
        super(activity);
        mContext = activity;
        mShowMode = showMode;
        mShowWeekend = showWeekend;
        mShowGrade = showGrade;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_project_gantt, null);
        setContentView(contentView);

        // Width is four fifths of the screen height in landscape and of the screen width in
        // portrait, so 1080 px gives 864. Any other orientation leaves a width of 0.
        int screenHeight = DisplayUtil.getScreenHeightPixel();
        int screenWidth = DisplayUtil.getScreenWidthPixel();
        int horizontalEdgePadding;
        int screenOrientation = mContext.getResources().getConfiguration().orientation;

        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            horizontalEdgePadding = screenHeight * 4 / 5;
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            horizontalEdgePadding = screenWidth * 4 / 5;
        } else {//其他
            horizontalEdgePadding = 0;
        }
        setWidth(horizontalEdgePadding);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Dims the activity already at construction, before show also adds FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        // A non-null background lets PopupWindow handle outside touches and the back key on older
        // platform versions, which setOutsideTouchable relies on.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopWindowAnimBottom);

        // 添加pop窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes both dimming steps: alpha goes back to 1 and the flag added in show is
                // cleared.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        // Views must be bound before initData, which dereferences them.
        setView(contentView);
        initData();
    }

    /**
     * Copies the constructor values into the views. A mode outside 0 to 2 leaves the radio buttons
     * as the layout set them.
     */
    private void initData() {
        // 0：按天，1：按周，2：按月
        switch (mShowMode) {
            case 0:
                mRbShowByDay.setChecked(true);
                mRbShowByWeek.setChecked(false);
                mRbShowByMonth.setChecked(false);
                break;
            case 1:
                mRbShowByDay.setChecked(false);
                mRbShowByWeek.setChecked(true);
                mRbShowByMonth.setChecked(false);
                break;
            case 2:
                mRbShowByDay.setChecked(false);
                mRbShowByWeek.setChecked(false);
                mRbShowByMonth.setChecked(true);
                break;
        }
        // The inverse of mShowWeekend, mirroring the switch listener.
        mSwShowWeekend.setChecked(!mShowWeekend);
        updateGradeView();
        // Grade 3 becomes progress 2; onProgressChange reverses the same mapping.
        mMyGradeSelectView.setProgress(mShowGrade - 1);
    }

    /**
     * Looks up every view, fills mGradeViewlist and wires all listeners. Each call appends six
     * more labels to mGradeViewlist, whose indices updateGradeView depends on.
     */
    public void setView(View view) {
        this.mView = view;
        mRbShowByDay = (RadioButton) view.findViewById(R.id.rb_show_by_day);
        mRbShowByWeek = (RadioButton) view.findViewById(R.id.rb_show_by_week);
        mRbShowByMonth = (RadioButton) view.findViewById(R.id.rb_show_by_month);
        mRbShowByMonth = (RadioButton) view.findViewById(R.id.rb_show_by_month);
        mRgShowMode = (RadioGroup) view.findViewById(R.id.rg_show_mode);
        mSwShowWeekend = (SwitchButton) view.findViewById(R.id.sw_show_weekend);
        mTvOneGrade = (TextView) view.findViewById(R.id.tv_one_grade);
        mTvTwoGrade = (TextView) view.findViewById(R.id.tv_two_grade);
        mTvThreeGrade = (TextView) view.findViewById(R.id.tv_three_grade);
        mTvFourGrade = (TextView) view.findViewById(R.id.tv_four_grade);
        mTvFiveGrade = (TextView) view.findViewById(R.id.tv_five_grade);
        mTvAllGrade = (TextView) view.findViewById(R.id.tv_all_grade);
        mMyGradeSelectView = (TaskSelectBarView) view.findViewById(R.id.my_grade_select_view);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        mLlByDay = (LinearLayout) view.findViewById(R.id.ll_by_day);
        mLlByWeek = (LinearLayout) view.findViewById(R.id.ll_by_week);
        mLlByMonth = (LinearLayout) view.findViewById(R.id.ll_by_month);

        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);

        // Tapping a whole row checks its radio button through the group, which then runs the
        // group's change listener below.
        RxViewUtil.clicks(mLlByDay).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_day);
            }
        });
        RxViewUtil.clicks(mLlByWeek).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_week);
            }
        });
        RxViewUtil.clicks(mLlByMonth).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_month);
            }
        });

        mRgShowMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sets the mode and explicitly unchecks the other two buttons. A check made either
                // through the row or on the button itself therefore leaves exactly one button
                // selected.
                switch (checkedId) {
                    case R.id.rb_show_by_day:
                        mShowMode = 0;
                        mRbShowByWeek.setChecked(false);
                        mRbShowByMonth.setChecked(false);
                        break;
                    case R.id.rb_show_by_week:
                        mShowMode = 1;
                        mRbShowByDay.setChecked(false);
                        mRbShowByMonth.setChecked(false);
                        break;
                    case R.id.rb_show_by_month:
                        mShowMode = 2;
                        mRbShowByWeek.setChecked(false);
                        mRbShowByDay.setChecked(false);
                        break;
                }
            }
        });

        mSwShowWeekend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the inversion: checking the switch sets mShowWeekend to false.
                mShowWeekend = !isChecked;
            }
        });

        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Progress is zero-based, so progress 5 gives grade 6 and highlights the all
                // label.
                mShowGrade = progress + 1;
                updateGradeView();
            }

            @Override
            public void onDragEnd(int progress) {

            }
        });

        RxViewUtil.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        // The only place the chosen values leave the popup; Cancel discards them.
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //向甘特图发送数据
                EventProjectGanttMode eventProjectGanttMode = new EventProjectGanttMode();
                eventProjectGanttMode.showGrade = mShowGrade;
                eventProjectGanttMode.showMode = mShowMode;
                eventProjectGanttMode.isShowWeekend = mShowWeekend;
                MDEventBus.getBus().post(eventProjectGanttMode);
                // Dismissing runs the dismiss listener, which restores the activity window.
                dismiss();
            }
        });
    }

    /**
     * Colors the label at mShowGrade - 1 blue and the rest with the main text color. A grade
     * outside 1 to 6 leaves no label highlighted.
     */
    private void updateGradeView() {
        for(int i = 0; i<mGradeViewlist.size(); i++){
            if(i == mShowGrade - 1){
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            }else{
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
    }

    // 显示 PopupWindow
    public void show(View parent) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
