/*
 * Supplies ViewPager pages for a list of PreviewImage items, inflating a video page or an image
 * page per position and passing page events to an OnPageAction listener. Holders are kept in two
 * LRU caches keyed by position, so a page scrolled away and back reuses its holder and view
 * instead of inflating again. instantiateItem adds the holder's root view to the container and
 * returns that view as the page key. isViewFromObject compares that key by identity, and
 * destroyItem detaches it. onDestroy releases the cached holders.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LruCache;
import androidx.viewpager.widget.PagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;
import java.util.Map;

public class ImagePreviewAdapter extends PagerAdapter {

    private List<PreviewImage> mImages;

    /**
     * Keyed by page position rather than by item, so after the list changes, a holder is rebound
     * with whatever item now sits at its position.
     */
    public LruCache<Integer, ImagePreviewViewHolder> mCache;

    public LruCache<Integer, VideoPreviewViewHolder> mVideoCache;
    private OnPageAction mPageAction;

    public ImagePreviewAdapter(List<PreviewImage> images) {
        mImages = images;
        // Each cache keeps at most 32 holders; beyond that, the least recently used holder is
        // dropped.
        mCache = new LruCache<>(32);
        mVideoCache = new LruCache<>(32);
    }

    @Override
    public int getCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // The item's isVideo flag picks the cache, so a position whose item changed kind is looked
        // up in the other cache.
        PreviewImage previewImage = mImages.get(position);

        if (previewImage.isVideo) {
            // A cached video holder is bound again, so a changed item or page action at this
            // position takes effect.
            VideoPreviewViewHolder viewHolder = mVideoCache.get(position);
            if (viewHolder == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_preview, container, false);
                viewHolder = new VideoPreviewViewHolder(view, position);
                viewHolder.bind(previewImage, mPageAction);
                mVideoCache.put(position, viewHolder);
            } else {
                viewHolder.bind(previewImage, mPageAction);
            }
            // The root view doubles as the page key that isViewFromObject checks by identity.
            container.addView(viewHolder.getRootView());
            return viewHolder.getRootView();
        } else {
            // Same lookup-or-inflate pattern as the video branch, using the image layout and
            // cache.
            ImagePreviewViewHolder viewHolder = mCache.get(position);
            if (viewHolder == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_common_image_preview, container, false);
                viewHolder = new ImagePreviewViewHolder(view, position);
                viewHolder.bind(previewImage, mPageAction);
                mCache.put(position, viewHolder);
            } else {
                viewHolder.bind(previewImage, mPageAction);
            }

            container.addView(viewHolder.getRootView());
            return viewHolder.getRootView();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; its holder stays cached, so instantiateItem can add the same
        // view again.
        container.removeView((View)object);
    }

    /**
     * snapshot copies the entries, so evictAll cannot disturb this loop. Only image holders get
     * onDestroy; video holders are simply dropped from their cache.
     */
    public void onDestroy() {
        Map<Integer, ImagePreviewViewHolder> map = mCache.snapshot();
        for (ImagePreviewViewHolder viewHolder :map.values()) {
            if (viewHolder != null) {
                viewHolder.onDestroy();
            }
        }
        mCache.evictAll();
        mVideoCache.evictAll();
    }

    /**
     * Returns the list the adapter itself reads, not a copy.
     */
    public List<PreviewImage> getImages() {
        return mImages;
    }

    // POSITION_NONE makes the ViewPager recreate every page on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the page's root view itself.
        return view == object;
    }

    public interface OnPageAction {
        void onLoadStatusUpdate(int position);

        void onClick(int position);

        void onLongClick(int position);

        void onVideoPlayClick(int position);
    }

    /**
     * Holders receive the action during bind in instantiateItem, so a new action reaches a page
     * only when that page is instantiated again.
     */
    public void setPageAction(OnPageAction action) {
        mPageAction = action;
    }
}
