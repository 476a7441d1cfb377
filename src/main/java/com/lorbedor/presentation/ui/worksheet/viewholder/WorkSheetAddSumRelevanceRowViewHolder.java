/*
 * Shows one worksheet control as a row: a title, a non-scrolling nested list of related records, a
 * progress bar while those records are not loaded, and an "add" area. The constructor inflates
 * item_sun_relevance_row, binds the views, routes clicks to the listeners passed in, and creates
 * the nested adapter once. bind fills the row for each control and stores that control in
 * mControl, which the add and description click handlers read later. updateRequired chooses the
 * title text and its red marking from the control's value, its required flag and its rule error
 * message.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRelevanceRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetAddSumRelevanceRowViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance_row)
    RecyclerView mRvRelevanceRow;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.rl_add_sun_row)
    RelativeLayout mRlAddSunRow;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.line_bot1)
    View mLineBot1;
    @BindView(R.id.line_bot2)
    View mLineBot2;

    /**
     * Created once in the constructor with the row-action listener and true, then reused and
     * refilled on every bind.
     */
    private final WorkSheetRelevanceRowAdapter mAdapter;
    /**
     * The control from the most recent bind, passed to the add-row and description listeners; it
     * is null until bind has run.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Rows parsed from the control's JSON value during the latest bind; it is replaced with a
     * fresh list on each bind.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist;

    public WorkSheetAddSumRelevanceRowViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sun_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        //rv_relevance_row
        mRvRelevanceRow.setLayoutManager(new LinearLayoutManager(parent.getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Spacing of 10 dp between nested items, laid out as a single column.
        mRvRelevanceRow.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onItemViewClick();
            }
        });

        // The add area passes the bound control and false to onAddSunRelevanceRowClick; nothing
        // happens if that listener is null.
        RxViewUtil.clicks(mRlAddSunRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener!=null){
                    onSunRelevanceActionListener.onAddSunRelevanceRowClick(mControl,false);
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener!=null){
                    // Passes the row view, the holder's current layout position and the bound
                    // control.
                    onNormalOtherClickListener.onDescClick(itemView,getLayoutPosition(),mControl);
                }
            }
        });
        // Touches on the nested list are handed to the row's own onTouchEvent, and its result
        // decides whether the touch is consumed.
        mRvRelevanceRow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        mAdapter = new WorkSheetRelevanceRowAdapter(onRelevanceRowActionListener,true);
    }

    /**
     * For the last position the bottom padding is 0 and both divider lines are GONE; other rows
     * get 8 dp of padding top and bottom. isCanEditSub sets the add area's visibility, and then
     * the nested adapter's edit flag.
     */
    public void bind(WorksheetTemplateControl control,boolean isCanEditSub,boolean canOcr,boolean isLastPosition){
        mLlRoot.setPadding(0,DisplayUtil.dp2Px(8),0,isLastPosition?0:DisplayUtil.dp2Px(8));
        mLineBot1.setVisibility(isLastPosition?View.GONE:View.VISIBLE);
        mLineBot2.setVisibility(isLastPosition?View.GONE:View.VISIBLE);

        // Visibility is taken from the incoming flag before the type-30 override below. A type-30
        // control can therefore still show the add area, while its nested rows are passed as not
        // editable.
        mRlAddSunRow.setVisibility(isCanEditSub?View.VISIBLE:View.GONE);
        this.mControl = control;
        // type 30 rows are never editable in the list
        if (control.mType == 30){
            isCanEditSub = false;
        }
        // The color set here, and in updateRequired when mTitleColor is non-zero, is replaced at
        // the end of bind by the OCR check.
        mTvControlName.setTextColor(control.mTitleColor);
        updateRequired(control);

        datalist = new ArrayList<>();
        // Only a loaded control shows the list and fills the adapter. Otherwise the progress bar
        // is shown, and the adapter keeps whatever the previous bind gave it.
        if (control.mRelevanceLoaded){
            mRvRelevanceRow.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            String json = control.value;
            //刷新列表数据
            try {
                // The value is parsed as a JSON array of rows. On a parse error the exception is
                // logged and datalist stays the empty list made above. Gson yields null for a null
                // or empty string, which the check below turns back into an empty list.
                datalist = new Gson().fromJson(json,new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
            } catch (Exception e) {
                L.e(e);
            }
            // The adapter receives a clone of the control, so changes it makes to that copy do not
            // reach the bound control.
            mAdapter.setRelationControls(control.relationControls,getLayoutPosition(),control.sourceEntityName,control.clone());
            if (datalist==null) datalist = new ArrayList<>();
            WorkSheetView workSheetView = new WorkSheetView();
            workSheetView.viewId = control.viewId;
            workSheetView.worksheetId = control.mDataSource;
            // A non-null relevanceList takes precedence. For example, if relevanceList holds 3
            // rows and the value parses to 5, the adapter shows the 3 and the parsed rows are
            // ignored.
            mAdapter.setDataList(control.relevanceList!=null?
                    control.relevanceList:datalist,isCanEditSub,null,workSheetView,control.appId,true,false,0);
            mRvRelevanceRow.setAdapter(mAdapter);
        }else{
            mRvRelevanceRow.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mTvAddRecord.setText(control.mControlName);
        // The description icon, and so its click, appears only when mDesc is non-empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc)?View.GONE:View.VISIBLE);
        // The title turns blue only when the caller allows OCR and the control itself supports it;
        // in every other case it uses text_sub.
        if (canOcr && control.canOcr()) {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }else {
            mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
        }
    }

    private void onItemViewClick() {
    }

    /**
     * 获取json中的字符串
     * @param key
     * @return
     */
    private String getJsonString(String key,JsonObject jsonObject){
        try {
            return jsonObject.get(key).getAsString();
        }catch (Exception e){
            return "";
        }
    }
    /**
     * 更新必填提示
     */
    private void updateRequired(WorksheetTemplateControl control) {
        // Any value other than empty or "[]" counts as filled in, so the must-input error flag is
        // cleared before the text is chosen.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)){
            control.mShowMustInputError = false;
        }
        // With no control name, the title text is left as an earlier bind set it.
        if (TextUtils.isEmpty(control.mControlName)){
            return;
        }
        if (control.isRequiredResult()){
            if (control.mShowMustInputError){
                // With the error shown, the whole title is red: a name "Amount" becomes "Amount "
                // followed by the not_empty string and " *", with the span covering every
                // character.
                SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName+" "+ ResUtil.getStringRes(R.string.not_empty)+" *");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
                builder.setSpan(colorSpan,0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(builder);
            }else {
                // A rule error message, when present, replaces the name as the title and is fully
                // red.
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
                    builder.setSpan(colorSpan,0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }else {
                    if (control.mTitleColor!=0){
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    // Only the asterisk is red. For "Amount *" (length 8), the span runs from 7 to
                    // 8.
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName+" *");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
                    builder.setSpan(colorSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }
            }
        } else {
            // A control that is not required shows its rule error in red if there is one, and
            // otherwise its plain name with no asterisk.
            if (!TextUtils.isEmpty(control.ruleErrMsg)){
                SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff0000);
                builder.setSpan(colorSpan,0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(builder);
            }else {
                mTvControlName.setText(control.mControlName);
            }
        }

    }

}
