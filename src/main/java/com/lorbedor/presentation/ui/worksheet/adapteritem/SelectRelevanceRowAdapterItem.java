/*
 * Draws one selectable record row in a list of related worksheet records: a title, up to three
 * labelled value rows (sub, third, fourth), an optional cover image and a selection mark. setViews
 * records the root's inflated padding once, and each bind restores it, because recycled rows may
 * have had it set to zero. bind trims rows by the entity's mLines and decides mHideControlsShow
 * and the cover from the relevance control's advanced settings. It then calls setCommonData, which
 * reads that flag, so the flag must be set first. After that, bind applies the title weight, the
 * selected state and the card margins.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are package-private so the view binder in the same package can assign them directly.
 */
public class SelectRelevanceRowAdapterItem extends BaseAdapterItem<WorksheetRecordListEntityVM> {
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
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.card)
    CardView mCardView;

    /**
     * May be null. Every read in bind checks it and its advanced setting before use.
     */
    private final WorksheetTemplateControl mRelevanceControl;
    /**
     * Used only to build a cover image URL from a file id when the attachment is neither a picture
     * nor a video.
     */
    private final String mWorkSheetId;
    /**
     * Recomputed on every bind and read only by setCommonData, so it must be set before that call.
     */
    private boolean mHideControlsShow;
    /**
     * Captured in setViews. Because they are int fields they default to 0, so a bind without a
     * prior setViews would remove the padding.
     */
    private int mRootPaddingLeft;
    private int mRootPaddingTop;
    private int mRootPaddingRight;
    private int mRootPaddingBottom;

    public SelectRelevanceRowAdapterItem(WorksheetTemplateControl relevanceControl, String workSheetId) {
        mRelevanceControl = relevanceControl;
        mWorkSheetId = workSheetId;
    }

    @Override
    public void setViews() {
        mRootPaddingLeft = mClRoot.getPaddingLeft();
        mRootPaddingTop = mClRoot.getPaddingTop();
        mRootPaddingRight = mClRoot.getPaddingRight();
        mRootPaddingBottom = mClRoot.getPaddingBottom();
    }

    @Override
    public void bind(List<WorksheetRecordListEntityVM> items, WorksheetRecordListEntityVM item, int pos, boolean isLongClickMode) {
        WorksheetRecordListEntity worksheetRecordListEntity = item.getData();
        // The padding is restored before the switch, since case 1 zeroes it and a reused view
        // would otherwise keep zero padding.
        mClRoot.setPadding(mRootPaddingLeft, mRootPaddingTop, mRootPaddingRight, mRootPaddingBottom);
        // For example, mLines 2 hides the third and fourth rows. Values outside 1 to 3 change
        // nothing here. setCommonData later sets each row's visibility again from whether its
        // control exists.
        switch (worksheetRecordListEntity.mLines) {
            case 1:
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                // Only the one-line layout drops the root padding; every bind first restores
                // the padding the layout was inflated with.
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                break;
            case 3:
                mLlFourControl.setVisibility(View.GONE);
                break;
        }

        // Show type "3" without the extra setting hides the cover and the secondary controls
        if (mRelevanceControl != null && mRelevanceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype) && !mRelevanceControl.mWorkSheetRowAdvanceSetting.isDdSet()) {
            // In this branch the cover row is GONE and takes no space. The flag also makes
            // setCommonData hide all three value rows.
            mHideControlsShow = true;
            mLlImage.setVisibility(View.GONE);
        } else {
            mHideControlsShow = false;
            // A missing coverControl gives GONE. An empty value, no attachments or an attachment
            // without a fileID gives INVISIBLE, which keeps the cover's space in the row.
            if (worksheetRecordListEntity.coverControl != null) {
                if (!TextUtils.isEmpty(worksheetRecordListEntity.coverControl.value)) {
                    // The cover value is parsed into attachments, and only the first one is shown.
                    ArrayList<AttachmentUploadInfo> data = WorkSheetControlUtils.handleConverControl(worksheetRecordListEntity, worksheetRecordListEntity.coverControl.value, new Gson(), new ArrayList<AttachmentUploadInfo>());
                    if (data != null && data.size() > 0) {
                        AttachmentUploadInfo infoVM = data.get(0);
                        if (TextUtils.isEmpty(infoVM.fileID)) {
                            mLlImage.setVisibility(View.INVISIBLE);
                        } else if (infoVM.isPic) {
                            mLlImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), infoVM.largeThumbnailFullPath, mIvCover);
                        } else {
                            if (FileUtil.isVideo(infoVM.originalFileName)) {
                                mLlImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), infoVM.thumbnailPath, mIvCover);
                            } else {
                                mLlImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), ImageLoader.generateImageUrlByFileId(infoVM.fileID, mWorkSheetId), mIvCover);
                            }
                        }
                    } else {
                        mLlImage.setVisibility(View.INVISIBLE);
                    }
                    // coverType "1" fits the whole image inside the view, and anything else crops
                    // it to fill. The scale type changes only when a cover value exists, so
                    // otherwise a reused view keeps its earlier one.
                    if (mRelevanceControl != null && mRelevanceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mRelevanceControl.mWorkSheetRowAdvanceSetting.coverType) && mRelevanceControl.mWorkSheetRowAdvanceSetting.coverType.equals(String.valueOf(1))) {
                        mIvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.GONE);
            }
        }

        setCommonData(worksheetRecordListEntity);
        // Passing null resets a reused row to the default typeface when needTop is false.
        mTvTitle.setTypeface(worksheetRecordListEntity.needTop ? Typeface.DEFAULT_BOLD:null);

        // The mark is always shown. Only its image shows the selected state, blue for selected and
        // gray for not.
        mIvSelected.setVisibility(View.VISIBLE);
        mIvSelected.setImageResource(item.isSelected() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
        // Unselected rows get a null background, which clears a bordered background left by an
        // earlier bind.
        mClRoot.setBackground(item.isSelected() ? mView.getContext().getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);

        // The cast requires the card's parent to supply margin layout params, or a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCardView.getLayoutParams();
        // For example, a visible row gets 12 dp at both sides and 8 dp below, while isHide drops
        // the bottom margin to 0.
        params.setMargins(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), worksheetRecordListEntity.isHide ? 0 : DisplayUtil.dp2Px(8));
        mCardView.setLayoutParams(params);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Passes the value, type, enum default and control for the fourth field to the row widget,
     * with null as the last argument.
     */
    public void setFourValue(WorksheetRecordListEntity data) {
        mTvFourValue.setValue(data.getFourValue(), data.getFourType(), data.getFourEnumDefault(), data.getFourtControl(),null);
    }

    public void setThirdValue(WorksheetRecordListEntity data) {
        mTvThirdValue.setValue(data.getThirdValue(), data.getThirdType(), data.getThridEnumDefault(), data.getThirdControl(),null);
    }

    public void setSecondValue(WorksheetRecordListEntity data) {
        mTvSubValue.setValue(data.getSubValue(), data.getSubType(), data.getSubEnumDefault(), data.getSubControl(),null);
    }


    /**
     * The title uses the formatted title control when present, and otherwise falls back to the
     * entity's mTitle.
     */
    private void setCommonData(WorksheetRecordListEntity worksheetRecordListEntity) {

        String title = worksheetRecordListEntity.getTitleControl() != null ? WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mView.getContext()) : worksheetRecordListEntity.mTitle;
        setTitle(title);
        // Each of the three blocks follows the same rule. The row is GONE when its control is null
        // or mHideControlsShow is set. Otherwise, system fields are labelled by their system name
        // and other fields by the entity's own title.
        if (worksheetRecordListEntity.getSubControl() == null || mHideControlsShow) {
            mLlSubControl.setVisibility(View.GONE);
        } else {
            mLlSubControl.setVisibility(View.VISIBLE);
            if (worksheetRecordListEntity.checkIsSystemFiled(worksheetRecordListEntity.getSubControlId())) {
                mTvSubTitle.setText(WorkSheetControlUtils.getSystemNameById(worksheetRecordListEntity.getSubControlId()));
            } else {
                mTvSubTitle.setText(worksheetRecordListEntity.getSubTitle());
            }
            setSecondValue(worksheetRecordListEntity);
        }

        if (worksheetRecordListEntity.getThirdControl() == null || mHideControlsShow) {
            mLlThirdControl.setVisibility(View.GONE);
        } else {
            mTvThirdTitle.setText(worksheetRecordListEntity.getThirdTitle());
            if (worksheetRecordListEntity.checkIsSystemFiled(worksheetRecordListEntity.getThirdControlId())) {
                mTvThirdTitle.setText(WorkSheetControlUtils.getSystemNameById(worksheetRecordListEntity.getThirdControlId()));
            } else {
                mTvThirdTitle.setText(worksheetRecordListEntity.getThirdTitle());
            }
            setThirdValue(worksheetRecordListEntity);
            // Visibility is set only after the title and value are filled.
            mLlThirdControl.setVisibility(View.VISIBLE);
        }

        if (worksheetRecordListEntity.getFourtControl() == null || mHideControlsShow) {
            mLlFourControl.setVisibility(View.GONE);
        } else {
            mTvFourTitle.setText(worksheetRecordListEntity.getFourTitle());
            if (worksheetRecordListEntity.checkIsSystemFiled(worksheetRecordListEntity.getFourtControlId())) {
                mTvFourTitle.setText(WorkSheetControlUtils.getSystemNameById(worksheetRecordListEntity.getFourtControlId()));
            } else {
                mTvFourTitle.setText(worksheetRecordListEntity.getFourTitle());
            }
            setFourValue(worksheetRecordListEntity);
            mLlFourControl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id bound above, since each binding is required.
        return R.layout.item_worksheet_histroy_v2;
    }
}
