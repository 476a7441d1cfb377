/*
 * Full-screen portrait settings panel with four switches choosing which items a photo watermark
 * includes: user, time, location and coordinates. setView reads the saved choices from
 * preferences. If a worksheet control handed over through WeakDataHolder carries its own
 * watermark, setView replaces those choices with the control's and disables the switches. Each
 * switch change is written straight back to preferences, and tapping the empty area or the close
 * icon finishes the screen. onStop posts EventSetWaterMarker, and onDestroy clears the shared
 * control entry.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class PhotoSticketConfigActivity extends BaseActivityV2 {

    SwitchButton mSwUser;
    SwitchButton mSwTime;
    SwitchButton mSwLocation;
    View mEmptySpace;
    ImageView mIvClose;
    SwitchButton mSwLocationLngLat;

    /**
     * Initial switch states come from preferences first and are overridden by the control's
     * watermark settings when present.
     */
    private boolean mUserOpen;
    private boolean mTimeOpen;
    private boolean mLocationOpen;
    private boolean mLocationLngLatOpen;

    /**
     * Stays null unless WeakDataHolder holds a WorksheetTemplateControl; null means the user's own
     * preferences apply.
     */
    WorksheetTemplateControl mControl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_sticker_config;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        mUserOpen = util().preferenceManager().get("photo_user_open", false);
        mTimeOpen = util().preferenceManager().get("photo_time_open", false);
        mLocationOpen = util().preferenceManager().get("photo_location_open", false);
        // This key starts with a capital P. The listener below writes the same spelling, and both
        // must stay identical for the choice to persist.
        mLocationLngLatOpen = util().preferenceManager().get("Photo_location_lnglat_open", false);

        // Any failure while reading the holder is only logged and leaves mControl null, so the
        // screen falls back to the saved preferences.
        try {
            Object object = WeakDataHolder.getInstance().getData(WeakDataHolder.PHOTO_WATERMARK_CONTROL);
            if (object != null && object instanceof WorksheetTemplateControl) {
                mControl = (WorksheetTemplateControl) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A control-defined watermark overrides the user's settings and locks the switches
        if (WorkSheetControlUtils.hasControlWaterMark(mControl)) {
            ArrayList<String> waterMarkControlId = WorkSheetControlUtils.getControlWaterMark(mControl);
            // A null or empty id list leaves the preference values and the enabled switches
            // untouched, even when the control reports a watermark.
            if (waterMarkControlId != null && waterMarkControlId.size() > 0) {
                mUserOpen = WorkSheetControlUtils.isControlWaterUserOpen(waterMarkControlId);
                mTimeOpen = WorkSheetControlUtils.isControlWaterTimeOpen(waterMarkControlId);
                mLocationOpen = WorkSheetControlUtils.isControlWaterAddressOpen(waterMarkControlId);
                mLocationLngLatOpen = WorkSheetControlUtils.isControlWaterLatlngOpen(waterMarkControlId);

                mSwUser.setEnabled(false);
                mSwTime.setEnabled(false);
                mSwLocation.setEnabled(false);
                mSwLocationLngLat.setEnabled(false);
            }
        }

        // States are applied before the listeners are attached, so this initial setChecked does
        // not write control-derived values into the preferences.
        mSwUser.setChecked(mUserOpen);
        mSwTime.setChecked(mTimeOpen);
        mSwLocation.setChecked(mLocationOpen);
        mSwLocationLngLat.setChecked(mLocationLngLatOpen);

        // Disabled switches cannot be toggled by the user, so a control-defined watermark never
        // overwrites the stored user choices.
        mSwUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_user_open", isChecked);
            }
        });
        mSwTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_time_open", isChecked);
            }
        });
        mSwLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("photo_location_open", isChecked);
            }
        });
        mSwLocationLngLat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("Photo_location_lnglat_open", isChecked);
            }
        });

        // Tapping outside the panel closes it the same way the close icon does.
        RxViewUtil.clicks(mEmptySpace).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mIvClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    private boolean hasControlWaterMark() {
        return mControl != null && mControl.hasWaterMark();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Posted on every stop, whether or not a switch changed, and before the base class handles the
     * stop.
     */
    @Override
    protected void onStop() {
        MDEventBus.getBus().post(new EventSetWaterMarker());
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, which is why this comes
        // before the base onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Every API level except 26 is locked to portrait; on 26 the requested orientation is left
        // as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the handed-over control so a later opening of this screen without a control does
        // not pick up a stale one.
        WeakDataHolder.getInstance().saveData(WeakDataHolder.PHOTO_WATERMARK_CONTROL, null);
    }
}
