/*
 * Shows a single worksheet record as a card preview and lets the user pick one of three card
 * display types, stored as a string code on the worksheet view's advance setting. Bundler injects
 * the launch arguments, and ButterKnife binds the views in onCreate. setView reads the control
 * list and the previewed record from WeakDataHolder, builds a preview adapter and ticks the radio
 * button for the current code. Row clicks write a new code and redraw the preview, the edit button
 * hands state to the card style editor, and back posts the view on MDEventBus.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetTableCardSettingActivity extends BaseActivityV2 {
    @BindView(R.id.rb_one_line_one)
    RadioButton mRbOneLineOne;
    @BindView(R.id.ll_one_line_one)
    LinearLayout mLlOneLineOne;
    @BindView(R.id.rl_one_line_one)
    RelativeLayout mRlOneLineOne;
    @BindView(R.id.rb_one_line_two)
    RadioButton mRbOneLineTwo;
    @BindView(R.id.ll_one_line_two)
    LinearLayout mLlOneLineTwo;
    @BindView(R.id.rl_one_line_two)
    RelativeLayout mRlOneLineTwo;
    @BindView(R.id.rb_one_line_three)
    RadioButton mRbOneLineThree;
    @BindView(R.id.ll_one_line_three)
    LinearLayout mLlOneLineThree;
    @BindView(R.id.rl_one_line_three)
    RelativeLayout mRlOneLineThree;
    @BindView(R.id.tv_edit_card_style)
    TextView mTvEditCardStyle;
    @BindView(R.id.recycler_view_preview)
    RecyclerView mRecyclerViewPreview;

    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    String mEventBusId;

    @Arg
    ArrayList<String> mHideControlIds;

    @Arg
    String mAppId;
    /**
     * Starts as an empty list, so a missing holder entry still leaves a list to clone when the
     * edit button is pressed.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private WorkSheetHistoryListAdapter mAdapter;
    public WorksheetRecordListEntity mEntity;

    /**
     * Filled only in setView with the record from WeakDataHolder, so it stays empty when that
     * entry is absent.
     */
    private ArrayList<WorksheetRecordListEntity> mPreviewList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_table_card_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Registering here is paired with the unregister in onDestroy; without it, the bus would keep
     * a reference to the finished activity.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        try {
            // The key carries the event bus id as a suffix, so screens opened with different ids
            // read different control lists. A value that is not a list throws inside the try, is
            // only logged, and leaves mAllControls empty.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (obj != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unlike the control list, this key has no suffix, so every instance reads and writes
            // the same entry.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (obj != null) {
                mEntity = (WorksheetRecordListEntity) obj;
                mPreviewList.add(mEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle(R.string.card_view_setting);

        // Ensures an advance setting exists before the click handlers write mAppCardShowType into
        // it, provided mWorkSheetView itself was passed in.
        if (mWorkSheetView != null
                && mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        }

        mRecyclerViewPreview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPreview.setHasFixedSize(true);

        mAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
        // Marks the adapter as a preview and switches off its loading behaviour, since only the
        // held record is shown.
        mAdapter.setIsPreview(true);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerViewPreview.setAdapter(mAdapter);
        mAdapter.setData(mPreviewList);

        // Runs after the advance setting is ensured, so refreshShow does not return early for a
        // view that was passed in.
        refreshShow();

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvEditCardStyle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // ArrayList.clone() is a shallow copy: the editor gets its own list, but the
                // control objects inside it stay shared with this screen.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls.clone());
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);

                Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mHideControlIds, mAppId).start(WorkSheetTableCardSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlOneLineOne).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each row handler sets all three radio buttons itself so that exactly one stays
                // ticked, then redraws the preview under the new code.
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "1";
                mRbOneLineOne.setChecked(true);
                mRbOneLineTwo.setChecked(false);
                mRbOneLineThree.setChecked(false);

                mAdapter.notifyDataSetChanged();
            }
        });

        RxViewUtil.clicks(mRlOneLineTwo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "2";
                mRbOneLineOne.setChecked(false);
                mRbOneLineTwo.setChecked(true);
                mRbOneLineThree.setChecked(false);

                mAdapter.notifyDataSetChanged();
            }
        });

        RxViewUtil.clicks(mRlOneLineThree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "0";
                mRbOneLineOne.setChecked(false);
                mRbOneLineTwo.setChecked(false);
                mRbOneLineThree.setChecked(true);

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshShow() {
        if (mWorkSheetView == null
                || mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            return;
        }

        // An empty or null code is treated as "0", the third row's code. For example, a stored ""
        // becomes "0" and ticks mRbOneLineThree.
        String type = TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType)
                ? "0"
                : mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType;

        // Only ticks a button and never unticks the others. A code other than "0", "1" or "2"
        // matches no case and leaves all three as they were.
        switch (type) {
            case "1":
                mRbOneLineOne.setChecked(true);
                break;

            case "2":
                mRbOneLineTwo.setChecked(true);
                break;

            case "0":
                mRbOneLineThree.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Posts the same WorkSheetView object whose code the row clicks changed, after the default
        // back handling has run.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    /**
     * Runs for every EventChangeCardShowFiled posted while this activity is registered, including
     * the one it posts on back. It swaps in the event's view for the adapter, and any failure is
     * only logged.
     */
    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled event) {
        try {
            mWorkSheetView = event.mWorkSheetView;
            mAdapter.setWorkSheetView(mWorkSheetView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through the ViewBinder for this class; those fields stay null
        // until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
