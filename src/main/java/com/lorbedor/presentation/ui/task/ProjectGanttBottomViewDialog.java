/*
 * A bottom-sheet dialog where the user picks how the project Gantt chart is shown: a time scale
 * (day, week or month), whether weekends appear, and a grade level from 1 to 6. The three choices
 * live in mShowMode, mShowWeekend and mShowGrade. The four-argument constructor seeds them and
 * then pushes them into the widgets; the widget listeners write changes back into the same fields.
 * Nothing leaves the dialog until Confirm is pressed, which posts one EventProjectGanttMode with
 * all three values on the app event bus. Cancel only dismisses.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.view.customView.TaskSelectBarView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ProjectGanttBottomViewDialog extends BottomSheetDialog {

    private Context mContext;

    private int mShowMode = 0;//0,1,2 -> 日，周，月
    private boolean mShowWeekend = false;//是否显示周末
    /**
     * Grade values map to the six labels in mGradeViewlist by position, so grade 6 is the "all"
     * label.
     */
    private int mShowGrade = 1;//显示权限；1，2，3，4，5，6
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
     * Holds the six grade labels in ascending order; updateGradeView relies on list index
     * equalling grade minus one.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();

    /**
     * This constructor never calls initData, so the widgets keep the states defined in the layout
     * while the fields keep their defaults (mode 0, weekend hidden, grade 1).
     */
    public ProjectGanttBottomViewDialog(Context context) {
        super(context);
        mContext = context;
        buildDialog();
    }

    /**
     * buildDialog must run before initData, because initData writes to the views that buildDialog
     * looks up.
     */
    public ProjectGanttBottomViewDialog(Context context, int showMode, boolean showWeekend, int showGrade) {
        super(context);
        mContext = context;
        mShowMode = showMode;
        mShowWeekend = showWeekend;
        mShowGrade = showGrade;
        buildDialog();
        initData();
    }

    /**
     * Copies the current field values into the widgets. A mode outside 0..2 matches no case, so
     * the radio buttons keep their layout defaults.
     */
    private void initData() {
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
        // The switch is inverted: checked means weekends are hidden. This line and the switch
        // listener both flip the value, so they stay consistent.
        mSwShowWeekend.setChecked(!mShowWeekend);
        updateGradeView();
        // The slider is zero-based while grades start at 1, so grade 3 is shown as progress 2.
        mMyGradeSelectView.setProgress(mShowGrade-1);
    }

    /**
     * Inflates the layout, binds every widget and installs all listeners. It must run once per
     * dialog, from a constructor, before anything touches the fields.
     */
    private void buildDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog_project_gantt, null);
        mRbShowByDay = (RadioButton) view.findViewById(R.id.rb_show_by_day);
        mRbShowByWeek = (RadioButton) view.findViewById(R.id.rb_show_by_week);
        mRbShowByMonth = (RadioButton) view.findViewById(R.id.rb_show_by_month);
        mRbShowByMonth = (RadioButton) view.findViewById(R.id.rb_show_by_month);
        mRgShowMode = (RadioGroup) view.findViewById(R.id.rg_show_mode);
        mSwShowWeekend = view.findViewById(R.id.sw_show_weekend);
        mTvOneGrade = view.findViewById(R.id.tv_one_grade);
        mTvTwoGrade = view.findViewById(R.id.tv_two_grade);
        mTvThreeGrade = view.findViewById(R.id.tv_three_grade);
        mTvFourGrade = view.findViewById(R.id.tv_four_grade);
        mTvFiveGrade = view.findViewById(R.id.tv_five_grade);
        mTvAllGrade = view.findViewById(R.id.tv_all_grade);
        mMyGradeSelectView = view.findViewById(R.id.my_grade_select_view);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mLlByDay = view.findViewById(R.id.ll_by_day);
        mLlByWeek = view.findViewById(R.id.ll_by_week);
        mLlByMonth = view.findViewById(R.id.ll_by_month);
        // Insertion order defines the grade-to-label mapping used by updateGradeView.
        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // The parent only exists after setContentView. It is the bottom-sheet container whose
        // behavior and layout params are adjusted below.
        View parent = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        // Measuring with an unspecified spec gives the full natural height of the content. Using
        // that as the peek height makes the sheet open showing the whole panel instead of a
        // partial peek.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(params);
        // Puts the sheet back into the collapsed, peek-height state when it closes, so reopening
        // it does not start from a dragged or expanded position.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Tapping anywhere on a mode row checks that row's radio button through the group, which
        // then fires the group listener below.
        RxViewUtil.clicks(mLlByDay)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRgShowMode.check(R.id.rb_show_by_day);
                    }
                });

        RxViewUtil.clicks(mLlByWeek)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRgShowMode.check(R.id.rb_show_by_week);
                    }
                });

        RxViewUtil.clicks(mLlByMonth)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRgShowMode.check(R.id.rb_show_by_month);
                    }
                });

        // Records the mode index for the checked button and clears the other two buttons
        // explicitly, so exactly one mode stays selected.
        mRgShowMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                // Stores the inverse of the switch: checked means weekends are not shown.
                mShowWeekend = !isChecked;
            }
        });

        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Converts the zero-based slider position to a grade. For example, progress 5
                // gives grade 6, which highlights the sixth label.
                mShowGrade = progress+1;
                updateGradeView();
            }

            @Override
            public void onDragEnd(int progress) {

            }
        });

        // Cancel dismisses without posting, so edits made in this session are dropped from the
        // caller's point of view.
        RxViewUtil.clicks(mBtnCancel)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });

        // Publishes the final selection as a single event and then closes. Subscribers receive all
        // three values together.
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        EventProjectGanttMode event = new EventProjectGanttMode();
                        event.showGrade = mShowGrade;
                        event.showMode = mShowMode;
                        event.isShowWeekend = mShowWeekend;
                        MDEventBus.getBus().post(event);
                        dismiss();
                    }
                });
    }

    /**
     * Colors the label at index mShowGrade-1 blue and every other label in the main text color.
     * For example, grade 2 turns mTvTwoGrade blue. A grade outside 1..6 leaves every label in the
     * main color.
     */
    private void updateGradeView() {
        for (int i=0; i<mGradeViewlist.size(); i++) {
            if (i == (mShowGrade-1)) {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
    }
}
