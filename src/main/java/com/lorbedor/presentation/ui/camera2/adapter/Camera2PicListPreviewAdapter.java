/*
 * Pages through a list of media file paths, showing a video page or an image page according to
 * FileUtil.isVideo for each path. View holders are kept in two LRU caches keyed by position, 32
 * entries each. A revisited position reuses its holder and only rebinds it with the current path
 * and page action. Pages are identified by their root view, and getItemPosition returns
 * POSITION_NONE so that a data change recreates every page. onDestroy releases the image holders
 * and empties both caches.
 */
package com.lorbedor.presentation.ui.camera2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.viewpager.widget.PagerAdapter;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.viewholder.Camera2VideoPreviewViewHolder;
import com.lorbedor.presentation.ui.camera2.viewholder.Camrera2ImagePreviewViewHolder;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 拍照预览的adapter
 */
public class Camera2PicListPreviewAdapter extends PagerAdapter {

    /**
     * The constructor replaces this list with the caller's list. A null list gives a count of
     * zero, so instantiateItem is never called for it.
     */
    private ArrayList<String> mPreviewList = new ArrayList<>();
    /**
     * Keyed by position, not path. After the list changes, a cached holder is rebound to whatever
     * path is now at its position.
     */
    public LruCache<Integer, Camrera2ImagePreviewViewHolder> mCache;
    public LruCache<Integer, Camera2VideoPreviewViewHolder> mVideoCache;
    private ImagePreviewAdapter.OnPageAction mPageAction;

    public Camera2PicListPreviewAdapter(ArrayList<String> previewList) {
        mPreviewList = previewList;
        mCache = new LruCache<>(32);
        mVideoCache = new LruCache<>(32);
    }

    @Override
    public int getCount() {
        return mPreviewList == null ? 0 : mPreviewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        String path = mPreviewList.get(position);
        // The path alone chooses the cache. If a position changes type, the holder in the other
        // cache is used or created.
        boolean isVideo = FileUtil.isVideo(path);

        if (isVideo) {
            Camera2VideoPreviewViewHolder holder = mVideoCache.get(position);
            if (holder == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_preview, container, false);
                holder = new Camera2VideoPreviewViewHolder(view, position);
                // A cached video holder is rebound with the current path and action, as an
                // image holder is below.
                holder.bind(path, mPageAction);
                mVideoCache.put(position, holder);
            } else {
                holder.bind(path, mPageAction);
            }
            // The root view is added to the container and also returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(holder.getRootView());
            return holder.getRootView();
        }

        Camrera2ImagePreviewViewHolder holder = mCache.get(position);
        if (holder == null) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_camera2_image_preview, container, false);
            holder = new Camrera2ImagePreviewViewHolder(view, position);
            holder.bind(path, mPageAction);
            mCache.put(position, holder);
        } else {
            holder.bind(path, mPageAction);
        }
        container.addView(holder.getRootView());
        return holder.getRootView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view. Its holder stays cached and is reattached if the page returns.
        container.removeView((View) object);
    }

    /**
     * Only image holders get onDestroy; video holders are just evicted. Afterwards every page is
     * inflated again from scratch.
     */
    public void onDestroy() {
        Map<Integer, Camrera2ImagePreviewViewHolder> map = mCache.snapshot();
        for (Camrera2ImagePreviewViewHolder viewHolder : map.values()) {
            if (viewHolder != null) {
                viewHolder.onDestroy();
            }
        }
        mCache.evictAll();
        mVideoCache.evictAll();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes ViewPager destroy and re-instantiate every page on notifyDataSetChanged, so
        // removals show up; cached holders are rebound then.
        return POSITION_NONE;
    }

    /**
     * Holders receive this action only through bind in instantiateItem, so set it before pages are
     * created or refreshed.
     */
    public void setPageAction(ImagePreviewAdapter.OnPageAction pageAction) {
        mPageAction = pageAction;
    }
}
