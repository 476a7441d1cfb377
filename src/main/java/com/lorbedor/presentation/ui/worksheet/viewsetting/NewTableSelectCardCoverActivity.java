/*
 * Edits the card cover settings of a WorkSheetView: the cover field, its position, its display
 * style and whether tapping opens a preview. The control list comes from WeakDataHolder under
 * "WorkSheetControls" plus mEventBusId. It is filtered to cover-capable controls, with a "none"
 * entry put first. Each row starts a picker screen with the same id; the pickers reply through
 * MDEventBus events, and handlers that match the id update mWorkSheetView and refresh one label.
 * On back, the edited view is posted as EventChangeCardShowFiled.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewTableSelectCardCoverActivity extends BaseActivityV2 {

    SwitchButton mSbClickPreviewPic;

    LinearLayout mLlShowStyle;

    TextView mTvCoverStyle;

    LinearLayout mLlShowPosition;

    TextView mTvShowPosition;

    LinearLayout mLlCoverControl;

    TextView mTvCoverName;

    /**
     * Tags outgoing pickers, incoming events and the WeakDataHolder key, so this instance only
     * reacts to replies meant for it.
     */
    public String mEventBusId = UUID.randomUUID().toString();

    WorkSheetView mWorkSheetView = new WorkSheetView();

    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList();

    ArrayList<String> mHideControlIds;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration here is paired with unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_table_select_card_cover;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // A missing entry keeps the empty list; a stored value that is not an ArrayList fails
            // the cast, which is logged while the empty list is kept.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.show_cover);
        // A shallow copy, so the removals below leave the list held in WeakDataHolder unchanged.
        mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        Iterator<WorksheetTemplateControl> it = mAllControls.iterator();
        // keep only cover-capable controls that are not hidden
        while (it.hasNext()) {
            WorksheetTemplateControl control = it.next();
            // Kept only when mType or mSourceControlType is 14 or getType() is 47, and its id is
            // not in mHideControlIds. For example, [A type 14, B type 2, C type 47 but hidden]
            // becomes [A].
            if (control.mType == 14 || control.mSourceControlType == 14 || control.getType() == 47) {
                if(mHideControlIds != null) {
                    for (String hideId : mHideControlIds) {
                        if (control.mControlId.equals(hideId)) {
                            it.remove();
                        }
                    }
                }
            } else {
                it.remove();
            }
        }

        // The placeholder goes at index 0 with an empty id, so the picker offers a "none" choice
        // first.
        WorksheetTemplateControl control = new WorksheetTemplateControl(14);
        control.mControlId = "";
        control.mControlName = res().getString(R.string.none);
        mAllControls.add(0, control);

        // refreshView runs before initClick, so the setChecked call during the first refresh does
        // not reach the switch listener and write openCover.
        refreshView();
        initClick();
    }

    private void initClick() {
        mSbClickPreviewPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView != null) {
                    if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }
                    // Stores "1" when checked and "2" when unchecked, creating the advance setting
                    // first if it is absent.
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.openCover = isChecked ? "1" : "2";
                }
            }
        });

        RxViewUtil.clicks(mLlCoverControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves the filtered list, including the placeholder, under the same key so the
                // control picker can read it.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.selectCardCoverControlsActivity(
                        mWorkSheetView == null ? "" : mWorkSheetView.coverCid,
                        mEventBusId
                ).start(NewTableSelectCardCoverActivity.this);
            }
        });

        RxViewUtil.clicks(mLlShowPosition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectCoverPositionActivity(
                        mEventBusId,
                        getSelectCoverPosition(),
                        mWorkSheetView
                ).start(NewTableSelectCardCoverActivity.this);
            }
        });

        RxViewUtil.clicks(mLlShowStyle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
                // A type 47 control forces cover type 1 and opens no mode picker; any other
                // control opens the picker with the current cover type, or 0 when there is no
                // view.
                if(control != null && control.getType() == 47) {
                    mWorkSheetView.coverType = 1;
                } else {
                    Bundler.newSelectCoverModeActivity(
                            mEventBusId,
                            mWorkSheetView == null ? 0 : mWorkSheetView.coverType,
                            mWorkSheetView
                    ).start(NewTableSelectCardCoverActivity.this);
                }
            }
        });
    }

    /**
     * Returns the stored position, which may be null or empty, or "0" when there is no view or
     * advance setting.
     */
    private String getSelectCoverPosition() {
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            return mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition;
        }
        return "0";
    }

    private void refreshView() {
        refreshCoverFiled();
        refreshCoverPosition();
        refreshShowMode();
        refreshClickView();
    }

    /**
     * With no advance setting the switch defaults to checked.
     */
    private void refreshClickView() {
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            if (mWorkSheetView.clickPreviewPic()) {
                mSbClickPreviewPic.setChecked(true);
            } else {
                mSbClickPreviewPic.setChecked(false);
            }
        } else {
            mSbClickPreviewPic.setChecked(true);
        }
    }

    private void refreshShowMode() {
        // A type 47 cover control forces cover type 1 before the label is chosen.
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
        if(control != null && control.getType() == 47) {
            mWorkSheetView.coverType = 1;
        }

        // With neither an advance setting nor a type from 1 to 3, the label is "fit". For example,
        // type 0 with no setting shows fit, while type 5 with a setting matches no case and leaves
        // the label unchanged.
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()
                || (mWorkSheetView.coverType >= 1 && mWorkSheetView.coverType <= 3)) {
            switch (mWorkSheetView.coverType) {
                case 0:
                    mTvCoverStyle.setText(R.string.cover_fit);
                    break;
                case 1:
                    mTvCoverStyle.setText(R.string.cover_full_show);
                    break;
                case 2:
                    mTvCoverStyle.setText(R.string.cover_circle);
                    break;
                case 3:
                    mTvCoverStyle.setText(R.string.cover_square);
                    break;
            }
        } else {
            mTvCoverStyle.setText(R.string.cover_fit);
        }
    }

    private void refreshCoverPosition() {
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            // An empty position shows "right"; "0" is right, "1" left and "2" top, and any other
            // value leaves the text as it was.
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition)) {
                mTvShowPosition.setText(R.string.cover_right);
            } else {
                switch (mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) {
                    case "0":
                        mTvShowPosition.setText(R.string.cover_right);
                        break;
                    case "1":
                        mTvShowPosition.setText(R.string.cover_left);
                        break;
                    case "2":
                        mTvShowPosition.setText(R.string.cover_top);
                        break;
                }
            }
        } else {
            mTvShowPosition.setText(R.string.cover_right);
        }
    }

    private void refreshCoverFiled() {
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mTvCoverName.setText(R.string.none);
            } else {
                // A cover id that is not in the filtered list, such as a hidden control, shows
                // "none".
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
                if (control != null) {
                    mTvCoverName.setText(control.mControlName);
                } else {
                    mTvCoverName.setText(R.string.none);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before super so that listeners receive the edited view before this screen
        // finishes.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectCoverControl(EventSelectCoverControl event) {
        // Ignores replies from pickers opened by other instances.
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                mWorkSheetView.coverCid = event.mCoverId;
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
                // Choosing a type 47 control also resets the style to type 1 and refreshes its
                // label.
                if(control != null && control.getType() == 47) {
                    mWorkSheetView.coverType = 1;
                    refreshShowMode();
                }
                refreshCoverFiled();
            }
        }
    }

    @Subscribe
    public void onEventSelectCoverPosition(EventSelectCoverPosition event) {
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // Creates the advance setting on first use so that the position has somewhere to
                // be stored.
                if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition = event.mPosition;
                refreshCoverPosition();
            }
        }
    }

    @Subscribe
    public void onEventNewSelectCoverMode(EventNewSelectCoverMode event) {
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // The new cover type is taken as given; refreshShowMode still forces type 1 when
                // the chosen control is type 47.
                mWorkSheetView.coverType = event.converType;
                refreshShowMode();
            }
        }
    }
}
