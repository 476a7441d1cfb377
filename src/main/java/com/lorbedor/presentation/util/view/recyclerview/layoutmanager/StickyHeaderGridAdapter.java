package com.lorbedor.presentation.util.view.recyclerview.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of sections, each a header followed by its items, for
 * {@link StickyHeaderGridLayoutManager}. Subclasses speak in sections and offsets; this class
 * maps them to the list's positions.
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    /** View types of headers and items are kept apart by this flag. */
    private static final int TYPE_HEADER_FLAG = 1 << 30;

    /** The holder of a header or an item. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    /**
     * The data of every section changed.
     */
    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    /**
     * The section of a position and the offset in it: -1 for the section's header.
     */
    int[] getSectionAndOffset(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getSectionItemCount(section);
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " beyond the sections");
    }

    /**
     * Whether the position holds a section's header.
     */
    public boolean isHeader(int position) {
        return getSectionAndOffset(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        int[] sectionAndOffset = getSectionAndOffset(position);
        if (sectionAndOffset[1] < 0) {
            return getSectionHeaderViewType(sectionAndOffset[0]) | TYPE_HEADER_FLAG;
        }
        return getSectionItemViewType(sectionAndOffset[0], sectionAndOffset[1]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & TYPE_HEADER_FLAG) != 0) {
            return onCreateHeaderViewHolder(parent, viewType & ~TYPE_HEADER_FLAG);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] sectionAndOffset = getSectionAndOffset(position);
        if (sectionAndOffset[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, sectionAndOffset[0]);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, sectionAndOffset[0], sectionAndOffset[1]);
        }
    }
}
