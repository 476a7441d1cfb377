/*
 * Shows a list of OCR control entries, one row each, with the click listener handed to each holder
 * when it is built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectOcrControlResultViewHolder;

import java.util.ArrayList;

public class SelectOcrControlResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Public and set to the constructor's list reference itself, so edits made through it need a
    * notify call before the rows change.
    */
   public ArrayList<WorkSheetOcrControl> mDataaList = new ArrayList<>();
   private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
   
   public SelectOcrControlResultAdapter(ArrayList<WorkSheetOcrControl> list){mDataaList = list; }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectOcrControlResultViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectOcrControlResultViewHolder){
            ((SelectOcrControlResultViewHolder) holder).bind(mDataaList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since size() is called without a check.
        return mDataaList.size();
    }

    /**
     * Set this before the first layout, because onCreateViewHolder is the only reader.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
