/*
 * Like HomeAppAdapter, shows HomeApp items and can add one trailing "add" cell. Here the cell is
 * possible for types 2, 6 and 8, only when the project id is non-empty, and its holder also
 * receives the HomeAppGroup. getItemCount decides whether the cell exists, and getItemViewType
 * marks any position past the data as TYPE_ADD. setAppSetting replaces the settings and redraws
 * everything, so the cell can appear or disappear later.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppAddV2ViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppV2ViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAppV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList = new ArrayList();
    private final MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener;
    private final int mViewType;
    private ItemTouchHelper mItemSortHelper;

    private int TYPE_ITEM = 0x1;
    private int TYPE_ADD = 0x2;
    private final String mProjectId;
    /**
     * This field is not final because setAppSetting can replace it, which changes the result of
     * getItemCount.
     */
    private AppSettingWithCompanies mAppSettingWithCompanieds;
    private final HomeAppGroup mHomeGroup;
    private final boolean mNeedAdminShowAdd;

    public HomeAppV2Adapter(ArrayList<HomeApp> dataList, int type, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener actionListener, String projectId, AppSettingWithCompanies appSettingWithCompanies, HomeAppGroup homeGroup, boolean needAdminShowAdd) {
        mDataList = dataList;
        mViewType = type;
        mOnHomeAppActionListener = actionListener;
        mProjectId = projectId;
        mAppSettingWithCompanieds = appSettingWithCompanies;
        mHomeGroup = homeGroup;
        mNeedAdminShowAdd = needAdminShowAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new HomeAppV2ViewHolder(parent, mItemSortHelper, mOnHomeAppActionListener);
        } else if (viewType == TYPE_ADD) {
            // Besides the listener, the add holder receives the project id and the group this list
            // belongs to.
            return new HomeAppAddV2ViewHolder(parent, mOnHomeAppActionListener, mProjectId, mHomeGroup);
        }
        return new HomeAppV2ViewHolder(parent, mItemSortHelper, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeAppV2ViewHolder) {
            final HomeApp data = mDataList.get(position);
            ((HomeAppV2ViewHolder) holder).bind(data);
        }
    }

    @Override
    public int getItemCount() {
        int needShowAdd = 0;
        if (OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate()) {
            if (mViewType == 2
                    || mViewType == 6
                    || mViewType == 8) {
                // A null or empty project id always hides the add cell, because both the company
                // lookup and the JSON key depend on it.
                if (!TextUtils.isEmpty(mProjectId)) {
                    // In the non-private case the add cell is shown unless the matching company is
                    // manager-only and the user is not its admin. Missing settings or no matching
                    // company still show it.
                    if (!OemTypeEnumBiz.isPrivate()) {
                        if (mAppSettingWithCompanieds != null) {
                            Company company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                            if (company != null && company.mOnlyManagerCreateApp) {
                                if (company.isAdmin) {
                                    needShowAdd = 1;
                                }
                            } else {
                                needShowAdd = 1;
                            }
                        } else {
                            needShowAdd = 1;
                        }
                    } else {
                        if (mAppSettingWithCompanieds != null && mAppSettingWithCompanieds.mAppSetting != null) {
                            Company company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                            boolean createAppDicts = false;
                            if (!TextUtils.isEmpty(mAppSettingWithCompanieds.mAppSetting.createAppDicts)) {
                                try {
                                    // createAppDicts maps project ids to booleans. For example,
                                    // {"p1": true} with project "p1" allows the cell. A missing
                                    // key or unparsable JSON leaves the flag false.
                                    JSONObject jsonObject = new JSONObject(mAppSettingWithCompanieds.mAppSetting.createAppDicts);
                                    if (jsonObject.has(mProjectId)) {
                                        createAppDicts = jsonObject.getBoolean(mProjectId);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // If creating apps is not limited to admins, the flag alone decides.
                            // Otherwise the user must also be admin of the matching company.
                            if (!mAppSettingWithCompanieds.mAppSetting.onlyAdminCreateApp) {
                                if (createAppDicts) {
                                    needShowAdd = 1;
                                }
                            } else {
                                if (company != null && company.isAdmin) {
                                    if (createAppDicts) {
                                        needShowAdd = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null list counts as zero items. For example, 5 apps with the add cell allowed gives 6
        // rows, and the add cell is at position 5.
        return (mDataList != null ? mDataList.size() : 0) + needShowAdd;
    }

    /**
     * Returns the first company whose id equals companyId. It returns null for a null or empty
     * list or when nothing matches.
     */
    private Company getCompanyById(ArrayList<Company> companies, String companyId) {
        if (companies != null && companies.size() > 0) {
            for (Company c : companies) {
                if (c.companyId.equals(companyId)) {
                    return c;
                }
            }
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last item can reach here, because getItemCount adds at
        // most one row.
        if (position < mDataList.size()) {
            return TYPE_ITEM;
        }
        return TYPE_ADD;
    }

    /**
     * notifyDataSetChanged is needed because new settings can add or remove the trailing cell.
     * Without it, RecyclerView would keep using the old item count.
     */
    public void setAppSetting(AppSettingWithCompanies appSettingWithCompanies) {
        mAppSettingWithCompanieds = appSettingWithCompanies;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call receive the helper.
     */
    public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemSortHelper = itemTouchHelper;
    }
}
