/*
 * A RecyclerView row holder shows one worksheet record in a batch list. The constructor inflates
 * the row, binds its views, and hides the title and value pairs beyond the requested column count.
 * bind then fills the title, up to three title/value rows, the selection state, the unread
 * markers, the cover image and a nested list of shown controls from a WorksheetRecordListEntity.
 * The nested list gets its data in a posted runnable, so its measured width is known by then. The
 * WorkSheetView passed at construction is read by bind, by that runnable and by the show-mode
 * helper.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetRecordBatchViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final LoadMoreAdapterItemClickListener mItemClickListener;
    private final String mAppId;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * Public, unlike most bound views, so code outside this package can reach the row's root
     * containers.
     */
    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;

    private WorkSheetView mWorkSheetView;
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;
    private WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;

    public WorkSheetRecordBatchViewHolder(ViewGroup parent, int columnsCount, boolean showSelect, WorkSheetView workSheetView, String appId, LoadMoreAdapterItemClickListener itemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_batch, parent, false));
        mContext = parent.getContext();
        // Binding has to come before the switch below, which dereferences the bound fields.
        ButterKnife.bind(this, itemView);
        mWorkSheetView = workSheetView;
        mItemClickListener = itemClickListener;
        // With 1, the sub, third and fourth rows are hidden and the padding is cleared; with 2,
        // the third and fourth rows are hidden; with 3, only the fourth is hidden. Any other
        // value, such as 4 or 0, leaves all rows visible. Only the title and value views are
        // hidden, not the ll_*_control containers.
        switch (columnsCount) {
            case 1: {
                mTvSubTitle.setVisibility(View.GONE);
                mTvSubValue.setVisibility(View.GONE);
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            }
            case 2: {
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            }
            case 3: {
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            }
        }
        mAppId = appId;
        // Touches on the nested list are forwarded to the row's own onTouchEvent, so pressing
        // inside the list still drives the row's touch handling.
        mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return itemView.onTouchEvent(motionEvent);
            }
        });
    }

    private String getWorkSheetViewAppShowMode() {
        // Falls back to "0" when there is no view or no advance setting; otherwise it returns
        // mAppCardShowType as stored, which may itself be null.
        return (mWorkSheetView == null || mWorkSheetView.mWorkSheetViewAdvanceSetting == null) ? "0" : mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType;
    }

    public void bind(final WorksheetRecordListEntity entity, final boolean showSelect, final boolean isShowSort) {
        // Hidden on every bind; nothing in this class shows it again.
        mLlValue.setVisibility(View.GONE);
        // With sorting on, the controls stack vertically; otherwise they scroll in one horizontal
        // line.
        if (isShowSort) {
            mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        } else {
            mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        // A fresh adapter on every bind, so a recycled holder never shows the controls of the
        // record it displayed before.
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter();
        mRlShowControls.setAdapter(mShowControlsAdapter);
        // Runs after layout so the measured width of the list is known
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                // The processed list is written back into the entity, so the next bind of the same
                // entity passes this result back in as its input.
                entity.mShowControls = WorkSheetControlUtils.handleShowControls(entity.mShowControls, mWorkSheetView, entity.mAllControls, entity);
                // The width is read here rather than in bind because before layout
                // getMeasuredWidth returns 0.
                mShowControlsAdapter.setDataList(entity.mShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
                // Installs the same forwarding listener as the constructor, so touches keep
                // reaching the row once the data is set.
                mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return itemView.onTouchEvent(motionEvent);
                    }
                });
            }
        });
        refreshChecked(entity, showSelect);
        String titleValue = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        mTvTitle.setText(titleValue);
        mTvSubTitle.setText(entity.getSubTitle());
        mTvSubValue.setValue(entity.getSubValue(), entity.mSubType, entity.getSubEnumDefault(), entity.getSubControl(), null);
        mTvThirdTitle.setText(entity.getThirdTitle());
        mTvThirdValue.setValue(entity.getThirdValue(), entity.getThirdType(), entity.getThridEnumDefault(), entity.getThirdControl(), null);
        mTvFourTitle.setText(entity.getFourTitle());
        mTvFourValue.setValue(entity.getFourValue(), entity.getFourType(), entity.getFourEnumDefault(), entity.getFourtControl(), null);

        // Both calls change mTvTitle but touch different properties (typeface and end drawable),
        // so their order does not matter.
        setReadStatus(entity.isUnread);
        setDiscussStatus(entity.mDiscussUnreads);
        // No view, or a view with no cover field id, hides the whole image container. A cover
        // field but no cover control on the record removes only the image. A control with an empty
        // value makes the image INVISIBLE, so it still takes its space and rows stay aligned.
        // Otherwise the image is loaded.
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mLlImage.setVisibility(View.GONE);
            } else {
                if (entity.coverControl != null) {
                    if (!TextUtils.isEmpty(entity.coverControl.value)) {
                        mIvCover.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();

                        WorkSheetControlUtils.loadImageClick(entity, WorkSheetControlUtils.handleConverControl(entity, entity.coverControl.value, gson, new ArrayList<>()), mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, itemView);

                        // A tap on the cover reports this holder and its current layout position
                        // to the list's item listener, if one was given.
                        RxViewUtil.clicks(mIvCover).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mItemClickListener != null) {
                                    mItemClickListener.itemClickListener(WorkSheetRecordBatchViewHolder.this, getLayoutPosition());
                                }
                            }
                        });
                    } else {
                        mIvCover.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mIvCover.setVisibility(View.GONE);
                }
            }
        } else {
            mLlImage.setVisibility(View.GONE);
        }
    }


    /**
     * Can be called on its own to update selection without a full rebind. The indicator's
     * visibility depends only on showSelect, while the border and the icon colour depend only on
     * the entity's checked flag; unchecked clears the background entirely.
     */
    public void refreshChecked(WorksheetRecordListEntity entity, boolean showSelect) {
        mIvSelected.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        mClRoot.setBackground(entity.isChecked() ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
        mIvSelected.setImageResource(entity.isChecked() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);

    }

    /**
     * true puts the icon at the end (right) of the title; false removes all four compound
     * drawables.
     */
    public void setDiscussStatus(boolean unreadStatus) {
        if (unreadStatus) {
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Unread derives a bold style from the current typeface; read resets it to the platform
     * default.
     */
    public void setReadStatus(boolean isUnread) {
        if (isUnread) {
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }
}
