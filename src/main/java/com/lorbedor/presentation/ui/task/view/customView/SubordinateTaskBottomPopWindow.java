/*
 * Popup at the bottom of the screen for choosing how tasks are shown: day, week or month mode, a
 * weekend flag, a grade level (1 to 6 from the slider) and, when more than one company is given, a
 * company. The constructor stores the initial values, inflates the layout, binds views and
 * listeners in setView, then pushes the stored values into the widgets with initData, so setView
 * must run before initData. Each listener writes its change back into mShowMode, mShowWeekend,
 * mShowGrade or the selected company fields. Nothing leaves the popup until Confirm posts an
 * EventProjectGanttMode on MDEventBus. Tapping the company row swaps the mode panel for a company
 * list, and picking an item swaps back.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.adapter.SubordinateSelectCompanyAdapter;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SubordinateTaskBottomPopWindow extends PopupWindow {
    LinearLayout mLlByDay;
    LinearLayout mLlByWeek;
    LinearLayout mLlByMonth;
    RadioButton mRbShowByDay;
    RadioButton mRbShowByWeek;
    RadioButton mRbShowByMonth;
    RadioGroup mRgShowMode;
    SwitchButton mSwShowWeekend;
    TaskSelectBarView mMyGradeSelectView;
    TextView mTvOneGrade;
    TextView mTvTwoGrade;
    TextView mTvThreeGrade;
    TextView mTvFourGrade;
    TextView mTvFiveGrade;
    TextView mTvAllGrade;
    Button mBtnConfirm;
    Button mBtnCancel;
    LinearLayout mLlSelectCompany;
    TextView mTvCompanyName;
    RecyclerView mRecyclerView;
    TextView mTvTopTitle;
    RelativeLayout mRlSelectMode;
    private SubordinateSelectCompanyAdapter mAdapter;
    private Activity mContext;
    /**
     * Display mode: 0 day, 1 week, 2 month; set by the radio group listener, read by initData and
     * the Confirm handler.
     */
    private int mShowMode = 0;
    /**
     * Posted as isShowWeekend; the switch always shows the inverse, checked when this is false.
     */
    private boolean mShowWeekend = false;
    /**
     * Grade 1 to 6 from the slider, whose level 0..5 maps here as level + 1; label index
     * mShowGrade - 1 is the highlighted one.
     */
    private int mShowGrade = 1;
    private View mView;
    /**
     * The six grade labels in slider order, filled by setView; updateGradeView colours them by
     * index.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();
    private ArrayList<Company> mCompanies;
    private String mCurrentProjectId;
    private String mCurrentProjectName;
    /**
     * Company sent with Confirm; stays null if no company matched the initial id and the user
     * picked none.
     */
    private Company mSelectCompany;

    /**
     * Builds a bare popup: no layout is inflated, no views are bound and mContext stays null, so
     * show(View) needs the other constructor.
     */
    public SubordinateTaskBottomPopWindow(Context context) {
        super(context);
    }

    public SubordinateTaskBottomPopWindow(Activity context, int showMode, boolean showWeekend, int showGrade, String currentProjectId, ArrayList<Company> companies) {
        super(context);
        mCurrentProjectId = currentProjectId;
        mCompanies = companies;
        mContext = context;
        mShowMode = showMode;
        mShowWeekend = showWeekend;
        mShowGrade = showGrade;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bottom_dialog_subordinate_task, null);
        setContentView(view);
        // Three quarters of the screen width and a fixed 250dp height, e.g. a 1080px wide screen
        // gives 810px.
        this.setWidth(DisplayUtil.getScreenWidthPixel() * 3 / 4);
        setHeight(DisplayUtil.dp2Px(250));
        this.setFocusable(true);
        this.setClippingEnabled(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Lowers the host activity window to half alpha; the dismiss listener below restores it to
        // 1.
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        // A non-null background lets touches outside the popup dismiss it, which PopupWindow needs
        // on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());

        this.setAnimationStyle(R.style.PopWindowAnimBottom);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes both dimming steps: alpha back to full and the FLAG_DIM_BEHIND added by
                // show(View) cleared.
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1F;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(params);
            }
        });

        // Views must be bound before initData and the company loop below touch them.
        setView(view);
        initData();
        //选择默认的机构
        for (Company company : mCompanies) {
            // No break, so if several companies share the id the last one wins; with no match the
            // name and selected company stay null and the given id is kept.
            if (company.companyId.equals(currentProjectId)) {
                mCurrentProjectName = company.getCompanyName();
                mCurrentProjectId = company.companyId;
                mSelectCompany = company;
            }
        }
        rereshTopTitleShow();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SubordinateSelectCompanyAdapter();
        mAdapter.setDatalist(mCompanies, mCurrentProjectId);
        mRecyclerView.setAdapter(mAdapter);
        // Picking a company stores it, shows its name, hides the list and brings the mode panel
        // back; rereshTopTitleShow then hides the list title again, since the list is only
        // reachable with more than one company.
        mAdapter.setOnRecyclerItemClickListenr(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCurrentProjectId = mCompanies.get(position).companyId;
                mCurrentProjectName = mCompanies.get(position).getCompanyName();
                mSelectCompany = mCompanies.get(position);
                mTvCompanyName.setText(mCurrentProjectName);
                mRecyclerView.setVisibility(View.GONE);
                mRlSelectMode.setVisibility(View.VISIBLE);
                rereshTopTitleShow();
            }
        });
    }

    /**
     * With two or more companies the header is the tappable company selector; with zero or one it
     * is a plain show-mode title and no company can be chosen.
     */
    private void rereshTopTitleShow() {
        if (mCompanies.size() > 1) {
            mLlSelectCompany.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(mCurrentProjectName);
            mTvTopTitle.setVisibility(View.GONE);
        } else {
            mLlSelectCompany.setVisibility(View.GONE);
            mTvTopTitle.setText(ResUtil.getStringRes(R.string.show_mode));
            mTvTopTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pushes the constructor values into the widgets; a mode outside 0..2 leaves the radio buttons
     * as laid out.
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
        // Inverted to match the switch listener's mShowWeekend = !b, so the value survives the
        // round trip.
        mSwShowWeekend.setChecked(!mShowWeekend);
        updateGradeView();
        // Grade 1..6 becomes slider level 0..5; setProgress ignores levels above 5, so a grade
        // above 6 leaves the slider where it was.
        mMyGradeSelectView.setProgress(mShowGrade - 1);
    }

    /**
     * Binds every view and wires every listener; it appends to mGradeViewlist, so it must run once
     * per popup or the list would double.
     */
    public void setView(View view) {
        mView = view;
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
        mTvTopTitle = (TextView) view.findViewById(R.id.tv_top_title);
        mLlSelectCompany = (LinearLayout) view.findViewById(R.id.ll_select_company);
        mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        mRlSelectMode = (RelativeLayout) view.findViewById(R.id.rl_select_mode);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);
        // Tapping a whole row checks its radio button through the group, which fires the mode
        // listener below.
        RxViewUtil.clicks(mLlByDay).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mRgShowMode.check(R.id.rb_show_by_day);
            }
        });
        RxViewUtil.clicks(mLlByWeek).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mRgShowMode.check(R.id.rb_show_by_week);
            }
        });
        RxViewUtil.clicks(mLlByMonth).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                mRgShowMode.check(R.id.rb_show_by_month);
            }
        });

        // Records the mode as 0, 1 or 2 and unchecks the other two buttons by hand so only one
        // stays checked.
        mRgShowMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        // A checked switch stores false, e.g. switching on gives mShowWeekend = false.
        mSwShowWeekend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mShowWeekend = !b;
            }
        });
        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Slider levels 0..5 become grades 1..6, e.g. level 5 is grade 6, the sixth label.
                mShowGrade = progress + 1;
                updateGradeView();
            }

            @Override
            public void onDragEnd(int select) {
            }
        });
        // Cancel closes without posting, so no change made in the popup reaches the caller.
        RxViewUtil.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                dismiss();
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The popup's only output: mode, weekend flag, grade and company as they stand at
                // tap time.
                EventProjectGanttMode event = new EventProjectGanttMode();
                event.showGrade = mShowGrade;
                event.showMode = mShowMode;
                event.isShowWeekend = mShowWeekend;
                event.mCompany = mSelectCompany;
                MDEventBus.getBus().post(event);
                dismiss();
            }
        });
        // Only reachable while the selector row is visible, that is with more than one company;
        // mAdapter is read at tap time and is assigned by the constructor after setView returns.
        RxViewUtil.clicks(mLlSelectCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                //显示选择机构列表
                mAdapter.setDatalist(mCompanies, mCurrentProjectId);
                mRecyclerView.setVisibility(View.VISIBLE);
                mLlSelectCompany.setVisibility(View.GONE);
                mRlSelectMode.setVisibility(View.GONE);
                mTvTopTitle.setVisibility(View.VISIBLE);
                mTvTopTitle.setText((ResUtil.getStringRes(R.string.company_select)));
            }
        });
    }

    /**
     * Highlights the label at index mShowGrade - 1 and resets the rest, e.g. grade 3 colours the
     * third label; a grade outside 1..6 highlights none.
     */
    private void updateGradeView() {
        for (int i = 0; i < mGradeViewlist.size(); i++) {
            if (i == (mShowGrade - 1)) {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
    }

    /**
     * Dims the host window with alpha 0.5 plus FLAG_DIM_BEHIND and anchors the popup at the bottom
     * centre of the window holding view; the dismiss listener undoes both.
     */
    public void show(View view) {
        final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
