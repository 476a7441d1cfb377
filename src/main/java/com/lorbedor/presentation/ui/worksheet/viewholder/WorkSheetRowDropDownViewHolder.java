/*
 * Shows one related record as a chip inside a record detail, sized for table view or other views.
 * bind starts from the row's name. When the row carries a JSON sourcevalue, bind parses it into a
 * record entity and passes it, with the given controls and a clone of the relevance control, to
 * WorkSheetControlUtils.handleRowData. It then shows the formatted title control value instead of
 * the name. A clickable chip in table view starts the record detail screen itself; elsewhere it
 * reports the outer position, row id, worksheet id and its own layout position to the listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetRowDropDownViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    @BindView(R.id.cover)
    RelativeLayout mCover;
    private final Context mContext;
    private final JsonParser jsonParser;
    /**
     * May be null, in which case clicks outside table view do nothing.
     */
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * Fixed at construction and passed as the first listener argument.
     */
    private final int mOutPosition;

    public WorkSheetRowDropDownViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRow, int outPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_drop_down, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        jsonParser = new JsonParser();
        mOnRelevanceRowActionListener = onRelevanceRow;
        mOutPosition = outPosition;
    }

    /**
     * A null relevanceControl is tolerated only when sourcevalue is empty and clickable is false;
     * otherwise it throws inside the try and triggers the fallback.
     */
    public void bind(WorkSheetRelevanceRowData workSheetRelevanceRowData,
                     boolean clickable,
                     ArrayList<WorksheetTemplateControl> mControls,
                     WorksheetTemplateControl relevanceControl,
                     boolean mIsTableView) {
        // Any failure while parsing or binding is printed and the row falls back to its plain
        // name, not clickable.
        try {
            ViewGroup.LayoutParams layoutParams = mLlBg.getLayoutParams();
            // Table view uses 14sp text in a 21dp-high background and other views use 16sp in
            // 32dp. Both branches set values, so a recycled holder never keeps the other size.
            if (mIsTableView) {
                mTvName.setTextSize(14f);
                layoutParams.height = DisplayUtil.dp2Px(21);

            } else {
                mTvName.setTextSize(16f);
                layoutParams.height = DisplayUtil.dp2Px(32);
            }
            mLlBg.setLayoutParams(layoutParams);
            String name = workSheetRelevanceRowData.name;
            WorksheetRecordListEntity worksheetRecordListEntity = null;
            // A non-empty sourcevalue must be a JSON object; malformed JSON or any other JSON type
            // throws and sends the row to the catch fallback.
            if (!TextUtils.isEmpty(workSheetRelevanceRowData.sourcevalue)) {
                //这一部分需要将数据转换为WorksheetRecordListEntity
                JsonObject jsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                // The typed entity comes from the same string as the tree, and its title is then
                // replaced by the row's name.
                worksheetRecordListEntity = new Gson().fromJson(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
                WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
                worksheetTemplateEntity.mControls = mControls;
                worksheetRecordListEntity.mTitle = workSheetRelevanceRowData.name;
                L.d("处理记录详情" + worksheetRecordListEntity.mTitle);
                WorkSheetControlUtils.handleRowData(worksheetRecordListEntity,
                        worksheetTemplateEntity,
                        jsonObject,
                        null,
                        relevanceControl.clone(),
                        workSheetRelevanceRowData);
                // The formatted title replaces name only when the entity ends up with a title
                // control; otherwise the row's plain name stays.
                if (worksheetRecordListEntity.getTitleControl() != null) {
                    name = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mContext);
                }
            }
            mTvName.setText(name);
            // Clickability and background are set on every bind, so a recycled holder drops the
            // previous row's state.
            mCover.setClickable(clickable);
            mLlBg.setBackground(clickable ? ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_click)
                    : ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_not_click));

            if (clickable) {
                // Prefers the parsed record's wsid; a row without sourcevalue falls back to the
                // relevance control's data source.
                String worksheetId = worksheetRecordListEntity != null ? worksheetRecordListEntity.getWsid() : relevanceControl.mDataSource;
                // The handler captures this bind's row, worksheet id and view mode, while
                // getLayoutPosition is read at click time.
                RxViewUtil.clicks(mCover).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mIsTableView) {
                            // Uses the row's sid as both row id and source id, together with the
                            // relevance control's app id and open view id.
                            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                    .mRowId(workSheetRelevanceRowData.sid)
                                    .mSourceId(workSheetRelevanceRowData.sid)
                                    .mAppId(relevanceControl.appId)
                                    .mWorkSheetView(new WorkSheetView(relevanceControl.getOpenViewId()))
                                    .mClass(WorkSheetRecordDetailFragment.class).start(mContext);
                        } else {
                            if (mOnRelevanceRowActionListener != null) {
                                mOnRelevanceRowActionListener.onItemClickListener(mOutPosition,
                                        workSheetRelevanceRowData.sid,
                                        worksheetId,
                                        getLayoutPosition());
                            }
                        }
                    }
                });
            } else {
                // Removes any OnClickListener left on mCover by an earlier bind of this recycled
                // holder.
                mCover.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The null check covers a null row argument, which is one way to reach this catch.
            mTvName.setText(workSheetRelevanceRowData != null ? workSheetRelevanceRowData.name : null);
            mCover.setClickable(false);
            mCover.setOnClickListener(null);
            mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_row_drop_down_not_click));
        }
    }
}
