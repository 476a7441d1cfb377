/*
 * Renders one workbench group of the home list, and the view type passed to the constructor fixes
 * its content. The constructor picks the layout mode once: types 12 and 13 share a two-column
 * WorkBenchAppCollectionAdapter, type 11 uses a vertical WorkBenchRecordCollectionAdapter, and
 * type 10 shows the banner. One of three bind overloads then fills the views. The record overload
 * depends on mRecordAdapter, which only type 11 creates. Clicks on the "more" text are forwarded
 * to the OnWorkBenchClickListener together with the stored view type.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.PlatFormSetting;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchAppCollectionAdapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchBannerAdapter;
import com.lorbedor.presentation.ui.home.adapter.WorkBenchRecordCollectionAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DisplayUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 工作台分组：横幅、应用收藏、记录收藏、最近使用
 */
public class MyHomeWorkBenchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;
    @BindView(R.id.tv_more)
    DrawableBoundsTextView mTvMore;
    @BindView(R.id.rv_app_record)
    RecyclerView mRvAppRecord;
    @BindView(R.id.rv_recend)
    RecyclerView mRvRecent;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.ll_empty)
    LinearLayout mLlRecentEmpty;
    @BindView(R.id.cl_recent)
    ConstraintLayout mClRecentView;
    @BindView(R.id.bottom_space)
    View mViewBottomSpace;

    /**
     * Created only for view types 12 and 13; it stays null for the other types.
     */
    private WorkBenchAppCollectionAdapter mAdapter;
    /**
     * Created only for view type 11; bind(List, boolean) dereferences it, so that overload serves
     * only type 11 holders.
     */
    private WorkBenchRecordCollectionAdapter mRecordAdapter;
    /**
     * Replaced by a new instance on every bind(PlatFormSetting) call that has bulletin boards.
     */
    private WorkBenchBannerAdapter mBannerAdapter;
    private Context mContext;
    /**
     * Fixed at construction. It selects both the setup done here and the branch taken in bind, and
     * it is the value reported to onMoreCollectionClickListener.
     */
    private int mViewType;

    public MyHomeWorkBenchViewHolder(ViewGroup parent, final int viewType, MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener workBenchClickListener) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself;
        // ButterKnife.bind must follow before any bound field is touched.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_group, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mViewType = viewType;
        // 12: 应用收藏, 13: 最近使用
        if (mViewType == 12 || mViewType == 13) {
            // The listener is checked for null on each click, so a null listener turns the click
            // into a no-op instead of failing.
            RxViewUtil.clicks(mTvMore).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (workBenchClickListener != null) {
                        workBenchClickListener.onMoreCollectionClickListener(mViewType);
                    }
                }
            });
            // Both types use the same two-column grid and adapter; they differ only in which
            // RecyclerView receives them.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mAdapter = new WorkBenchAppCollectionAdapter(mViewType);
            mAdapter.setWorkBenchClickListener(workBenchClickListener);
            // Type 13 puts the grid into mRvRecent inside mClRecentView and hides mRvAppRecord;
            // the type 12 branch below does the reverse.
            if (viewType == 13) {
                mTvMore.setCompoundDrawables(null, null, parent.getContext().getDrawable(R.drawable.ic_recent_use), null);
                mTvMore.setCompoundDrawablePadding(DisplayUtil.dp2Px(parent.getContext(), 3));
                mClRecentView.setVisibility(View.VISIBLE);
                mRvAppRecord.setVisibility(View.GONE);
                mRvRecent.setLayoutManager(gridLayoutManager);
                mRvRecent.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
                        // With two spans and no custom span lookup, even adapter positions land in
                        // the left column, so items 0, 2 and 4 get a 10 px right gap that
                        // separates them from items 1, 3 and 5.
                        if (layoutParams.getViewAdapterPosition() % 2 == 0) {
                            outRect.right = 10;
                        }
                    }
                });
                mRvRecent.setAdapter(mAdapter);
            } else {
                mRvAppRecord.setVisibility(View.VISIBLE);
                mClRecentView.setVisibility(View.GONE);
                mRvAppRecord.setLayoutManager(gridLayoutManager);
                mRvAppRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
                        if (layoutParams.getViewAdapterPosition() % 2 == 0) {
                            outRect.right = 10;
                        }
                    }
                });
                mRvAppRecord.setAdapter(mAdapter);
            }
        } else if (mViewType == 10) {
            // Banner groups create no adapter here; the banner's adapter is attached later in
            // bind(PlatFormSetting).
            mBanner.setVisibility(View.VISIBLE);
            mLlCollection.setVisibility(View.GONE);
        } else if (mViewType == 11) {
            // Type 11 shows a vertical list in mRvAppRecord; the padding set below turns 18 dp
            // sides and a 5 dp top into pixels for the current display.
            mRvAppRecord.setVisibility(View.VISIBLE);
            mClRecentView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecordAdapter = new WorkBenchRecordCollectionAdapter();
            mRecordAdapter.setWorkBenchClickListener(workBenchClickListener);
            mRvAppRecord.setLayoutManager(linearLayoutManager);
            mRvAppRecord.setAdapter(mRecordAdapter);
            mRvAppRecord.setPadding(DisplayUtil.dp2Px(mContext, 18), DisplayUtil.dp2Px(mContext, 5), DisplayUtil.dp2Px(mContext, 18), 0);
            RxViewUtil.clicks(mTvMore).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (workBenchClickListener != null) {
                        workBenchClickListener.onMoreCollectionClickListener(mViewType);
                    }
                }
            });
        }
    }

    /**
     * For type 12 the first list feeds the grid; for type 13, recentVisible chooses whether
     * recentAppList or homeAppsOrigin is shown. Every other view type only gets the bottom space
     * visibility applied.
     */
    public void bind(ArrayList<HomeApp> homeAppsOrigin, ArrayList<HomeApp> recentAppList, boolean recentVisible, boolean hideBottomSpace) {
        mViewBottomSpace.setVisibility(hideBottomSpace ? View.GONE : View.VISIBLE);
        if (mViewType == 12) {
            mTvGroupTitle.setText(mContext.getString(R.string.app_collection));
            // The "more" text is hidden but keeps its space when there are six or fewer apps: 6
            // apps hides it and 7 shows it. A null list fails the first test, so the text stays
            // visible.
            if (null != homeAppsOrigin && homeAppsOrigin.size() <= 6) {
                mTvMore.setVisibility(View.INVISIBLE);
            } else {
                mTvMore.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(homeAppsOrigin);
        } else if (mViewType == 13) {
            mTvGroupTitle.setText(mContext.getString(R.string.use_recently));
            // The adapter is told which mode is active before it receives any data.
            mAdapter.setIsRecentApp(recentVisible);
            if (recentVisible) {
                mTvMore.setText(mContext.getString(R.string.apk));
                // A null or empty list shows the empty placeholder and skips setData, so the
                // adapter keeps whatever data an earlier bind gave it while the grid is hidden.
                if (recentAppList == null || recentAppList.size() == 0) {
                    mRvRecent.setVisibility(View.GONE);
                    mLlRecentEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRvRecent.setVisibility(View.VISIBLE);
                    mLlRecentEmpty.setVisibility(View.GONE);
                    mAdapter.setData(recentAppList);
                }
            } else {
                mTvMore.setText(mContext.getString(R.string.recent_app_item));
                if (homeAppsOrigin == null || homeAppsOrigin.size() == 0) {
                    mRvRecent.setVisibility(View.GONE);
                    mLlRecentEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRvRecent.setVisibility(View.VISIBLE);
                    mLlRecentEmpty.setVisibility(View.GONE);
                    mAdapter.setData(homeAppsOrigin);
                }
            }
        }
    }

    /**
     * Fills a type 11 record group; it needs mRecordAdapter, which exists only for holders built
     * with view type 11.
     */
    public void bind(List<RecordCollectionBean> beanList, boolean hideBottomSpace) {
        mViewBottomSpace.setVisibility(hideBottomSpace ? View.GONE : View.VISIBLE);
        // Six or fewer records hide the "more" text; a null list leaves it visible and is still
        // passed to setData.
        if (null != beanList && beanList.size() <= 6) {
            mTvMore.setVisibility(View.INVISIBLE);
        } else {
            mTvMore.setVisibility(View.VISIBLE);
        }
        mTvGroupTitle.setText(mContext.getString(R.string.record_collection));
        mRecordAdapter.setData(beanList);
    }

    /**
     * platFormSetting must not be null. When there are no bulletin boards, the banner and the
     * bottom space are both hidden and nothing else changes.
     */
    public void bind(PlatFormSetting platFormSetting) {
        if (platFormSetting.mBulletinBoards == null || platFormSetting.mBulletinBoards.size() == 0) {
            mBanner.setVisibility(View.GONE);
            mViewBottomSpace.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        mViewBottomSpace.setVisibility(View.VISIBLE);
        mBannerAdapter = new WorkBenchBannerAdapter(platFormSetting.mBulletinBoards);
        // Each call builds a fresh adapter from the current bulletin list and sets it together
        // with a scale-in page transformer.
        mBanner.setAdapter(mBannerAdapter)
                .setPageTransformer(new ScaleInTransformer());
        // An indicator is added only when there are at least two boards; for a single board this
        // call adds none.
        if (platFormSetting.mBulletinBoards.size() > 1) {
            mBanner.setIndicator(new CircleIndicator(mContext))
                    .setIndicatorGravity(2);
        }
    }
}
