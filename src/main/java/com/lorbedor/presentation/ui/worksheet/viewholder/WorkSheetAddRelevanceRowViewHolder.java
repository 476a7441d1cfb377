/*
 * Renders one relation-row control as an item in a worksheet form list. The constructor inflates
 * the layout, binds the views and sets up two inner lists: a linear list and a flow-layout
 * drop-down list. bind chooses one of these lists from the control's showtype setting, fills it
 * from reverseRelevanceList or from JSON in value, then sets the title text, the required and
 * description markers, and the visibility of the add area, the QR icon and the no-permission text.
 * Visibility is set in layers: the edit-mode branches in bind come first, and updatePermission
 * then overrides the add area and no-permission text based on whether any rows exist, so the order
 * of those calls matters. Item clicks become add-row requests on the action listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * One instance serves many binds as the outer list recycles it. Every bind resets the layout
 * manager, decorations, padding and visibilities it touches, because the previous bind may have
 * used the other display mode.
 */
public class WorkSheetAddRelevanceRowViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance_row)
    RecyclerView mRvRelevanceRow;
    @BindView(R.id.rv_relevance_row_drop)
    NestedRecyclerView mRvRelevanceRowDrop;
    @BindView(R.id.tv_add_relevance_row)
    TextView mTvAddRelevanceRow;
    @BindView(R.id.rl_add_relevance_row)
    FrameLayout mRlAddRelevanceRow;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_drop_down_arrow)
    ImageView mIvDropDownArrow;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Created with no data; rows are supplied on each bind through setDataList.
     */
    private final WorkSheetRelevanceRowAdapter mAdapter;
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private final Context mContext;
    /**
     * 12dp converted to pixels, used only as horizontal padding on the drop-down list; the linear
     * list's padding is reset to 0 instead.
     */
    private final int mRvPadding;
    /**
     * Rows from the latest bind, never null once bind finishes; onItemViewClick reads it to tell
     * the listener whether any rows exist.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;
    /**
     * The control from the latest bind; the click lambdas read it when a click happens, so they
     * report the control currently shown, not the one present at construction.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Both decorations are created once and reused, so bind can remove and then re-add the same
     * instance and keep at most one decoration per list across rebinds.
     */
    private final ItemDecorationAlbumColumns mLinearItemDecoration;
    private final SpaceItemDecoration mFlowItemDecoration;

    /**
     * Either listener may be null; each use checks for null before calling.
     */
    public WorkSheetAddRelevanceRowViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener,
                                              WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener,
                                              WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mAdapter = new WorkSheetRelevanceRowAdapter(null, false);
        mRvRelevanceRow.setAdapter(mAdapter);

        mDropDownAdapter = new WorkSheetRowDropDownAdapter(null,false);
        mRvPadding = DisplayUtil.dp2Px(12f);
        mRvRelevanceRowDrop.setAdapter(mDropDownAdapter);
        // Together with layout managers that refuse vertical scrolling, this stops either inner
        // list from scrolling on its own inside the outer list.
        mRvRelevanceRow.setNestedScrollingEnabled(false);
        mRvRelevanceRowDrop.setNestedScrollingEnabled(false);
        mLinearItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4f), 1);
        mFlowItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4f));

        // A click anywhere on the item goes to onItemViewClick, which decides whether it counts as
        // an add request.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });
        // Touches on the inner lists go to itemView's own touch handling, and its return value is
        // passed back, so taps over the rows can still reach the item click.
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mRvRelevanceRowDrop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        // getLayoutPosition and mControl are read at click time, so they reflect the current bind.
        RxViewUtil.clicks(mIvQrCode).subscribe(aVoid -> {
            if (onRelevanceRowActionListener != null) {
                onRelevanceRowActionListener.onQrCodeClickListener(getLayoutPosition(), mControl);
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(aVoid -> {
            if (onNormalOtherClickListener != null) {
                onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });
    }

    /**
     * Nothing happens without a listener. An add request is sent when the add area is visible, or
     * in drop-down mode (showtype "3") even when it is hidden. The second argument is true when
     * there are no rows; for example, drop-down mode with 0 rows sends (position, true).
     */
    private void onItemViewClick() {
        if (mOnRelevanceRowActionListener != null) {
            if (mRlAddRelevanceRow.getVisibility()==View.VISIBLE) {
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());

}else if(mControl.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.showtype)&&"3".equals(mControl.mWorkSheetRowAdvanceSetting.showtype)){
                mOnRelevanceRowActionListener.onAddRelevanceRowClick(getLayoutPosition(), datalist.isEmpty());

            }
        }
    }

    /**
     * canEdit is a local copy, so forcing it false below affects only this bind.
     */
    public void bind(WorksheetTemplateControl control, boolean canEdit, boolean canOcr){
        mControl=control;
        // A control whose mType is 30 is always shown read-only, whatever the caller passes.
        if (control.mType == 30) {
            canEdit = false;
        }
        mTvControlName.setTextColor(control.mTitleColor);
        updateRequired(control);

         // A fresh list is used so rows from a previous bind cannot carry over when neither source
         // below supplies data.
         datalist = new ArrayList<WorkSheetRelevanceRowData>();
        boolean isDropdonw=false;
        // showtype "3" renders the related rows as a drop-down flow list
        if(control.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)&&"3".equals(control.mWorkSheetRowAdvanceSetting.showtype)){
            isDropdonw= true;
            mRvRelevanceRowDrop.setPadding(mRvPadding,0,mRvPadding,0);

            mRvRelevanceRowDrop.setLayoutManager(new FlowLayoutManager() {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The decoration is removed before it is added, so repeated binds on a recycled holder
            // do not stack spacing.
            try {
                mRvRelevanceRowDrop.removeItemDecoration(mFlowItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mRvRelevanceRowDrop.addItemDecoration(mFlowItemDecoration);
            // A 32dp minimum keeps the drop-down area visible when it has no rows; the linear
            // branch sets 0.
            mRvRelevanceRowDrop.setMinimumHeight(DisplayUtil.dp2Px(32f));

            // reverseRelevanceList takes priority; value is parsed only when it is null.
            if(control.reverseRelevanceList!=null){
                datalist=control.reverseRelevanceList;
            }else {
                String dataValue = control.value;
                try {
                    // Gson returns null for a null or empty value, which is handled below. A parse
                    // exception is only logged, and datalist then keeps the empty list created
                    // above.
                    datalist = new Gson().fromJson(dataValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }

            if (datalist == null) {
                datalist=new ArrayList<>();
            }
            boolean canRelevanceClick = control.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
            mRvRelevanceRowDrop.setVisibility(View.VISIBLE);
            mRvRelevanceRow.setVisibility(View.GONE);
            // The drop-down adapter receives the same click permission and position that the
            // linear adapter receives in the other branch.
            mDropDownAdapter.setDataList(datalist,canRelevanceClick,control,getLayoutPosition());
            mIvDropDownArrow.setVisibility(View.VISIBLE);
        }else {
            // Undoes the drop-down padding in case this holder was last bound in drop-down mode.
            mRvRelevanceRow.setPadding(0,0,0,0);
            mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            try {
                mRvRelevanceRow.removeItemDecoration(mLinearItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mRvRelevanceRow.addItemDecoration(mLinearItemDecoration);
            mRvRelevanceRow.setMinimumHeight(DisplayUtil.dp2Px(0f));
            mIvDropDownArrow.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mRvRelevanceRowDrop.setVisibility(View.GONE);
            mRvRelevanceRow.setVisibility(View.VISIBLE);

            if(control.reverseRelevanceList!=null){
                datalist=control.reverseRelevanceList;
            }else {
                String dataValue = control.value;
                try {
                    datalist = new Gson().fromJson(dataValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
            }

            boolean canRelevanceClick = control.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mContext));
            // The adapter receives a clone of the control rather than the instance bound here.
            mAdapter.setRelationControls(control.relationControls, getLayoutPosition(), control.sourceEntityName, control.clone());
            if (datalist == null) {
                datalist=new ArrayList<>();
            }
            WorkSheetView workSheetView = new WorkSheetView();
            workSheetView.viewId = control.viewId;
            workSheetView.worksheetId = control.mDataSource;
            // relevanceList, when present, is what the list displays. datalist still drives
            // updatePermission and the empty flag sent on click, so for example a null
            // relevanceList with value "[]" shows no rows and reports empty.
            mAdapter.setDataList(control.relevanceList != null ?control.relevanceList:datalist, canEdit,null, workSheetView, control.appId, canRelevanceClick,false, 0);



        }
        // The add label names the source entity when one is set and falls back to the generic row
        // word.
        if(!TextUtils.isEmpty(control.sourceEntityName)){
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row,control.sourceEntityName));
        }else {
            mTvAddRelevanceRow.setText(ResUtil.getStringRes(R.string.add_relevance_row,ResUtil.getStringRes(R.string.work_sheet_row)));
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE:View.VISIBLE);

        // mEnumDefault2 chooses the starting layout: 11 hides adding and shows no-permission, 10
        // shows adding without QR, and 1 or any other value shows adding with QR.
        if(canEdit) {
            if (mControl.mEnumDefault2 == 11) {
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.GONE);
            } else if(mControl.mEnumDefault2 == 10){
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
            }else if(mControl.mEnumDefault2 == 1){
                mIvQrCode.setVisibility(View.VISIBLE);
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
            }else{
                mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.VISIBLE);
            }
            // Whatever the branches above set for the QR icon, this block decides it in the end:
            // the icon is visible only when strDefault is non-empty and parsing sets
            // onlyQrCodeRelate.
            if(!TextUtils.isEmpty(mControl.strDefault)){
                mControl.parseRelateRowStrDefault();
                if(mControl.onlyQrCodeRelate){
                    mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    mTvNoPermission.setVisibility(View.GONE);
                    mIvQrCode.setVisibility(View.VISIBLE);
                    // In QR-only mode the add area stays visible for the QR icon, but its text is
                    // hidden when manual adding is not allowed or when mEnumDefault2 is 11.
                    if(mControl.isRelevanceCanNotHandAdd()){
                        mTvAddRelevanceRow.setVisibility(View.GONE);
                        mTvNoPermission.setVisibility(View.VISIBLE);
                    } else if(mControl.mEnumDefault2 == 11){
                        mTvAddRelevanceRow.setVisibility(View.GONE);
                        mTvNoPermission.setVisibility(View.VISIBLE);
                    }else{
                        mTvAddRelevanceRow.setVisibility(View.VISIBLE);
                        mTvNoPermission.setVisibility(View.GONE);
                    }
                }else{
                    mIvQrCode.setVisibility(View.GONE);
                }
            }else{
                mIvQrCode.setVisibility(View.GONE);
            }
        }else{
            // Read-only mode shows no-permission and hides the add area; updatePermission below
            // may change both.
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRlAddRelevanceRow.setVisibility(View.GONE);
        }


        // This runs after the edit branches and can override them. For example, with canEdit true,
        // mEnumDefault2 11 and no rows in linear mode, no-permission is hidden and the add area
        // shown again, while the add text stays hidden.
        updatePermission(canEdit,datalist,mControl,isDropdonw);

        // This runs last, so the title colour ends up blue or the sub-text colour, replacing
        // colours set earlier; a ForegroundColorSpan from updateRequired still colours its own
        // range red.
        if (canOcr && mControl.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        } else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    /**
     * Returns "" when the key is absent, the value cannot be read as a string, or the object is
     * null, because every such exception is caught.
     */
    private String getJsonString(String key,JsonObject jsonObject){
        try{
            return jsonObject.get(key).getAsString();
        }catch (Exception e){
            return "";
        }
    }
    /**
     * With no rows: no-permission follows !canEdit, and the add area is shown only when canEdit is
     * true in linear mode. With rows, no-permission is always hidden, and the add area is hidden
     * when the list is not editable.
     */
    private void updatePermission(boolean canEdit,ArrayList<WorkSheetRelevanceRowData> arrayList, WorksheetTemplateControl control,boolean isDropDown){
        if ((arrayList == null || arrayList.size() == 0)) {
            if (canEdit) {
                mTvNoPermission.setVisibility(View.GONE);
            } else {
                mTvNoPermission.setVisibility(View.VISIBLE);
            }
            if(isDropDown){
                mRlAddRelevanceRow.setVisibility(View.GONE);
            }else{
                mRlAddRelevanceRow.setVisibility(canEdit ? View.VISIBLE: View.GONE);
            }

        }else{
            mTvNoPermission.setVisibility(View.GONE);
            if(canEdit){
                // With rows and editing allowed, mEnumDefault 1 hides the add area and 2 shows it
                // only in linear mode; any other value leaves it as bind set it.
                if(control.mEnumDefault==1){
                    mRlAddRelevanceRow.setVisibility(View.GONE);
                    mTvNoPermission.setVisibility(View.GONE);
                }else if(control.mEnumDefault==2){
                    if(isDropDown){
                        mRlAddRelevanceRow.setVisibility(View.GONE);
                    }else{
                        mRlAddRelevanceRow.setVisibility(View.VISIBLE);
                    }

                    mTvNoPermission.setVisibility(View.GONE);
                }
            }else{
                mRlAddRelevanceRow.setVisibility(View.GONE);
                mTvNoPermission.setVisibility(View.GONE);
            }
        }

    }

    private void updateRequired(WorksheetTemplateControl control) {
        // Changes the control itself: a value that is neither empty nor "[]" clears the must-input
        // error flag, so the red error disappears once rows exist.
        if(!TextUtils.isEmpty(control.value)&&!"[]".equals(control.value)){
            control.mShowMustInputError=false;

        }
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                // The title text is chosen in priority order: the must-input error, then a rule
                // error message, then the plain name. Both error texts are coloured red over their
                // whole length.
                if (control.mShowMustInputError) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(control.mControlName+" "+ResUtil.getStringRes(R.string.not_empty));
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                }else if (!TextUtils.isEmpty(control.ruleErrMsg)){
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(control.ruleErrMsg);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else {
                    if (control.mTitleColor != 0) {
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(control.mControlName);
                    // This span runs from length to length and so covers no characters; the name
                    // keeps the title colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), spannableString.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(control.ruleErrMsg);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableString);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }

        // Runs whether or not the control has a name, so the required marker, no-permission icon
        // and description layout are updated on every bind.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control,mIvNoPermissionEdit,mTvRequiredInput,mCustomLayout,mTvControlName,false);

    }
}
