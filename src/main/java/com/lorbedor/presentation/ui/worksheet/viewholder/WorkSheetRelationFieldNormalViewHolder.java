/*
 * Shows a plain relation field of a worksheet record as read-only text: title, value, optional
 * unit and optional description icon. The constructor binds views and forwards description-icon
 * clicks to the listener, passing the position and the control from the latest bind. bind fills
 * every view from the control.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.linearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;

    private Context mContext;
    private final Gson mGson;
    private WorksheetTemplateControl mControl;

    public WorkSheetRelationFieldNormalViewHolder(ViewGroup view, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(view.getContext()).inflate(R.layout.item_worksheet_record_relation_field_normal, view, false));
        ButterKnife.bind(this, itemView);
        mContext = view.getContext();
        mGson = new Gson();
        // A null listener makes clicks on the description icon do nothing.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        // Kept for the click handler set up in the constructor.
        mControl = control;
       mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText("");
        }
        // The unit view is GONE when there is no unit, so it takes no space in the row.
        if (!TextUtils.isEmpty(control.mUnit)) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(control.mUnit);
        } else {
            mTvUnit.setVisibility(View.GONE);
        }
        // A non-empty value is parsed as a JSON array of strings and, together with the control,
        // turned into display text by WorkSheetControlUtils. An empty or null value clears the
        // text so a recycled row shows no old value.
        if (!TextUtils.isEmpty(control.value)) {
            Gson gson = new Gson();
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> list2 = gson.fromJson(control.value, new TypeToken<List<String>>() {
            }.getType());
            StringBuilder stringBuilder = WorkSheetControlUtils.getStringBuilder(control, list2);
            mEtControlValue.setText(stringBuilder.toString());
        } else {
            mEtControlValue.setText("");
        }
        // The description icon is shown only when mDesc is non-empty, so clicks come only from
        // controls that have a description.
        if (TextUtils.isEmpty(control.mDesc)) {
            mIvDesc.setVisibility(View.GONE);
        } else {
            mIvDesc.setVisibility(View.VISIBLE);
        }
    }
}
