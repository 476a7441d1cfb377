/*
 * Feeds a list of schedule categories to an AdapterView, showing each category's name and a colour
 * image, in one of two modes fixed at construction. In select mode a tick shows only on categories
 * whose view model is selected. In delete mode the tick is kept invisible and a delete icon
 * reports the tapped position to the callback given to setOnItemDeleteCallback. Row views are
 * recycled through the ViewHolder stored as the view's tag, whose fields ButterKnife fills when
 * the row is inflated. The list is held by reference, so later changes to it appear once the
 * adapter refreshes.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.List;

public class ScheduleCategoryListAdapter extends BaseAdapter {

    private Context context;
    private List<ScheduleCategoryVM> data;
    /**
     * Chosen once in the constructor; it picks select mode (false) or delete mode (true) for every
     * row.
     */
    private boolean isCanDelete; //是否是删除列表

    public interface OnItemDeleteCallback{
        void onDelete(int itemPosition);
    }

    /**
     * May stay null; clicks on a delete icon are then ignored.
     */
    private OnItemDeleteCallback mItemDeleteCallback;

    public ScheduleCategoryListAdapter(Context context, List<ScheduleCategoryVM> data, boolean isCanDelete){
        this.context =context;
        this.data = data;
        this.isCanDelete = isCanDelete;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ScheduleCategoryVM getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id is not tied to a category once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row needs a new holder; a recycled row carries its holder in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_schedule_category_select, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ScheduleCategoryVM vm = getItem(position);
        viewHolder.tv.setText(vm.getData().categoryName);
        viewHolder.img.setImageResource(ScheduleBiz.getColorDrawableRes(vm.getData().color));
        if(!isCanDelete) { //是否是日程默认显示
            viewHolder.tick.setVisibility(View.VISIBLE);
            viewHolder.mIvSelectDelete.setVisibility(View.GONE);
            // Only a selected category keeps its tick; with two rows where only the second is
            // selected, the first row hides its tick.
            if (vm.isSelected()){
                viewHolder.tick.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tick.setVisibility(View.GONE);
            }
        }else{
            // INVISIBLE still reserves the tick's space in the row, unlike GONE.
            viewHolder.tick.setVisibility(View.INVISIBLE);
            viewHolder.mIvSelectDelete.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled row reports its current position
            // rather than the one it first showed.
            viewHolder.mIvSelectDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so one registered after the rows exist
                    // is still used.
                    if (ScheduleCategoryListAdapter.this.mItemDeleteCallback != null){
                        ScheduleCategoryListAdapter.this.mItemDeleteCallback.onDelete(position);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.img_item_schedule_category_work)
        ImageView img;
        @BindView(R.id.iv_select_tick_work)
        ImageView tick;
        @BindView(R.id.tv_item_schedule_category_work)
        TextView tv;
        @BindView(R.id.iv_select_delete)
        ImageView mIvSelectDelete;

        /**
         * ButterKnife fills the four annotated fields from the inflated row.
         */
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemDeleteCallback(OnItemDeleteCallback mItemDeleteCallback){
        this.mItemDeleteCallback = mItemDeleteCallback;
    }
}
