/*
 * Feeds a sticky-header grid with one header section per company, each listing that company's
 * worksheets as items. Outside search mode section 0 is an extra search header with no items, so
 * company data sits at index section - 1; in search mode the data index equals the section. A
 * company shows items only when it is both expanded and loaded, and a loaded company with no
 * worksheets gets one placeholder item. Header and item clicks are forwarded to a
 * WorksheetClickListener, and setInSearch switches the offset and refreshes every section.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorksheetStickyListAdapter extends StickyHeaderGridAdapter {

    /**
     * Values 1 and 2 are item types from getSectionItemViewType; 3 and 4 are header types from
     * getSectionHeaderViewType, which the create methods switch on.
     */
    private final int TYPE_CHILD_NO_DATA = 1;
    private final int TYPE_CHILD_NORMAL = 2;
    private final int TYPE_PARENT_SEARCH = 3;
    private final int TYPE_PARENT_NORMAL = 4;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * When false, section 0 is reserved for the search header and every company is shifted down by
     * one section.
     */
    private boolean mInSearch;
    private WorksheetClickListener mClickListener;
    /**
     * Stored by reference, so the caller's changes to the list or its entries appear once the
     * adapter is notified.
     */
    private ArrayList<WorkSheetsOfCompanyData> mCompanyData;

    public WorksheetStickyListAdapter(Context context, ArrayList<WorkSheetsOfCompanyData> companyData, boolean inSearch) {
        this.mContext = context;
        this.mCompanyData = companyData;
        this.mInSearch = inSearch;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only the search type gets the search layout; any other header type becomes a company header.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT_SEARCH) {
            return new SearchViewHolder(parent);
        } else {
            return new CompanyViewHolder(parent);
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHILD_NO_DATA) {
            return new WorksheetEmptyViewHolder(parent);
        }
        return new WorksheetViewHolder(parent);
    }

    /**
     * The company holder gets the raw section, so companyClick reports section numbers: outside
     * search, section 3 binds data index 2 but reports 3.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int sectionIndex) {
        if (holder instanceof CompanyViewHolder) {
            ((CompanyViewHolder) holder).bind(mCompanyData.get(mInSearch ? sectionIndex : sectionIndex - 1), sectionIndex);
        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).bind(sectionIndex);
        }
    }

    /**
     * Worksheet items get the data index as parent position (section 3 outside search gives 2),
     * while the empty placeholder gets the raw section.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int sectionIndex, int itemIndex) {
        if (holder instanceof WorksheetViewHolder) {
            ((WorksheetViewHolder) holder).bind(mCompanyData.get(mInSearch ? sectionIndex : sectionIndex - 1).mWorkSheets.get(itemIndex), mInSearch ? sectionIndex : sectionIndex - 1, itemIndex);
        }else if(holder instanceof WorksheetEmptyViewHolder){
            ((WorksheetEmptyViewHolder) holder).bind(sectionIndex, itemIndex);
        }
    }

    @Override
    public int getSectionItemViewType(int section, int position) {
        // Only the company's worksheet list decides the type; position is not consulted, so a
        // section has either all normal items or the one placeholder.
        WorkSheetsOfCompanyData data = mCompanyData.get(mInSearch ? section : section - 1);
        int viewType = TYPE_CHILD_NORMAL;
        if (data.mWorkSheets == null || data.mWorkSheets.isEmpty()) {
            viewType = TYPE_CHILD_NO_DATA;
        }
        return viewType;
    }

    /**
     * With 3 companies this gives 3 sections in search mode and 4 otherwise; a null list leaves
     * only the search header outside search.
     */
    @Override
    public int getSectionCount() {
        if (mInSearch) {
            return mCompanyData != null ? mCompanyData.size() : 0;
        } else {
            return mCompanyData != null ? 1 + mCompanyData.size() : 1;
        }
    }

    @Override
    public int getSectionItemCount(int section) {
        // Checking the search header first keeps section 0 from reaching mCompanyData.get(-1)
        // outside search mode.
        int parentViewType = getSectionHeaderViewType(section);
        if(parentViewType == TYPE_PARENT_SEARCH){
            return 0;
        }
        if (mCompanyData != null) {
            WorkSheetsOfCompanyData data = mCompanyData.get(mInSearch ? section : section - 1);
            // Collapsed or still-unloaded companies show nothing; loaded and expanded with 5
            // worksheets gives 5, with none gives 1 placeholder.
            if (data.isExpanded && data.isLoadedData) {
                return data.mWorkSheets != null && !data.mWorkSheets.isEmpty() ? data.mWorkSheets.size() : 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * The mode changes both the section count and the section-to-data offset, so every section
     * must be re-notified.
     */
    public void setInSearch(boolean inSearch) {
        mInSearch = inSearch;
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Only section 0, and only outside search mode, is the search header.
        return !mInSearch && section == 0 ? TYPE_PARENT_SEARCH : TYPE_PARENT_NORMAL;
    }

    public void setClickListener(WorksheetClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Receives the positions passed by each holder: raw section for companyClick and
     * emptyWorksheetClick, data index for the worksheet callbacks.
     */
    public interface WorksheetClickListener {
        void companyClick(int section);

        void emptyWorksheetClick(int parentPosition, int childPosition);

        void worksheetClick(int parentPosition, int childPosition);

        void worksheetLongClick(View view, int parentPosition, int childPosition);
    }

    class SearchViewHolder extends HeaderViewHolder {

        public SearchViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_search_head, parent, false));
        }

        /**
         * Each bind subscribes a new click handler on itemView; position is captured as final for
         * it.
         */
        public void bind(final int position) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.companyClick(position);
                    }
                }
            });
        }
    }

    class CompanyViewHolder extends HeaderViewHolder {
        TextView mTvCompanyName;
        ImageView mIvExpandFlag;
        ProgressBar mPbLoading;

        public CompanyViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_company2, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Name text is a fixed string for the top entry; a disabled company gets the bracket_due
         * text appended.
         */
        public void bind(WorkSheetsOfCompanyData data, final int parentsPosition) {
            if (data.isTop) {
                mTvCompanyName.setText(mContext.getString(R.string.top_work_sheet));
            } else if (!data.mCompany.isEnabled()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(data.mCompany.getCompanyName() + mContext.getString(R.string.bracket_due));
                // The grey span runs from the first "(" in the combined text to its end, so it
                // starts inside the name if the name contains one.
                builder.setSpan(new ForegroundColorSpan(Color.GRAY), builder.toString().indexOf("("), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvCompanyName.setText(builder);
            } else {
                mTvCompanyName.setText(data.mCompany.getCompanyName());
            }

            // Search results show neither arrow nor spinner; otherwise the spinner shows while
            // loading, and once loaded the arrow drawable reflects the expanded state.
            if (data.isSearchData) {
                mIvExpandFlag.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.GONE);
            } else {
                if (data.isLoading) {
                    mIvExpandFlag.setVisibility(View.GONE);
                    mPbLoading.setVisibility(View.VISIBLE);
                } else {
                    mPbLoading.setVisibility(View.GONE);
                    mIvExpandFlag.setVisibility(View.VISIBLE);
                    mIvExpandFlag.setImageResource(data.isExpanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
                }
            }
            // parentsPosition is the raw section index passed from onBindHeaderViewHolder.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.companyClick(parentsPosition);
                    }
                }
            });
        }
    }

    class WorksheetViewHolder extends ItemViewHolder {

        ImageView mImageView;
        TextView mTvWorkSheetTitle;
        LinearLayout mLlItemProjectTitle;
        ImageView mIvAvatar;

        public WorksheetViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Click and long click both forward the same parent and child positions; long click also
         * passes itemView.
         */
        public void bind(final WorkSheet workSheet, final int parentPosition, final int childPosition) {
            mTvWorkSheetTitle.setText(workSheet.name);
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.worksheetClick(parentPosition, childPosition);
                    }
                }
            });
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.worksheetLongClick(itemView, parentPosition, childPosition);
                    }
                }
            });

            // The GONE branch resets the visibility set by an earlier bind when the holder is
            // bound again for a worksheet with no charge account.
            if (workSheet.mChargeAccount != null) {
                mIvAvatar.setVisibility(View.VISIBLE);
                // Loads the account avatar as a circle, with default_avatar as the fallback
                // drawable.
                ImageLoader.displayCircleImage(mContext, workSheet.mChargeAccount.avatar, R.drawable.default_avatar, mIvAvatar);
            } else {
                mIvAvatar.setVisibility(View.GONE);
            }
        }
    }

    class WorksheetEmptyViewHolder extends ItemViewHolder {

        public WorksheetEmptyViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_empty, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * parentPosition here is the raw section, not the data index used by worksheet items.
         */
        public void bind(final int parentPosition, final int childPosition){
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.emptyWorksheetClick(parentPosition, childPosition);
                    }
                }
            });
        }
    }
}
