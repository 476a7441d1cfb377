/*
 * Edits the settings of a location field in a worksheet template by changing one
 * WorksheetTemplateControl in place. Bundler.inject fills mTemplateControl, mClass and mId from
 * the arguments, then setView syncs the map switch and the range rows from that control and wires
 * the clicks. The map switch writes mEnumDefault, the range screen reports back through an
 * EventSelectLocationLimit that sets mEnumDefault2, and the distance dialog writes
 * mWorkSheetRowAdvanceSetting.distance; each change is followed by refreshAreaShow so the rows
 * match the control. The event bus registration made in initInjector is undone in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetFiledLocationDetailFragment extends BaseFiledFragment {

    /**
     * Shared, mutable state: the switch listener, the dialog callback and the event handler all
     * write into this object instead of keeping copies.
     */
    WorksheetTemplateControl mTemplateControl;
    Class mClass;
    String mId;

    TextView mTvFiledNameTip;
    SwitchButton mSbInputMust;
    RelativeLayout mRlInputMust;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;
    SwitchButton mSbShowMap;
    RelativeLayout mLShowMap;
    EditTextWithScrollView mTvFiledDesc;
    LinearLayout mLlFiledDesc;
    RelativeLayout mRlAroundArea;
    TextView mTvRangeValue;
    RelativeLayout mRlSelectAroundAreaValue;
    TextView mTvSelectRangeValue;

    /**
     * Built once on first use; its order must stay in step with both distance switches below,
     * since list position is the only link between a label and its distance.
     */
    private String[] mCanSelectAreas;

    Unbinder unbinder;

    @Override
    public String getDefaultFiledTitle() {
        return res().getString(R.string.location_filed);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_location;
    }

    @Override
    protected void initInjector() {
        // Injection runs before registering, so mTemplateControl is already set when an event can
        // arrive and dereference it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        if (mTvValuePreview != null) {
            // Failures while adjusting the preview rows are caught and printed so setView still
            // reaches the map and range refreshes and the click wiring.
            try {
                mTvValuePreview.setText(R.string.location_current);
                mLlNotAllowSame.setVisibility(View.GONE);
                if (mLlValue != null)
                    mLlValue.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshShowMap();
        refreshAreaShow();
        // Maps the switch directly onto mEnumDefault: on gives 1, off gives 0, the same rule
        // refreshShowMap uses in reverse.
        mSbShowMap.setOnCheckedChangeListener((compoundButton, on) -> {
            if (on) {
                mTemplateControl.mEnumDefault = 1;
            } else {
                mTemplateControl.mEnumDefault = 0;
            }
        });

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mRlAroundArea)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes the current mEnumDefault2 to the range screen; the chosen value
                        // comes back through onEventSelectLocationLimit, not through this call.
                        Bundler.selectLocationAreaRangeLimitActivity(mTemplateControl.mEnumDefault2).start(getActivity());
                    }
                });

        RxViewUtil.clicks(mRlSelectAroundAreaValue)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSelectRangeLimitMeaterDialog();
                    }
                });
    }

    private void showSelectRangeLimitMeaterDialog() {
        // Stays 0, the first item, when no advance setting exists yet.
        int selectedIndex = 0;
        if (mCanSelectAreas == null) {
            mCanSelectAreas = new String[] {
                    getString(R.string.area_around_m, "100"),
                    getString(R.string.area_around_m, "300"),
                    getString(R.string.area_around_m, "500"),
                    getString(R.string.area_around_m, "1000"),
                    getString(R.string.area_around_m, "2000"),
            };
        }
        if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
            // Turns the stored distance into the item to preselect, for example "500" gives index
            // 2; any value not in the list falls back to index 0.
            switch (mTemplateControl.mWorkSheetRowAdvanceSetting.distance) {
                case "100":
                    selectedIndex = 0;
                    break;
                case "300":
                    selectedIndex = 1;
                    break;
                case "500":
                    selectedIndex = 2;
                    break;
                case "1000":
                    selectedIndex = 3;
                    break;
                case "2000":
                    selectedIndex = 4;
                    break;
                default:
                    selectedIndex = 0;
                    break;
            }
        }
        new DialogBuilder(getActivity())
                .items(mCanSelectAreas)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
                        // Creates the advance setting on demand, since the control may reach this
                        // point without one.
                        if (mTemplateControl.mWorkSheetRowAdvanceSetting == null)
                            mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        String distance = "100";
                        // Reverses the earlier mapping from list position to distance, for example
                        // position 3 gives "1000", which is stored and then shown by
                        // refreshAreaShow.
                        switch (position) {
                            case 0:
                                distance = "100";
                                break;
                            case 1:
                                distance = "300";
                                break;
                            case 2:
                                distance = "500";
                                break;
                            case 3:
                                distance = "1000";
                                break;
                            case 4:
                                distance = "2000";
                                break;
                            default:
                                distance = "100";
                                break;
                        }
                        mTemplateControl.mWorkSheetRowAdvanceSetting.distance = distance;
                        refreshAreaShow();
                        return false;
                    }
                })
                .show();
    }

    private void refreshAreaShow() {
        // 0 means no limit and hides the distance row; 1 shows the row with the stored distance;
        // any other value leaves both views as they are.
        if (mTemplateControl.mEnumDefault2 == 0) {
            mTvRangeValue.setText(R.string.not_limit_location);
            mRlSelectAroundAreaValue.setVisibility(View.GONE);
        } else if (mTemplateControl.mEnumDefault2 == 1) {
            mTvRangeValue.setText(R.string.current_location);
            mRlSelectAroundAreaValue.setVisibility(View.VISIBLE);
            // A missing setting or an empty distance is filled with "100", so with mEnumDefault2
            // at 1 the row always shows a value and the control keeps it.
            if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                mTemplateControl.mWorkSheetRowAdvanceSetting.distance = "100";
            }
            if (TextUtils.isEmpty(mTemplateControl.mWorkSheetRowAdvanceSetting.distance)) {
                mTemplateControl.mWorkSheetRowAdvanceSetting.distance = "100";
            }
            mTvSelectRangeValue.setText(getString(R.string.area_around_m, mTemplateControl.mWorkSheetRowAdvanceSetting.distance));
        }
    }

    private void refreshShowMap() {
        mSbShowMap.setChecked(mTemplateControl.mEnumDefault == 1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the superclass has built the view; the Unbinder is kept so onDestroyView can
        // clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after the superclass teardown, and the bus unregistration balances the
        // register call in initInjector.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectLocationLimit(EventSelectLocationLimit event) {
        mTemplateControl.mEnumDefault2 = event.default2;
        refreshAreaShow();
    }
}
