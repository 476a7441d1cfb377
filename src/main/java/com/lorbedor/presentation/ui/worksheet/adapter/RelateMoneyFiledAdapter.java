/*
 * Lists worksheet controls by name, with a check icon on the selected ones. The selected state is
 * turned into the view type, and each holder sets its icon once, when it is created. Because
 * holders are reused only within the same view type, a row's icon matches its control without
 * being set again on bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;

public class RelateMoneyFiledAdapter extends BaseRecyclerViewAdapter<RelateMoneyFiledAdapter.ViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Controls are read by position for both the name and the selected flag, so changing a flag
     * shows only after the list is refreshed.
     */
    private ArrayList<WorksheetTemplateControl> mControlArrayList;


    public RelateMoneyFiledAdapter(Context context,ArrayList<WorksheetTemplateControl> controlArrayList){
        mContext = context;
        mControlArrayList = controlArrayList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RelateMoneyFiledAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 means selected, and the holder gets the check icon at its end.
        if(viewType==1){
            return new ViewHolder(mInflater.inflate(R.layout.item_text_select, parent, false),true);
        }
        return new ViewHolder(mInflater.inflate(R.layout.item_text_select, parent, false),false);
    }

    @Override
    public void onBindViewHolder(RelateMoneyFiledAdapter.ViewHolder holder, int position) {
        // The base adapter's bind runs first, then the row's text is set from the control name.
        super.onBindViewHolder(holder, position);

        holder.mTextView.setText(mControlArrayList.get(position).mControlName);
    }

    @Override
    public int getItemCount() {
        return mControlArrayList != null ? mControlArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends on mIsSelected alone, and onCreateViewHolder uses it to decide
        // whether the icon is shown.
        if (mControlArrayList.get(position).mIsSelected) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Only the text view is kept, and its end icon is fixed when the holder is made.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private DrawableBoundsTextView mTextView;

        public ViewHolder(View itemView, boolean isSelected) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.tv_value);
            // Unselected holders clear all compound drawables.
            if(isSelected){
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_choose_svg);
                mTextView.setCompoundDrawables(null,null ,drawable,null);
            }else{
                mTextView.setCompoundDrawables(null,null,null,null);
            }

        }
    }
}
