/*
 * Renders one home-screen section of apps as a header row plus a four-column grid. The section
 * kind is the viewType fixed at construction: starred, company, personal, external cooperation or
 * expired companies. The constructor inflates the item layout and binds the views, then bind is
 * called for each data item. bind sets the header, the grid adapter, the empty-state hint and a
 * drag-to-reorder helper. Reorder results and expand toggles go out through the
 * OnHomeAppActionListener. The scroll listener and ItemTouchHelper are kept in fields so that each
 * bind can detach the previous ones before attaching new ones.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.HomeAppAdapter;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.dalteza.assist.L;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MyHomeAppOutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_type_icon)
    ImageView mIvTypeIcon;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.ll_expire_expend)
    LinearLayout mLlExpireExpend;
    @BindView(R.id.tv_expire_project_name)
    TextView mTvExpireProjectName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_no_app_dispatch)
    TextView mTvNoAppDispatch;
    @BindView(R.id.ll_no_app)
    LinearLayout mWndEmpty;
    private final Context mContext;
    /**
     * Values 1 to 5 select a header layout in bind, and any other value skips the switch entirely.
     * Only 2 triggers the create-permission check.
     */
    private final int mViewType;
    private final MyHomeAppOutAdapter.OnHomeAppActionListener mOnHomeAppActionListener;
    /**
     * These three fields hold the objects made by the most recent bind, so that the next bind can
     * replace them.
     */
    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. The
     * parent's context is also kept for building the grid's layout manager. listener may be null,
     * and every use of it is null-checked.
     */
    public MyHomeAppOutViewHolder(ViewGroup parent, int viewType, MyHomeAppOutAdapter.OnHomeAppActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_out, parent, false));
        ButterKnife.bind(this, itemView);
        mViewType = viewType;
        mContext = parent.getContext();
        mOnHomeAppActionListener = listener;
    }

    /**
     * expireCount and hideExpireExpend are read only for view type 5. appSetting may be null.
     * homeProjectApps.projectApps must be non-null because its isEmpty is called without a check.
     */
    public void bind(final HomeProjectApps homeProjectApps, int expireCount, boolean hideExpireExpend, boolean hideDivider, AppSettingWithCompanies appSetting) {
        // Each case below sets the divider again from hideDivider, and the expired case may also
        // hide it when collapsed.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        switch (mViewType) {
            case 1: // starred apps
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.task_detail_menu_star);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.star_app));
                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 2: // company apps
                mIvTypeIcon.setVisibility(View.GONE);
                mTvTypeName.setText(homeProjectApps.projectName);
                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 3: // personal apps
                mIvTypeIcon.setVisibility(View.GONE);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.personal));
                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 4: // external cooperation apps
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_extenal_app);
                mTvTypeName.setText(ResUtil.getStringRes(R.string.cooperation_outside));
                mIvExpend.setVisibility(View.GONE);
                mTvExpireProjectName.setVisibility(View.GONE);
                mLlExpireExpend.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                break;
            case 5: // apps of expired companies
                mIvTypeIcon.setVisibility(View.VISIBLE);
                mIvTypeIcon.setImageResource(R.drawable.ic_expire);
                // The header title is a formatted string with expireCount filled in, for example
                // the count 3 for three expired companies.
                mTvTypeName.setText(ResUtil.getStringRes(R.string.num_of_expire_company, expireCount));
                mIvExpend.setVisibility(View.VISIBLE);
                mTvExpireProjectName.setVisibility(View.VISIBLE);
                mTvExpireProjectName.setText(homeProjectApps.projectName);
                mLlExpireExpend.setVisibility(hideExpireExpend ? View.GONE : View.VISIBLE);
                // When the section is collapsed, the arrow shows the drop_down2 image and the
                // grid, divider and project name are hidden.
                if (homeProjectApps.isHidden) {
                    mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
                    mRecyclerView.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mTvExpireProjectName.setVisibility(View.GONE);
                } else {
                    mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
                    mTvExpireProjectName.setVisibility(View.VISIBLE);
                }
                // A tap on the header row only notifies the listener. The new collapsed state is
                // read back from homeProjectApps.isHidden on the next bind.
                RxViewUtil.clicks(mLlExpireExpend).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnHomeAppActionListener != null) {
                            mOnHomeAppActionListener.onExpendToogle();
                        }
                    }
                });
                break;
        }

        // A new four-column layout manager and a new adapter are made on every bind, so nothing
        // from a previous item stays in the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeAppAdapter adapter = new HomeAppAdapter(homeProjectApps.projectApps, mViewType, mOnHomeAppActionListener, homeProjectApps.projectId,
                appSetting);
        mRecyclerView.setAdapter(adapter);

        // Whether the current user may create apps in this company; decides if the empty hint is hidden
        boolean showPrivateEmpty = false;
        // Only company sections compute this flag, and every other type leaves it false.
        if (mViewType == 2) {
            // In a non-private build the flag is true unless a matching company is found that
            // allows only managers to create apps and the user is not its admin. For example,
            // mOnlyManagerCreateApp true and isAdmin false gives false.
            if (!OemTypeEnumBiz.isPrivate()) {
                showPrivateEmpty = true;
                if (appSetting != null) {
                    Company company = getCompanyById(appSetting.mCompanies, homeProjectApps.projectId);
                    showPrivateEmpty = company == null || !company.mOnlyManagerCreateApp || company.isAdmin;
                }
            } else {
                // In a private build, createAppDicts is a JSON object that maps project ids to
                // booleans. For example, with {"p1":true} and projectId p1, createAppDict becomes
                // true. If onlyAdminCreateApp is also set, the user must be admin of the matching
                // company as well.
                if (appSetting != null && appSetting.mAppSetting != null) {
                    Company company = getCompanyById(appSetting.mCompanies, homeProjectApps.projectId);
                    boolean createAppDict = false;
                    if (!TextUtils.isEmpty(appSetting.mAppSetting.createAppDicts)) {
                        try {
                            JSONObject jsonObject = new JSONObject(appSetting.mAppSetting.createAppDicts);
                            if (jsonObject.has(homeProjectApps.projectId)) {
                                createAppDict = jsonObject.getBoolean(homeProjectApps.projectId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!appSetting.mAppSetting.onlyAdminCreateApp) {
                        showPrivateEmpty = createAppDict;
                    } else {
                        showPrivateEmpty = company != null && company.isAdmin && createAppDict;
                    }
                }
            }

        }
        // For an empty section, a true flag keeps the empty grid visible and hides the "no app
        // dispatched" text. A false flag does the reverse.
        if (homeProjectApps.projectApps.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            if (OemTypeEnumBiz.isPrivate()) {
                mWndEmpty.setVisibility(View.GONE);
                mTvNoAppDispatch.setVisibility(showPrivateEmpty ? View.GONE : View.VISIBLE);
                mRecyclerView.setVisibility(showPrivateEmpty ? View.VISIBLE : View.GONE);
                mTvNoAppDispatch.setText(R.string.not_dispatch_app);
            } else {
                // WND builds show the mWndEmpty layout instead of the text hint, whatever the flag
                // is.
                if (OemTypeEnumBiz.isWND()) {
                    mWndEmpty.setVisibility(View.VISIBLE);
                    mTvNoAppDispatch.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mTvNoAppDispatch.setText(R.string.not_dispatch_app_publish_version);
                    mWndEmpty.setVisibility(View.GONE);
                    mTvNoAppDispatch.setVisibility(showPrivateEmpty ? View.GONE : View.VISIBLE);
                    mRecyclerView.setVisibility(showPrivateEmpty ? View.VISIBLE : View.GONE);
                }

            }
        } else {
            // A non-empty list always hides both empty-state views and shows the grid.
            mTvNoAppDispatch.setVisibility(View.GONE);
            mWndEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            try {
                if (OemTypeEnumBiz.isPrivate()) {
                    mWndEmpty.setVisibility(View.GONE);
                    // In this branch the list is non-empty, so both conditions hold and give a
                    // hidden hint and a visible grid.
                    mTvNoAppDispatch.setVisibility((showPrivateEmpty || (homeProjectApps.projectApps != null && !homeProjectApps.projectApps.isEmpty())) ? View.GONE : View.VISIBLE);
                    mRecyclerView.setVisibility(showPrivateEmpty || (homeProjectApps.projectApps != null && !homeProjectApps.projectApps.isEmpty()) ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener from the previous bind is removed before a new one is added.
        if (mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        // Logs each change in scroll state and passes it on to the base class.
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        L.d("滑动静止");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        L.d("正在滑动");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        L.d("开始滑动");
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        // Long-press drag is turned off, so the callback does not start drags on its own. The
        // helper is passed to the adapter below, and onMove adds nothing to the base behaviour.
        mSortCallback = new DragToSortCallback(adapter, homeProjectApps.projectApps) {
            @Override
            public boolean onMove(RecyclerView recyclerView,RecyclerView.ViewHolder source,RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        // When a drag ends, the current order of projectApps is sent as a JSON array of app ids,
        // for example ["a","b"]. The view type and the project id go with it, with an empty string
        // used when the id is null or empty.
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                ArrayList<String> positions = new ArrayList<>();
                for (HomeApp homeApp : homeProjectApps.projectApps) {
                    positions.add(homeApp.appId);
                }
                if (mOnHomeAppActionListener != null) {
                    mOnHomeAppActionListener.dragEnd(new Gson().toJson(positions), mViewType, TextUtils.isEmpty(homeProjectApps.projectId) ? "" : homeProjectApps.projectId);
                }
            }
        });

        // A new helper is attached on every bind, and the helper from the previous bind is
        // detached from this RecyclerView first.
        if (mItemSortHelper != null) {
            mItemSortHelper.attachToRecyclerView(null);
        }
        // The adapter gets the helper that is attached to this grid, so drags on its items go
        // through mSortCallback.
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        adapter.setTouchHelper(mItemSortHelper);
    }

    /**
     * Linear scan that returns the first company whose companyId equals the given id. It returns
     * null when the list is null or empty or nothing matches, and each company's companyId must be
     * non-null.
     */
    private Company getCompanyById(ArrayList<Company> companies, String companyId) {
        if (companies != null && companies.size() > 0) {
            for (Company company : companies) {
                if (company.companyId.equals(companyId)) {
                    return company;
                }
            }
        }
        return null;
    }
}
