/*
 * Hosts a bottom-sheet notice built from a workflow push event, and closes itself when that sheet
 * goes away. onCreate reads the injected event, mode and mClass, picks either the button-group
 * content (mode 1) or the toast content, and hands it to getDialogView, which fills in the title,
 * icon, text and up to two buttons. Closing the sheet by a tap outside, a button click or the
 * optional timer runs the dismiss listener, which drops the sticky event and finishes the
 * activity. The timer subscription is the one piece of shared state; stopInterval cancels it from
 * the timer itself, from a button click and from onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PageDialogActivity extends Activity {

    /**
     * Pending auto-dismiss timer; null when no timer was started or after stopInterval has
     * cancelled it.
     */
    private Subscription subscribe;

    @Arg(required = false)
    EventWorkFlowPushSocket event;

    @Arg(required = false)
    int mode;

    @Arg(required = false)
    Class mClass;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_container);
        // Must run before event, mode and mClass are read below, because it fills them from the
        // launching intent; a missing mode extra leaves mode at 0, which selects the toast branch.
        Bundler.inject(this);
        WeakReference<Context> contextReference = new WeakReference<>(this);

        WorkFlowPushEntity.PushContent pushData;

        // Mode 1 shows the push's button-group content under its own title; any other value shows
        // the toast content under a generic notification title.
        if(mode == 1){
            pushData = event.mPushData.mBtnGroupInfo;
        }else{
            pushData = event.mPushData.mToast;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(contextReference.get());
        getDialogView(contextReference.get(), pushData, mode, mClass, dialog);
        dialog.setCanceledOnTouchOutside(true);
        // Each way of closing the sheet ends here, so the activity does not outlive its dialog;
        // removing the sticky event keeps it from being handed to a later subscriber again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MDEventBus.getBus().removeStickyEvent(event);
                PageDialogActivity.this.finish();
            }
        });

        WeakReference<BottomSheetDialog> dialogReference = new WeakReference<>(dialog);
        if (contextReference.get() != null && dialogReference.get() != null)
            dialogReference.get().show();


        // Auto-dismiss after the pushed duration (in seconds), unless it is "0"
        if (!pushData.mDuration.equals("0")) {
            // The duration string is parsed as whole seconds, so "5" closes the sheet five seconds
            // after onCreate; the emission is moved to the main thread because dismissing the
            // dialog touches views.
            subscribe = rx.Observable.timer(Integer.parseInt(pushData.mDuration), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            try {
                                if (contextReference.get() != null
                                        && dialogReference.get() != null
                                        && dialogReference.get().isShowing()) {
                                    dialogReference.get().dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Cancelling after firing leaves subscribe null, so the later
                            // stopInterval call from onDestroy does nothing.
                            PageDialogActivity.this.stopInterval();
                        }
                    });
        }
    }

    /**
     * Builds the sheet's content view and installs it in dialog; mode decides the title and
     * whether the button container is shown, and the push's button list decides which of the two
     * buttons appear.
     */
    private void getDialogView(final Context context, final WorkFlowPushEntity.PushContent pushData, int mode, final Class mClass, BottomSheetDialog dialog) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_work_sheet_btn_flow, null);
        TextView title = view.findViewById(R.id.title);
        RoundedImageView ivIcon = view.findViewById(R.id.iv_icon);
        final LinearLayout llBtnContainer = view.findViewById(R.id.ll_btn_container);
        LinearLayout parent = view.findViewById(R.id.dialog_parent);
        TextView content = view.findViewById(R.id.content);
        TextView btnLeft = view.findViewById(R.id.btn_left);
        TextView btnRight = view.findViewById(R.id.btn_right);

        dialog.setContentView(view);

        // Runs after layout so the measured height is known. With a 2000px screen and an 80px
        // status bar the limit is 1920px; content at least that tall is capped at the screen
        // height minus dip2px(context, 40), and shorter content wraps.
        view.post(new Runnable() {
            @Override
            public void run() {
                int height = view.getMeasuredHeight();
                int screenNoStatusHeight = DisplayUtil.getScreenHeightPixel() - StatusBarUtils.getStatusBarHeight(context);
                if (height >= screenNoStatusHeight) {
                    view.getLayoutParams().height = DisplayUtil.getScreenHeightPixel() - DisplayUtil.dip2px(context, 40);
                } else {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                dialog.setContentView(view);
            }
        });
        // The parent exists only once setContentView above has placed the view in the sheet's
        // container, and BottomSheetBehavior.from looks up the behavior on that container; a
        // full-screen peek height plus the expanded state opens the sheet fully rather than
        // part-way.
        View parentView = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(DisplayUtil.getScreenHeightPixel(), true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ivIcon.setImageResource(getDialogIcon(pushData.mPromptType));
        if (mode == 1) {
            title.setText(pushData.mTitle);
            content.setText(pushData.content);
        } else {
            llBtnContainer.setVisibility(View.GONE);
            title.setText(R.string.notification);
            content.setText(pushData.content);
        }

        // Buttons map by position: the first entry fills the right button and the second the left,
        // so ["Approve", "Reject"] puts Approve on the right; entries past the second are ignored,
        // and a button with no entry keeps its layout visibility.
        if (pushData.mBtnGroup == null || pushData.mBtnGroup.size() == 0) {
        } else {
            for (int j = 0; j < pushData.mBtnGroup.size(); j++) {
                WorkFlowPushEntity.PushContent.WorkFlowBtnGroup btnInfo = pushData.mBtnGroup.get(j);
                if (j == 0) {
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setText(btnInfo.mName);
                    setDialogBtnClick(btnRight, btnInfo, context, mClass, dialog);
                } else if (j == 1) {
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setText(btnInfo.mName);
                    setDialogBtnClick(btnLeft, btnInfo, context, mClass, dialog);
                }
            }

        }
    }

    /**
     * Maps the push's prompt type code to an icon: "1" pass, "2" reject, "3" warning, and any
     * other string the info icon.
     */
    private int getDialogIcon(String promptType) {
        switch (promptType) {
            case "1":
                return R.drawable.ic_pass;
            case "2":
                return R.drawable.ic_reject;
            case "3":
                return R.drawable.ic_warning;
            default:
                return R.drawable.ic_info;
        }
    }

    /**
     * Attaches navigation for one push button. The timer is stopped first so it cannot fire while
     * the next screen opens. mPushType 2 through 6 each launch a screen from the button's ids (2
     * and 3 both open the record detail activity with different arguments). Any other type only
     * closes the sheet, and the final dismiss runs the listener that finishes this activity.
     */
    private void setDialogBtnClick(final TextView text, final WorkFlowPushEntity.PushContent.WorkFlowBtnGroup btnInfo, final Context context, final Class mClass, final BottomSheetDialog dialog) {
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageDialogActivity.this.stopInterval();
                if (btnInfo.mPushType == 2) {
                    Bundler.workSheetRecordDetailFragmentActivity(btnInfo.mAppId, 1, 1)
                            .mWorksheetTemplateEntity(null)
                            .mClass(mClass)
                            .start(context);
                } else if (btnInfo.mPushType == 3) {
                    Bundler.workSheetRecordDetailFragmentActivity(btnInfo.mAppId, 1, 2)
                            .mRowId(btnInfo.mRowId)
                            .mSourceId(btnInfo.mAppId)
                            .mWorkSheetView(new WorkSheetView(btnInfo.mViewId))
                            .mClass(mClass)
                            .start(context);;
                } else if(btnInfo.mPushType == 4){
                    Bundler.newWorkSheetViewTabActivity("", new AppWorkSheet(btnInfo.mAppId), "").mCurrentViewId(btnInfo.mViewId).start(context);
                }else if(btnInfo.mPushType == 5){
                    Bundler.customPageActivity(new AppWorkSheet(btnInfo.mAppId)).start(context);
                }else if(btnInfo.mPushType == 6){
                    Bundler.webViewActivity(btnInfo.mContent,mClass,"").start(context);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Cancels a still-pending timer so it cannot call back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        stopInterval();
        super.onDestroy();
    }

    /**
     * Unsubscribes only a live subscription and then clears the field, so repeated calls from the
     * timer, a click and onDestroy do nothing after the first.
     */
    private void stopInterval() {
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }
}
