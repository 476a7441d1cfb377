/*
 * Feeds a RecyclerView of country dialing codes, laid out as one search row, then a label row and
 * the common countries when there are any, then the full country list. getItemCount,
 * getItemViewType and onBindViewHolder each work out the same offset into mListItems, so any
 * change to the layout must be made in all three. The view type chosen for a row is passed on to
 * CountryItemAdapterItem.bind, where type 0 makes the row show its letter. The fast scroller asks
 * getTextToShowInBubble for the letter to show at a position.
 */
package com.lorbedor.presentation.ui.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.addressbook.viewholder.CountrySearchViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.login.adapteritem.CountryItemAdapterItem;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class CountryListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * This value is also passed as the pos argument of CountryItemAdapterItem.bind, which shows
     * the initial only when pos is 0, and rows of this type are built as ordinary country rows.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_COMMON_HEADER = 2;
    private static final int ITEM_SEARCH = 3;

    private List<IListItem> mListItems;
    /**
     * Shown above the full list under a label, and a null or empty list drops both the label and
     * these rows.
     */
    private List<IListItem> mCommonItems;
    private Context mContext;
    private final CountrySelectFragment.OnKeyWordsChangeListener mOnKeyWordsChangeListener;

    public CountryListAdapter(Context context
            , List<IListItem> listItems
            , List<IListItem> commonItem
            , CountrySelectFragment.OnKeyWordsChangeListener onKeyWordsChangeListener) {
        mListItems = listItems;
        mCommonItems = commonItem;
        mContext = context;
        mOnKeyWordsChangeListener = onKeyWordsChangeListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CountryItemAdapterItem) {
            // Index where the full list starts: 1 with no common items, else the common size plus
            // 2. For example, 3 common items sit at positions 2 to 4 and mListItems.get(0) at
            // position 5.
            int commonSize = 1;
            if (mCommonItems != null && mCommonItems.size() > 0) {
                commonSize = mCommonItems.size() + 2;
            }
            // Only common rows reach this branch, because position 0 is the search row and
            // position 1 the label, hence the minus 2.
            if (position < commonSize) {
                ((CountryItemAdapterItem) holder).bind((CountryCodeVM) mCommonItems.get(position - 2), getItemViewType(position));
            } else {
                ((CountryItemAdapterItem) holder).bind((CountryCodeVM) mListItems.get(position - commonSize), getItemViewType(position));
            }
        } else if (holder instanceof LabelViewHolder) {
            ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.country_area_often_used));
        } else if(holder instanceof CountrySearchViewHolder){

        }
    }

    @Override
    public String getTextToShowInBubble(int pos){
        // pos indexes mListItems directly, with no search or common offset, and an index out of
        // range yields an empty bubble.
        if(pos < 0 || pos >= mListItems.size()) return "";

        IListItem item = mListItems.get(pos);
        if (item instanceof HeaderListItem) {
            return ((HeaderListItem) item).getTitle();
        } else if (item instanceof CountryCodeVM) {
            return ((CountryCodeVM) item).getFirstLetter();
        }
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_SEARCH) {
            // The search row gets the keyword listener when it is created, which is why
            // onBindViewHolder leaves it untouched.
            return new CountrySearchViewHolder(parent, mOnKeyWordsChangeListener);
        } else if (viewType == ITEM_TYPE_COMMON_HEADER) {
            return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_new, parent, false));
        } else if (viewType == ITEM_TYPE_NORMAL) {
            return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(), mContext, parent);
        }

        // ITEM_TYPE_HEADER and any unknown type also get a country row.
        return new CountryItemAdapterItem(LanguageUtil.isSystemEnglish(), mContext, parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_SEARCH;
        }

        int commonSize = 1;
        if (mCommonItems != null && mCommonItems.size() > 0) {
            commonSize = mCommonItems.size() + 2;
            if (position == 1) {
                return ITEM_TYPE_COMMON_HEADER;
            } else if (position <= mCommonItems.size() + 1) {
                return ITEM_TYPE_NORMAL;
            }
        }
        //常用国家索引右移一位，因为加了搜索的item
        IListItem item = mListItems.get(position - commonSize);
        String currentLetter;
        String previousLetter;

        // The first entry of the full list is always a header. Later entries are headers only when
        // their first letter differs from the previous entry's, so an entry whose first letter
        // matches the one before stays normal. Every entry of mListItems must be a CountryCodeVM
        // here, or the cast fails.
        if (position != commonSize) {
            currentLetter = ((CountryCodeVM) item).getFirstLetter();
            previousLetter = ((CountryCodeVM) mListItems.get(position - commonSize - 1)).getFirstLetter();
            if (TextUtils.equals(currentLetter, previousLetter)) {
                return ITEM_TYPE_NORMAL;
            }
        }
        return ITEM_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        int commonSize = 0;
        if (mCommonItems != null && mCommonItems.size() > 0) {
            commonSize = mCommonItems.size() + 1; //分割条
        }
        // Counts the search row, plus the label and the common items when there are any, plus the
        // full list, with a null list counting as empty.
        return 1 + commonSize + (mListItems != null ? mListItems.size() : 0);
    }
}
