/*
 * Renders one horizontally paged board column: a header with the column's value and record count,
 * above a vertical RecyclerView of that column's records. The constructor inflates the layout,
 * sizes it against the screen and registers a WorkSheetStageViewRecordDataRvManager on a
 * BaseItemAdapter. bind must then run for each column to push records, load-more state, margins,
 * coloring and the header. How the header looks depends on the control's mType, and the kanBanKey
 * "-1" marks a column with no value, which shows the view's empty name. Paging requests go back
 * through the OnRecordClickListener with the currently bound stage.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.BaseLoadMoreHolderMnager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

/**
 * 一列，一列可以左右滑动
 */
public class WorkSheetRowStagePageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_stage_name_container)
    LinearLayout mLlStageNameContainer;

    @BindView(R.id.tv_row_count)
    TextView mTvRowCount;

    @BindView(R.id.recycler_view_row)
    RecyclerView mRecyclerViewRow;

    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    /**
     * Holds the column's record rows; only WorksheetRecordListEntity items are registered on it,
     * through mRvManager.
     */
    private final BaseItemAdapter mAdapter;
    private final Context mContext;
    private final WorkSheetView mWorkSheetView;
    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;
    /**
     * Stage from the latest bind; the load-more listener reads this field when it fires, so it
     * requests the column currently bound, not the one bound when the listener was created.
     */
    private WorkSheetRowStage mStage;
    /**
     * Created once per holder, so coloring flags set on it persist across binds until changed.
     */
    private final WorkSheetStageViewRecordDataRvManager mRvManager;
    /**
     * Set once load-more has been enabled, so later binds on a recycled holder don't register it
     * again.
     */
    private boolean loadMoreIsSet;

    public WorkSheetRowStagePageViewHolder(ViewGroup parent, WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener,boolean isAppSub,String kanbanName, int staticPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_page, parent, false));
        ButterKnife.bind(this, itemView);
        this.mContext = parent.getContext();
        // Column width is the screen width minus 24dp on each side; e.g. if dp2Px(24) is 72px on a
        // 1080px screen, the width is 1080 - 144 = 936px.
        mRootLayout.getLayoutParams().width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
        this.mWorkSheetView = workSheetView;
        this.mOnRecordClickListener = onRecordClickListener;
        if (isAppSub) {
            // Overrides the width set above, so app sub-views use a fixed width regardless of
            // screen size.
            mRootLayout.getLayoutParams().width = DisplayUtil.dp2Px(324);
        }
        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseItemAdapter();
        // getLayoutPosition() is still RecyclerView.NO_POSITION at construction; bind supplies the
        // real column index later through setOutPos.
        mRvManager = new WorkSheetStageViewRecordDataRvManager(getLayoutPosition(), mContext, workSheetView, onRecordClickListener, mRecyclerViewRow,kanbanName,false);
        mAdapter.register(WorksheetRecordListEntity.class, mRvManager);
        mRecyclerViewRow.setAdapter(mAdapter);
    }

    /**
     * pos is the column index and isLast marks the final column. A null control still sets rows
     * and count, but skips coloring and the header.
     */
    public void bind(WorkSheetRowStage kanbanRecords, WorksheetTemplateControl control, int pos, boolean isLast) {
        mRvManager.setOutPos(pos);
        mStage = kanbanRecords;
        // The first column gets an 18dp left margin, the last an 18dp right margin, and others
        // none; all are reset on each bind because holders are recycled. A single-column board
        // takes the pos == 0 branch and gets no right margin.
        if (pos == 0) {
            int left = DisplayUtil.dp2Px(18);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(left, 0, 0, 0);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(left, 0, 0, 0);
        } else if (isLast) {
            int left = DisplayUtil.dp2Px(18);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, left, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        mAdapter.setDataItems(kanbanRecords.rowDatas);
        try {
            // Marks paging finished when the stage reports no more data; any exception from the
            // adapter is only logged.
            mAdapter.setLoadCompleted(!mStage.hasMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置加载更多
        if (mStage != null && (mStage.hasMoreData == true) && !loadMoreIsSet) {
            // Enabled only the first time a stage with more data is bound. The listener then
            // serves every later stage on this holder, and its hasMoreData check stops requests
            // for stages that are complete.
            mAdapter.enableLoadMore(new BaseLoadMoreHolderMnager(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (mOnRecordClickListener != null && mStage.hasMoreData) {
                        mOnRecordClickListener.onLoadMore(mStage);
                    }
                }
            }));
            loadMoreIsSet = true;
        }
        // The completed flag is applied again, after load-more may have been enabled during this
        // call.
        try {
            mAdapter.setLoadCompleted(!kanbanRecords.hasMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows totalNum, not the number of rows in rowDatas.
        mTvRowCount.setText(String.valueOf(kanbanRecords.totalNum));
        if (null != control) {
            // Coloring is decided only when the view turns item colors on; otherwise mRvManager
            // keeps whatever coloring state it already had.
            if (mWorkSheetView.mIsShowItemColor) {
                if ((mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList != null
                        && mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList.size() != 0)
                        || "-1".equals(mStage.kanBanKey)
                        || (control.getProjectOption(mStage.kanBanKey) == null)) {
                    // Reached also when the list is empty but the key is "-1" or unknown; then
                    // coloring is cleared on mRvManager.
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList != null && mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList.size() > 0) {
                        // 只有在颜色项列表中且选项有效时才着色
                        boolean colored = false;
                        // With a color list, a column is colored only if its key is in the list,
                        // is not "-1" and matches an option; e.g. list ["a"] with key "b" ends
                        // with colored false and coloring turned off.
                        for (String str : mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList) {
                            if (str.equals(mStage.kanBanKey)) {
                                if (!"-1".equals(mStage.kanBanKey) && (control.getProjectOption(mStage.kanBanKey) != null)) {
                                    mRvManager.setIsNeedColorStatus(true);
                                    mRvManager.setColorStatus(mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorType, control.getProjectOption(mStage.kanBanKey).getColor());
                                    colored = true;
                                }
                                break;
                            }
                        }
                        if (!colored) {
                            mRvManager.setIsNeedColorStatus(false);
                        }
                    } else {
                        mRvManager.setIsNeedColorStatus(false);
                    }
                } else {
                    // With no color list, each column whose real key resolves to an option is
                    // colored with that option's color.
                    mRvManager.setIsNeedColorStatus(true);
                    mRvManager.setColorStatus(mWorkSheetView.mWorkSheetViewAdvanceSetting.mColorType, control.getProjectOption(mStage.kanBanKey).getColor());
                }
            }
            // Clears the previous header before the branch below inflates a new one into the
            // container.
            mLlStageNameContainer.removeAllViews();
            switch (control.mType) {
                case 29: // 关联记录
                    if (isNotValueStage(mStage)) {
                        setNotSpecified();
                    } else {
                        // Related-record columns show stageName as plain text.
                        TextView tvName = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_relevance_name, mLlStageNameContainer, true).findViewById(R.id.tv_name);
                        tvName.setText(mStage.stageName);
                    }
                    break;
                case 9:
                case 10:
                case 11: { // 选项
                    if (isNotValueStage(mStage)) {
                        setNotSpecified();
                    } else {
                        // Name and option are looked up separately by the same key; an unknown key
                        // yields an empty name and the uncolored style.
                        String optionName = getOptionNameByKey(mStage.kanBanKey, control.mOptions);
                        TaskProjectOption taskProjectOption = getOptionByKey(mStage.kanBanKey, control.mOptions);
                        TextView tvName = LayoutInflater.from(mContext).inflate(R.layout.layout_worksheet_stage_radio_option_name, mLlStageNameContainer, true).findViewById(R.id.tv_name);
                        tvName.setText(optionName);
                        tvName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_worksheet_option_value));
                        if (taskProjectOption != null) {
                            // Option colors show only when mEnumDefault2 is 1 and the option has a
                            // color: the background is tinted, and the text turns dark on light
                            // colors and white otherwise.
                            if (control.mEnumDefault2 == 1) {
                                if (!TextUtils.isEmpty(taskProjectOption.getColor())) {
                                    tvName.setTextColor(getColor(R.color.white));
                                    setHasColorOption(tvName.getBackground(),Color.parseColor(taskProjectOption.getColor()));
                                    if (WorkSheetControlUtils.isLightColor(taskProjectOption.getColor())) {
                                        tvName.setTextColor(mContext.getResources().getColor(R.color.text_main));
                                    } else {
                                        tvName.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }
                                } else {
                                    setNoColorOption(tvName);
                                }
                            } else {
                                setNoColorOption(tvName);
                            }
                        } else {
                            setNoColorOption(tvName);
                        }
                    }
                    break;
                }
                case 26: { // 成员
                    if (isNotValueStage(mStage)) {
                        setNotSpecified();
                    } else {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_member_name, mLlStageNameContainer, true);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
                        if (!TextUtils.isEmpty(mStage.stageName)) {
                            // For member columns stageName holds a Contact as JSON, whose fullName
                            // and avatar fill the row; an empty stageName leaves both as inflated.
                            Contact user = new Gson().fromJson(mStage.stageName, Contact.class);
                            if (user != null) {
                                tvName.setText(user.fullName);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, user.avatar, ivAvatar);
                            }
                        }
                    }
                    break;
                }
                case 28: { // 等级
                    // When mEnumDefault is 1 the header shows stageName; otherwise kanBanKey is
                    // parsed as an integer into relation_grade_seek_bar, e.g. key "3" passes 3. A
                    // non-numeric key is logged and leaves the grade text as inflated.
                    if (control.mEnumDefault == 1) {
                        if (isNotValueStage(mStage)) {
                            setNotSpecified();
                        } else {
                            TextView tvGrade = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_grade, mLlStageNameContainer, true).findViewById(R.id.tv_grade);
                            try {
                                tvGrade.setText(mStage.stageName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (isNotValueStage(mStage)) {
                            setNotSpecified();
                        } else {
                            TextView tvGrade = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_grade, mLlStageNameContainer, true).findViewById(R.id.tv_grade);
                            try {
                                tvGrade.setText(mContext.getString(R.string.relation_grade_seek_bar, Integer.parseInt(mStage.kanBanKey)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                // Other control types leave the header container empty.
                default:
                    break;
            }
        }
    }

    /**
     * Inflates the no-value header with the main text color and no background. It shows the view's
     * empty name, or the not_specified string when that name is empty.
     */
    private void setNotSpecified() {
        TextView tvName = LayoutInflater.from(mContext).inflate(R.layout.layout_worksheet_stage_radio_option_name, mLlStageNameContainer, true).findViewById(R.id.tv_name);
        tvName.setTextColor(getColor(R.color.text_main));
        tvName.setText(!TextUtils.isEmpty(mWorkSheetView.getEmptyName())?mWorkSheetView.getEmptyName():ResUtil.getStringRes(R.string.not_specified));
        tvName.setBackground(null);
    }

    /**
     * Appends one star view per unit of the key, e.g. "3" adds three; a key of zero, a negative
     * key or a non-numeric key adds none.
     */
    private void addStartByKeyNum(String key) {
        try {
            Integer keyNum = Integer.parseInt(key);
            if (keyNum > 0) {
                for (int i = 0; i < keyNum; i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_one_star, mLlStageNameContainer, false);
                    mLlStageNameContainer.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the given drawable; any exception from ImageUtil is only logged.
     */
    private void setHasColorOption(Drawable drawable, int color) {
        try {
            ImageUtil.changeDrawableColor(drawable, color);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Style for options without a usable color: main text color and a transparent tint on the
     * option background.
     */
    private void setNoColorOption(TextView tvName) {
        tvName.setTextColor(getColor(R.color.text_main));
        setHasColorOption(tvName.getBackground(),getColor(R.color.transparent));
    }

    /**
     * Linear scan returning the first option whose key equals keyBan, or null when the list is
     * null or has no match.
     */
    private TaskProjectOption getOptionByKey(String keyBan, ArrayList<TaskProjectOption> taskProjectOptionList) {
        if (taskProjectOptionList != null) {
            for (TaskProjectOption taskProjectOption : taskProjectOptionList) {
                if (taskProjectOption.key.equals(keyBan)) {
                    return taskProjectOption;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getOptionByKey but returns the option's value, and an empty string instead of
     * null when nothing matches.
     */
    private String getOptionNameByKey(String keyBan, ArrayList<TaskProjectOption> taskProjectOptionList) {
        if (taskProjectOptionList != null) {
            for (TaskProjectOption taskProjectOption : taskProjectOptionList) {
                if (taskProjectOption.key.equals(keyBan)) {
                    return taskProjectOption.value;
                }
            }
        }
        return "";
    }

    private int getColor(int resId) {
        return mContext.getResources().getColor(resId);
    }

    /**
     * "-1" is the key that each header branch treats as the no-value column; the parameter shadows
     * the field.
     */
    private boolean isNotValueStage(WorkSheetRowStage mStage) {
        return mStage.kanBanKey.equals("-1");
    }
}
