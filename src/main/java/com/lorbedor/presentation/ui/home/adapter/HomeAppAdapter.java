/*
 * Shows HomeApp items in a RecyclerView and can add one extra "add" cell after them. getItemCount
 * decides whether that cell exists, using OemTypeEnumBiz, the adapter's type and the per-project
 * settings in AppSettingWithCompanies. getItemViewType then marks any position past the data as
 * TYPE_ADD, and onCreateViewHolder builds the matching holder. setTouchHelper should be called
 * before holders are created, because the helper is handed over only at creation.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppAddViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList = new ArrayList();
    private final MyHomeAppOutAdapter.OnHomeAppActionListener mOnHomeAppActionListener;
    /**
     * Of all type values, only 2 can enable the add cell.
     */
    private final int mViewType;
    private ItemTouchHelper mItemSortHelper;

    /**
     * These are the view-type codes returned by getItemViewType. onCreateViewHolder builds an item
     * holder for any other value.
     */
    private int TYPE_ITEM = 0x1;
    private int TYPE_ADD = 0x2;
    private final String mProjectId;
    private final AppSettingWithCompanies mAppSettingWithCompanieds;

    public HomeAppAdapter(ArrayList<HomeApp> dataList, int type, MyHomeAppOutAdapter.OnHomeAppActionListener actionListener, String projectId, AppSettingWithCompanies appSettingWithCompanies) {
        mDataList = dataList;
        mViewType = type;
        mOnHomeAppActionListener = actionListener;
        mProjectId = projectId;
        mAppSettingWithCompanieds = appSettingWithCompanies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new HomeAppViewHolder(parent, mItemSortHelper, mOnHomeAppActionListener);
        } else if (viewType == TYPE_ADD) {
            return new HomeAppAddViewHolder(parent, mOnHomeAppActionListener, mProjectId);
        }
        return new HomeAppViewHolder(parent, mItemSortHelper, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Add-cell holders are skipped here, because they receive everything they need when they
        // are created.
        if (holder instanceof HomeAppViewHolder) {
            final HomeApp data = mDataList.get(position);
            ((HomeAppViewHolder) holder).bind(data);
        }
    }

    @Override
    public int getItemCount() {
        // needShowAdd is only ever 0 or 1 and is added to the data size, so the add cell, when
        // present, is always the last position.
        int needShowAdd = 0;
        if (OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate()) {
            if (mViewType == 2) {
                // In the isPrivate() case, the project's createAppDicts flag must be true. When
                // onlyAdminCreateApp is set, the user must also be admin of the company matching
                // mProjectId.
                if (OemTypeEnumBiz.isPrivate()) {
                    if (mAppSettingWithCompanieds != null && mAppSettingWithCompanieds.mAppSetting != null) {
                        Company company = getCompanyById(mAppSettingWithCompanieds.mCompanies, mProjectId);
                        boolean createAppDicts = false;
                        if (!TextUtils.isEmpty(mAppSettingWithCompanieds.mAppSetting.createAppDicts)) {
                            try {
                                // createAppDicts is a JSON object keyed by project id. For
                                // example, {"p1": true} with mProjectId "p1" gives true. A missing
                                // key or unparsable JSON leaves the flag false, so no add cell is
                                // shown.
                                JSONObject jsonObject = new JSONObject(mAppSettingWithCompanieds.mAppSetting.createAppDicts);
                                if (jsonObject.has(mProjectId)) {
                                    createAppDicts = jsonObject.getBoolean(mProjectId);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // When creating apps is not limited to admins, the project flag alone
                        // decides.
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
                } else {
                    // In the other OEM case the add cell is shown by default. That includes no
                    // settings, no matching company, or a company not limited to managers. It is
                    // hidden only for a manager-only company where the user is not admin.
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
                }
            }
        }
        return mDataList.size() + needShowAdd;
    }

    /**
     * Linear search by companyId that returns the first match. It returns null for a null or empty
     * list or when no company matches.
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
        // Positions at or past the data size can only be the add cell, because getItemCount adds
        // at most one extra row.
        if (position < mDataList.size()) {
            return TYPE_ITEM;
        }
        return TYPE_ADD;
    }

    /**
     * Holders that already exist keep the helper they were created with.
     */
    public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemSortHelper = itemTouchHelper;
    }
}
