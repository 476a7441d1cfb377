/*
 * A table cell for relation controls that shows either a count text or a horizontal row of
 * related-record items. The control type and settings decide which one is shown. The constructor
 * inflates the relation layout into the base class container mRlContent, binds the views, and sets
 * up the list with the drop-down adapter and 6dp spacing. The bind method reads control.value
 * either as a plain number or as a JSON list of related rows, shows one of the two views, and
 * always finishes with the base refreshShow.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetTableViewRelevanceRowViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;

    /**
     * Replaced on each bind that parses a value; when the value is empty, the list from the
     * previous bind remains.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();

    @BindView(R.id.tv_relevance_num)
    TextView mTvRelevanceNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    public WorkSheetTableViewRelevanceRowViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // The cell layout is attached to mRlContent before ButterKnife.bind, so the ids inside it
        // can be found under itemView.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_relevance_type, mRlContent, true);
        ButterKnife.bind(this, itemView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDropDownAdapter = new WorkSheetRowDropDownAdapter(null, true);
        mRecyclerView.setAdapter(mDropDownAdapter);

        // The spacing between items is 6dp converted to pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(6)));
    }

    public void bind(WorksheetTemplateControl control, int pos) {
        // A null or empty value hides both the count text and the list.
        if (!TextUtils.isEmpty(control.value)) {
            //关联列表
            if (control.mType == 34) {
                //说明是文本显示
                mRecyclerView.setVisibility(View.GONE);
                // For type 34, value is read first as a count: "5" shows the count text for
                // getMaxShowRelevanceCount(5), while "0" or a negative number clears the text.
                mTvRelevanceNum.setVisibility(View.VISIBLE);

                try {
                    Integer num = Integer.parseInt(control.value);
                    if (num > 0) {
                        mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(num)));
                    }else {
                        mTvRelevanceNum.setText("");
                    }
                } catch (Exception e) {
                    // If value is not a number, it is read as JSON instead, and the count comes
                    // from the number of decoded items.
                    try {
                        // When parsing fails, datalist is reset so no list from a previous bind of
                        // this reused holder remains.
                        datalist = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {}.getType());
                    } catch (Exception ex) {
                        L.e(ex);
                        datalist = new ArrayList<>();
                    }
                    // fromJson can return null, for example for the JSON literal null, so an empty
                    // list takes its place and size() can be called.
                    if (datalist == null) {
                        datalist = new ArrayList<>();
                    }
                    if (datalist.size() > 0) {
                        mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(datalist.size())));
                    } else {
                        mTvRelevanceNum.setText("");
                    }
                    e.printStackTrace();
                }

            } else {

                // For all other types, value is decoded as a JSON list first; if it cannot be
                // decoded, the list is empty.
                String value = control.value;

                try{
                    datalist = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                }catch (Exception ex){
                    L.e(ex);
                    datalist = new ArrayList<>();
                }
                if(datalist == null){
                    datalist = new ArrayList<>();
                }
                // Only type 29 with enum default 2 and show type "2" shows a count; every other
                // combination shows the list of related items.
                if (control.mType == 29 && control.mEnumDefault == 2 &&
                        (control.mWorkSheetRowAdvanceSetting != null && control.mWorkSheetRowAdvanceSetting.showtype != null
                                && "2".equals(control.mWorkSheetRowAdvanceSetting.showtype))) {
                    mTvRelevanceNum.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    if (datalist != null) {
                        // The count defaults to the size of the decoded list, but a numeric value
                        // overrides it. For example, "7" fails to decode as a list and gives 7,
                        // while a JSON list of three items keeps 3.
                        int size = datalist.size();
                        try {
                            size = Integer.parseInt(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (size > 0) {
                            mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(size)));
                        }else {
                            mTvRelevanceNum.setText("");
                        }
                    }
                } else {
                    mTvRelevanceNum.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Whether items can be clicked depends on the control and on a platform check
                    // made with the content view's context.
                    boolean canRelevanceClick = control.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mRlContent.getContext()));
                    mDropDownAdapter.setDataList(datalist, canRelevanceClick, control, getLayoutPosition());
                }
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvRelevanceNum.setVisibility(View.GONE);
        }

        // Runs in every branch, including an empty value, so the base class always updates the
        // shared cell display.
        refreshShow(control, pos);
    }

}
