/*
 * Shows one row of a list of start/end time pairs: the names of the controls chosen as start and
 * end, a coloured dot for each, a free-text tag and a delete button. The constructor wires every
 * listener once, and bind refills the row from a time config each time the row is reused. Tag
 * edits are written straight back into the bound config object, so the row and its owner share
 * that object. Taps on the selectors, delete and clear, and a long press on the row, go to the
 * listener with the row's current layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewCalendarTimesAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetViewCalendarTimesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_start_time_circle)
    View mViewStartTimeCircle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_select_start_time)
    LinearLayout mLlSelectStartTime;
    @BindView(R.id.view_end_time_circle)
    View mViewEndTimeCircle;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_select_end_time)
    LinearLayout mLlSelectEndTime;
    @BindView(R.id.et_add_tag)
    EditText mEtAddTag;
    @BindView(R.id.iv_delete_time_group)
    ImageView mIvDeleteTimeGroup;
    @BindView(R.id.iv_clear_tag)
    ImageView mIvClearTag;

    /**
     * The config currently shown in this row. The tag watcher changes its mark field in place, so
     * this must be set before any text change reaches the EditText.
     */
    private WorkSheetCalendarViewTimeConfig mTimeConfig;


    public WorkSheetViewCalendarTimesViewHolder(ViewGroup parent, WorkSheetViewCalendarTimesAdapter.OnTimesClickListener onTimesClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_calendar_times, parent, false));
        ButterKnife.bind(this, itemView);
        mEtAddTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs for user typing and also for the setText calls inside bind, so the config's
                // mark always mirrors the field's text. As a result, bind's setText("") turns a
                // null mark into an empty string.
                mTimeConfig.mark = editable.toString();
                // Keeps the clear icon visible only while the tag has text, updating it as the
                // user types.
                mIvClearTag.setVisibility(!TextUtils.isEmpty(editable) ? View.VISIBLE : View.GONE);
            }
        });
        mEtAddTag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action clears focus and hides the keyboard. Returning false means
                // no action is reported as consumed.
                if (EditorInfo.IME_ACTION_DONE == i) {
                    mEtAddTag.clearFocus();
                    KeyBoardUtils.hideKeyboard(mEtAddTag);
                }
                return false;
            }
        });
        RxViewUtil.clicks(mLlSelectStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onTimesClickListener) {
                    // getLayoutPosition is read when the click happens, not captured in the
                    // constructor, so a reused or moved row reports its current position. The
                    // boolean tells the listener whether the start (true) or end (false) selector
                    // was tapped.
                    onTimesClickListener.onStartOrEndTimeSelectClick(mLlSelectStartTime, getLayoutPosition(), true);
                }
            }
        });
        RxViewUtil.clicks(mLlSelectEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onTimesClickListener) {
                    onTimesClickListener.onStartOrEndTimeSelectClick(mLlSelectEndTime, getLayoutPosition(), false);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onTimesClickListener) {
                    // A long press anywhere on the row reports only the position, without a view.
                    onTimesClickListener.onItemLongClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDeleteTimeGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onTimesClickListener) {
                    onTimesClickListener.onTimeGroupDelete(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvClearTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onTimesClickListener) {
                    onTimesClickListener.onTagClear(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetCalendarViewTimeConfig data, ArrayList<WorksheetTemplateControl> data1, int count) {
        // Assigned before the setText calls below, because those calls fire the text watcher,
        // which writes into mTimeConfig.
        this.mTimeConfig = data;
        // The delete button appears only when there are at least two groups: a count of 1 hides
        // it, and a count of 2 shows it on both rows.
        mIvDeleteTimeGroup.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // The start side gets the blue dot and the control's name only when begin is set and
        // matches a control in data1. An empty begin and an id with no match both fall back to the
        // "none" text and the grey colour.
        if (!TextUtils.isEmpty(data.begin)) {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(data1, data.begin);
            if (null != control) {
                mTvStartTime.setText(control.mControlName);
                ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvStartTime.setText(R.string.none);
                ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
            }
        } else {
            mTvStartTime.setText(R.string.none);
            ImageUtil.changeDrawableColor(mViewStartTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
        }
        // Applies the same rule to the end side, using data.end.
        if (!TextUtils.isEmpty(data.end)) {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(data1, data.end);
            if (null != control) {
                mTvEndTime.setText(control.mControlName);
                ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvEndTime.setText(R.string.none);
                ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
            }
        } else {
            mTvEndTime.setText(R.string.none);
            ImageUtil.changeDrawableColor(mViewEndTimeCircle.getBackground(), ResUtil.getColorRes(R.color.project_name_ddd));
        }
        // Clearing the text when mark is empty stops a recycled row from showing the previous
        // row's tag.
        if (!TextUtils.isEmpty(data.mark)) {
            mEtAddTag.setText(data.mark);
        } else {
            mEtAddTag.setText("");
        }
        // Sets the clear icon straight from the bound mark, using the same empty/non-empty rule as
        // the text watcher.
        mIvClearTag.setVisibility(TextUtils.isEmpty(data.mark) ? View.GONE : View.VISIBLE);
    }
}
