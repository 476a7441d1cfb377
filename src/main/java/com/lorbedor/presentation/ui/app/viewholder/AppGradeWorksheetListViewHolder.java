/*
 * Renders one row of a sticky-header grid: an optional section header with a name and a hide
 * marker, above a nested grid of child worksheets. The constructor inflates the layout, binds
 * views, and sets up the nested grid, its spacing decoration and child adapter, and a long-click
 * handler on the header. setChildSection supplies the list of child sections. Each bind then looks
 * up the row's workSheetId in that list and feeds the matching section's worksheets, or an empty
 * list, to the child adapter. The long-click handler reads the worksheet and child section stored
 * by the latest bind.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppChildGradeWorkSheetListAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class AppGradeWorksheetListViewHolder extends StickyHeaderGridAdapter.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.ll_section)
    LinearLayout mLlSection;
    @BindView(R.id.iv_worksheet_hide)
    ImageView mIvWorksheetHide;

    private final Context mContext;
    private AppWorkSheet mAppWorkSheet;
    private AppSection mChildSection;
    public int mWidth;
    /**
     * Sections searched by getChildSection; while null, every bind finds no children and the
     * nested grid stays empty.
     */
    private ArrayList<AppSection> mChildAppSections;
    /**
     * Outer position fixed at construction and passed unchanged to the child adapter and the
     * long-click callback.
     */
    private int mOutpos;

    private AppChildGradeWorkSheetListAdapter mAdapter;

    /**
     * mSpanCount sets both the nested grid's column count and the column count the spacing
     * decoration divides by.
     */
    public AppGradeWorksheetListViewHolder(ViewGroup parent, int mSpanCount, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, final int outpos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOutpos = outpos;

        // The header always gets a 10dp top gap; bind changes only its visibility.
        mLlSection.setPadding(0, DisplayUtil.dp2Px(10), 0, 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), mSpanCount));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), mSpanCount));

        // Only the 8dp side insets matter here, because bind resets this padding with a top value
        // that depends on whether children exist.
        mRecyclerView.setPadding(DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8), 0);
        mAdapter = new AppChildGradeWorkSheetListAdapter(onWorkSheetClickListener, mSpanCount);
        mRecyclerView.setAdapter(mAdapter);

        RxViewUtil.longClicks(mLlSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Long clicks are ignored for rows whose bound worksheet has an empty id, which
                // are the grouping rows in bind's first branch.
                if (onWorkSheetClickListener != null && !TextUtils.isEmpty(mAppWorkSheet.workSheetId)) {
                    // Reports the outer position, this row's current layout position, and the
                    // worksheet and child section from the most recent bind.
                    onWorkSheetClickListener.onWorkSheetLongClick(outpos, getLayoutPosition(), mAppWorkSheet, mChildSection);
                }
            }
        });
    }

    /**
     * Top padding is set on every bind, so a recycled holder does not keep the padding from an
     * earlier row that had children.
     */
    public void bind(AppWorkSheet appSection, String pluginId, boolean isGradeWorkSheets) {
        // Matches the row's workSheetId against child section ids; the result drives padding,
        // header visibility and the child list below.
        AppSection childSection = getChildSection(appSection.workSheetId);
        this.mChildSection = childSection;
        this.mAppWorkSheet = appSection;
        // The expand icon is hidden on every bind; nothing in this holder shows it.
        mIvExpend.setVisibility(View.GONE);
        // For example, a matched section with 3 worksheets gets an 8dp top gap above the grid,
        // while no match or an empty section gets 0.
        if (childSection != null && childSection.mAppWorkSheets.size() > 0) {
            mRecyclerView.setPadding(DisplayUtil.dp2Px(8), DisplayUtil.dp2Px(8), DisplayUtil.dp2Px(8), 0);
        } else {
            mRecyclerView.setPadding(DisplayUtil.dp2Px(8), 0, DisplayUtil.dp2Px(8), 0);
        }
        // An empty workSheetId marks a grouping row, whose header depends on having children and
        // on isGradeWorkSheets; for example, 3 children with isGradeWorkSheets false hide the
        // header but still fill the grid with 3 items.
        if (TextUtils.isEmpty(appSection.workSheetId)) {
            if (childSection != null && childSection.mAppWorkSheets.size() > 0) {
                if (isGradeWorkSheets) {
                    mLlSection.setVisibility(View.VISIBLE);
                    mTvSectionName.setText(appSection.workSheetName);
                    mTvSectionName.setTextColor(mContext.getResources().getColor(R.color.gray_75));
                } else {
                    mLlSection.setVisibility(View.GONE);
                }
                // Status 2 shows the hide marker; every other status clears it so recycled holders
                // don't keep it.
                if (appSection.status == 2) {
                    mIvWorksheetHide.setVisibility(View.VISIBLE);
                } else {
                    mIvWorksheetHide.setVisibility(View.GONE);
                }
                mAdapter.setDataList(childSection.mAppWorkSheets, appSection.status, pluginId, mOutpos);
            } else {
                // A grouping row with no children shows neither a header nor any items.
                mLlSection.setVisibility(View.GONE);
                mAdapter.setDataList(new ArrayList<AppWorkSheet>(), appSection.status, pluginId, mOutpos);
            }
        } else {
            // A row with an id shows its header only when it has a name; for example, an empty
            // workSheetName hides the header and blanks the text.
            mLlSection.setVisibility(TextUtils.isEmpty(appSection.workSheetName) ? View.GONE : View.VISIBLE);
            mTvSectionName.setText(TextUtils.isEmpty(appSection.workSheetName) ? "" : appSection.workSheetName);
            mTvSectionName.setTextColor(mContext.getResources().getColor(R.color.gray_75));
            if (appSection.status == 2) {
                mIvWorksheetHide.setVisibility(View.VISIBLE);
            } else {
                mIvWorksheetHide.setVisibility(View.GONE);
            }
            // With no matching child section the adapter is given an empty list, so a recycled
            // holder shows no stale children.
            if (childSection != null) {
                mAdapter.setDataList(childSection.mAppWorkSheets, appSection.status, pluginId, mOutpos);
            } else {
                mAdapter.setDataList(new ArrayList<AppWorkSheet>(), appSection.status, pluginId, mOutpos);
            }
        }
    }

    /**
     * Linear scan that returns the first section whose appSectionId equals the id, so with
     * duplicate ids the earlier one wins; no list or no match gives null.
     */
    private AppSection getChildSection(String sectionId) {
        if (mChildAppSections == null) {
            return null;
        }
        for (AppSection appSection : mChildAppSections) {
            if (appSection.appSectionId.equals(sectionId)) {
                return appSection;
            }
        }
        return null;
    }

    public void setChildSection(ArrayList<AppSection> childSections) {
        // Stores the caller's list reference, so later changes to that list show on the next bind;
        // it must be set before bind for children to appear.
        mChildAppSections = childSections;
    }
}
