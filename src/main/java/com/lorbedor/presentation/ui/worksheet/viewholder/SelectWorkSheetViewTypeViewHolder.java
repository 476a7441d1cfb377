/*
 * Shows one worksheet view as a selectable row with its name and an icon chosen by its view type.
 * The constructor inflates the row layout, binds mIvViewType and mTvViewTypeName through
 * ButterKnife, and reports each click to the listener with the row's current layout position. bind
 * fills the two views from one WorkSheetView.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetViewTypeViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvViewType;
    TextView mTvViewTypeName;

    public SelectWorkSheetViewTypeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_view_type, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // Position is read when the click happens, so it follows the holder to
                    // whatever row it now shows; a null listener makes clicks do nothing.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetView workSheetView) {
        mTvViewTypeName.setText(workSheetView.name);
        // View types 0 to 6 each have their own icon; any other value sets no image and leaves the
        // icon as it was.
        switch (workSheetView.viewType) {
            case 0://表格视图
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                break;
            case 1://看板视图
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                break;
            case 2://层级视图
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                break;
            case 3://画廊视图
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                break;
            case 4://日历视图
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                break;
            case 5://甘特图视图
                mIvViewType.setImageResource(R.drawable.ic_gantt_view);
                break;
            case 6://详情模式
                mIvViewType.setImageResource(R.drawable.ic_row_detail_view);
                break;
            default:
                break;
        }
    }
}
