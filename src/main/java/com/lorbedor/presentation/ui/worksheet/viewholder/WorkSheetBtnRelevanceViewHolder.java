/*
 * Renders one relevance button row in a RecyclerView. The row shows a control's name, followed by
 * a count in full-width parentheses when the control's value shows there are related rows. The
 * constructor inflates the row layout, binds the name view and forwards row clicks to the listener
 * with the row's layout position. bind then chooses the label from the control's value, which can
 * be a plain count or a JSON list of rows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetBtnRelevanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * The listener may be null, in which case clicks are ignored.
     */
    public WorkSheetBtnRelevanceViewHolder(ViewGroup parent,OnRecyclerItemClickListener itemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_btn_relevance, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl entity){

        // An empty value or "0" means there are no related rows, so only the name is shown.
        if (TextUtils.isEmpty(entity.value) || "0".equals(entity.value)){
            mTvName.setText(entity.mControlName);
        }else {
            try {
                // A value that parses as an int is taken as the count itself: name "Orders" with
                // value "3" shows "Orders（3）".
                Integer.parseInt(entity.value);
                mTvName.setText(entity.mControlName + "（" + entity.value + "）");
            }catch (Exception e){
                // Not a count: the value holds the related rows as JSON
                String jsonValue = entity.value;
                ArrayList<WorkSheetRelevanceRowData> selectLoadDataList = new ArrayList<>();
                try {
                    // A JSON array of two rows shows the name followed by （2）. Malformed JSON is
                    // logged and leaves the list empty, so only the name is shown.
                    selectLoadDataList = new Gson().fromJson(jsonValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception error) {
                    L.e(error);
                }

                // Gson returns null for an empty or literal "null" JSON string, so null is treated
                // the same as an empty list.
                if (selectLoadDataList == null || selectLoadDataList.isEmpty()){
                    mTvName.setText(entity.mControlName);
                }else {
                    mTvName.setText(entity.mControlName + "（" + selectLoadDataList.size() + "）");
                }
                e.printStackTrace();
            }
        }
    }
}
