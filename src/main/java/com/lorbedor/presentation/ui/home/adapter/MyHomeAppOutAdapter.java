/*
 * Turns one HomeAppsData snapshot into a single list with rows in this order: one row for marked
 * apps, one row per valid project, one row for personal ("alone") apps, one row for external apps,
 * one row per expired project, and a placeholder when there is nothing to show. getItemCount and
 * getItemViewType work out the same section boundaries from the hasX checks and list sizes.
 * onBindViewHolder reverses those offsets to find the data for each position. Grouped app lists
 * are wrapped in a new HomeProjectApps so that all five content types bind through
 * MyHomeAppOutViewHolder. The listener is handed to holders only when they are created, while the
 * company settings reach every row on rebind.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeAppOutViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder;

public class MyHomeAppOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values. The five public ones are all created as MyHomeAppOutViewHolder, which also
     * receives the type value. TYPE_EMPTY is private and used only for the placeholder row.
     */
    public static final int TYPE_MARKED_APP = 1;
    public static final int TYPE_NORMAL_PROJECT = 2;
    public static final int TYPE_PERSONAL_APP = 3;
    public static final int TYPE_EXTERNAL_APP = 4;
    public static final int TYPE_EXPIRE_PROJECT_APP = 5;
    private static final int TYPE_EMPTY = 6;

    /**
     * Read only in onCreateViewHolder. Holders created before setOnHomeAppActionListener is called
     * keep whatever value this field had at that time.
     */
    private OnHomeAppActionListener mOnHomeAppActionListener;
    private HomeAppsData mHomeAppsData;
    /**
     * Passed unchanged into every content bind. It is null until setAppSettingCompanines is
     * called.
     */
    private AppSettingWithCompanies mAppSettingWithCompanies;

    /**
     * Replaces the whole snapshot and redraws every row. No diffing is done.
     */
    public void setHomeAppsData(HomeAppsData homeAppsData) {
        mHomeAppsData = homeAppsData;
        notifyDataSetChanged();
    }

    /**
     * The snapshot must be non-null, because getItemCount and getItemViewType dereference it with
     * no check.
     */
    public MyHomeAppOutAdapter(HomeAppsData homeAppsData) {
        mHomeAppsData = homeAppsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the values returned by getItemViewType are handled here. Any other type falls
        // through to null.
        switch (viewType) {
            case TYPE_MARKED_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_NORMAL_PROJECT:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_PERSONAL_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_EXTERNAL_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_EXPIRE_PROJECT_APP:
                return new MyHomeAppOutViewHolder(parent, viewType, mOnHomeAppActionListener);
            case TYPE_EMPTY:
                return new NewMyHomeAppEmptyViewHolder(parent, mOnHomeAppActionListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the branch always agrees with the current
        // snapshot's section layout.
        if (holder instanceof MyHomeAppOutViewHolder) {
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case TYPE_MARKED_APP: {
                    // The marked apps are wrapped so they share the project bind signature. The
                    // zero count and false flags mark this row as outside the expired run.
                    HomeProjectApps projectApps = new HomeProjectApps();
                    projectApps.projectApps = mHomeAppsData.markedApps;
                    ((MyHomeAppOutViewHolder) holder).bind(projectApps, 0, false, false, mAppSettingWithCompanies);
                    break;
                }
                case TYPE_NORMAL_PROJECT: {
                    // Skips the marked row when it exists. For example, with marked apps and three
                    // valid projects, positions 1 to 3 map to indices 0 to 2.
                    int index = position - (mHomeAppsData.hasMark() ? 1 : 0);
                    ((MyHomeAppOutViewHolder) holder).bind(mHomeAppsData.validProject.get(index), 0, false, false, mAppSettingWithCompanies);
                    break;
                }
                case TYPE_PERSONAL_APP: {
                    HomeProjectApps projectApps = new HomeProjectApps();
                    projectApps.projectApps = mHomeAppsData.aloneApps;
                    ((MyHomeAppOutViewHolder) holder).bind(projectApps, 0, false, false, mAppSettingWithCompanies);
                    break;
                }
                case TYPE_EXTERNAL_APP: {
                    HomeProjectApps projectApps = new HomeProjectApps();
                    projectApps.projectApps = mHomeAppsData.externalApps;
                    ((MyHomeAppOutViewHolder) holder).bind(projectApps, 0, false, false, mAppSettingWithCompanies);
                    break;
                }
                case TYPE_EXPIRE_PROJECT_APP:
                    // The offset counts the single-row sections placed before the expired run. For
                    // example, with marked apps, two valid projects, personal apps and no external
                    // apps, the offset is 2. Positions 4, 5 and 6 then map to expired indices 0, 1
                    // and 2. Each bind gets size 3. The third flag is true for indices 1 and 2,
                    // and the fourth flag is true only for index 2.
                    int offset = (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + (mHomeAppsData.hasExternal() ? 1 : 0);
                    ((MyHomeAppOutViewHolder) holder).bind(mHomeAppsData.expireProject.get(position - mHomeAppsData.validProject.size() - offset),
                            mHomeAppsData.expireProject.size(),
                            position - mHomeAppsData.validProject.size() - offset > 0,
                            position - mHomeAppsData.validProject.size() - offset == mHomeAppsData.expireProject.size() - 1,
                            mAppSettingWithCompanies);
                    break;
            }
        } else if (holder instanceof NewMyHomeAppEmptyViewHolder) {
            ((NewMyHomeAppEmptyViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Mirrors the sections in getItemViewType. Marked apps are not part of the placeholder
        // test, so a snapshot holding only marked apps yields two rows: the marked row and the
        // placeholder.
        int count = 0;
        if (mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty()) {
            count++;
        }
        if (mHomeAppsData.validProject != null && !mHomeAppsData.validProject.isEmpty()) {
            count += mHomeAppsData.validProject.size();
        }
        if (mHomeAppsData.hasAlone()) {
            count++;
        }
        if (mHomeAppsData.externalApps != null && !mHomeAppsData.externalApps.isEmpty()) {
            count++;
        }
        if (mHomeAppsData.expireProject != null && !mHomeAppsData.expireProject.isEmpty()) {
            count += mHomeAppsData.expireProject.size();
        }
        if (!mHomeAppsData.hasValid() && !mHomeAppsData.hasExpire() && !mHomeAppsData.hasAlone() && !mHomeAppsData.hasExternal()) {
            count++;
        }
        return count;
    }

    // Order: marked apps, valid projects, personal apps, external apps, expired projects
    @Override
    public int getItemViewType(int position) {
        // With a marked row at position 0, valid projects occupy positions 1 to size. Without it,
        // they occupy positions 0 to size-1.
        if (mHomeAppsData.hasMark()) {
            if (position == 0) {
                return TYPE_MARKED_APP;
            }
            if (position <= mHomeAppsData.validProject.size()) {
                return TYPE_NORMAL_PROJECT;
            }
        } else if (mHomeAppsData.validProject != null && position < mHomeAppsData.validProject.size()) {
            return TYPE_NORMAL_PROJECT;
        }
        // From this point validProject is dereferenced with no null check, so it must be non-null
        // whenever personal, external or expired entries exist. For example, with marked apps and
        // two valid projects, the personal row sits at position 3.
        if (mHomeAppsData.hasAlone() && position == (mHomeAppsData.hasMark() ? 1 : 0) + mHomeAppsData.validProject.size()) {
            return TYPE_PERSONAL_APP;
        }
        if (mHomeAppsData.hasExternal() && position == ((mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + mHomeAppsData.validProject.size())) {
            return TYPE_EXTERNAL_APP;
        }
        if (mHomeAppsData.expireProject != null && !mHomeAppsData.expireProject.isEmpty()) {
            // Every position from the start of the expired run onward is an expired project.
            // RecyclerView asks only for positions below getItemCount.
            if (position >= (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + (mHomeAppsData.hasExternal() ? 1 : 0) + mHomeAppsData.validProject.size()) {
                return TYPE_EXPIRE_PROJECT_APP;
            }
        }
        if (!mHomeAppsData.hasValid() && !mHomeAppsData.hasExpire() && !mHomeAppsData.hasAlone() && !mHomeAppsData.hasExternal()) {
            return TYPE_EMPTY;
        }
        // Any position not matched above falls back to a normal project row.
        return TYPE_NORMAL_PROJECT;
    }

    /**
     * Rebinds all rows so that visible holders pick up the new settings.
     */
    public void setAppSettingCompanines(AppSettingWithCompanies appSettingWithCompanies) {
        mAppSettingWithCompanies = appSettingWithCompanies;
        notifyDataSetChanged();
    }

    /**
     * Does not notify. It affects only holders created after this call.
     */
    public void setOnHomeAppActionListener(OnHomeAppActionListener onHomeAppActionListener) {
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    /**
     * The adapter only passes this listener into holders and never calls it itself.
     */
    public interface OnHomeAppActionListener {
        void dragEnd(String type, int position, String parentId);

        void addApp(String parentId);

        void onAppClick(HomeApp item);

        void onEmptyClick();

        void onExpendToogle();
    }
}
