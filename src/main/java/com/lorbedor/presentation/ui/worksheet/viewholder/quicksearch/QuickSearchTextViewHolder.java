/*
 * A RecyclerView row for a text-type quick-search filter. The constructor inflates the row, binds
 * its views and wires the listeners once per holder, while bind fills the views for each filter
 * item. Text edits, focus loss and QR icon clicks are reported to the OnFilterValuesUpdateListener
 * with getLayoutPosition(), so the receiver learns which item changed from the row's position when
 * the event fires. Text set programmatically in bind also passes through the text-change
 * subscriber and is reported back.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class QuickSearchTextViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_control_name)
    TextView mTvControlName;
    @Bind(R.id.tv_selected_content)
    TextView mTvSelectedContent;
    @Bind(R.id.tv_expend)
    TextView mTvExpend;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_value)
    EditText mTvValue;
    @Bind(R.id.ll_value)
    LinearLayout mLlValue;
    @Bind(R.id.iv_qr)
    ImageView mIvQr;
    /**
     * Receives every change this row reports and is fixed for the holder's lifetime.
     */
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickSearchTextViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_text, parent, false));
        // Runs after super so itemView exists, and before the listeners below touch mTvValue and
        // mIvQr.
        ButterKnife.bind(this, itemView);

        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
        // Completion and errors from the text stream are ignored, and only onNext does work.
        Subscriber<TextViewTextChangeEvent> textViewTextChangeEventSubscriber = new Subscriber<TextViewTextChangeEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                if (mOnFilterValuesUpdateListener != null) {
                    // Sends the whole field text trimmed, not the change delta, so typing into "
                    // abc " reports "abc".
                    mOnFilterValuesUpdateListener.onTextDataChanged(getLayoutPosition(), mTvValue.getText().toString().trim());
                }
            }
        };
        // 给EditText设置输入改变监听
        RxTextView.textChangeEvents(mTvValue)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(textViewTextChangeEventSubscriber);
        // Losing focus is treated as finishing the edit, which lets the listener reload controls
        // related to this row.
        mTvValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus == false && mOnFilterValuesUpdateListener != null) {
                    mOnFilterValuesUpdateListener.onCheckReloadRelevanceControls(getLayoutPosition());
                }
            }
        });

        mTvValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For DONE, clearing focus also triggers the focus listener above, so the reload
                // check runs before the keyboard hides. Returning true consumes the action, and
                // any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus();
                    KeyBoardUtils.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        RxViewUtil.clicks(mIvQr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mOnFilterValuesUpdateListener.onQrScanClick(getLayoutPosition());
            }
        });
    }

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> templateControls) {
        // The scan icon is shown only for items that allow search scanning, and is fully removed
        // from layout otherwise.
        mIvQr.setVisibility(filterItem.allowSearchScan() ? View.VISIBLE : View.GONE);
        mTvControlName.setText(filterItem.mControlName);
        WorkSheetControlUtils.getControlById(templateControls, filterItem.controlId);
        // Values are joined with bare commas, so ["a","b","c"] becomes "a,b,c". A null or empty
        // list writes "", so a recycled row never keeps the previous item's text.
        if (filterItem.values != null && filterItem.values.size() > 0) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < filterItem.values.size(); i++) {
                text.append(filterItem.values.get(i));
                // Skips the separator after the last value.
                if (i < filterItem.values.size() - 1) {
                    text.append(",");
                }
            }
            mTvValue.setText(text.toString());
        } else {
            mTvValue.setText("");
        }
    }
}
