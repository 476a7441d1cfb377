/*
 * Shows one stored value of a filter condition as a text tab with a delete icon, turning the raw
 * string into readable text according to the control's type. The constructor binds the views,
 * keeps the control, and sends delete clicks to onDeleteClick with the filter item and the current
 * layout position. bind first resolves the effective type. It then looks the value up among the
 * control's options, parses it as member or related-row JSON, formats it as a rating, or shows it
 * unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterTextTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    private final WorksheetTemplateControl mControl;
    private final Gson mGson;

    public WorkSheetFilterTextTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_text_value_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        this.mControl = control;

        // The position is taken when the click happens, not at construction, so it tracks the
        // holder after items above it are added or removed.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
        mGson = new Gson();
    }

    public void bind(String value, WorkSheetFilterItem item) {
        // Type 30 borrows its display rule from mSourceControlType. For example, mType 30 with
        // source type 11 is shown through the option lookup below.
        int controlType = mControl.mType == 30 ? mControl.mSourceControlType : mControl.mType;


        if (controlType == 10 || controlType == 11 || controlType == 9) {
            // 单选/多选下拉
            mTvValue.setText("");
            for (TaskProjectOption option : mControl.mOptions) {
                // Keys are matched exactly; with no match the text is left empty, and a duplicate
                // key ends on the last match.
                if (option.key.equals(value)) {
                    mTvValue.setText(option.value);
                }
            }
        } else if (controlType == 27) {
            //部门
            WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
            // The parse here is outside any try. Malformed JSON throws out of bind, and a null or
            // empty value yields a null member, whose name read then throws. The 48 and 19/23/24
            // branches behave the same way.
            mTvValue.setText(member.name);
        } else if (controlType == 48) {
            //组织角色
            WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
            mTvValue.setText(member.name);
        } else if (controlType == 19 || controlType == 23 || controlType == 24) {
            //按成员格式解析并显示名称
            WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
            mTvValue.setText(member.name);
        } else if (controlType == 28) {
            //评级
            if (mControl.mEnumDefault == 1) {
                //Stars
                mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(value)));
            } else {
                //SeekBar
                mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(value)));
            }
        } else if (controlType == 29) {
            //关联控件筛选
            if(item!=null){
                // Filter types 24 and 25 show the related row's name; every other filter type
                // shows its row id. When item is null this whole block is skipped, and the text
                // from the previous bind stays.
                if(item.filterType==24||item.filterType==25){
                    try {
                        // A parse failure is only logged here, and a null bean is skipped, so
                        // either case leaves the earlier text in place.
                        RelevanceRowFilterBean bean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                        if(bean!=null){
                            mTvValue.setText(bean.mRowName);
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                    }

                }else {
                    try {
                        RelevanceRowFilterBean bean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                        if(bean!=null){
                            mTvValue.setText(bean.mRowId);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // Unlike the 24/25 path, a value that is not valid JSON is shown as the
                        // raw string.
                        mTvValue.setText(value);

                    }
                }

            }
        } else if (controlType == 35) {
            //按关联记录格式解析并显示名称
            try {
                // An empty value parses to null, and the null check then skips setting the text.
                // Malformed JSON is caught and only logged.
                RelevanceRowFilterBean bean = new Gson().fromJson(value, RelevanceRowFilterBean.class);
                if(bean!=null){
                    mTvValue.setText(bean.mRowName);
                }
            }catch (Exception e){
                e.printStackTrace();

            }
        } else {
            // Any type not handled above, for example plain text, is shown exactly as stored.
            mTvValue.setText(value);
        }
    }
}
