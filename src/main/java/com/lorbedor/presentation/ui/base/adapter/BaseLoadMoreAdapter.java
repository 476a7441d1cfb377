/*
 * Adds a loading footer, an empty-state header and date-based sticky section headers on top of
 * BaseHeaderAndFooterAdapter. showLoadMore and hideLoadMore move a LoadMoreView in and out of the
 * footer slot, while showEmpty and hideEmpty do the same with a lazily built CommonEmptyLayout in
 * the header slot. For sticky headers, getHeaderId computes a date label and stores it on the
 * item's ChatFileEntity, and onBindHeaderViewHolder later reads that stored label. So the id must
 * be computed for a position before its header is bound, and both methods cast every item to
 * ChatFileEntityVM whatever T is.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.StickyHeaderAdapter;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.view.LoadMoreView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreAdapter<T extends IListItem> extends BaseHeaderAndFooterAdapter<T> implements StickyHeaderAdapter<BaseLoadMoreAdapter.HeaderHolder> {

    private LoadMoreView mLoadMoreView;
    private Context mContext;
    private CommonEmptyLayout mEmptyLayout;
    private EmptyClickListener mEmptyClickListener;
    private CommonEmptyLayout.EmptyOption mEmptyOption;
    /**
     * The same list reference passed to the constructor and handed to the superclass; the sticky
     * header methods index it directly by position.
     */
    private List<T> mList;

    public BaseLoadMoreAdapter(Context context, List<T> list) {
        super(context, list);
        mContext = context;
        mLoadMoreView = new LoadMoreView(context);
        mList = list;
    }


    public void showLoadMore() {
        mLoadMoreView.showLoading();
        // A view can have only one parent, so it is detached from any ViewGroup before it is added
        // as a footer again; if the parent is not a ViewGroup it cannot be removed here, and a
        // fresh LoadMoreView replaces it.
        if (mLoadMoreView.getParent() != null) {
            if (mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            } else {
                mLoadMoreView = new LoadMoreView(mContext);
            }
        }

        // Adds the view only when the footer slot is empty, so repeated calls do not stack
        // footers; if some other footer is already set, the load-more view is not added.
        if (getFooterView() == null) {
            addFooterView(mLoadMoreView);
        }
    }

    public void hideLoadMore() {
        // Does nothing unless a footer is set; it removes the view from the adapter and then from
        // any ViewGroup still holding it.
        if (getFooterView() != null && mLoadMoreView != null) {
            removeFooterView(mLoadMoreView);
            if (mLoadMoreView.getParent() != null && mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
        }
    }

    public void showEmpty() {
        // Built once and reused until hideEmpty clears it; the click handler reads
        // mEmptyClickListener when a click fires, so setEmptyClickListener may be called after
        // showEmpty.
        if (mEmptyLayout == null) {
            mEmptyLayout = new CommonEmptyLayout(mContext);
            RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mEmptyClickListener != null) {
                        mEmptyClickListener.emptyClick();
                    }
                }
            });
            mEmptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // A supplied EmptyOption wins; otherwise the default title and icon are applied with an
        // offset of minus 48dp converted to pixels.
        if (mEmptyOption != null) {
            mEmptyLayout.setEmptyOption(mEmptyOption);
        } else {
            mEmptyLayout.setTitle(mContext.getString(R.string.common_no_data));
            mEmptyLayout.setIconDrawableId(R.drawable.ic_content_null);
            mEmptyLayout.setOffset(-DisplayUtil.dp2Px(48.0F));
        }

        // Like the footer, the empty layout only takes an empty header slot.
        if (getHeaderView() == null) {
            addHeaderView(mEmptyLayout);
        }
    }

    public void hideEmpty() {
        // Dropping the reference means the next showEmpty builds and subscribes a new layout and
        // applies the current option again.
        if (mEmptyLayout != null) {
            removeHeaderView(mEmptyLayout);
            mEmptyLayout = null;
        }
    }

    /**
     * Same as hideLoadMore; no finished-state text is shown.
     */
    public void showLoadMoreFinished() {
        hideLoadMore();
    }

    @Override
    public String getHeaderId(int position) {
        // Returns an empty id for a null or empty list and for position equal to the size, the
        // slot just past the last item; any other position must hold a ChatFileEntityVM or the
        // cast throws ClassCastException.
        if (mList == null || mList.size() == 0 || position == mList.size()) {
            return ("");
        }
        ChatFileEntity entity = ((ChatFileEntityVM) mList.get(position)).getData();
        // Parses entity.time with the yyyy-MM-dd pattern, then stores the formatted stage on
        // entity.letter so the header can be bound later without parsing again.
        Date date = DateUtil.getDateFromAPI(entity.time, "yyyy-MM-dd");
        entity.letter = DateUtil.getFormattedDateStage(mContext, date);
        return entity.letter;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_decoration, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewHolder, int position) {
        // Same guard as getHeaderId; the text shown is whatever entity.letter holds, so it is only
        // current after getHeaderId has run for this position.
        if (mList == null || mList.size() == 0 || position == mList.size()) {
            return;
        }
        ChatFileEntity entity = ((ChatFileEntityVM) mList.get(position)).getData();
        viewHolder.header.setText(entity.letter);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.name);
        }

    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The root of the inflated item_decoration layout must itself be a TextView for this
            // cast.
            this.header = (TextView) itemView;
        }
    }


    /*-----------------------------Getter setter-----------------------------------*/

    public List<T> getList() {
        return mList;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        mEmptyClickListener = emptyClickListener;
    }

    /**
     * Only read inside showEmpty, so a change takes effect on the next showEmpty call.
     */
    public void setEmptyOption(CommonEmptyLayout.EmptyOption emptyOption) {
        mEmptyOption = emptyOption;
    }

    public interface EmptyClickListener {
        void emptyClick();
    }
}
