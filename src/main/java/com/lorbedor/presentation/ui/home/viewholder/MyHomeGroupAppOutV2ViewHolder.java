/*
 * Renders one home-screen app group as a header (icon, title, app count, expand toggle) above a
 * four-column grid of apps, with header content chosen by the view type fixed at construction.
 * bind first works out whether the user may create apps in the project, which only affects the
 * empty-state text of type 2. It then sets up the header for the type and wires the
 * expand/collapse click. Next it builds a fresh grid adapter with an ItemTouchHelper for drag
 * sorting and finally chooses the empty-state views. Expansion state lives in this holder for
 * types 2 and 4 and in the group's isExpended flag for every other type.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.adapter.HomeAppV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHomeGroupAppOutV2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type_icon)
    ImageView mIvTypeIcon;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.ll_expire_expend)
    LinearLayout mLlExpireExpend;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_app_count)
    TextView mTvAppCount;
    @BindView(R.id.tv_empty_tips)
    TextView mTvEmptyTips;
    @BindView(R.id.tv_all_project)
    TextView mTvAllProjects;
    @BindView(R.id.ll_no_app)
    LinearLayout mWndEmpty;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.bottom_view)
    View mBottomSpace;
    @BindView(R.id.space)
    Space mSpace;

    /**
     * Kept across binds so the helper from the previous bind can be detached before a new one is
     * attached to the same RecyclerView.
     */
    private ItemTouchHelper mItemSortHelper;
    /**
     * Replaced on every bind; it sorts the list of whichever group was bound last.
     */
    private DragToSortCallback mSortCallback;

    private final Context mContext;
    /**
     * Fixed for the holder's lifetime, so visibility changes made for one type are never undone
     * for another; bind handles 1, 2, 3, 4, 6, 7 and 8.
     */
    private final int mViewType;

    /**
     * Expansion state for type 2. It is seeded from the constructor and flipped on click, but
     * never written back to the group, so a new holder starts from the value the adapter passes
     * in.
     */
    private boolean mIsAllAppsExpend = true;
    /**
     * Expansion state for type 4, kept the same way as the type 2 flag.
     */
    private boolean mIsExternalExpend = true;

    private final MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener mOnHomeAppActionListener;

    public MyHomeGroupAppOutV2ViewHolder(ViewGroup root, int viewType, boolean allAppsExpend, boolean isExternalExpend,MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.item_my_home_app_out_v2, root, false));
        // Must run before any field use; the next lines already need mRecyclerView to be bound.
        ButterKnife.bind(this, itemView);
        mContext = root.getContext();
        this.mIsAllAppsExpend = allAppsExpend;
        this.mIsExternalExpend = isExternalExpend;
        mViewType = viewType;
        // Four apps per row in the group grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    /**
     * Must be called for each new position. isLastOne hides the bottom spacer, and projectId
     * selects both the company and the create-app setting.
     */
    public void bind(final HomeAppGroup homeAppGroup, String projectId, AppSettingWithCompanies appSettingWithCompanies, HomeAppsOutDataV2 homeAppsData, boolean isLastOne) {
        boolean canCreateApp = false;
        // Only LorbeDor and private builds can ever set canCreateApp. It matters only for the
        // empty-state text of type 2.
        if (OemTypeEnumBiz.isLorbeDor() || OemTypeEnumBiz.isPrivate()) {
            // Only types 2 and 6 with a non-empty project id ever look at permissions; every other
            // case keeps canCreateApp false.
            if ((mViewType == 2 || mViewType == 6) && !TextUtils.isEmpty(projectId)) {
                if (OemTypeEnumBiz.isPrivate()) {
                    // In private builds the permission comes from createAppDicts, a JSON object
                    // keyed by project id. For example, {"p1":true} with projectId "p1" gives
                    // true, while a missing key or malformed JSON leaves it false (the parse error
                    // is only logged).
                    if (appSettingWithCompanies != null && appSettingWithCompanies.mAppSetting != null) {
                        Company company = getCompanyById(appSettingWithCompanies.mCompanies, projectId);
                        if (!TextUtils.isEmpty(appSettingWithCompanies.mAppSetting.createAppDicts)) {
                            try {
                                JSONObject jsonObject = new JSONObject(appSettingWithCompanies.mAppSetting.createAppDicts);
                                if (jsonObject.has(projectId)) {
                                    canCreateApp = jsonObject.getBoolean(projectId);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // When only admins may create apps, the result is forced to false for a
                        // user who is not an admin, or whose company is not found among the
                        // companies.
                        if (appSettingWithCompanies.mAppSetting.onlyAdminCreateApp) {
                            if (company == null || !company.isAdmin) {
                                canCreateApp = false;
                            } else {
                                canCreateApp = canCreateApp;
                            }
                        }

                    }
                } else {
                    // In non-private LorbeDor builds creating apps is allowed by default, and
                    // restricted to admins only when the matching company sets
                    // mOnlyManagerCreateApp.
                    Company selectCompany = appSettingWithCompanies == null ? null : getCompanyById(appSettingWithCompanies.mCompanies, projectId);
                    if (selectCompany != null && selectCompany.mOnlyManagerCreateApp) {
                        canCreateApp = selectCompany.isAdmin;
                    } else {
                        canCreateApp = true;
                    }
                }
            }
        }


        // Header setup per type; any other type value leaves the header views as the layout
        // defines them.
        switch (mViewType) {
            case 1:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_home_app_star);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.star_app));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Types 1, 3, 6 and 8 read expansion from the group object; the spacer and the
                // plus/minus icon both follow it.
                this.mSpace.setVisibility(homeAppGroup.isExpended?View.VISIBLE:View.GONE);
                mIvExpend.setImageResource(homeAppGroup.isExpended?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                break;
            case 2:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_all_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.all_app));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mIvExpend.setVisibility(View.VISIBLE);
                // Type 2 reads expansion from the holder field, not from the group.
                mSpace.setVisibility(mIsAllAppsExpend?View.VISIBLE:View.GONE);
                mIvExpend.setImageResource(mIsAllAppsExpend?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                break;
            case 7:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_app_recent_used);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.use_recently));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Recently used (type 7) has no toggle icon, yet the row still gets the click
                // listener below.
                mIvExpend.setVisibility(View.GONE);
                break;
            case 3:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_task_principal);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.personal));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                this.mSpace.setVisibility(homeAppGroup.isExpended?View.VISIBLE:View.GONE);
                mIvExpend.setImageResource(homeAppGroup.isExpended?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                break;
            case 4:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_extenal_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.cooperation_outside));
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mIvExpend.setVisibility(View.VISIBLE);
                mBottomSpace.setVisibility(isLastOne?View.GONE:View.VISIBLE);
                this.mSpace.setVisibility(mIsExternalExpend?View.VISIBLE:View.GONE);
                mIvExpend.setImageResource(mIsExternalExpend?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                break;
            case 6:
            case 8:
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mBottomSpace.setVisibility(isLastOne?View.GONE:View.VISIBLE);
                // Group name in the current web language, or empty when there is no group.
                mTvTypeName.setText(homeAppGroup!=null?homeAppGroup.getGroupNameByLang(LanguageUtil.getLocalWebLang()):"");

                // The tag records which group this icon currently belongs to. It has to be set
                // before the load starts so that the callback's identity check compares against
                // the latest bind.
                mIvTypeIcon.setTag(R.id.iv_type_icon, homeAppGroup);
                if (homeAppGroup!=null&&!TextUtils.isEmpty(homeAppGroup.iconUrl)) {
                    // The icon is loaded asynchronously. A result that arrives after the holder
                    // is rebound to another group is dropped.
                    ImageLoader.displayImageWithGlide(mContext, homeAppGroup.iconUrl, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (mIvTypeIcon.getTag(R.id.iv_type_icon) != homeAppGroup) {
                                return;
                            }
                            mIvTypeIcon.setImageBitmap(bitmap);
                            // Only the built-in icons are tinted with the home_app_icon colour;
                            // custom icons keep their own colours.
                            if (!HomeAppUtils.isCustomIcon(homeAppGroup.iconUrl)) {
                                ImageUtil.changeImageColor(mIvTypeIcon, ResUtil.getColorRes(R.color.home_app_icon));
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                this.mSpace.setVisibility(homeAppGroup.isExpended?View.VISIBLE:View.GONE);
                mIvExpend.setImageResource(homeAppGroup.isExpended?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                break;
        }
        // Applied after the switch, so for every type the spacer is hidden only under the last
        // group.
        this.mBottomSpace.setVisibility(isLastOne?View.GONE:View.VISIBLE);
        // Replaced on every bind, so the click always acts on the group captured by the latest
        // bind.
        mLlExpireExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewType == 2) {
                    mIsAllAppsExpend = !mIsAllAppsExpend;
                    mRecyclerView.setVisibility(mIsAllAppsExpend ? View.VISIBLE : View.GONE);
                    mIvExpend.setImageResource(mIsAllAppsExpend?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                    mSpace.setVisibility(mIsAllAppsExpend?View.VISIBLE:View.GONE);
                }else if(mViewType == 4) {
                    mIsExternalExpend = !mIsExternalExpend;
                    // An empty external group has no grid, so the toggle shows or hides the empty
                    // tip instead.
                    if(homeAppGroup.mApps == null || homeAppGroup.mApps.isEmpty()){
                        mTvEmptyTips.setVisibility(mIsExternalExpend ? View.VISIBLE : View.GONE);
                    }else{
                        mRecyclerView.setVisibility(mIsExternalExpend ? View.VISIBLE : View.GONE);
                    }
                    mIvExpend.setImageResource(mIsExternalExpend?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                    mSpace.setVisibility(mIsExternalExpend?View.VISIBLE:View.GONE);
                } else {
                    // Other types flip the flag on the shared group object, so the state survives
                    // rebinding and scrolling.
                    homeAppGroup.isExpended = !homeAppGroup.isExpended;
                    mRecyclerView.setVisibility(homeAppGroup.isExpended ? View.VISIBLE : View.GONE);
                    mIvExpend.setImageResource(homeAppGroup.isExpended?R.drawable.icon_bench_reduce_delegation:R.drawable.icon_bench_adddelegation);
                    mSpace.setVisibility(homeAppGroup.isExpended?View.VISIBLE:View.GONE);
                }

                // The listener is told after the local views change, with the group, the type and
                // the current adapter position.
                mOnHomeAppActionListener.onAppsGroupExpendClick(homeAppGroup, mViewType, getAdapterPosition());
            }
        });

        // The count is blank for type 7 and for a missing or empty list; with 5 apps it shows "5".
        mTvAppCount.setText(String.valueOf(mViewType == 7 ? "" : (homeAppGroup != null && homeAppGroup.mApps != null && homeAppGroup.mApps.size() > 0 ? homeAppGroup.mApps.size() : "")));
        if (homeAppGroup != null) {
            // A new adapter is built on every bind; the last argument is true only for type 6.
            HomeAppV2Adapter homeAppAdapter = new HomeAppV2Adapter(homeAppGroup.mApps, mViewType, mOnHomeAppActionListener, projectId, appSettingWithCompanies, homeAppGroup, mViewType == 6);
            mRecyclerView.setAdapter(homeAppAdapter);
            // Grid visibility is derived from the same state that the header toggle uses for this
            // type.
            if(mViewType == 2) {
                mRecyclerView.setVisibility(mIsAllAppsExpend ? View.VISIBLE : View.GONE);
            }else if(mViewType == 4) {
                mRecyclerView.setVisibility(mIsExternalExpend ? View.VISIBLE : View.GONE);
            } else {
                mRecyclerView.setVisibility(homeAppGroup.isExpended ? View.VISIBLE : View.GONE);
            }

            (mSortCallback = new DragToSortCallback(homeAppAdapter, homeAppGroup.mApps) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    // 拖动过程中不触发接口。
                    return super.onMove(recyclerView, srcHolder, targetHolder);
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }
            }).setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
                @Override
                public void onDragSwipeEnd() {
                    // After a drop, the new order is read from the reordered list and sent as a
                    // JSON array of app ids, for example ["a","b"].
                    ArrayList<String> appIds = new ArrayList<>();
                    for(HomeApp homeApp : homeAppGroup.mApps){
                        appIds.add(homeApp.appId);
                    }
                    int viewType = mViewType;
                    // A type 1 drag is reported as type 7 unless all-project marking is shown; for
                    // example, null homeAppsData gives 7.
                    if(mViewType == 1){
                        viewType = homeAppsData != null && homeAppsData.isShowAllProjectMarked()?mViewType:7;
                    }
                    if (mOnHomeAppActionListener != null) {
                        mOnHomeAppActionListener.dragEnd(new Gson().toJson(appIds), viewType, TextUtils.isEmpty(projectId) ? "" : projectId, homeAppGroup);
                    }
                    // Posted with false once the drag ends, regardless of whether a listener was
                    // present.
                    MDEventBus.getBus().post(new EventInterceptDragEvent(false));
                }
            });
            // Detaches the previous helper so that two helpers never handle touches on the same
            // grid after a rebind.
            if (mItemSortHelper != null) {
                mItemSortHelper.attachToRecyclerView(null);
            }
            mItemSortHelper = new ItemTouchHelper(mSortCallback);
            mItemSortHelper.attachToRecyclerView(mRecyclerView);
            homeAppAdapter.setTouchHelper(mItemSortHelper);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Empty-state handling: only types 4 and 2 show a tip, and type 2 varies by build.
        if (homeAppGroup.mApps == null || homeAppGroup.mApps.isEmpty()) {
            if (mViewType == 4) {
                mTvEmptyTips.setVisibility(View.VISIBLE);
                mTvEmptyTips.setText(R.string.no_external_app);
            } else if (mViewType == 2) {
                // Private builds hide the "not dispatched" tip when the user may create apps,
                // because that case has its own entry point.
                if(OemTypeEnumBiz.isPrivate()) {
                    mWndEmpty.setVisibility(View.GONE);
                    mTvEmptyTips.setText(R.string.not_dispatch_app);
                    mTvEmptyTips.setVisibility(canCreateApp?View.GONE:View.VISIBLE);
                }else if(OemTypeEnumBiz.isWND()) {
                    mWndEmpty.setVisibility(View.VISIBLE);
                    mTvEmptyTips.setVisibility(View.GONE);
                }else {
                    // Other builds use the publish-version wording, which is likewise hidden when
                    // canCreateApp is true.
                    mWndEmpty.setVisibility(View.GONE);
                    mTvEmptyTips.setText(R.string.not_dispatch_app_publish_version);
                    mTvEmptyTips.setVisibility(canCreateApp?View.GONE:View.VISIBLE);
                }
            } else {
                mTvEmptyTips.setVisibility(View.GONE);
            }
        } else {
            mTvEmptyTips.setVisibility(View.GONE);
        }
        // The all-projects label appears only for type 1 when homeAppsData marks all projects.
        mTvAllProjects.setVisibility(mViewType == 1 && homeAppsData.isShowAllProjectMarked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Linear search by companyId that returns the first match. It returns null for a null or empty
     * list or when nothing matches, and each company must have a non-null companyId.
     */
    private Company getCompanyById(ArrayList<Company> companies, String projectId) {
        if (companies==null || companies.size() <= 0) {
            return null;
        }
        for (Company company : companies) {
            if (company.companyId.equals(projectId)) {
                return company;
            }
        }
        return null;
    }

}
