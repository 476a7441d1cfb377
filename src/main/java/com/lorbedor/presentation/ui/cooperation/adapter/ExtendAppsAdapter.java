/*
 * Fills a RecyclerView with app groups, each shown as a name over a four-column grid of app cells,
 * with label rows around them. The mIsSupportType flag from setApps picks one of two layouts:
 * group rows (or one empty row) followed by a hidden-apps tip and an add-app row, or a header
 * followed by group rows. getItemCount, getItemViewType, isLastCompany and the index in
 * onBindViewHolder all derive positions from the group count, so they must change together. App,
 * tip and add clicks all go to one OnActionListener.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;

import java.util.List;

import rx.functions.Action1;

public class ExtendAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. Header and empty rows share LabelViewHolder, and tip and add rows share
     * DrawableLabelViewHolder; each pair differs only in the style applied at bind time.
     */
    private static final int TYPE_COMPANY_APPS = 1;
    private static final int TYPE_TIP = 2; // 隐藏应用的tips
    private static final int TYPE_ADD_APP = 3; // 添加应用
    private static final int TYPE_HEADER_LABEL = 4;
    private static final int TYPE_EMPTY = 5;

    private List<CompanyApps> mCompanyGroups;
    /**
     * True gives groups, then the tip and add rows; false gives a header row, then groups.
     */
    private boolean mIsSupportType = true;
    /**
     * Count shown in the tip row; zero hides the tip text and skips subscribing its click.
     */
    private int mHiddenAppCount = 0;

    public void setApps(List<CompanyApps> companyApps, boolean isSupportType) {
        // Passes a hidden count of zero, so the tip text stays hidden.
        setApps(companyApps, isSupportType, 0);
    }

    public void setApps(List<CompanyApps> companyApps, boolean isSupportType, int hiddenAppCount) {
        this.mCompanyGroups = companyApps;
        this.mIsSupportType = isSupportType;
        this.mHiddenAppCount = hiddenAppCount;
        // A full refresh, since a mode switch can change the item count and every row type.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMPANY_APPS:
                return new CompanyAppsViewHolder(parent);
            case TYPE_HEADER_LABEL:
                return new LabelViewHolder(parent.getContext());
            case TYPE_EMPTY:
                return new LabelViewHolder(parent.getContext());
            case TYPE_TIP:
                return new DrawableLabelViewHolder(parent);
            case TYPE_ADD_APP:
                return new DrawableLabelViewHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_COMPANY_APPS:
                // In the header mode position 0 is the header, so group indexes are shifted by
                // one; e.g. position 3 reads group 2.
                int dataIndex = mIsSupportType ? position : position - 1;
                ((CompanyAppsViewHolder) viewHolder).bind(mCompanyGroups.get(dataIndex), mOnActionListener, isLastCompany(position));
                break;
            case TYPE_HEADER_LABEL:
                // 8dp gives 16dp left and right padding and 8dp top and bottom.
                int padding = DisplayUtil.dp2Px(8);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LabelViewHolder labelViewHolder = (LabelViewHolder) viewHolder;
                labelViewHolder.mLabel.setLayoutParams(params);
                labelViewHolder.mLabel.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
                labelViewHolder.mLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                labelViewHolder.mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
                labelViewHolder.mLabel.setText(R.string.hidden_apps_tips);
                labelViewHolder.mLabel.setPadding(2 * padding, padding, 2 * padding, padding);
                labelViewHolder.mLabel.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case TYPE_EMPTY:
                LabelViewHolder labelViewHolder1 = (LabelViewHolder) viewHolder;
                labelViewHolder1.emptyStyle(160, 18);
                labelViewHolder1.mLabel.setText(R.string.no_extend_apps_support_mobile);
                break;
            case TYPE_TIP:
                DrawableLabelViewHolder drawableLabelViewHolder1 = (DrawableLabelViewHolder) viewHolder;
                drawableLabelViewHolder1.hiddenAppTipsStyle(mHiddenAppCount);
                // Subscribed only for a positive count, in step with hiddenAppTipsStyle hiding the
                // text for zero.
                if (mHiddenAppCount > 0) {
                    RxViewUtil.clicks(drawableLabelViewHolder1.itemView)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    // The field is read at click time, so a listener set after
                                    // binding is still reached.
                                    if (mOnActionListener != null) {
                                        mOnActionListener.onHiddenTipClick();
                                    }
                                }
                            });
                }
                break;
            case TYPE_ADD_APP:
                DrawableLabelViewHolder drawableLabelViewHolder2 = (DrawableLabelViewHolder) viewHolder;
                drawableLabelViewHolder2.addAppStyle();
                RxViewUtil.clicks(viewHolder.itemView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mOnActionListener != null) {
                                    mOnActionListener.onAddApp();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mIsSupportType) {
            // e.g. 3 groups give 3 + 2 = 5 rows; no groups give the empty row plus the tip and add
            // rows, 3 rows in all.
            return 2 + (CollectionUtil.getSize(mCompanyGroups) > 0 ? mCompanyGroups.size() : 1);
        } else {
            // One header plus a row per group; with no groups only the header remains.
            return 1 + CollectionUtil.getSize(mCompanyGroups);
        }
    }

    /**
     * Tells CompanyAppsViewHolder.bind whether to hide its divider; it is false whenever there are
     * no groups.
     */
    private boolean isLastCompany(int position) {
        if (mIsSupportType) {
            // Groups end three rows before the count: with 3 groups the count is 5 and position 2
            // is last.
            return (CollectionUtil.getSize(mCompanyGroups) > 0) && (position == getItemCount() - 3 );
        } else {
            // With 3 groups the count is 4, and the last group sits at position 3 after the
            // header.
            return (CollectionUtil.getSize(mCompanyGroups) > 0) && (position == getItemCount() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The tail positions are tested first, so with no groups position 0 falls through to
        // TYPE_EMPTY.
        if (mIsSupportType) {
            if (position == getItemCount() - 1) {
                return TYPE_ADD_APP;
            } else if (position == getItemCount() - 2) {
                return TYPE_TIP;
            } else {
                if (CollectionUtil.getSize(mCompanyGroups) > 0) {
                    return TYPE_COMPANY_APPS;
                } else {
                    return TYPE_EMPTY;
                }
            }
        } else {
            if (position == 0) {
                return TYPE_HEADER_LABEL;
            } else {
                return TYPE_COMPANY_APPS;
            }
        }
    }

    /**
     * One group row: the company or personal name, app cells four per row, and a divider that bind
     * hides for the last group.
     */
    static class CompanyAppsViewHolder extends RecyclerView.ViewHolder {

        private static final int COUNT_PER_ROW = 4;

        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.gl_apps)
        GridLayout mGlApps;
        @BindView(R.id.v_divider)
        View mVDivider;

        private LayoutInflater mLayoutInflater;
        Context mContext;

        public CompanyAppsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extend_apps_layout, parent, false));
            ButterKnife.bind(this, itemView);
            mContext = parent.getContext();
        }

        /**
         * The listener passed in is captured by each cell's click handler, so a listener set on
         * the adapter later reaches these cells only after the row is bound again.
         */
        public void bind(final CompanyApps companyApps, final OnActionListener onActionListener, boolean isLastCompany) {
            if (companyApps.isPersonalApps()) {
                mTvCompanyName.setText(R.string.personal_apps);
            } else {
                mTvCompanyName.setText(companyApps.companyName);
            }
            // Recycled holders still hold the previous group's cells, so the grid is emptied
            // before refilling.
            mGlApps.removeAllViews();
            if (companyApps.hasValidApps()) {
                for (int i = 0; i < companyApps.apps.size(); i++) {
                    final ExtendedApp app = companyApps.apps.get(i);
                    View view = generateAppView(app);
                    mGlApps.addView(view);
                    // A click reports this group's companyId and the app captured for this cell.
                    RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onActionListener != null) {
                                onActionListener.onAppClick(companyApps.companyId, app);
                            }
                        }
                    });
                }
                // Pad the grid with empty cells so the last row keeps equal column widths
                int spaceCount = COUNT_PER_ROW - companyApps.apps.size() % COUNT_PER_ROW;
                // e.g. 6 apps leave 6 % 4 = 2 in the last row, so 2 spaces go at positions 6 and
                // 7, which generateSpace places in row 1, columns 2 and 3.
                for (int i = 0; i < spaceCount; i++) {
                    View view = generateSpace(companyApps.apps.size() + i);
                    mGlApps.addView(view);
                }
            }
            // The divider is hidden for the last company and shown for every other one.
            if (isLastCompany) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Puts an empty cell at row position / 4 and column position % 4; e.g. 7 gives row 1,
         * column 3. Zero width with weight 1 makes GridLayout share the width equally among
         * columns, and the padding cells keep that true on a short last row.
         */
        public View generateSpace(int position) {
            Space spaceHor = new Space(mContext);
            GridLayout.Spec rowSpec = GridLayout.spec(position / COUNT_PER_ROW, 1f);
            GridLayout.Spec columnSpec = GridLayout.spec(position % COUNT_PER_ROW, 1f);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            spaceHor.setLayoutParams(layoutParams);
            return spaceHor;
        }

        /**
         * Inflates with the grid as parent so the cell gets grid layout params, but leaves
         * attaching to the caller; the icon comes from app.avatar through ImageLoader.
         */
        public View generateAppView(ExtendedApp app) {
            mLayoutInflater = LayoutInflater.from(mContext);
            View itemView = mLayoutInflater.inflate(R.layout.item_extend_app, mGlApps, false);
            ImageView ivAppIcon = itemView.findViewById(R.id.iv_app_icon);
            TextView tvAppName = itemView.findViewById(R.id.tv_app_name);
            ImageLoader.displayImage(mContext, app.avatar, ivAppIcon);
            tvAppName.setText(app.appName);
            return itemView;
        }

    }

    /**
     * Backs both the tip and add-app rows; the adapter picks the look with addAppStyle or
     * hiddenAppTipsStyle on each bind.
     */
    static class DrawableLabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        DrawableBoundsTextView mTv;

        public DrawableLabelViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extend_add_app, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void addAppStyle() {
            int size = DisplayUtil.dp2Px(18);
            mTv.setDrawableHeight(size);
            mTv.setDrawableWidth(size);
            mTv.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
            mTv.setCompoundDrawables(ResUtil.getDrawableRes(R.drawable.btn_task_add_subtask_gray), null, null, null);
            mTv.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTv.setText(R.string.add_app);
        }

        public void hiddenAppTipsStyle(int hiddenAppCount) {
            // Only mTv's visibility changes here; a non-zero count sets it back to VISIBLE, so a
            // holder hidden on an earlier bind shows again.
            if (hiddenAppCount == 0) {
                mTv.setVisibility(View.GONE);
            } else {
                mTv.setVisibility(View.VISIBLE);
                int size = DisplayUtil.dp2Px(14);
                mTv.setDrawableHeight(size);
                mTv.setDrawableWidth(size);
                mTv.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                mTv.setCompoundDrawables(ResUtil.getDrawableRes(R.drawable.ic_use_help_blue), null, null, null);
                mTv.setTextColor(ResUtil.getColorRes(R.color.cooperation_post));
                mTv.setText(ResUtil.getStringRes(R.string.hidden_x_apps_not_support_mobile, hiddenAppCount));
                mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }

    }

    /**
     * May be null; every call site checks it before calling.
     */
    private OnActionListener mOnActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.mOnActionListener = onActionListener;
    }

    /**
     * onHiddenTipClick can fire only while the hidden count is positive; onAppClick carries the
     * group's companyId with the app.
     */
    public interface OnActionListener {
        void onAppClick(String companyId, ExtendedApp app);
        void onHiddenTipClick();
        void onAddApp();
    }

}
