/*
 * Shows one number filter row in the quick-search list, as a single value input, a min/max range,
 * or both, and reports edits to the adapter's listener. The constructor binds views, subscribes
 * one shared subscriber to text changes of all three inputs, and attaches shared focus and
 * editor-action listeners. bind fills the inputs from a WorkSheetFilterItem while mIsSetValue is
 * up, so those writes are not reported through onNumberDataChanged. Losing focus asks the listener
 * to recheck related controls. The Done key clears focus, so pressing Done leads to that same
 * call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 数字
 * 快速筛选 viewholder
 */
public class QuickSearchNumberViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvSelectedContent;
    TextView mTvExpend;
    LinearLayout mLlRight;
    EditText mTvNumerMin;
    EditText mTvNumerMax;
    LinearLayout mLlNumerInRange;
    EditText mTvNumerValue;
    LinearLayout mLlNumerValue;

    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickSearchNumberViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_number_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
        // One subscriber serves all three inputs, and each reported event sends the trimmed text
        // of all three, so the listener gets the full value, min and max together at the holder's
        // current layout position, whichever input changed.
        Subscriber mSubscriber = new Subscriber<TextViewTextChangeEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                //处理监听焦点改变与set值的冲突
                if (!mIsSetValue) {
                    //数值变化时通知适配器
                    if (mOnFilterValuesUpdateListener != null) {
                        mOnFilterValuesUpdateListener.onNumberDataChanged(getLayoutPosition(), mTvNumerValue.getText().toString().trim()
                                , mTvNumerMin.getText().toString().trim(), mTvNumerMax.getText().toString().trim());
                    }
                }
            }
        };
        //NumberInputs输入框监听输入事件
        RxTextView.textChangeEvents(mTvNumerMax)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(mSubscriber);
        // Each input emits its current text on subscribe; that event comes after the first bind
        // has raised mIsSetValue, so it is not reported either.
        RxTextView.textChangeEvents(mTvNumerMin)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(mSubscriber);
        RxTextView.textChangeEvents(mTvNumerValue)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(mSubscriber);
        //NumberInputs输入框失去焦点
        mTvNumerMax.setOnFocusChangeListener(mOnFocusChangeListener);
        mTvNumerMin.setOnFocusChangeListener(mOnFocusChangeListener);
        mTvNumerValue.setOnFocusChangeListener(mOnFocusChangeListener);
        //软键盘动作
        mTvNumerMax.setOnEditorActionListener(setOnEditorActionListener);
        mTvNumerMin.setOnEditorActionListener(setOnEditorActionListener);
        mTvNumerValue.setOnEditorActionListener(setOnEditorActionListener);
    }
    /**
     * True while bind writes stored values into the inputs; the subscriber reads it to skip those
     * changes made by code.
     */
    private boolean mIsSetValue;

    public void bind(WorkSheetFilterItem mSelectFilterItems, ArrayList<WorksheetTemplateControl> mSouseDataS) {
        //赋name
        mTvControlName.setText(mSelectFilterItems.mControlName);
        // Finds the template control matching this filter's controlId; its type decides below
        // whether the single-value row is shown.
        WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(mSouseDataS, mSelectFilterItems.controlId);
        //数字 范围设置
        mLlNumerInRange.setVisibility(mSelectFilterItems.filterType == 11 ? View.VISIBLE : View.GONE);
        //数字 值设置
        mLlNumerValue.setVisibility(mSelectFilterItems.filterType == 2 || worksheetTemplateControl.getType() == 38 ? View.VISIBLE : View.GONE);

        // The flag is raised before the three setText calls and lowered after the change events
        // already queued through observeOn, so none of those echoes back to the listener.
        mIsSetValue = true;
        mTvNumerValue.setText(mSelectFilterItems.value);
        mTvNumerMin.setText(mSelectFilterItems.minValue);
        mTvNumerMax.setText(mSelectFilterItems.maxValue);
        AndroidSchedulers.mainThread().createWorker().schedule(() -> mIsSetValue = false);
    }
    //软键盘动作
    private TextView.OnEditorActionListener setOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action is consumed; returning false for other actions leaves them to
            // default handling. clearFocus makes the focus listener fire with hasFocus false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                KeyBoardUtils.hideKeyboard(v);
                return true;
            }
            return false;
        }
    };
    //监听NumberInputs输入框焦点
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Acts only on focus loss and passes the layout position at that moment, so the
            // listener rechecks related controls for this row.
            if (!hasFocus && mOnFilterValuesUpdateListener != null) {
                mOnFilterValuesUpdateListener.onCheckReloadRelevanceControls(getLayoutPosition());
            }
        }
    };
}
