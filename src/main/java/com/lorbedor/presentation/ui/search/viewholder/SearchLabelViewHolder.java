/*
 * Renders the header row that labels one category of global search results, with the category
 * name, result count, an optional divider and a "more" control. The constructor inflates the item
 * layout, binds the views with ButterKnife and routes clicks on the more control and on the
 * title-scope control to the adapter's listener. bind then sets the text and visibility of the
 * views for one category. Category 8 takes a separate path that shows the company name, the
 * row-scope toggle text and, when the company cannot search rows, a tip, while hiding the count.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.search.adapter.SearchAllTypeAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SearchLabelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_more)
    DrawableBoundsTextView mTvMore;
    @BindView(R.id.tv_only_search_title)
    DrawableBoundsTextView mTvOnlySearchTitle;
    @BindView(R.id.layout_row_)
    LinearLayout mLayoutRow;
    @BindView(R.id.layout_free_company_tip)
    ConstraintLayout mLayoutFreeCompanyTip;

    public SearchLabelViewHolder(ViewGroup viewGroup, final SearchAllTypeAdapter.ActionListenerImpl actionListener) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params from the XML apply.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_label, viewGroup, false));
        // Must run before the click subscriptions below, since they read mTvMore and
        // mTvOnlySearchTitle.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    // The position is read at click time, so the listener gets the position the
                    // holder has now, even after it has been rebound to another header.
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvOnlySearchTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onChangeSearchOnlyTitleClick();
                }
            }
        });
        // Negative padding pulls the compound drawable 10 dp, converted to pixels for the screen
        // density, toward the text.
        mTvMore.setCompoundDrawablePadding(-DisplayUtil.dp2Px(10));
    }

    /**
     * divider works as a flag: 0 hides the divider and any other value shows it. globalSearch is
     * read only for type 8, and company may be null.
     */
    public void bind(final int type, int count, int divider, GlobalSearch globalSearch, Company company) {
        // type 8 is the worksheet row category, which has its own filter row
        switch (type) {
            case 1:
                mTvType.setText(R.string.user);
                break;
            case 2:
                mTvType.setText(R.string.search_chat_group_lable);
                break;
            case 6:
                mTvType.setText(R.string.chat_history_and_file);
                break;
            case 3:
                mTvType.setText(R.string.trend);
                break;
            case 7:
                mTvType.setText(R.string.application);
                break;
            case 4:
                mTvType.setText(R.string.task);
                break;
            case 5:
                mTvType.setText(R.string.knowledge);
                break;
            case 8:
                mTvType.setText(R.string.work_sheet_row);
                break;
            default:
                // Unknown types clear the label, so a recycled holder does not keep the previous
                // category's name.
                mTvType.setText("");
                break;
        }
        mTvCount.setText(String.valueOf(count));
        mDivider.setVisibility(divider == 0 ? View.GONE : View.VISIBLE);
        // For example, type 1 with count 3 hides the more control and with count 4 shows it; type
        // 8 shows it at any count.
        final boolean showSearchMore = count > 3 || type == 8;
        mTvMore.setVisibility(showSearchMore ? View.VISIBLE : View.GONE);
        // The company name is set for every type but is visible only for type 8.
        mTvCompany.setText(company != null ? company.getCompanyName() : "");
        mTvCompany.setVisibility(type == 8 ? View.VISIBLE : View.GONE);
        // The type 8 views are reset for other types, so a holder recycled from a type 8 header
        // does not keep its row layout and tip visible or the count hidden.
        if (type == 8) {
            mLayoutRow.setVisibility(View.VISIBLE);
            mTvOnlySearchTitle.setText(globalSearch.mOnlySearchRowTitle ? R.string.only_search_row_title : R.string.search_row_all_field);
            mTvCount.setVisibility(View.GONE);
            // The tip shows only when a company is given and it reports it cannot search rows; a
            // null company hides it.
            mLayoutFreeCompanyTip.setVisibility(company == null || company.canSearchRow() ? View.GONE : View.VISIBLE);
        } else {
            mLayoutRow.setVisibility(View.GONE);
            mTvCount.setVisibility(View.VISIBLE);
            mLayoutFreeCompanyTip.setVisibility(View.GONE);
        }
    }
}
