/*
 * Shows one worksheet record as a card item: a title, a child-count badge, an optional cover image
 * with an attachment count, and a nested list of the record's non-empty stage fields. A caller
 * binds a record through one of the setData overloads. Each stores the record, the view settings,
 * the app id and options, then calls refreshShow to rebuild every part from that state. Badge
 * taps, item taps and long presses become calls on the OnActionListener, which must be set for any
 * of them to take effect.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class WorkSheetGradeViewItemView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;
    @BindView(R.id.card_content)
    CardView mCardContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    private final Context mContext;
    private OnActionListener mOnActionListener;
    /**
     * The record currently bound. It is null until a setData call and is read both by refreshShow
     * and by the badge click handler at click time.
     */
    private WorksheetRecordListEntity entity;
    private WorkSheetStageRowShowFiledAdapter mAdapter;
    /**
     * A single decoration instance, built with DisplayUtil.dp2Px(10) and 1, is reused across
     * refreshes so refreshShow can remove and re-add the same object.
     */
    private final ItemDecorationAlbumColumns addItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1);
    /**
     * A sheet id whose matching ViewControl is skipped in refreshShow; only the five-argument
     * setData sets it.
     */
    private String mCurrentSheetId;

    private WorkSheetView mWorkSheetView;
    private String mAppId;
    /**
     * mPoint, mIsLast and the two margins are only stored and returned. Nothing in this class uses
     * them for layout.
     */
    private Point mPoint;
    private boolean mIsLast;
    public int mMarginLeft;
    public int mMarginTop;

    private boolean mMatchWidth;

    public WorkSheetGradeViewItemView(Context context) {
        this(context, null);
    }


    public WorkSheetGradeViewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are wired once per
     * instance, before any data arrives.
     */
    public WorkSheetGradeViewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views to this LinearLayout. The bind
        // call must follow the inflate so the ids exist.
        LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_grade_view_record_list, this);
        ButterKnife.bind(this, this);
        RxViewUtil.clicks(mLlCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    // A record at level 10 is not expanded; the expend_max_level toast is shown
                    // instead. Any other level asks the listener to expand. Because entity is read
                    // when the tap happens, the badge always acts on the record bound last.
                    if (entity.level != 10) {
                        mOnActionListener.onTvExpendClick();
                    } else {
                        Toastor.showToast(mContext, R.string.expend_max_level);
                    }

                }
            }
        });

        RxViewUtil.clicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });
        // Taps on the nested field list count as taps on the whole item, so they also report
        // onItemClick.
        RxViewUtil.clicks(mRecyclerView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });

        RxViewUtil.longClicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemLongClick();
                }
            }
        });


        // Touch events on the nested list are passed to this view's own onTouchEvent. Its return
        // value tells the RecyclerView whether the event was consumed.
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return WorkSheetGradeViewItemView.this.onTouchEvent(event);
            }
        });
    }

    /**
     * Delegates with matchWidth false, so the card is not widened by this call.
     */
    public void setData(WorksheetRecordListEntity worksheetRecordListEntity, WorkSheetView workSheetView, String appId, String currentSheetId) {
        setData(worksheetRecordListEntity,workSheetView,appId,false,currentSheetId);
    }

    /**
     * This overload leaves mCurrentSheetId as it was (null if never set). As a result, no
     * ViewControl is skipped by sheet id unless an earlier call set one.
     */
    public void setData(WorksheetRecordListEntity worksheetRecordListEntity, WorkSheetView workSheetView, String appId, boolean matchWidth) {
        entity = worksheetRecordListEntity;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        refreshShow();
    }
    public void setData(WorksheetRecordListEntity worksheetRecordListEntity, WorkSheetView workSheetView, String appId, boolean matchWidth, String currentSheetId) {
        entity = worksheetRecordListEntity;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        mCurrentSheetId=currentSheetId;
        refreshShow();
    }
    /**
     * Repeats the badge background rule of refreshShow for a given record, so only the badge
     * colour changes, for example after isShouqi flips, without rebuilding the item. Level 10
     * takes shape_28_ddd whatever isShouqi is.
     */
    public void changeCountShow(WorksheetRecordListEntity worksheetRecordListEntity) {
        if(worksheetRecordListEntity.level == 10) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        } else {
            if (worksheetRecordListEntity.isShouqi) {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
            } else {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
            }
        }
    }
    private void refreshShow() {
        // Only widens the card. With matchWidth false the width is not reset, so an item that was
        // once widened stays at MATCH_PARENT.
        if (mMatchWidth) {
            ViewGroup.LayoutParams layoutParams = mCardContent.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            mCardContent.setLayoutParams(layoutParams);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // refreshShow runs on every setData, so the decoration is removed first; without that,
        // each refresh would add another copy and stack the spacing.
        mRecyclerView.removeItemDecoration(addItemDecoration);
        mRecyclerView.addItemDecoration(addItemDecoration);

        setTitle(WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext));
        // A zero child count hides the badge; otherwise the number is shown, for example 4
        // children give the text "4".
        if(entity.mChidEntitiesCount==0){
            mTvCount.setVisibility(View.GONE);
        }else{
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(entity.mChidEntitiesCount+"");
        }
        if(entity.level == 10) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        } else {
            if (entity.isShouqi) {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
            } else {
                mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
            }
        }
        if (mWorkSheetView != null) {
            // coverType 0 centers the image unscaled and 1 fits it inside the bounds; any other
            // value leaves the previous scale type.
            if (mWorkSheetView.coverType == 0) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER);
            } else if (mWorkSheetView.coverType == 1) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // A cover needs all three of a coverCid in the view, a coverControl on the record and
            // a non-empty value. If any one is missing, both image containers are hidden. When
            // mWorkSheetView is null this whole block is skipped and the containers keep their
            // earlier visibility.
            if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                if (entity.coverControl != null) {
                    if (!TextUtils.isEmpty(entity.coverControl.value)) {
                        String coverValue = entity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> newAttachmentList = new ArrayList<>();
                        newAttachmentList = WorkSheetControlUtils.handleConverControl(entity, coverValue, gson, newAttachmentList);
                        // isCoverTop chooses between the image above the content (mLlImageTop with
                        // mIvTop) and the side image (mLlImage with mIvCover). Exactly one of the
                        // two containers is made visible.
                        if (mWorkSheetView.isCoverTop()) {
                            mLlImageTop.setVisibility(VISIBLE);
                            mLlImage.setVisibility(GONE);
                            // The count badge appears only for more than one attachment, e.g. 3
                            // images show "3". With one or none both badges are hidden.
                            if(newAttachmentList!=null&&newAttachmentList.size()>1){
                                mLlAttachmentCount.setVisibility(VISIBLE);
                                mLlAttachmentCountLeftRight.setVisibility(GONE);
                                mTvAttachmentCount.setText(String.valueOf(newAttachmentList.size()));
                            } else {
                                mLlAttachmentCount.setVisibility(GONE);
                                mLlAttachmentCountLeftRight.setVisibility(GONE);
                            }
                            // Both image views lose their touch listeners before loadImageClick
                            // runs, so no listener from an earlier binding stays on either one.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, newAttachmentList, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, this);
                        } else {
                            mLlImageTop.setVisibility(GONE);
                            mLlImage.setVisibility(VISIBLE);
                            if(newAttachmentList!=null&&newAttachmentList.size()>1){
                                mLlAttachmentCount.setVisibility(GONE);
                                mLlAttachmentCountLeftRight.setVisibility(VISIBLE);
                                mTvAttachmentCountLeftRight.setText(String.valueOf(newAttachmentList.size()));
                            } else {
                                mLlAttachmentCount.setVisibility(GONE);
                                mLlAttachmentCountLeftRight.setVisibility(GONE);
                            }
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, newAttachmentList, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, this);
                        }
                    } else {
                        mLlImage.setVisibility(GONE);
                        mLlImageTop.setVisibility(GONE);
                    }
                } else {
                    mLlImage.setVisibility(GONE);
                    mLlImageTop.setVisibility(GONE);
                }
            } else {
                mLlImage.setVisibility(GONE);
                mLlImageTop.setVisibility(GONE);
            }
        }
        // A null or empty list of stage controls hides the field list entirely.
        if (entity.mStageShowControls == null || entity.mStageShowControls.isEmpty()) {
            mRecyclerView.setVisibility(GONE);
        } else {

            mRecyclerView.setVisibility(VISIBLE);
            ArrayList<WorksheetTemplateControl> filedList = new ArrayList<>();
            for (WorksheetTemplateControl worksheetTemplateControl : entity.mStageShowControls) {
                // Controls whose isEmpty is true are dropped. If every control is empty, the list
                // stays visible with an adapter holding nothing.
                if (!worksheetTemplateControl.isEmpty()) {
                    filedList.add(worksheetTemplateControl);
                }
            }
            // The loop has no break, so it keeps the last ViewControl whose worksheetId equals the
            // record's mWsid and differs from mCurrentSheetId. With no match, the adapter uses the
            // view's own showControlName.
            WorkSheetView.ViewControl viewControl=null;
            if(mWorkSheetView.mViewControls!=null)
            for (WorkSheetView.ViewControl viewControls:mWorkSheetView.mViewControls){
                if(viewControls.worksheetId.equals(entity.mWsid)&&!viewControls.worksheetId.equals(mCurrentSheetId)){
                    viewControl=viewControls;
                }
            }

            mAdapter = new WorkSheetStageRowShowFiledAdapter(filedList, viewControl!=null?viewControl.showControlName:mWorkSheetView.showControlName,mWorkSheetView);

            mRecyclerView.setAdapter(mAdapter);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayUtil.dp2Px(288);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        mTvName.setText(replaceBlank(title));
    }

    /**
     * Turns each line feed into a space, for example "a\nb" becomes "a b". A null title gives an
     * empty string, and carriage returns are left in place.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    public WorksheetRecordListEntity getEntity() {
        return entity;
    }

    public Point getPoint() {
        return mPoint;
    }

    public boolean isLast() {
        return mIsLast;
    }

    public void setIsLast(boolean isLast) {
        mIsLast = isLast;
    }

    public void setMargin(int marginLeft, int marginTop) {
        mMarginLeft = marginLeft;
        mMarginTop = marginTop;
    }

    /**
     * Callbacks for the badge tap, the item tap and the long press; with no listener set, all
     * three gestures are ignored.
     */
    public interface OnActionListener {
        void onTvExpendClick();

        void onItemClick();

        void onItemLongClick();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setPoint(Point point) {
        mPoint = point;
    }
}
