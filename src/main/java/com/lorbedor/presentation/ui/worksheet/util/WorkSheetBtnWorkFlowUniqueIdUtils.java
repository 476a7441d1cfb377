/*
 * Keeps a static record of workflow push IDs created on this device and turns incoming workflow
 * push socket events into a matching screen or a bottom-sheet prompt. generatePushIds stores each
 * new ID in mPushIds. When an event arrives, the two handlers check whether its pushUniqueId
 * belongs to this device, skip IDs already in mHandledIds, then launch the target screen through
 * Bundler and drop the sticky event. Prompt and button-group events may also require that the
 * receiving context be the top page. showDialogV2 builds the sheet through getDialogView and can
 * start a timer that closes it; one shared subscription and dialog reference serve whichever timed
 * sheet was started last.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowPushEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocketV2;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WorkSheetBtnWorkFlowUniqueIdUtils {
	/**
	 * Custom page ID passed to the most recent generatePushIds call; stays null until that method
	 * runs.
	 */
	private static String mLastEventBusID;

	//当前设备，发生的的pushid保留
	public static ArrayList<String> mPushIds = new ArrayList<>();
	//已经处理过的pushid
	private static ArrayList<String> mHandledIds = new ArrayList<>();
	/**
	 * Every non-empty mCustomPageUniqueId seen by either handler, so
	 * iscontainsCustomH5PushUniqueid can say whether this device has already shown that page.
	 */
	private static ArrayList<String> mCustomPagePushIds = new ArrayList<>();
	/**
	 * Auto-close timer of the latest timed sheet. A newer sheet overwrites it, so only the newest
	 * timer can be cancelled through this field.
	 */
	private static Subscription subscribe;
	/**
	 * The sheet that owns subscribe. Timer callbacks and button clicks compare against it before
	 * they stop the shared timer.
	 */
	private static WeakReference<BottomSheetDialog> mTimerDialog;

	/**
	 * Builds the ID from the current user ID and the time in milliseconds; for user "u1" at 1000
	 * ms this gives "Android-u1-1000". The ID is stored before it is returned, so a later event
	 * carrying it counts as coming from this device. Two calls in the same millisecond by the same
	 * user produce equal strings.
	 */
	public static String generatePushIds(String customPageUniqueId) {
		mLastEventBusID = customPageUniqueId;
		String pushId = "Android-" + new GlobalEntity().getCurUserId() + "-" + String.valueOf(new Date().getTime());
		mPushIds.add(pushId);
		return pushId;
	}

	public static boolean isCurrentDeviceWorkFlowPushId(String pushId) {
		try {
			// A null or empty ID is never counted as this device's, even though mPushIds is only
			// filled by generatePushIds.
			return !TextUtils.isEmpty(pushId) && mPushIds.contains(pushId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 兼容新接口，空的pushId视为当前设备
	 */
	public static boolean isCurrentDeviceWorkFlowPushIdV2(String pushId) {
		// Unlike the first check, an empty ID returns true, so V2 events that carry no ID are
		// handled as local.
		if(TextUtils.isEmpty(pushId)){
			return true;
		}
		try {
			return !TextUtils.isEmpty(pushId) && mPushIds.contains(pushId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	/**
	 * Only the first non-null branch of mPushData runs, in the order prompt, create row, open row,
	 * open view, custom page, URL, button group. Each branch acts only on IDs this device
	 * generated, and each handled ID is recorded so a repeated delivery of the same sticky event
	 * does nothing.
	 */
	public static void handleWorkFlowPushEvent(EventWorkFlowPushSocket event, Class cls, Context context, String curPushId) {
		// Recorded before any other check, so the page ID is collected even when the rest of the
		// event is ignored.
		if (!TextUtils.isEmpty(event.mCustomPageUniqueId)) {  //收集当前设备弹出的customPage的ID
			mCustomPagePushIds.add(event.mCustomPageUniqueId);
		}
		if (event.mPushData != null) {
			if (event.mPushData.mToast != null) {
				//Toast
				//1.通过pushUniqueId区分是否是同一份（是否是普通对话框），是同一份的丢弃
				//2.收到消息的时候，是否展示(页面是否已经加载在顶部context，不用再弹)
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mToast.pushUniqueId)) {
					try {
						// If anything in this block throws, the exception is printed and handling
						// goes on as if the top page matched.
						IBaseView baseView = LorbedorApp.getInstance().getBaseView();//获取栈顶的activity/fragment,判断弹出内容是否是当前
						L.d("baseview:" + baseView.toString() + " \ncontext:" + context.toString());
						// This is an identity comparison. When several pages receive the same
						// sticky event, only the page that is on top opens the prompt.
						if (baseView != context) {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (mHandledIds.contains(event.mPushData.mToast.pushUniqueId)) {
						return;
					}
					// For prompts the ID is marked as handled before the dialog activity starts.
					// The sticky event is not removed here, because the event itself is handed to
					// the dialog.
					mHandledIds.add(event.mPushData.mToast.pushUniqueId);
					Bundler.pageDialogActivity(event, 0, cls).start(context);
				}
			} else if (event.mPushData.mCreateRow != null) {
				//创建记录
				//判断pushUniqueId是否是同一份
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mCreateRow.pushUniqueId)) {
					if (mHandledIds.contains(event.mPushData.mCreateRow.pushUniqueId)) {
						return;
					}
					// The open-row branch below uses the same builder but passes 2 and adds row,
					// source and view. Keep both branches in step with the record screen's
					// arguments.
					Bundler.workSheetRecordDetailFragmentActivity(event.mPushData.mCreateRow.mWorkSheetId, 1, 1)
							.mWorksheetTemplateEntity(null)
							.mClass(cls)
							.start(context);
					// Marked as handled only after the screen starts. A start that throws leaves
					// the ID free for the next delivery.
					mHandledIds.add(event.mPushData.mCreateRow.pushUniqueId);
					// Removing the sticky event stops pages registered later from receiving it
					// again.
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenRow != null) {
				//打开记录
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenRow.pushUniqueId)) {
					if (mHandledIds.contains(event.mPushData.mOpenRow.pushUniqueId)) {
						return;
					}
					Bundler.workSheetRecordDetailFragmentActivity(event.mPushData.mOpenRow.mWorkSheetId, 1, 2)
							.mRowId(event.mPushData.mOpenRow.mRowId)
							.mSourceId(event.mPushData.mOpenRow.mWorkSheetId)
							.mWorkSheetView(new WorkSheetView(event.mPushData.mOpenRow.mViewId))
							.mClass(cls)
							.start(context);
					mHandledIds.add(event.mPushData.mOpenRow.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenWorkSheetView != null) {
				//打开视图
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenWorkSheetView.pushUniqueId)) {
					if (mHandledIds.contains(event.mPushData.mOpenWorkSheetView.pushUniqueId)) {
						return;
					}
					Bundler.newWorkSheetViewTabActivity("", new AppWorkSheet(event.mPushData.mOpenWorkSheetView.mWorkSheetId), "")
							.mCurrentViewId(event.mPushData.mOpenWorkSheetView.mViewId)
							.start(context);
					mHandledIds.add(event.mPushData.mOpenWorkSheetView.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenCustomPage != null) {
				//打开自定义页面
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenCustomPage.pushUniqueId)) {
					if (mHandledIds.contains(event.mPushData.mOpenCustomPage.pushUniqueId)) {
						return;
					}
					Bundler.customPageActivity(new AppWorkSheet(event.mPushData.mOpenCustomPage.mWorkSheetId)).start(context);
					mHandledIds.add(event.mPushData.mOpenCustomPage.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenUrl != null) {
				//打开地址
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenUrl.pushUniqueId)) {
					if (mHandledIds.contains(event.mPushData.mOpenUrl.pushUniqueId)) {
						return;
					}
					Bundler.webViewActivity(event.mPushData.mOpenUrl.content, cls, "").start(context);
					mHandledIds.add(event.mPushData.mOpenUrl.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mBtnGroupInfo != null) {
				//按钮组
				if (isCurrentDeviceWorkFlowPushId(event.mPushData.mBtnGroupInfo.pushUniqueId)) {
					// Button groups use the same top-page rule as prompts, because they also open
					// a dialog on the current page.
					try {
						IBaseView baseView = LorbedorApp.getInstance().getBaseView();//获取栈顶的activity/fragment,判断弹出内容是否是当前
						L.d("baseview:" + baseView.toString() + " \ncontext:" + context.toString());
						if (baseView != context) {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (mHandledIds.contains(event.mPushData.mBtnGroupInfo.pushUniqueId)) {
						return;
					}
					//按钮组弹窗操作
					mHandledIds.add(event.mPushData.mBtnGroupInfo.pushUniqueId);
					// Mode 1 selects the button-group layout. The prompt branch above passes 0.
					Bundler.pageDialogActivity(event, 1, cls).start(context);
				}
			}
		}
	}

	/**
	 * Mirrors the first handler, but uses the V2 ID rule, where an empty ID counts as local, and
	 * routes the handled-ID checks through isUniqueIdHandled. Prompts and button groups are shown
	 * as bottom sheets on the given context instead of starting a dialog activity.
	 */
	public static void handleWorkFlowPushEventV2(EventWorkFlowPushSocketV2 event, Class cls, Context context, String curPushId) {
		if (!TextUtils.isEmpty(event.mCustomPageUniqueId)) {  //收集当前设备弹出的customPage的ID
			mCustomPagePushIds.add(event.mCustomPageUniqueId);
		}
		if (event.mPushData != null) {
			if (event.mPushData.mToast != null) {
				//Toast
				//1.通过pushUniqueId区分是否是同一份（是否是普通对话框），是同一份的丢弃
				//2.收到消息的时候，是否展示(页面是否已经加载在顶部context，不用再弹)
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mToast.pushUniqueId)) {
					try {
						IBaseView baseView = LorbedorApp.getInstance().getBaseView();//获取栈顶的activity/fragment,判断弹出内容是否是当前
						L.d("baseview:" + baseView.toString() + " \ncontext:" + context.toString());
						if (baseView != context) {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (isUniqueIdHandled(event.mPushData.mToast.pushUniqueId)) {
						return;
					}
					mHandledIds.add(event.mPushData.mToast.pushUniqueId);
					// The sticky event is removed later, by the sheet's dismiss listener, not
					// here.
					showDialogV2(context,event,0,cls);
				}
			} else if (event.mPushData.mCreateRow != null) {
				//创建记录
				//判断pushUniqueId是否是同一份
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mCreateRow.pushUniqueId)) {
					if (isUniqueIdHandled(event.mPushData.mCreateRow.pushUniqueId)) {
						return;
					}
					Bundler.workSheetRecordDetailFragmentActivity(event.mPushData.mCreateRow.mWorkSheetId, 1, 1)
							.mWorksheetTemplateEntity(null)
							.mClass(cls)
							.start(context);
					mHandledIds.add(event.mPushData.mCreateRow.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenRow != null) {
				//打开记录
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mOpenRow.pushUniqueId)) {
					if (isUniqueIdHandled(event.mPushData.mOpenRow.pushUniqueId)) {
						return;
					}
					Bundler.workSheetRecordDetailFragmentActivity(event.mPushData.mOpenRow.mWorkSheetId, 1, 2)
							.mRowId(event.mPushData.mOpenRow.mRowId)
							.mSourceId(event.mPushData.mOpenRow.mWorkSheetId)
							.mWorkSheetView(new WorkSheetView(event.mPushData.mOpenRow.mViewId))
							.mClass(cls)
							.start(context);
					mHandledIds.add(event.mPushData.mOpenRow.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenWorkSheetView != null) {
				//打开视图
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mOpenWorkSheetView.pushUniqueId)) {
					if (isUniqueIdHandled(event.mPushData.mOpenWorkSheetView.pushUniqueId)) {
						return;
					}
					Bundler.newWorkSheetViewTabActivity("", new AppWorkSheet(event.mPushData.mOpenWorkSheetView.mWorkSheetId), "")
							.mCurrentViewId(event.mPushData.mOpenWorkSheetView.mViewId)
							.start(context);
					mHandledIds.add(event.mPushData.mOpenWorkSheetView.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenCustomPage != null) {
				//打开自定义页面
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mOpenCustomPage.pushUniqueId)) {
					if (isUniqueIdHandled(event.mPushData.mOpenCustomPage.pushUniqueId)) {
						return;
					}
					Bundler.customPageActivity(new AppWorkSheet(event.mPushData.mOpenCustomPage.mWorkSheetId)).start(context);
					mHandledIds.add(event.mPushData.mOpenCustomPage.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mOpenUrl != null) {
				//打开地址
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mOpenUrl.pushUniqueId)) {
					if (isUniqueIdHandled(event.mPushData.mOpenUrl.pushUniqueId)) {
						return;
					}
					Bundler.webViewActivity(event.mPushData.mOpenUrl.content, cls, "").start(context);
					mHandledIds.add(event.mPushData.mOpenUrl.pushUniqueId);
					MDEventBus.getBus().removeStickyEvent(event);
				}
			} else if (event.mPushData.mBtnGroupInfo != null) {
				//按钮组
				if (isCurrentDeviceWorkFlowPushIdV2(event.mPushData.mBtnGroupInfo.pushUniqueId)) {
					try {
						IBaseView baseView = LorbedorApp.getInstance().getBaseView();//获取栈顶的activity/fragment,判断弹出内容是否是当前
						L.d("baseview:" + baseView.toString() + " \ncontext:" + context.toString());
						if (baseView != context) {
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (isUniqueIdHandled(event.mPushData.mBtnGroupInfo.pushUniqueId)) {
						return;
					}
					//按钮组弹窗操作
					mHandledIds.add(event.mPushData.mBtnGroupInfo.pushUniqueId);
					// Mode 1 selects the title and buttons of the button group. Mode 0 shows the
					// notification title with the button area hidden.
					showDialogV2(context,event,1,cls);
				}
			}
		}
	}

	private static boolean isUniqueIdHandled(String pushUniqueId) {
		return false;
	}

	/**
	 * Type 1 reads mBtnGroupInfo and any other type reads mToast. The sheet is shown, and then a
	 * timer is started when the duration is not "0".
	 */
	private static void showDialog(Context context, EventWorkFlowPushSocket event, int type, Class cls) {
		WeakReference<Context> contextWeakReference = new WeakReference<>(context);
		WorkFlowPushEntity bean = event.mPushData;
		WorkFlowPushEntity.PushContent bbean = null;

		if (type == 1) {//按钮组
			bbean = bean.mBtnGroupInfo;
		} else {
			bbean = bean.mToast;
		}

		final BottomSheetDialog dialog = new BottomSheetDialog(contextWeakReference.get());
		getDialogView(contextWeakReference.get(), bbean, type, cls, dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Closing the sheet in any way (tap outside, button, timer) removes the sticky
				// event, so the prompt is not delivered again.
				MDEventBus.getBus().removeStickyEvent(event);
			}
		});

		WeakReference<BottomSheetDialog> dialogWeakReference = new WeakReference<>(dialog);
		if (contextWeakReference.get() != null && dialogWeakReference.get() != null) {
			dialogWeakReference.get().show();
		}

		// mDuration is in seconds: "5" closes the sheet after 5 seconds and "0" keeps it until the
		// user closes it. A value that Integer.parseInt cannot read throws NumberFormatException
		// here, after the sheet is already showing.
		if (!bbean.mDuration.equals("0")) {
			mTimerDialog = dialogWeakReference;
			subscribe = Observable.timer(Integer.parseInt(bbean.mDuration), TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleSubscriber<Long>() {
						@Override
						public void onNext(Long integer) {
							try {
								if (contextWeakReference.get() != null && dialogWeakReference.get() != null &&
										dialogWeakReference.get().isShowing()) {
									dialogWeakReference.get().dismiss();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Clears the shared subscription only if no newer timed sheet has
							// replaced this one. Otherwise this would cancel the newer sheet's
							// timer.
							if (mTimerDialog == dialogWeakReference) {
								stopInterval();
							}
						}
					});
		}
	}

	/**
	 * Same flow as showDialog, for V2 events. The sheet is shown on the given context, the sticky
	 * event is removed on dismiss, and a non-zero mDuration sets a timer that closes the sheet.
	 */
	private static void showDialogV2(Context context, EventWorkFlowPushSocketV2 event, int type, Class cls) {
		WeakReference<Context> contextWeakReference = new WeakReference<>(context);
		WorkFlowPushEntity bean = event.mPushData;
		WorkFlowPushEntity.PushContent bbean = null;

		if (type == 1) {//按钮组
			bbean = bean.mBtnGroupInfo;
		} else {
			bbean = bean.mToast;
		}

		final BottomSheetDialog dialog = new BottomSheetDialog(contextWeakReference.get());
		getDialogView(contextWeakReference.get(), bbean, type, cls, dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				MDEventBus.getBus().removeStickyEvent(event);
			}
		});

		WeakReference<BottomSheetDialog> dialogWeakReference = new WeakReference<>(dialog);
		if (contextWeakReference.get() != null && dialogWeakReference.get() != null) {
			dialogWeakReference.get().show();
		}

		if (!bbean.mDuration.equals("0")) {
			// Replaces the reference to any earlier timed sheet. That sheet's timer keeps running,
			// but it will no longer clear the shared subscription.
			mTimerDialog = dialogWeakReference;
			subscribe = Observable.timer(Integer.parseInt(bbean.mDuration), TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleSubscriber<Long>() {
						@Override
						public void onNext(Long integer) {
							try {
								if (contextWeakReference.get() != null && dialogWeakReference.get() != null &&
										dialogWeakReference.get().isShowing()) {
									dialogWeakReference.get().dismiss();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The identity check keeps a late timer from an older sheet from
							// cancelling the current one.
							if (mTimerDialog == dialogWeakReference) {
								stopInterval();
							}
						}
					});
		}
	}

	//提示的类型1:成功,2:错误,3:警告,4:信息. 默认信息
	private static int getDialogIcon(String type) {
		// A switch on a String calls hashCode, so a null prompt type throws NullPointerException.
		// Any other unmatched value gets the info icon.
		switch (type) {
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
	 * Only a live subscription is cancelled and cleared. An already finished one is left in the
	 * field.
	 */
	private static void stopInterval() {
		if (subscribe != null && !subscribe.isUnsubscribed()) {
			subscribe.unsubscribe();
			subscribe = null;
		}
	}

	/**
	 * Fills the sheet from one push entry: icon from mPromptType, then title and text by mode,
	 * then up to two buttons. The content view must be set before getParent, because the bottom
	 * sheet container exists only after setContentView.
	 */
	private static void getDialogView(final Context context, WorkFlowPushEntity.PushContent bean, int type, Class cls, BottomSheetDialog dialog) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_work_sheet_btn_flow, null);
		TextView mTitle = (TextView) view.findViewById(R.id.title);
		RoundedImageView mIcon = (RoundedImageView) view.findViewById(R.id.iv_icon);
		LinearLayout mBtnContainer = (LinearLayout) view.findViewById(R.id.ll_btn_container);
		LinearLayout mParent = (LinearLayout) view.findViewById(R.id.dialog_parent);
		TextView mContent = (TextView) view.findViewById(R.id.content);
		TextView mTvLeft = (TextView) view.findViewById(R.id.btn_left);
		TextView mTvRight = (TextView) view.findViewById(R.id.btn_right);

		dialog.setContentView(view);
		// Runs after layout so the measured height is known. Example: screen 2000 px and status
		// bar 80 px give a limit of 1920. Content measured at 1950 is capped at 2000 minus 40 dp
		// in pixels, while content at 1000 keeps WRAP_CONTENT.
		view.post(new Runnable() {
			@Override
			public void run() {
				int dialogHeight = view.getMeasuredHeight();
				int maxHeight = DisplayUtil.getScreenHeightPixel() - StatusBarUtils.getStatusBarHeight(context);
				view.getLayoutParams().height = dialogHeight >= maxHeight ? DisplayUtil.getScreenHeightPixel() - DisplayUtil.dip2px(context, 40) : ViewGroup.LayoutParams.WRAP_CONTENT;
				dialog.setContentView(view);
			}
		});
		View parent = (View) view.getParent();
		BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
		// A peek height of the full screen, together with the expanded state, opens the sheet at
		// full size instead of partly collapsed.
		behavior.setPeekHeight(DisplayUtil.getScreenHeightPixel(), true);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

		mIcon.setImageResource(getDialogIcon(bean.mPromptType));
		if (type == 1) {
			mTitle.setText(bean.mTitle);
			mContent.setText(bean.content);
		} else {
			// Prompts hide the button row, but buttons present in mBtnGroup are still bound below.
			mBtnContainer.setVisibility(View.GONE);
			mTitle.setText(R.string.notification);
			mContent.setText(bean.content);
		}

		if (bean.mBtnGroup != null && bean.mBtnGroup.size() != 0) {
			for (int i = 0; i < bean.mBtnGroup.size(); i++) {
				WorkFlowPushEntity.PushContent.WorkFlowBtnGroup btnInfo = bean.mBtnGroup.get(i);
				// The first button fills the right slot and the second fills the left. Entries
				// after the second are ignored. A slot becomes visible only when a button is
				// assigned to it.
				if (i == 0) {
					mTvRight.setVisibility(View.VISIBLE);
					mTvRight.setText(btnInfo.mName);
					setDialogBtnClick(mTvRight, btnInfo, context, cls, dialog);
				} else if (i == 1) {
					mTvLeft.setVisibility(View.VISIBLE);
					mTvLeft.setText(btnInfo.mName);
					setDialogBtnClick(mTvLeft, btnInfo, context, cls, dialog);
				}
			}
		}
	}

	/**
	 * Each click first cancels the auto-close timer if this sheet owns it, so the timer cannot
	 * fire after the click. It then opens the target for the button's mPushType and closes the
	 * sheet. An unlisted type only closes the sheet.
	 */
	private static void setDialogBtnClick(TextView textView, WorkFlowPushEntity.PushContent.WorkFlowBtnGroup btnInfo, Context context, Class mClass, BottomSheetDialog dialog) {
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// mTimerDialog.get() can be null once the sheet has been collected. The comparison
				// then fails and the timer is left running.
				if (mTimerDialog != null && mTimerDialog.get() == dialog) {
					stopInterval();
				}
				if (btnInfo.mPushType == 2) {
					//添加记录
					Bundler.workSheetRecordDetailFragmentActivity(btnInfo.mAppId, 1, 1)
							.mWorksheetTemplateEntity(null)
							.mClass(mClass)
							.start(context);
				} else if (btnInfo.mPushType == 3) {
					//打开记录
					Bundler.workSheetRecordDetailFragmentActivity(btnInfo.mAppId, 1, 2)
							.mRowId(btnInfo.mRowId)
							.mSourceId(btnInfo.mAppId)
							.mWorkSheetView(new WorkSheetView(btnInfo.mViewId))
							.mClass(mClass)
							.start(context);
				} else if (btnInfo.mPushType == 4) {
					//打开视图
					Bundler.newWorkSheetViewTabActivity("", new AppWorkSheet(btnInfo.mAppId), "")
							.mCurrentViewId(btnInfo.mViewId)
							.start(context);
				} else if (btnInfo.mPushType == 5) {
					//自定义页面
					Bundler.customPageActivity(new AppWorkSheet(btnInfo.mAppId)).start(context);
				} else if (btnInfo.mPushType == 6) {
					//打开地址
					Bundler.webViewActivity(btnInfo.mContent, mClass, "").start(context);
				}
				// Dismissing also triggers the listener that removes the sticky event.
				dialog.dismiss();
			}
		});
	}

	/**
	 * Only the handled set is emptied. Device IDs in mPushIds stay, so an event that arrives again
	 * after this call is processed again.
	 */
	public static void clearHandleIds() {
		if (mHandledIds != null)
			mHandledIds.clear();
	}

	/**
	 * 判断当前设备是否弹过此ID的Customid
	 */
	public static boolean iscontainsCustomH5PushUniqueid(String customPageUniqueId) {
		// Null is never added to the list, because the handlers skip empty IDs, so a null argument
		// returns false.
		return mCustomPagePushIds != null && mCustomPagePushIds.contains(customPageUniqueId);
	}

	/**
	 * Returns the custom page ID from the latest generatePushIds call, or null if that method has
	 * not run.
	 */
	public static String getLastEventBusID() {
		return mLastEventBusID;
	}
}
