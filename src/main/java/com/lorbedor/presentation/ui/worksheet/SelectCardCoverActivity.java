/*
 * Lets the user choose which control's id becomes the worksheet view's coverCid, whether a cover
 * is set at all, and which display mode it uses. The control list comes from WeakDataHolder under
 * a key that includes mEventBusId. The view, the id and the hidden ids are Bundler arguments
 * injected in initInjector. setView filters the list, marks the current cover, then wires the
 * list, the switch and the mode row, and every choice is written directly into mWorkSheetView. The
 * mode comes back from SelectCoverShowModeActivity as an EventSelectCoverMode tagged with the same
 * id, and on back the edited view is posted as EventChangeCardShowFiled.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCoverAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectCardCoverActivity extends BaseActivityV2 {

    @BindView(R.id.tv_card_show_filed_value)
    TextView mTvCardShowFiledValue;
    @BindView(R.id.ll_cover_show)
    LinearLayout mLlCoverShow;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.sb_show_cover)
    SwitchButton mSbShowCover;

    private SelectCardCoverAdapter mAdapter;

    /**
     * Defaults to a fresh random UUID, which an injected value replaces. The same id keys the
     * WeakDataHolder lookup and is passed to the mode screen, so only replies tagged with it are
     * applied.
     */
    @Arg
    public String mEventBusId = UUID.randomUUID().toString();

    /**
     * Starts empty so the filter and the adapter work even when the holder has no data. After
     * setView it holds only the kept controls and is the adapter's own list, so adapter positions
     * index it directly.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * The default instance is kept when no argument is passed. The screen edits coverCid and
     * coverType on this object in place and posts it on back.
     */
    @Arg
    WorkSheetView mWorkSheetView = new WorkSheetView();

    /**
     * Stays null when no ids are passed, in which case no type 14 control is filtered out.
     */
    @Arg
    ArrayList<String> mHideControlIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card_cover;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Paired with the unregister in onDestroy. While registered, onEventSelectCoverMode
        // receives replies from the mode screen.
        MDEventBus.getBus().register(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The holder's data is cast without a check. Any failure while reading or casting it
        // leaves mAllControls as the empty list.
        try {
            final Object dataObj = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if ((dataObj != null)) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) dataObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle(R.string.show_cover);

        // Keeps only controls whose own type or source type is 14, and drops those among them
        // whose id is in mHideControlIds. For example, given controls of types 2, 14 and 14 where
        // the second 14 has a hidden id, only the first 14 remains.
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (control.mType == 14 || control.mSourceControlType == 14) {
                if (mHideControlIds != null) {
                    for (String controlId : mHideControlIds) {
                        if (control.mControlId.equals(controlId)) {
                            iterator.remove();
                        }
                    }
                }
                continue;
            }
            // Reached only for controls that match neither type check.
            iterator.remove();
        }

        WorksheetTemplateControl worksheetTemplateControl = new WorksheetTemplateControl(14);
        worksheetTemplateControl.mControlId = "";
        worksheetTemplateControl.mControlName = res().getString(R.string.legend_null);
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                worksheetTemplateControl.mIsSelected = true;
            } else {
                // Every kept control whose id equals coverCid is flagged, so the adapter shows the
                // current cover as selected.
                for (WorksheetTemplateControl control : mAllControls) {
                    if (control.mControlId.equals(mWorkSheetView.coverCid)) {
                        control.mIsSelected = true;
                    }
                }
            }
        }

        // The adapter is created before the switch is wired, because the switch listener calls
        // mAdapter.notifyDataSetChanged.
        initRecyclerView();
        initSwitchButton();
        refreshShowMode();
        initClickListener();

    }

    private void initClickListener() {
        RxViewUtil.clicks(mLlCoverShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current coverType as the starting mode, or 0 when there is no view.
                // It also passes mEventBusId so the reply can be matched in
                // onEventSelectCoverMode.
                Bundler.selectCoverShowModeActivity(mEventBusId, mWorkSheetView == null ? 0 : mWorkSheetView.coverType)
                        .start(SelectCardCoverActivity.this);
            }
        });
    }

    private void initSwitchButton() {
        // Both the settings visibility and the switch state start from whether coverCid is
        // non-empty. The listener is attached only after setChecked, so this initial setChecked
        // changes no selection and visibility has to be set explicitly.
        refreshShowOrHide(!TextUtils.isEmpty(mWorkSheetView.coverCid));
        mSbShowCover.setChecked(!TextUtils.isEmpty(mWorkSheetView.coverCid));
        mSbShowCover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshShowOrHide(isChecked);
                // Switching off clears coverCid and every selection flag, and switching on picks
                // the first kept control as the cover. With an empty list, switching on shows the
                // settings area while coverCid stays empty.
                if (!isChecked) {
                    mWorkSheetView.coverCid = "";
                    if (mAllControls != null && !mAllControls.isEmpty()) {
                        for (WorksheetTemplateControl control : mAllControls) {
                            control.mIsSelected = false;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (mAllControls != null && !mAllControls.isEmpty()) {
                        mWorkSheetView.coverCid = mAllControls.get(0).mControlId;
                        mAllControls.get(0).mIsSelected = true;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardCoverAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection allows one choice only: all flags are cleared, then the tapped
                // position is flagged and its id becomes coverCid.
                for (WorksheetTemplateControl control : mAllControls) {
                    control.mIsSelected = false;
                }
                mAllControls.get(position).mIsSelected = true;
                mWorkSheetView.coverCid = mAllControls.get(position).mControlId;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshShowOrHide(boolean isShow) {
        mLlSetting.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void refreshShowMode() {
        // Only coverType 0 and 1 have labels, and any other value leaves the text unchanged.
        switch (mWorkSheetView.coverType) {
            case 0:
                mTvCardShowFiledValue.setText(R.string.cover_fit);
                break;
            case 1:
                mTvCardShowFiledValue.setText(R.string.cover_full_show);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The edited view is posted after super.onBackPressed, carrying the coverCid and coverType
        // chosen on this screen.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectCoverMode(EventSelectCoverMode eventSelectCoverMode) {
        // A reply with a different id belongs to another instance and is ignored. A matching reply
        // updates coverType and refreshes the label.
        if (eventSelectCoverMode.mId.equals(mEventBusId)) {
            mWorkSheetView.coverType = eventSelectCoverMode.converType;
            refreshShowMode();
        }
    }

}
