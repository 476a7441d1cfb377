/*
 * Shows icon lists as ViewPager pages, one page for each inner list, each laid out as an 8-column
 * grid backed by an AppEditSelectIconAdapter. Built pages and their adapters are cached by
 * position under soft references, so the garbage collector may drop them when memory runs low.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged destroys and
 * re-instantiates all pages, and each one goes back through the cache. A cached page keeps the
 * adapter built from the list it first got, so to show a new list at a position already cached,
 * clearCache must run before setDataList.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.PagerAdapter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppIcon;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private ArrayList<ArrayList<AppIcon>> mDataList;
    /**
     * Keyed by String.valueOf(position); an entry only lives while its referent has not been
     * collected.
     */
    private Map<String, SoftReference<View>> mCacheViews = new HashMap<>();
    private Map<String, SoftReference<AppEditSelectIconAdapter>> mCacheAdapters = new HashMap<>();
    private String mBgColor;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;

    public ViewPagerAdapter(ArrayList<ArrayList<AppIcon>> dataList, Context context, String bgColor, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        mDataList = dataList;
        mContext = context;
        mBgColor = bgColor;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SoftReference<View> viewSoftReference = mCacheViews.get(String.valueOf(position));
        View view = null;
        // A missing entry and a cleared soft reference are treated alike: the page is built from
        // scratch.
        if (viewSoftReference == null || viewSoftReference.get() == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_only_recycler_view, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));

            AppEditSelectIconAdapter appEditSelectIconAdapter = new AppEditSelectIconAdapter(mDataList.get(position), mBgColor, position,mOnEditAppHeaderListener);
            appEditSelectIconAdapter.setHasStableIds(true);
            // Zero change duration and no change animations stop grid cells from cross-fading when
            // an item is rebound, for example on an icon selection.
            recyclerView.getItemAnimator().setChangeDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(appEditSelectIconAdapter);
            // PagerAdapter expects instantiateItem to add the page to the container itself.
            container.addView(view);
            mCacheViews.put(String.valueOf(position), new SoftReference<>(view));

            mCacheAdapters.put(String.valueOf(position), new SoftReference<>(appEditSelectIconAdapter));
        } else {
            view = viewSoftReference.get();
            // The adapter's reference can be collected while the view's survives, which makes
            // get() return null; the exception is caught so the cached view is still re-added,
            // just without the new color.
            try {
                mCacheAdapters.get(String.valueOf(position)).get().setBgColor(mBgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; its cache entry stays, so the same view can be re-added later.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page's key object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    public void setDataList(ArrayList<ArrayList<AppIcon>> dataList) {
        mDataList = dataList;
        this.notifyDataSetChanged();
    }
    public void setDataList(ArrayList<ArrayList<AppIcon>> dataList,String bgColor) {
        mDataList = dataList;
        mBgColor = bgColor;
        this.notifyDataSetChanged();
    }

    public void clearCache() {
        if (mCacheViews != null) mCacheViews.clear();
        if (mCacheAdapters != null) mCacheAdapters.clear();
    }

    public ArrayList<ArrayList<AppIcon>> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes the pager rebuild all pages, so the new color from
        // setDataList reaches cached pages.
        return POSITION_NONE;
    }
}
