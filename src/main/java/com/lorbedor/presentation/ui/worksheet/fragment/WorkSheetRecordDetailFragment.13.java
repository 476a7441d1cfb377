/*
 * Handles QR scan results for a worksheet record form and drives its automatic scan-input
 * sequence. A scan event, filtered by this fragment's bus id, either fills a text-input control or
 * writes into the control at mUpdateControlPos. It then refreshes the adapter, runs the
 * value-updated checks and calls checkHasNextInputOrSubmit with a delay. That check looks for the
 * next auto-scan control from mScanInputIndex. Only when none is left and the required and range
 * checks pass does it call one of the create or update methods, chosen from the row button,
 * sub-row or relevance state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
		IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

	RecyclerView mRecyclerViewCreate;

	private ArrayList<String> mAutoScanIds;
	private WorkSheetRecordDetailControlAdapter mAdapter;
	private WorksheetTemplateControl mControl;
	private ArrayList<WorksheetTemplateControl> mControls;
	public WorkSheetRowBtn mWorkSheetRowBtn;
	int mUpdateSunRowPosition = -1;
	private boolean mIsAddRecord;
	boolean mIsAddSunRelevance;
	boolean mNeedUploadSunRelevance;
	private boolean mIsEditRow;
	private boolean mIsBtnAddRow;
	private boolean mIsBtnEditRow;
	private boolean mIsFirstScan;
	/**
	 * Random per instance, so event.check lets only results carrying this instance's id through.
	 */
	private String mEventBusId = UUID.randomUUID().toString();
	private boolean mIsFromDraft;

	private int mUpdateControlPos = -1;
	/**
	 * Position in mAutoScanIds where the next scan search begins; -1 stops the sequence.
	 */
	private int mScanInputIndex = 0;


	@Subscribe
	public void onEventQrScanInputResult(EventQrScanInputResult event) {
		// Runs the control and adapter work on the UI thread, whatever thread the event was posted
		// from.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
					// Text-input controls take the content through quickInputContentSet unless the
					// scan came from front input.
					if (isUpdateControlIsTextInput() && !event.mIsFrontInput) {
						quickInputContentSet(event.content, event.mIsHandInput);
					} else {
						mControls.get(mUpdateControlPos).parseTextStrDefault();
						// Scan-input controls replace their value; others append with a space, so
						// "A1" plus "B2" becomes "A1 B2", and empty content leaves the value as
						// is. checkShowUpdate sees the new text before it is assigned.
						if (mControls.get(mUpdateControlPos).mTextOpenScanInput) {
							checkShowUpdate(mUpdateControlPos, event.content);
							mControls.get(mUpdateControlPos).value = event.content;
						} else {
							StringBuilder builder = new StringBuilder(mControls.get(mUpdateControlPos).value);
							if (!TextUtils.isEmpty(event.content)) {
								builder.append(" " + event.content);
							}
							checkShowUpdate(mUpdateControlPos, builder.toString());
							mControls.get(mUpdateControlPos).value = builder.toString();
						}
						mAdapter.notifyDataSetChanged();
						onControlValueUpdated(mControl, true, null, true);
						checkControlMoveDefault(mControl, false, true);
						checkControlsTextStitching(mControl);
						checkHasNextInputOrSubmit(false, true);
					}
				}
			}
		});
	}

	/**
	 * False when no position is set (-1) or the lookup throws, for example on an index past the
	 * list.
	 */
	private boolean isUpdateControlIsTextInput() {
		try {
			if (mUpdateControlPos >= 0) {
				return mControls.get(mUpdateControlPos).isTextInputType();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void checkHasNextInputOrSubmit(final boolean notCheckQueryValue, boolean postDelay) {
		try {
			if (postDelay) {
				// Defers the check by 500 ms through the RecyclerView's handler.
				mRecyclerViewCreate.postDelayed(new Runnable() {
					@Override
					public void run() {
						checkHasNextInputOrSubmit(notCheckQueryValue);
					}
				}, 500L);
			} else {
				checkHasNextInputOrSubmit(notCheckQueryValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void checkHasNextInputOrSubmit(boolean notCheckQueryValue) {
		if (mIsEditRow) {
			return;
		}
		if (mScanInputIndex == -1) {
			return;
		}
		// A query triggered by the updated control ends the step here unless notCheckQueryValue is
		// set.
		if (!notCheckQueryValue && checkQueryNeedByControlUpdated(mControl, false, true)) {
			return;
		}
		if (checkHasNextScanInput()) {
			return;
		}
		// Branch order matters: a row button with writeType 1 updates, any other button creates;
		// then a sub-row position updates; then a relevance row is added only if
		// checkSunRowIsUnique passes.
		if (mControl.needMustSubmit() && checkMustInput() && checkRange()) {
			if (mWorkSheetRowBtn != null) {
				if (mWorkSheetRowBtn.writeType == 1) {
					updateWorkSheetRow();
				} else {
					createWorkSheetRow(true, null, mIsFromDraft);
				}
			} else if (mUpdateSunRowPosition >= 0) {
				updateSunRow();
			} else if (mIsAddSunRelevance) {
				if (checkSunRowIsUnique()) {
					if (mNeedUploadSunRelevance) {
						createWorkSheetSunRow(false, true);
					} else {
						createSunRelevanceRowNoUpload(false, true, null, true);
					}
				}
			} else {
				createWorkSheetRow(true, null, mIsFromDraft);
			}
		}
	}

	private boolean checkHasNextScanInput() {
		// Applies only when adding and not editing a sub-row.
		if (isAddRecord() && mUpdateSunRowPosition == -1) {
			if (mAutoScanIds != null) {
				// Takes the first control from the start index that needs scanning, passes the add
				// or edit permissions and is empty or required. mIsFirstScan depends on the start
				// index, not on i.
				for (int i = mScanInputIndex; i < mAutoScanIds.size(); i++) {
					WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, mAutoScanIds.get(i));
					if (control != null
							&& control.needAddScanInput()
							&& ((!mIsAddRecord && !mIsBtnAddRow) || control.filedPermissionAdd && control.filedPermissionView)
							&& (!mIsBtnEditRow || control.filedPermissionView && control.mCanEditable)
							&& (TextUtils.isEmpty(control.value) || control.needMustSubmit())) {
						mIsFirstScan = mScanInputIndex == 0;
						startAddScanByType(control, i);
						return true;
					}
				}
			}
		}
		return false;
	}


}
