/*
 * Shows one worksheet record as a row in a record list or a search-result list. The constructor
 * picks one of two layouts, binds the view fields and looks up an optional record-count view. It
 * also hides the rows beyond viewType, and does this once, so a holder keeps that row count for
 * its whole life. bind and bindSearchData differ only in the string written to the count view.
 * Both then call setCommonData, which fills the title, up to three caption and value pairs, and
 * the unread, discussion, deleted and edited markers from the entity.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetSearchHistoryListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    public RecordListItemView mTvSubValue;
    @BindView(R.id.tv_third_title)
    public TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    public RecordListItemView mTvThirdValue;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.fl_edit_tag)
    public FrameLayout mFlEditTag;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    /**
     * Context of the parent view group, used to format the title control's value.
     */
    private final Context mContext;

    /**
     * Looked up with findViewById, which returns null when the chosen layout has no such id; both
     * bind methods check for null before writing the count.
     */
    public TextView mTvRecordSize;

    public WorkSheetSearchHistoryListViewHolder(ViewGroup parent, boolean isSearchTitle, int viewType) {
        super(isSearchTitle ?
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_title_histroy, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mTvRecordSize = itemView.findViewById(R.id.tv_record_size);

        // viewType is the number of rows shown; the rows beyond it are hidden
        switch (viewType) {
            // Any viewType other than 1, 2 or 3 leaves all four rows visible, and only the
            // single-row case also removes the root layout's padding.
            case 1:
                mTvSubTitle.setVisibility(View.GONE);
                mTvSubValue.setVisibility(View.GONE);
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            case 3:
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
        }
    }

    public void bind(WorksheetRecordListEntity itemData, int size) {
        if (mTvRecordSize != null) {
            // size is made a string by concatenation and substituted into the count resource; for
            // example, size 5 passes "5".
            mTvRecordSize.setText(itemView.getContext().getString(R.string.num_record, size+""));
        }
        setCommonData(itemData);

    }

    private void setCommonData(WorksheetRecordListEntity itemData) {
        setTitle(WorkSheetControlUtils.formatControlTitleValue(itemData.getTitleControl(), mContext));//标题
        mTvSubTitle.setText(itemData.getSubTitle());//副名称
        setSecondValue(itemData);
        mTvThirdTitle.setText(itemData.getThirdTitle());//第三名称
        setThirdValue(itemData);
        mTvFourTitle.setText(itemData.getFourTitle());//第四名称
        setFourValue(itemData);
        // All four status setters write to the title view, and each one sets its state in both
        // branches, so a recycled holder does not keep the previous row's styling.
        setReadStatus(itemData.isUnread);
        setDiscussStatus(itemData.mDiscussUnreads);
        setDeleted(itemData.mIsDeleted);
        setEdited(itemData.mIsEdited);
    }

    public void setEdited(boolean isEdit) {
        mFlEditTag.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    public void setFourValue(WorksheetRecordListEntity itemData) {
        mTvFourValue.setValue(itemData.getFourValue(), itemData.getFourType(), itemData.getFourEnumDefault(), itemData.getFourtControl(), null);
    }

    public void setThirdValue(WorksheetRecordListEntity itemData) {
        mTvThirdValue.setValue(itemData.getThirdValue(), itemData.getThirdType(), itemData.getThridEnumDefault(), itemData.getThirdControl(), null);
    }

    public void setSecondValue(WorksheetRecordListEntity itemData) {
        mTvSubValue.setValue(itemData.getSubValue(), itemData.getSubType(), itemData.getSubEnumDefault(), itemData.getSubControl(), null);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }


    public void setReadStatus(boolean isUnread) {
        if (isUnread) {
            // With a null typeface Android uses the default family in bold; the other branch
            // resets the view to the plain default typeface.
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setDiscussStatus(boolean isDiscuss) {
        if (isDiscuss) {
            // The icon goes in the end slot; the other branch clears all four slots.
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setDeleted(boolean isDeleted) {
        // When deleted, the paint flags become exactly strike-through plus anti-alias; otherwise
        // the current flags are kept with only strike-through masked off, so flags 0x11 become
        // 0x01.
        mTvTitle.getPaint().setFlags(isDeleted ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG : mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bindSearchData(WorksheetRecordListEntity item, int size) {
        if (mTvRecordSize != null) {
            // Same as bind except that the count uses the search-result string.
            mTvRecordSize.setText(itemView.getContext().getString(R.string.x_search_result, size + ""));
        }
        setCommonData(item);
    }
}
