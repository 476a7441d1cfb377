/*
 * Shows four mutually exclusive check boxes for the mEnumDefault2 value of one worksheet control
 * and returns the user's pick to the caller. The control arrives as a launch argument in mControl.
 * setView first mirrors its current value onto the boxes. Each box then gets a click handler that
 * writes its own number (0 to 3) into that same object, re-checks the boxes, posts the control on
 * MDEventBus as an EventSelectWorkSheetInputType, and closes the screen. Any listener therefore
 * receives the very instance this screen changed.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import rx.functions.Action1;

public class SetWorkSheetAttachmentInputTypeActivity extends BaseActivityV2 {

    /**
     * Required launch argument: setView and refreshSelect dereference it with no null check, so a
     * launch without it fails as soon as the view is set up.
     */
    @Arg
    WorksheetTemplateControl mControl;
    @BindView(R.id.db_not_limit)
    DrawableBoundsCheckBox mDbNotLimit;
    @BindView(R.id.db_take_photo)
    DrawableBoundsCheckBox mDbTakePhoto;
    @BindView(R.id.db_record_video)
    DrawableBoundsCheckBox mDbRecordVideo;
    @BindView(R.id.db_photo_or_video)
    DrawableBoundsCheckBox mDbPhotoOrVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_worksheet_input_type;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen; all logic lives in the click handlers below.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView check boxes. The binder looks each one up as a required view,
        // so a layout that lacks one of these ids fails here.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Copies the @Arg field from the launching intent's extras into mControl.
        Bundler.inject(this);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.attachment_mobile_add);
        // Runs before any handler is attached, so the boxes first show the value the caller passed
        // in.
        refreshSelect();
        RxViewUtil.clicks(mDbNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // The handlers differ only in the number they store: 0, 1, 2 and 3 map to the four
                // boxes in declaration order, matching the cases in refreshSelect.
                mControl.mEnumDefault2 = 0;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbTakePhoto).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mControl.mEnumDefault2 = 1;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbRecordVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mControl.mEnumDefault2 = 2;
                refreshSelect();
                sendEventExit();
            }
        });
        RxViewUtil.clicks(mDbPhotoOrVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                mControl.mEnumDefault2 = 3;
                refreshSelect();
                sendEventExit();
            }
        });
    }

    /**
     * Posts the changed control and closes the screen, so each pick is final and there is no
     * separate confirm step.
     */
    private void sendEventExit() {
        MDEventBus.getBus().post(new EventSelectWorkSheetInputType(mControl));
        finishView();
    }

    private void refreshSelect() {
        // Checks exactly one box for the values 0 to 3. For example, 2 checks only mDbRecordVideo.
        // Any other value matches no case and leaves every box as it was.
        switch (mControl.mEnumDefault2) {
            case 0:
                mDbNotLimit.setChecked(true);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(false);
                break;
            case 1:
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(true);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(false);
                break;
            case 2:
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(true);
                mDbPhotoOrVideo.setChecked(false);
                break;
            case 3:
                mDbNotLimit.setChecked(false);
                mDbTakePhoto.setChecked(false);
                mDbRecordVideo.setChecked(false);
                mDbPhotoOrVideo.setChecked(true);
                break;
        }
    }
}
