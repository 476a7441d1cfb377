/*
 * Shows one chosen filter value as a removable text tab, turning the raw stored value into display
 * text according to the control's type code. The constructor inflates the row, binds the views and
 * sends delete clicks to the listener with a filter item fixed at construction. bind picks a
 * branch from the type code. It looks the value up among the options, parses it as JSON into a
 * member or a related-row bean, formats it as a grade, or shows it unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFastFilterTextTabViewHolder extends RecyclerView.ViewHolder {
    TextView mTvValue;
    ImageView mIvDelete;
    private final Gson mGson;
    /**
     * The control decides how bind reads each value; it is fixed per holder, so every value one
     * holder shows follows the same type rules.
     */
    private final WorksheetTemplateControl mControl;

    public WorkSheetFastFilterTextTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {

        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_text_value_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        mControl = control;

        // getLayoutPosition is read when the click happens, so the reported index matches the
        // row's current adapter position.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
        mGson = new Gson();

    }

    public void bind(String value, WorkSheetFilterItem item) {
        // Code 30 defers to the source control's type, so a control of type 30 whose source type
        // is 10 is rendered by the option lookup below.
        int type = mControl.mType == 30 ? mControl.mSourceControlType : mControl.mType;
        if (type == 10 || type == 11 || type == 9) {
            TaskProjectOption taskProjectOption;
            // Every option is scanned, with no break, so if keys repeat the last match wins. If
            // none matches, the text is left empty.
            mTvValue.setText("");
            // mOptions must be non-null and each option key non-null, since equals is called on
            // the key; a null value matches nothing and leaves the text empty.
            for (int i = 0; i < mControl.mOptions.size(); i++) {
                taskProjectOption = mControl.mOptions.get(i);
                if (taskProjectOption.key.equals(value)) {
                    mTvValue.setText(taskProjectOption.value);
                }
            }
        } else if (type == 27 || type == 48) {
            // The value must hold a member JSON object; only its name field is shown.
            WorkSheetFilterMember workSheetFilterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
            mTvValue.setText(workSheetFilterMember.name);
        } else if (type == 19 || type == 23 || type == 24) {
            // Same member parsing as the branch above, applied to a different set of type codes.
            WorkSheetFilterMember workSheetFilterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
            mTvValue.setText(workSheetFilterMember.name);
        } else if (type == 28) {
            // mEnumDefault 1 selects the star format and any other value the seek-bar format. Both
            // insert the value as an integer, so "3" becomes 3 in the string resource; the value
            // must be a decimal integer string, since parseInt throws otherwise.
            if (mControl.mEnumDefault == 1) {
                mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(value)));
            } else {
                mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(value)));
            }
        } else if (type == 29) {
            // For filter types other than 24 and 25, the related row's id is shown, and on a parse
            // failure the raw value is shown. For 24 or 25 the row name is shown, and a failure
            // leaves the text unchanged. With a null item neither path runs.
            if (item != null && (item.filterType != 24 && item.filterType != 25)) {
                try {
                    RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                    if (relevanceRowFilterBean != null) {
                        mTvValue.setText(relevanceRowFilterBean.mRowId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvValue.setText(value);
                }
            } else if (item != null) {
                try {
                    RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                    if (relevanceRowFilterBean != null) {
                        mTvValue.setText(relevanceRowFilterBean.mRowName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (type == 35) {
            // Shows the related row's name; if parsing throws, the text keeps whatever it held
            // before.
            try {
                RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                if (relevanceRowFilterBean != null) {
                    mTvValue.setText(relevanceRowFilterBean.mRowName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other type code shows the stored string as is.
            mTvValue.setText(value);
        }

    }
}
