/*
 * Fills one worksheet record card inside a RecyclerView list. The constructor inflates one of two
 * layouts, binds the views and hides control rows according to hiddenControls. bind sets the
 * colour strip and background from a colour option control, sets card margins and reorders the
 * cover and content blocks. It then hands off to setCommonData, which fills the title, the
 * show-controls list, the abstract and the cover image. setCommonData is also reached from
 * bindSearchData. Every step reads the shared mWorkSheetView, which bind overwrites first. Steps
 * that need measured sizes are deferred with post and read that field again when they run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetHistoryListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_chekbox)
    CheckBox mCbChekbox;
    @BindView(R.id.ll_check_box_control)
    LinearLayout mLlCheckBoxControl;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;
    @BindView(R.id.v_color)
    View mVColor;
    @BindView(R.id.v_color_right)
    View mVColorRight;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * This is the 1 dp inner padding given to mIvCover for the circle (type 2) and square (type 3)
     * cover shapes in refreshIvParams.
     */
    final int ivpadding = DisplayUtil.dp2Px(1);
    private boolean mShowCheck;
    /**
     * These three sizes are fixed at construction and used only by refreshIvParams. The circle
     * edge is 92 − 2 × 10 = 72 dp, and 96 dp serves both as the minimum card height and as the
     * side-cover width.
     */
    private final int mIvCirclePadding;
    private final int mIvCircleWidth;
    private final int mRootMinHeight;
    /**
     * This view is found by findViewById rather than bound, so it is null when the inflated layout
     * has no tv_record_size. Both writers, bind and bindSearchData, check for that.
     */
    TextView mTvRecordSize;
    private final Context mContext;
    private final WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;
    /**
     * This field is replaced on each bind. Runnables posted during a bind read it when they run,
     * so they act on the settings of the most recent bind.
     */
    private WorkSheetView mWorkSheetView;
    /**
     * This listener may be null. The checkbox click handler checks for null before calling it.
     */
    private final WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;

    private final String mAppId;

    /**
     * isTitleLayout picks which of the two item layouts is inflated. hiddenControls works as
     * follows: 1 hides all three control rows and drops the root padding; 2 hides the third and
     * fourth rows; 3 hides only the fourth; 0 or any other value leaves them all visible.
     */
    public WorkSheetHistoryListViewHolder(final ViewGroup itemView, boolean isTitleLayout, int hiddenControls, WorkSheetView workSheetView, String appId, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener onCardCheckBoxClickListener) {
        // The layout is inflated with attachToRoot false, because the RecyclerView attaches the
        // item view itself.
        super(isTitleLayout ? LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_title_histroy_v2, itemView, false) : LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_histroy_v2, itemView, false));
        // Binding must come before any use of the @BindView fields, for example mRlShowControls a
        // few lines below.
        ButterKnife.bind(this, this.itemView);
        this.mContext = itemView.getContext();
        this.mWorkSheetView = workSheetView;
        mIvCirclePadding = DisplayUtil.dp2Px(10);
        mIvCircleWidth = DisplayUtil.dp2Px(92) - mIvCirclePadding * 2;
        mRootMinHeight = DisplayUtil.dp2Px(96);
        mOnCardCheckBoxClickListener = onCardCheckBoxClickListener;
        mTvRecordSize = this.itemView.findViewById(R.id.tv_record_size);
        // 长按
        RxViewUtil.longClicks(this.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null){
                    onRecyclerItemLongClickListener.onItemLongClick(WorkSheetHistoryListViewHolder.this.itemView, getLayoutPosition());
                }
            }
        });
        // Horizontal is only the starting layout manager. setCommonData may replace it on every
        // bind, depending on the view type and the card show mode.
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter();
        mRlShowControls.setAdapter(mShowControlsAdapter);
        switch (hiddenControls){
            case 0: //显示所有
                break;
            case 1: //隐藏所有
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2: // 第2层显示
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                break;
            case 3: //第3层显示
                mLlFourControl.setVisibility(View.GONE);
                break;
        }
        mAppId = appId;
    }

    /**
     * This is the full bind path. The order is: colour, margins, cover/content order, a posted
     * checkbox setup, then common data and selection state. workSheetView must be non-null,
     * because it is dereferenced on the next lines without a check.
     */
    public void bind(WorksheetRecordListEntity worksheetRecordListEntity, int recordCount, boolean isShowCheck, WorkSheetView workSheetView, boolean isPreview) {
        this.mWorkSheetView = workSheetView;

        // When the view has no advance setting, or colorid matches no control in mAllControls,
        // colorControl is null and the card falls back to plain white with no strips.
        WorksheetTemplateControl colorControl = workSheetView.mWorkSheetViewAdvanceSetting == null ? null : WorkSheetControlUtils.getControlById(worksheetRecordListEntity.mAllControls, workSheetView.mWorkSheetViewAdvanceSetting.colorid);
        // If the colour control is missing or colouring is off, the colour views are reset to the
        // plain state.
        if (colorControl != null && workSheetView.mIsShowItemColor){
            // Only the first selected option key decides the colour. A control with no selection
            // resets the card to plain white.
            List<String> tempValue = colorControl.getOptionSelectIndexBinary();
            if (tempValue != null && tempValue.size() > 0){
                String value = tempValue.get(0);
                // An empty or missing colour item list means every option colours the card.
                // Otherwise only keys found in the list do; for example, key "b" with list ["a"]
                // leaves the card white.
                if (workSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList == null || workSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList.size() == 0){
                    // The last argument is true only when the view has a cover control id and that
                    // control exists on this record. renderColorBorder uses it to choose between
                    // the left and right strip.
                    renderColorBorder(colorControl.getProjectOption(value), workSheetView, !TextUtils.isEmpty(mWorkSheetView.coverCid) && WorkSheetControlUtils.getControlById(worksheetRecordListEntity.mAllControls, mWorkSheetView.coverCid) != null);
                } else {
                    boolean matched = false;
                    for (String string : workSheetView.mWorkSheetViewAdvanceSetting.mColorItemsList) {
                        if (value.equals(string)){
                            renderColorBorder(colorControl.getProjectOption(value), workSheetView, !TextUtils.isEmpty(mWorkSheetView.coverCid) && WorkSheetControlUtils.getControlById(worksheetRecordListEntity.mAllControls, mWorkSheetView.coverCid) != null);
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        mLlContent.setBackgroundColor(Color.WHITE);
                        mVColor.setVisibility(View.GONE);
                        mVColorRight.setVisibility(View.GONE);
                    }
                }
            } else {
                mVColor.setVisibility(View.GONE);
                mVColorRight.setVisibility(View.GONE);
                mLlContent.setBackgroundColor(Color.WHITE);
            }
        } else {
            mVColor.setVisibility(View.GONE);
            mVColorRight.setVisibility(View.GONE);
            mLlContent.setBackgroundColor(Color.WHITE);
        }

        // Gallery cards outside preview fill their cell with no margins. Every other case gets 12
        // dp on both sides and 8 dp below.
        if (mWorkSheetView != null && mWorkSheetView.isGallery() && !isPreview){
            ((ViewGroup.MarginLayoutParams) mCard.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mCard.getLayoutParams()).setMargins(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(8));
        }

        // mClRoot is expected to hold the content block (ll_container) and the cover block. They
        // are told apart by id, because an earlier bind may have swapped their order. If the
        // children are missing, the exception is only printed and the bind continues with the
        // order unchanged.
        try {
            View lineView = null;
            View coverView = null;
            View childAt1 = mClRoot.getChildAt(0);
            View childAt2 = mClRoot.getChildAt(1);
            if (childAt1.getId() == R.id.ll_container){
                lineView = childAt1;
                coverView = childAt2;
            } else {
                lineView = childAt2;
                coverView = childAt1;
            }
            // view_line and rl_cover are searched for inside mLlImage's subtree, so they can be
            // reordered along with the blocks.
            View viewLine = mLlImage.findViewById(R.id.view_line);
            View rlCover = mLlImage.findViewById(R.id.rl_cover);
            // Children are removed before being re-added, because addView rejects a view that
            // still has a parent.
            mClRoot.removeAllViews();

            // coverposition "1" puts the cover first, with rl_cover ahead of view_line. Any other
            // or empty value puts the content first and the line before the cover.
            if (mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("1")){
                mClRoot.addView(coverView);
                mClRoot.addView(lineView);

                mLlImage.removeAllViews();
                mLlImage.addView(rlCover);
                mLlImage.addView(viewLine);
            } else {
                mClRoot.addView(lineView);
                mClRoot.addView(coverView);

                mLlImage.removeAllViews();
                mLlImage.addView(viewLine);
                mLlImage.addView(rlCover);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The checkbox row stays hidden until the posted runnable below decides whether this view
        // has a checkbox control.
        mLlCheckBoxControl.setVisibility(View.GONE);
        // This runs after the next layout pass. It re-applies the cover sizing and sets up the
        // checkbox, reading mWorkSheetView as it is at that time and the record captured from this
        // call.
        mIvCover.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView != null){
                    refreshIvParams();
                    if (mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid)){
                        WorksheetTemplateControl checkBoxControl = WorkSheetControlUtils.getControlById(worksheetRecordListEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid);
                        if (checkBoxControl != null){
                            mLlCheckBoxControl.setVisibility(View.VISIBLE);
                            // mCanEditable is read only after parseFiledPermission(2) has run on
                            // the control. The flag both enables the checkbox and decides whether
                            // clicks are wired.
                            checkBoxControl.parseFiledPermission(2);
                            mCbChekbox.setEnabled(checkBoxControl.mCanEditable);
                            mLlCheckBoxControl.setEnabled(checkBoxControl.mCanEditable);
                            // Only the exact value "1" counts as checked. Null, empty and any
                            // other value leave the box unchecked.
                            if (!TextUtils.isEmpty(checkBoxControl.value) && "1".equals(checkBoxControl.value)){
                                mCbChekbox.setChecked(true);
                            } else {
                                mCbChekbox.setChecked(false);
                            }
                            if (checkBoxControl.mCanEditable){
                                // The click does not toggle mCbChekbox here. It passes the current
                                // position, the control and the record to the listener, which
                                // handles the change.
                                RxViewUtil.clicks(mLlCheckBoxControl).subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        if (mOnCardCheckBoxClickListener != null){
                                            mOnCardCheckBoxClickListener.onCardCheckBoxClick(getLayoutPosition(), checkBoxControl, worksheetRecordListEntity);
                                        }
                                    }
                                });
                            }
                        } else {
                            mLlCheckBoxControl.setVisibility(View.GONE);
                        }
                    } else {
                        mLlCheckBoxControl.setVisibility(View.GONE);
                    }
                }
            }
        });

        // mShowCheck must be set before setCommonData, which reads it at its end to drop the cover
        // click listener in selection mode.
        mShowCheck = isShowCheck;
        mWorkSheetView = workSheetView;
        mLlValue.setVisibility(View.GONE);
        if (mTvRecordSize != null){
            // recordCount is passed as a string into the num_record format. For example, 12
            // becomes the argument "12".
            mTvRecordSize.setText(this.itemView.getContext().getString(R.string.num_record, recordCount+""));
        }
        setCommonData(worksheetRecordListEntity, isPreview);

        mIvSelected.setVisibility(isShowCheck ? View.VISIBLE : View.GONE);
        // The blue frame and blue tick appear only when selection mode is on and this record is
        // checked. Otherwise the background is cleared and the grey tick is set, though the tick
        // is hidden when selection mode is off.
        mClRoot.setBackground(isShowCheck && worksheetRecordListEntity.isChecked() ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
        mIvSelected.setImageResource(isShowCheck && worksheetRecordListEntity.isChecked() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
    }

    /**
     * Shared by bind and bindSearchData. It relies on mWorkSheetView having already been set by
     * the caller's path.
     */
    private void setCommonData(final WorksheetRecordListEntity worksheetRecordListEntity, boolean isPreview) {
        String tempTitle = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mContext);
        // The formatted title is stored on the record before the "unnamed" fallback, so a record
        // with an empty title keeps an empty formatTitle.
        worksheetRecordListEntity.formatTitle = tempTitle;
        if (TextUtils.isEmpty(tempTitle)){
            tempTitle = ResUtil.getStringRes(R.string.unnamed);
        }
        setTitle(tempTitle, worksheetRecordListEntity.getTitleControl());
        // For views that are not table, stage or detail, only a gallery switches the list to
        // vertical. Any other view keeps its current manager. The other branch chooses by the card
        // show mode.
        if (mWorkSheetView != null && !mWorkSheetView.isTable() && !mWorkSheetView.isStage() && !mWorkSheetView.isDetailView()){
            if (mWorkSheetView.isGallery()){
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            }
        } else {
            if (TextUtils.isEmpty(getWorkSheetViewAppShowMode()) || getWorkSheetViewAppShowMode().equals("0")){
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            String appShowMode = getWorkSheetViewAppShowMode();
            if (TextUtils.isEmpty(appShowMode)){
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            } else {
                // "0" or empty gives one horizontal row, "1" a vertical list and "2" a two-column
                // grid. Any other value keeps the manager already set.
                switch (appShowMode){
                    case "":
                    case "0":
                        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        break;
                    case "1":
                        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        break;
                    case "2":
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                        mRlShowControls.setLayoutManager(gridLayoutManager);
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // a last item left alone in its row takes the full width
                                if (position == mShowControlsAdapter.getItemCount() - 1 && position % 2 == 0){
                                    return 2;
                                }
                                return 1;
                            }
                        });
                        break;
                }
            }
        }

        // A gallery in preview works on mStageShowControls, and every other case on mShowControls.
        // The processed list is written back to the record, so the next bind starts from it. The
        // measured width may still be 0 before the first layout.
        if (mWorkSheetView != null && mWorkSheetView.isGallery() && isPreview){
            worksheetRecordListEntity.mStageShowControls = WorkSheetControlUtils.handleShowControls(worksheetRecordListEntity.mStageShowControls, mWorkSheetView, worksheetRecordListEntity.mAllControls, worksheetRecordListEntity);
            mShowControlsAdapter.setDataList(worksheetRecordListEntity.mStageShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
        } else {
            worksheetRecordListEntity.mShowControls = WorkSheetControlUtils.handleShowControls(worksheetRecordListEntity.mShowControls, mWorkSheetView, worksheetRecordListEntity.mAllControls, worksheetRecordListEntity);
            mShowControlsAdapter.setDataList(worksheetRecordListEntity.mShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
        }

        // After layout, the real width is sent to the adapter again. A touch listener then passes
        // every touch on the inner list to itemView, so long presses on the controls still reach
        // the card.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView != null && mWorkSheetView.isGallery() && isPreview){
                    worksheetRecordListEntity.mStageShowControls = WorkSheetControlUtils.handleShowControls(worksheetRecordListEntity.mStageShowControls, mWorkSheetView, worksheetRecordListEntity.mAllControls, worksheetRecordListEntity);
                    mShowControlsAdapter.setWidth(mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode());
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                } else {
                    worksheetRecordListEntity.mShowControls = WorkSheetControlUtils.handleShowControls(worksheetRecordListEntity.mShowControls, mWorkSheetView, worksheetRecordListEntity.mAllControls, worksheetRecordListEntity);
                    mShowControlsAdapter.setWidth(mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode());
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                }
            }
        });
        // These four calls only restyle or show or hide title decorations. They use the record's
        // flags directly.
        setReadStatus(worksheetRecordListEntity.isUnread);
        setDiscussStatus(worksheetRecordListEntity.mDiscussUnreads);
        setDeleted(worksheetRecordListEntity.mIsDeleted);
        setEdited(worksheetRecordListEntity.mIsEdited);

        // A configured abstract control id replaces the record's abstractControl only when the id
        // matches a control. Otherwise any control set earlier on the record is kept.
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)){
            WorksheetTemplateControl abstractControl = WorkSheetControlUtils.getControlById(worksheetRecordListEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (abstractControl != null) {
                worksheetRecordListEntity.abstractControl = abstractControl;
            }
        }

        if (worksheetRecordListEntity.abstractControl != null) {
            mTvAbstract.setVisibility(View.VISIBLE);
            String abstractValue = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.abstractControl, mContext);
            L.d(tempTitle + "--abstract:" + abstractValue);
            // A dash is shown when either the raw value or its formatted text is empty.
            if (TextUtils.isEmpty(worksheetRecordListEntity.abstractControl.value) || TextUtils.isEmpty(abstractValue)) {
                mTvAbstract.setText("-");
            } else {
                if (mWorkSheetView != null && mWorkSheetView.isShowControlStyle()){  //设置分组和标签、评级、进度
                    WorkSheetControlUtils.setControlTitleValueStytle(worksheetRecordListEntity.abstractControl, abstractValue, mTvAbstract, true, false, false, true);
                } else {
                    mTvAbstract.setText(abstractValue);
                }
            }
            // Gallery cards reserve three lines for the abstract, and other views one line.
            if (mWorkSheetView != null && mWorkSheetView.isGallery()){
                mTvAbstract.setMinLines(3);
            } else {
                mTvAbstract.setMinLines(1);
            }
        } else {
            // With no abstract control, preview mode shows a hint text so the slot stays visible.
            // Normal mode hides it.
            if (isPreview) {
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            } else {
                mTvAbstract.setVisibility(View.GONE);
            }
        }

        // Both attachment count badges start hidden. Only a gallery cover with more than one
        // attachment shows one of them, at the top or at the side.
        mLlAttachmentCount.setVisibility(View.GONE);
        mLlAttachmentCountLeftRight.setVisibility(View.GONE);
        if (mWorkSheetView != null) {
            // Cover sizing is applied before the image is chosen, so that loading uses the current
            // shape.
            refreshIvParams();
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            } else {
                // The cover control is looked up once and cached on the record, so later binds of
                // the same record skip the search.
                if (worksheetRecordListEntity.coverControl == null) {
                    worksheetRecordListEntity.coverControl = WorkSheetControlUtils.getControlById(worksheetRecordListEntity.mAllControls, mWorkSheetView.coverCid);
                }
                if (worksheetRecordListEntity.coverControl != null) {
                    if (!TextUtils.isEmpty(worksheetRecordListEntity.coverControl.value)) {
                        String tempv = worksheetRecordListEntity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> infosList = new ArrayList<>();
                        Type listType = new TypeToken<List<TaskpreviewImagesModel>>() {
                        }.getType();
                        // The parsed attachments come from handleConverControl. The list created
                        // just before is only its starting argument.
                        infosList = WorkSheetControlUtils.handleConverControl(worksheetRecordListEntity, tempv, gson, infosList);
                        if (mWorkSheetView.isTable() || mWorkSheetView.isStage() || mWorkSheetView.isDetailView()){
                            mLlImageTop.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            // Touch listeners left by renderEmptyImage in an earlier bind are
                            // cleared, so that loadImageClick starts from a clean image view.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(worksheetRecordListEntity, infosList, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, itemView);
                        } else if (mWorkSheetView.isGallery()) {
                            if (mWorkSheetView.isCoverTop()){
                                mLlImageTop.setVisibility(View.VISIBLE);
                                mLlImage.setVisibility(View.GONE);
                                // The badge appears only for two or more attachments. For example,
                                // 3 images show "3"; a single image shows no count.
                                if (infosList != null && infosList.size() > 1){
                                    mLlAttachmentCount.setVisibility(View.VISIBLE);
                                    mLlAttachmentCountLeftRight.setVisibility(View.GONE);
                                    mTvAttachmentCount.setText(String.valueOf(infosList.size()));
                                }
                                mIvCover.setOnTouchListener(null);
                                mIvTop.setOnTouchListener(null);
                                WorkSheetControlUtils.loadImageClick(worksheetRecordListEntity, infosList, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, itemView);
                            } else {
                                mLlImageTop.setVisibility(View.GONE);
                                mLlImage.setVisibility(View.VISIBLE);
                                if (infosList != null && infosList.size() > 1){
                                    mLlAttachmentCount.setVisibility(View.GONE);
                                    mLlAttachmentCountLeftRight.setVisibility(View.VISIBLE);
                                    mTvAttachmentCountLeftRight.setText(String.valueOf(infosList.size()));
                                }
                                mIvCover.setOnTouchListener(null);
                                mIvTop.setOnTouchListener(null);
                                WorkSheetControlUtils.loadImageClick(worksheetRecordListEntity, infosList, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, itemView);
                            }
                        }
                    } else {
                        // If the cover control exists but is empty, a placeholder is shown. If the
                        // control is absent from the record, both cover containers are hidden.
                        renderEmptyImage(false);
                    }
                } else {
                    renderEmptyImage(true);
                }
            }
        } else {
            renderEmptyImage(false);
        }


        // After layout, a top cover gets a height of two thirds of the card width. Integer
        // division applies first: width 1000 gives 1000 / 3 * 2 = 666.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                if (mWorkSheetView != null && mWorkSheetView.isCoverTop()){
                    int width = mRootView.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = mLlImageTop.getLayoutParams();
                    ViewGroup.LayoutParams layoutParams1 = mIvTop.getLayoutParams();
                    layoutParams1.height = layoutParams.height = width / 3 * 2;
                    mLlImageTop.setLayoutParams(layoutParams);
                    mIvTop.setLayoutParams(layoutParams1);
                }
            }
        });

        // In selection mode, any click listener on the side cover is removed, so a tap on the
        // image is not handled by the image.
        if (mShowCheck){
            mIvCover.setOnClickListener(null);
        }
    }

    /**
     * Sizes the side cover by coverType. 0 fills the height; 1 also fixes the width to 96 dp and
     * shows the divider line; 2 is a 72 dp circle with a 10 dp margin; 3 is 72 dp high with a
     * square background. Types 0 and 3 leave the width as it was, and other values change nothing
     * but still reapply the parameters.
     */
    private void refreshIvParams() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvCover.getLayoutParams();
        if (mWorkSheetView != null){
            if (mWorkSheetView.coverType == 0){
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.setMargins(0, 0, 0, 0);
                mClRoot.setMinimumHeight(0);
                mViewLine.setVisibility(View.INVISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_bg));
                mIvCover.setPadding(0, 0, 0, 0);
            } else if (mWorkSheetView.coverType == 1){
                layoutParams.width = mRootMinHeight;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.setMargins(0, 0, 0, 0);
                mClRoot.setMinimumHeight(0);
                mViewLine.setVisibility(View.VISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_bg));
                mIvCover.setPadding(0, 0, 0, 0);
            } else if (mWorkSheetView.coverType == 2){
                layoutParams.width = mIvCircleWidth;
                layoutParams.height = mIvCircleWidth;
                layoutParams.setMargins(mIvCirclePadding, mIvCirclePadding, mIvCirclePadding, mIvCirclePadding);
                mClRoot.setMinimumHeight(mRootMinHeight);
                mViewLine.setVisibility(View.INVISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_circle_bg));
                mIvCover.setPadding(ivpadding, ivpadding, ivpadding, ivpadding);
            } else if (mWorkSheetView.coverType == 3){
                layoutParams.height = mIvCircleWidth;
                layoutParams.setMargins(mIvCirclePadding, mIvCirclePadding, mIvCirclePadding, mIvCirclePadding);
                mClRoot.setMinimumHeight(mRootMinHeight);
                mViewLine.setVisibility(View.INVISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_square_bg));
                mIvCover.setPadding(ivpadding, ivpadding, ivpadding, ivpadding);
            }
        }

        // The modified parameters are set back and a layout is requested on both the image and its
        // container, so the new size takes effect. The postInvalidate calls schedule a redraw.
        mIvCover.setLayoutParams(layoutParams);
        mIvCover.requestLayout();
        mIvCover.postInvalidate();
        mRlCover.requestLayout();
        mRlCover.postInvalidate();
    }

    /**
     * isHide true hides both cover containers. Otherwise a placeholder goes into the side
     * container, or into the top one for a top-cover gallery. A null view is treated like a table
     * view.
     */
    private void renderEmptyImage(boolean isHide) {
        if (isHide){
            mLlImage.setVisibility(View.GONE);
            mLlImageTop.setVisibility(View.GONE);
        } else {
            if (mWorkSheetView == null || mWorkSheetView.isTable() || mWorkSheetView.isStage() || mWorkSheetView.isDetailView()){
                mLlImage.setVisibility(View.VISIBLE);
                mLlImageTop.setVisibility(View.GONE);
                loadEmptyImage();
                // The placeholder forwards touches to itemView, so pressing the empty cover
                // behaves like pressing the card.
                mIvCover.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return itemView.onTouchEvent(event);
                    }
                });
            } else if (mWorkSheetView.isGallery()) {
                if (mWorkSheetView.isCoverTop()){
                    mLlImage.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.VISIBLE);
                    loadEmptyImage();
                    mIvTop.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                } else {
                    mLlImage.setVisibility(View.VISIBLE);
                    loadEmptyImage();
                    mLlImageTop.setVisibility(View.GONE);
                    mIvCover.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                }
            }
        }
    }

    /**
     * Both image views receive the placeholder, whichever one is visible. Circle covers (type 2)
     * use the rounded loader.
     */
    private void loadEmptyImage() {
        if (mWorkSheetView != null && mWorkSheetView.coverType == 2){
            ImageLoader.displayImageRound(mContext, R.drawable.ic_worksheet_cover_empty, mIvCover);
            ImageLoader.displayImageRound(mContext, R.drawable.ic_worksheet_cover_empty, mIvTop);
        } else {
            ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, mIvCover);
            ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, mIvTop);
        }
    }

    /**
     * Returns the view's card show mode, which may itself be null and is then treated as empty by
     * callers. It falls back to "0", a horizontal row, when there is no view or no advance
     * setting.
     */
    private String getWorkSheetViewAppShowMode(){
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null){
            return mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType;
        }
        return "0";
    }

    public void setEdited(boolean hasEdited) {
        mFlEditTag.setVisibility(hasEdited ? View.VISIBLE : View.GONE);
    }

    /**
     * These three setters pass the record's fourth, third and second values to their
     * RecordListItemView, together with the current mWorkSheetView.
     */
    public void setFourValue(WorksheetRecordListEntity item) {
        mTvFourValue.setValue(item.getFourValue(), item.getFourType(), item.getFourEnumDefault(), item.getFourtControl(), mWorkSheetView);
    }

    public void setThirdValue(WorksheetRecordListEntity item) {
        mTvThirdValue.setValue(item.getThirdValue(), item.getThirdType(), item.getThridEnumDefault(), item.getThirdControl(), mWorkSheetView);
    }

    public void setSecondValue(WorksheetRecordListEntity item) {
        mTvSubValue.setValue(item.getSubValue(), item.getSubType(), item.getSubEnumDefault(), item.getSubControl(), mWorkSheetView);
    }

    /**
     * With control styling on, the title is drawn by setControlTitleValueStytle using the title
     * control's type. Otherwise it is set as plain text.
     */
    public void setTitle(String titleString, WorksheetTemplateControl titleControl) {
        // 展示控件样式
        if (mWorkSheetView != null && mWorkSheetView.isShowControlStyle()){  //设置分组和标签、评级、进度
            WorkSheetControlUtils.setControlTitleValueStytle(titleControl, titleString, mTvTitle, true, false,false, true);
        } else {
            mTvTitle.setText(titleString);
        }
    }

    public void setReadStatus(boolean isUnread) {
        if (isUnread){
            // Unread records get a bold title. Read ones return to the default typeface, so a
            // recycled holder does not keep the bold style.
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setDiscussStatus(boolean hasDiscussUnread) {
        if (hasDiscussUnread){
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws the drawable
            // using whatever bounds it already has.
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setDeleted(boolean isDeleted) {
        // Deleted sets the flags to exactly strike-through plus anti-alias, replacing any others.
        // Not deleted clears only the strike-through bit. For example, anti-alias plus
        // strike-through becomes anti-alias alone.
        mTvTitle.getPaint().setFlags(isDeleted ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG : mTvTitle.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * This is the search-result path. It shows the filtered total instead of the record count and
     * runs the common fill in non-preview mode. Colour, card margins, cover order and the checkbox
     * keep whatever the last bind set.
     */
    public void bindSearchData(WorksheetRecordListEntity item, int filterTotalCount) {
        mLlValue.setVisibility(View.GONE);
        if (mTvRecordSize != null){
            mTvRecordSize.setText(this.itemView.getContext().getString(R.string.x_search_result, filterTotalCount+""));
        }
        setCommonData(item, false);
    }

    /**
     * The workSheetView parameter is not read; the method uses mWorkSheetView, whose advance
     * setting must exist. Color.parseColor throws IllegalArgumentException if the option colour is
     * not a valid colour string.
     */
    private void renderColorBorder(TaskProjectOption projectOption, WorkSheetView workSheetView, boolean hasHead) {
        if (projectOption != null && mWorkSheetView.mWorkSheetViewAdvanceSetting.isBorderColorShow()){
            // With a cover present, coverposition "1" moves the strip to the right edge, opposite
            // the cover. In every other case the strip sits on the left.
            if (hasHead){
                if (mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("1")){
                    mVColor.setVisibility(View.GONE);
                    mVColorRight.setVisibility(View.VISIBLE);
                    mVColorRight.setBackgroundColor(Color.parseColor(projectOption.getColor()));
                } else {
                    mVColor.setVisibility(View.VISIBLE);
                    mVColorRight.setVisibility(View.GONE);
                    mVColor.setBackgroundColor(Color.parseColor(projectOption.getColor()));
                }
            } else {
                mVColor.setVisibility(View.VISIBLE);
                mVColorRight.setVisibility(View.GONE);
                mVColor.setBackgroundColor(Color.parseColor(projectOption.getColor()));
            }
        } else {
            mVColor.setVisibility(View.GONE);
            mVColorRight.setVisibility(View.GONE);
        }

        if (projectOption != null && mWorkSheetView.mWorkSheetViewAdvanceSetting.isBgColorShow()) {
            // The background uses the first light shade that getLightByThemeColor derives from the
            // option colour. Without an option or with background colour off, it is white.
            mLlContent.setBackgroundColor(Color.parseColor(HomeAppUtils.getLightByThemeColor(projectOption.getColor()).get(0)));
        } else {
            mLlContent.setBackgroundColor(Color.WHITE);
        }
    }
}
