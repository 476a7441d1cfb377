/*
 * Renders one worksheet record as a selectable card in a RecyclerView list. The constructor
 * inflates item_worksheet_histroy_v2, binds its views with ButterKnife, remembers the context and
 * the root padding as inflated, and forwards row clicks to an optional listener. bind resets the
 * padding and hides rows by the record's line count. It then fills the title and up to three
 * label-value rows through setCommonData, and finally shows the first cover attachment and the
 * selection state. The public setters can also refresh the title or a single value row on their
 * own.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectOcrRelevalceViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;
    /**
     * Context of the parent, used for title formatting, image loading and the selected background
     * drawable.
     */
    private final Context mContext;
    /**
     * Padding of mClRoot as inflated, read once so bind can restore it after the one-line case
     * zeroed it for an earlier record.
     */
    private final int mRootPaddingLeft;
    private final int mRootPaddingTop;
    private final int mRootPaddingRight;
    private final int mRootPaddingBottom;


    public SelectOcrRelevalceViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_v2, parent, false));
        // Views must be bound before the padding reads below, which go through mClRoot.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mRootPaddingLeft = mClRoot.getPaddingLeft();
        mRootPaddingTop = mClRoot.getPaddingTop();
        mRootPaddingRight = mClRoot.getPaddingRight();
        mRootPaddingBottom = mClRoot.getPaddingBottom();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read at click time, so it follows the holder after items move; a
                // null listener leaves clicks unhandled.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * ipUrl is used only to build a cover URL from a file id when the attachment is neither a
     * picture nor a video.
     */
    public void bind(WorksheetRecordListEntity recordListEntity, String ipUrl) {
        //根据配置的控件显示
        mClRoot.setPadding(mRootPaddingLeft, mRootPaddingTop, mRootPaddingRight, mRootPaddingBottom);
        // mLines sets how many rows to hide: 1 hides rows two to four, 2 hides rows three and
        // four, 3 hides row four, and any other value hides none here.
        switch (recordListEntity.mLines) {
            case 1:
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                // Only the single-line layout drops the root padding; every bind first restores
                // the padding the layout was inflated with.
                mClRoot.setPadding(0,0,0,0);
                break;
            case 2:
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                break;
            case 3:
                mLlFourControl.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch and sets each of rows two to four VISIBLE or GONE again, depending
        // on whether its control is null.
        setCommonData(recordListEntity);
        //显示封面图片
        if (recordListEntity.coverControl != null) {
            // This branch has a cover control. A record without one drops the image slot with
            // GONE, whereas the empty cases here use INVISIBLE, which keeps the slot's space.
            if (!TextUtils.isEmpty(recordListEntity.coverControl.value)) {
                ArrayList<AttachmentUploadInfo> images;
                // Called with the record, the cover value, a new Gson and a new empty list on each
                // bind; the returned list is the attachment list read below.
                images = WorkSheetControlUtils.handleConverControl(recordListEntity, recordListEntity.coverControl.value, new Gson(), new ArrayList<>());
                // Only the first attachment is shown. A null or empty list makes the image slot
                // INVISIBLE, as an empty value does.
                if (images != null && images.size() > 0) {
                    AttachmentUploadInfo pic = images.get(0);
                    // An attachment with an empty fileID hides the slot. Otherwise the slot is
                    // shown and the source depends on the attachment: a picture loads
                    // largeThumbnailFullPath, and a file whose originalFileName FileUtil.isVideo
                    // accepts loads thumbnailPath. Anything else loads a URL built by
                    // generateImageUrlByFileId from fileID and ipUrl.
                    if (TextUtils.isEmpty(pic.fileID)) {
                        mLlImage.setVisibility(View.INVISIBLE);
                    } else {
                        //如果是图片类型
                        if (pic.isPic) {
                            mLlImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, pic.largeThumbnailFullPath, mIvCover);
                        } else if (FileUtil.isVideo(pic.originalFileName)) {
                            mLlImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, pic.thumbnailPath, mIvCover);
                        } else {
                            mLlImage.setVisibility(View.VISIBLE);
                            ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, ImageLoader.generateImageUrlByFileId(pic.fileID, ipUrl), mIvCover);
                        }
                    }
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.INVISIBLE);
            }
        } else {
            mLlImage.setVisibility(View.GONE);
        }

        //显示选择
        mIvSelected.setVisibility(View.VISIBLE);
        // The indicator is made visible on every bind, with a blue icon for a selected record and
        // a gray one otherwise.
        mIvSelected.setImageResource(recordListEntity.isSelected ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
        // A selected record gets the bordered drawable; others get a null background, which
        // removes any border a recycled card still carries.
        mClRoot.setBackground(recordListEntity.isSelected ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
    }

    /**
     * Sets the title text directly; setCommonData calls it with the formatted title control.
     */
    public void setTitle(String titleValue) {
        mTvTitle.setText(titleValue);
    }

    /**
     * setFourValue, setThirdValue and setSecondValue each pass that row's value, type, enum
     * default and control from the record to the row's RecordListItemView, with null as the last
     * argument; none of them changes the row's label or visibility.
     */
    public void setFourValue(WorksheetRecordListEntity recordListEntity) {
        mTvFourValue.setValue(recordListEntity.getFourValue(), recordListEntity.getFourType(), recordListEntity.getFourEnumDefault(), recordListEntity.getFourtControl(), null);
    }

    public void setThirdValue(WorksheetRecordListEntity recordListEntity) {
        mTvThirdValue.setValue(recordListEntity.getThirdValue(), recordListEntity.getThirdType(), recordListEntity.getThridEnumDefault(), recordListEntity.getThirdControl(), null);
    }

    public void setSecondValue(WorksheetRecordListEntity recordListEntity) {
        mTvSubValue.setValue(recordListEntity.getSubValue(), recordListEntity.getSubType(), recordListEntity.getSubEnumDefault(), recordListEntity.getSubControl(), null);
    }

    /**
     * Fills the title, then handles rows two to four alike. A row is shown only when its control
     * is non-null, and its value goes through the matching setter. Its label is the system name
     * from WorkSheetControlUtils when checkIsSystemFiled accepts the control id, and the record's
     * own title otherwise.
     */
    private void setCommonData(WorksheetRecordListEntity recordListEntity) {

        setTitle(WorkSheetControlUtils.formatControlTitleValue(recordListEntity.getTitleControl(), mContext));

        if (recordListEntity.getSubControl() != null) {
            mLlSubControl.setVisibility(View.VISIBLE);
            if (recordListEntity.checkIsSystemFiled(recordListEntity.getSubControlId())) {
                mTvSubTitle.setText(WorkSheetControlUtils.getSystemNameById(recordListEntity.getSubControlId()));
            } else {
                mTvSubTitle.setText(recordListEntity.getSubTitle());
            }
            setSecondValue(recordListEntity);
        } else {
            mLlSubControl.setVisibility(View.GONE);
        }

        if (recordListEntity.getThirdControl() != null) {
            mTvThirdTitle.setText(recordListEntity.getThirdTitle());
            if (recordListEntity.checkIsSystemFiled(recordListEntity.getThirdControlId())) {
                mTvThirdTitle.setText(WorkSheetControlUtils.getSystemNameById(recordListEntity.getThirdControlId()));
            } else {
                mTvThirdTitle.setText(recordListEntity.getThirdTitle());
            }
            setThirdValue(recordListEntity);
            mLlThirdControl.setVisibility(View.VISIBLE);
        } else {
            mLlThirdControl.setVisibility(View.GONE);
        }

        if (recordListEntity.getFourtControl() != null) {
            mTvFourTitle.setText(recordListEntity.getFourTitle());
            if (recordListEntity.checkIsSystemFiled(recordListEntity.getFourtControlId())) {
                mTvFourTitle.setText(WorkSheetControlUtils.getSystemNameById(recordListEntity.getFourtControlId()));
            } else {
                mTvFourTitle.setText(recordListEntity.getFourTitle());
            }
            setFourValue(recordListEntity);
            mLlFourControl.setVisibility(View.VISIBLE);
        } else {
            mLlFourControl.setVisibility(View.GONE);
        }
    }
}
