/*
 * Fills one record card of a stage list from a WorksheetRecordListEntity, following the display
 * settings of a WorkSheetView. onBindViewHolder binds the card's views into this manager's fields
 * and wires click and long-click to the record listener. It then fills the abstract line, an
 * optional colour bar and background, the title, the cover image with its count badge or an empty
 * placeholder, and the list of non-empty stage fields. The owner sets colour options and the outer
 * position through the setters; the click callbacks read the outer position when they fire.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * One instance serves the cards of one outer list. Its view fields are rebound on every
 * onBindViewHolder call, so they refer to the card currently being bound and must only be used
 * within that call.
 */
public class WorkSheetStageViewRecordDataRvManager extends BaseViewHolderManager<WorksheetRecordListEntity> {

    private final Context mContext;
    private final String mAppId;
    private final WorkSheetView mWorkSheetView;
    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;
    private final boolean mIsPreview;
    private WorkSheetStageRowShowFiledAdapter mAdapter;
    /**
     * Created once in the constructor so the same instance can be removed and re-added on each
     * bind.
     */
    private ItemDecorationAlbumColumns addItemDecoration;
    /**
     * Off by default; while false, the colour bar and background step of onBindViewHolder is
     * skipped.
     */
    private boolean isNeedColorStatus=false;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.cl_root)
    LinearLayout mClRoot;

    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;

    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;

    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;

    @BindView(R.id.ll_item_root)
    LinearLayout mLlItemRoot;

    @BindView(R.id.ll_image)
    LinearLayout mLlImage;

    @BindView(R.id.iv_top)
    ImageView mIvTop;

    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;

    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;

    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;

    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;
    @BindView(R.id.v_color)
    View mColorView;
    @BindView(R.id.v_color_right)
    View mRightColorView;
    @BindView(R.id.ll_container_view)
    LinearLayout mLlContainerView;
    /**
     * Position of the outer list this manager's cards belong to, passed to both listener
     * callbacks. setOutPos can change it after clicks are wired, because the callbacks read the
     * field when they run.
     */
    private int mOutPos;
    /**
     * Outer RecyclerView handed to the listener's onDrag on long click.
     */
    private final RecyclerView mRecyclerViewRow;
    private String mColorType="0";
    /**
     * Colour string parsed with Color.parseColor when colour status is on, so it must be set
     * through setColorStatus to a value that method accepts before such a bind.
     */
    private String mShowColor;

    /**
     * Builds the inner list decoration from 10dp and 1 only once, so each bind reuses the same
     * instance.
     */
    public WorkSheetStageViewRecordDataRvManager(int outPos, Context context, WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener, RecyclerView recyclerViewRow, String appId, boolean isPreview) {
        mContext = context;
        mWorkSheetView = workSheetView;
        this.mOnRecordClickListener = mOnRecordClickListener;
        addItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10f), 1);
        mRecyclerViewRow = recyclerViewRow;
        mAppId = appId;
        mIsPreview = isPreview;
        mOutPos = outPos;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worksheet_stage_record_list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final WorksheetRecordListEntity entity) {
        // Fills the @BindView fields from this card's item view; everything below in this call
        // works on these views.
        ButterKnife.bind(this, baseViewHolder.itemView);
        // The item position is read when the click happens, so a card that moved since binding
        // reports its current position.
        RxViewUtil.clicks(baseViewHolder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecordClickListener != null) {
                    mOnRecordClickListener.onRecordClick(entity, mOutPos, baseViewHolder.getItemPosition());
                }
            }
        });
        // A long click starts a drag through the listener, passing both the holder and the outer
        // RecyclerView.
        RxViewUtil.longClicks(baseViewHolder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecordClickListener != null) {
                    mOnRecordClickListener.onDrag(baseViewHolder, mRecyclerViewRow, baseViewHolder.itemView, mOutPos);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing before adding keeps exactly one copy of the shared decoration on a recycled
        // inner list; adding alone would stack the spacing on every rebind.
        mRecyclerView.removeItemDecoration(addItemDecoration);
        mRecyclerView.addItemDecoration(addItemDecoration);
        // When the view names an abstract control, it is looked up among the record's controls; a
        // failed lookup leaves any abstractControl already on the entity in place.
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
            WorksheetTemplateControl abstractControl = WorkSheetControlUtils.getControlById(entity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (abstractControl != null) {
                entity.abstractControl = abstractControl;
            }
        }

        if (entity.abstractControl != null) {//显示摘要字段
            mTvAbstract.setVisibility(View.VISIBLE);
            String formatFiledText = WorkSheetControlUtils.formatControlTitleValue(entity.abstractControl, mContext);
            // A missing raw value or an empty formatted text both show a single dash rather than
            // an empty line.
            if (TextUtils.isEmpty(entity.abstractControl.value) || TextUtils.isEmpty(formatFiledText)) {
                mTvAbstract.setText("-");
            } else {
                if (mWorkSheetView != null && mWorkSheetView.isShowControlStyle()) {
                    WorkSheetControlUtils.setControlTitleValueStytle(entity.abstractControl, formatFiledText, mTvAbstract, true, false, false, true);
                } else {
                    mTvAbstract.setText(formatFiledText);
                }
            }
        } else {
            // Without an abstract control, the line is shown only in preview, holding a hint
            // string, and is removed from layout otherwise.
            if (mIsPreview) {//预览
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            } else {
                mTvAbstract.setVisibility(View.GONE);
            }
        }
        // Runs only after setIsNeedColorStatus(true). With a cover on the left, the bar is drawn
        // on the right-hand colour view, otherwise on the left one, and the other view is hidden.
        if (isNeedColorStatus){
            if (mWorkSheetView != null) {
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting.isBorderColorShow()) {
                    if (!TextUtils.isEmpty(mWorkSheetView.coverCid)){//有封面，进入两个地方边框颜色展示,根据封面位置
                        if (mWorkSheetView.isCoverLeft()){
                            mColorView.setVisibility(View.GONE);
                            mRightColorView.setVisibility(View.VISIBLE);
                            mRightColorView.setBackgroundColor(Color.parseColor(mShowColor));
                        }else{
                            mRightColorView.setVisibility(View.GONE);
                            mColorView.setVisibility(View.VISIBLE);
                            mColorView.setBackgroundColor(Color.parseColor(mShowColor));
                        }
                    }else{
                        mRightColorView.setVisibility(View.GONE);
                        mColorView.setVisibility(View.VISIBLE);
                        mColorView.setBackgroundColor(Color.parseColor(mShowColor));
                    }
                }

                // The card background uses the first entry returned by getLightByThemeColor for
                // mShowColor, not mShowColor itself.
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting.isBgColorShow()){
                    //卡片设置背景页色
                    mLlContainerView.setBackgroundColor(Color.parseColor(HomeAppUtils.getLightByThemeColor(mShowColor).get(0)));
                }
            }
        }

        // Touches on the inner field list are passed to the card's item view, so tapping or
        // pressing on the fields still reaches the card's click and long-click handling.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return baseViewHolder.itemView.onTouchEvent(event);
            }
        });
        // Title text and styling both come from the record's title control.
        setTitle(WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext), entity.getTitleControl());
        // Both attachment counts are hidden on each bind and only shown again below when there is
        // more than one cover, so a recycled card does not keep a stale count.
        mLlAttachmentCount.setVisibility(View.GONE);
        mLlAttachmentCountLeftRight.setVisibility(View.GONE);

        if (mWorkSheetView != null) {//初始化封面的显示方式
            // Cover type 0 crops with CENTER and 1 fits with CENTER_INSIDE, on the top image when
            // the cover is on top and on the side image otherwise; any other type leaves the scale
            // type as the recycled view had it.
            if (mWorkSheetView.coverType == 0) {//剪裁
                if (mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER);
                }
            } else if (mWorkSheetView.coverType == 1) {//展开
                if (mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
            //封面在左边
            if (mWorkSheetView.isCoverLeft()) {
                // Reorders cover and text for the side layout. The touch listeners are cleared
                // because renderEmptyImage may have set them on this recycled view for an earlier
                // record.
                changeImageSite();
                //处理封面的手势
                mIvCover.setOnTouchListener(null);
                mIvTop.setOnTouchListener(null);
            }
            /**
             * 没有封面
             */
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                // No cover control is configured on the view, so both cover areas are hidden.
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            } else {
                if (entity.coverControl == null) {
                    // The cover control is looked up once and cached on the entity, so later binds
                    // of the same record skip the search.
                    entity.coverControl = WorkSheetControlUtils.getControlById(entity.mAllControls, mWorkSheetView.coverCid);
                }
                if (entity.coverControl != null) {
                    // The cover value is parsed by handleConverControl into attachment entries. A
                    // count badge appears only when there are two or more covers; for example,
                    // three covers show "3".
                    if (!TextUtils.isEmpty(entity.coverControl.value)) {
                        //有封面的处理
                        ArrayList<AttachmentUploadInfo> covers = WorkSheetControlUtils.handleConverControl(entity, entity.coverControl.value, new Gson(), new ArrayList<AttachmentUploadInfo>());
                        //处理封面在上面的逻辑
                        if (mWorkSheetView.isCoverTop()) {
                            mLlImageTop.setVisibility(View.VISIBLE);
                            mLlImage.setVisibility(View.GONE);
                            //显示关联多图数量
                            if (covers != null && covers.size() > 1) {
                                //多图需要显示图片数量
                                mLlAttachmentCount.setVisibility(View.VISIBLE);
                                mLlAttachmentCountLeftRight.setVisibility(View.GONE);
                                mTvAttachmentCount.setText(String.valueOf(covers.size()));
                            }
                            // Touch forwarding left by renderEmptyImage is removed before
                            // loadImageClick wires the real cover, which also receives the item
                            // view.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, covers, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, baseViewHolder.itemView);
                        } else {
                            // Side cover: the badge goes to the left-right counter instead of the
                            // top one.
                            mLlImageTop.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            //显示关联多图数量
                            if (covers != null && covers.size() > 1) {
                                //多图需要显示图片数量
                                mLlAttachmentCount.setVisibility(View.GONE);
                                mLlAttachmentCountLeftRight.setVisibility(View.VISIBLE);
                                mTvAttachmentCountLeftRight.setText(String.valueOf(covers.size()));
                            }
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, covers, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, baseViewHolder.itemView);
                        }
                    } else {
                        //封面为空 处理看板显示的逻辑
                        if (mWorkSheetView.isCoverLeft()) {//封面为空时，在左边，需要显示为图片占位
                            // An empty cover on the left still reserves the cover area with a
                            // placeholder image; in other positions the side area is simply
                            // hidden.
                            renderEmptyImage(baseViewHolder.itemView, false);
                        } else {
                            mLlImage.setVisibility(View.GONE);
                        }
                        mLlImageTop.setVisibility(View.GONE);
                    }
                } else {//没有封面
                    // The configured cover control is absent from this record, so neither cover
                    // area is shown.
                    mLlImage.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.GONE);
                }
            }
        }

        // Only controls whose isEmpty() is false are listed, and the adapter is rebuilt on each
        // bind with the view's showControlName setting. With no stage controls, the inner list is
        // hidden.
        if (entity.mStageShowControls != null && !entity.mStageShowControls.isEmpty()) {//当前流程视图显示的字段
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<WorksheetTemplateControl> list = new ArrayList<>();//需要显示的字段
            for (WorksheetTemplateControl control : entity.mStageShowControls) {//过滤空字段
                if (!control.isEmpty()) {
                    list.add(control);
                }
            }
            mAdapter = new WorkSheetStageRowShowFiledAdapter(list, mWorkSheetView.showControlName, mWorkSheetView);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        //封面在上方时 高为宽的 2/3
        if (mWorkSheetView != null && mWorkSheetView.isCoverTop()) {
            // Top cover height is two thirds of the screen width less 64dp, computed in integers:
            // a width of 1000 gives 1000 / 3 = 333, then 666 pixels.
            int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(64f);
            ViewGroup.LayoutParams params = mLlImageTop.getLayoutParams();
            params.height = width / 3 * 2;
            mLlImageTop.setLayoutParams(params);
        }
    }

    /**
     * 点击大图
     */
    private void picClick(WorksheetRecordListEntity entity,ArrayList<AttachmentUploadInfo> covers, AttachmentUploadInfo attachmentUploadInfo) {
        String extendSourceDataSourceId = "";
        String listSourceId = "";
        try {
            extendSourceDataSourceId = mWorkSheetView.worksheetId + "|" + entity.mRowId;
            listSourceId = mAppId + "|" + mWorkSheetView.viewId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = entity.getTitle();
        String rowId = entity.getRowId();
        String worksheetId = mWorkSheetView != null?mWorkSheetView.worksheetId:"";
        PreviewUtil.previewNormalExtendsidImages(mContext, covers, covers.indexOf(attachmentUploadInfo),
                6,
                extendSourceDataSourceId,
                name,
                listSourceId,
                worksheetId,
                rowId
        );
    }

    /**
     * Styled titles go through setControlTitleValueStytle unchanged; only the plain path replaces
     * line feeds, so a multi-line title shows on one line.
     */
    public void setTitle(String title,final WorksheetTemplateControl worksheetTemplateControl) {
        if (mWorkSheetView != null && mWorkSheetView.isShowControlStyle()) {//设置字段显示样式
            WorkSheetControlUtils.setControlTitleValueStytle(worksheetTemplateControl, title, mTvName, true, false, false, true);
        } else {
            mTvName.setText(replaceBlank(title));
        }
    }

    /**
     * 去掉换行
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        // Returns an empty string for null. Only "\n" is replaced by a space, so "a\nb" becomes "a
        // b" and a "\r\n" pair keeps its "\r".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    //更改封面与文字的左右顺序
    private void changeImageSite() {
        try {
            // Takes the first two children of mClRoot and swaps the references when needed, so
            // viewLl ends up as the ll_container text block and view as the other child.
            View viewLl = mClRoot.getChildAt(0);
            View view = mClRoot.getChildAt(1);
            if (viewLl.getId() != R.id.ll_container) {
                View temp = view;
                view = viewLl;
                viewLl = temp;
            }
            // The line and cover views must be found before removeAllViews, after which
            // findViewById on mLlImage could no longer reach them.
            View lineView = mLlImage.findViewById(R.id.view_line);
            View rootCover = mLlImage.findViewById(R.id.rl_cover);
            mClRoot.removeAllViews();
            // A coverposition of "1" puts the non-text child first and, inside mLlImage, the cover
            // before the line; any other value puts the text block first and the line before the
            // cover.
            if (mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("1")) {
                //图片在右边
                mClRoot.addView(view);
                mClRoot.addView(viewLl);
                mLlImage.removeAllViews();
                mLlImage.addView(rootCover);
                mLlImage.addView(lineView);
            } else {
                mClRoot.addView(viewLl);
                mClRoot.addView(view);
                mLlImage.removeAllViews();
                mLlImage.addView(lineView);
                mLlImage.addView(rootCover);
            }
        } catch (Exception e) {
            // A failure while rearranging is only logged, so onBindViewHolder continues.
            e.printStackTrace();
        }
    }


    /**
     * onBindViewHolder calls this only with false; true would hide both cover areas. For false,
     * table and stage views (and a null view) show the side placeholder, gallery views show it on
     * top or at the side by cover position, and other view types change nothing. The placeholder
     * image forwards its touches to the item view so the card still responds to clicks.
     */
    private void renderEmptyImage(final View itemView, boolean isShowEmptyImage) {//为true时隐藏封面，否则显示占位图
        if (isShowEmptyImage) {
            mLlImage.setVisibility(View.GONE);
            mLlImageTop.setVisibility(View.GONE);
        } else {
            if (mWorkSheetView == null || mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
                mLlImage.setVisibility(View.VISIBLE);
                mLlImageTop.setVisibility(View.GONE);
                loadEmptyImage();
                mIvCover.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return itemView.onTouchEvent(event);
                    }
                });
            } else if (mWorkSheetView.isGallery()) {
                if (mWorkSheetView.isCoverTop()) {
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
     * Cover type 2 loads the placeholder with rounded corners. Either way it is loaded into both
     * image views, whichever one is visible.
     */
    private void loadEmptyImage() {
        if (mWorkSheetView != null && mWorkSheetView.coverType == 2) {
            ImageLoader.displayImageRound(mContext, R.drawable.ic_worksheet_cover_empty, mIvCover);
            ImageLoader.displayImageRound(mContext, R.drawable.ic_worksheet_cover_empty, mIvTop);
        } else {
            ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, mIvCover);
            ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, mIvTop);
        }
    }

    /**
     * Stores the colour settings; they take effect on the next bind, together with
     * setIsNeedColorStatus(true).
     */
    public void setColorStatus(String colorType, String showColor) {
        mColorType = colorType;
        mShowColor = showColor;
    }

    public void setIsNeedColorStatus(boolean isNeedColorStatus) {
        this.isNeedColorStatus=isNeedColorStatus;
    }

    /**
     * Updates the outer position; click callbacks already wired pick up the new value because they
     * read the field.
     */
    public void setOutPos(int outPos) {
        mOutPos = outPos;
    }
}
