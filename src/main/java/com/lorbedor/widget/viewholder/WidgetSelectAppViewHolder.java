/*
 * Row in a RecyclerView list of apps to choose for a widget, showing the app name and an optional
 * group header. bind compares each row with the row before it, so the header appears only at the
 * start of a run of the same app type, or, for types 2 and 5, of the same project name. Clicks are
 * forwarded to the listener with the row's layout position.
 */
package com.lorbedor.widget.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectAppViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    public WidgetSelectAppViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflates the shared item_widget_select_app layout with attachToRoot false, because
        // RecyclerView attaches the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));
        ButterKnife.bind(this, itemView);

        // Clicks report getLayoutPosition at tap time, so a recycled holder reports its current
        // row; with a null listener, taps are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * previousData is the item just above, or null for the first row. For example, types 1, 1, 2
     * (project A), 2 (project B) show headers on rows 0, 2 and 3 and hide the header on row 1.
     */
    public void bind(final HomeApp data, HomeApp previousData) {
        mTvName.setText(data.name);
        if (previousData == null){
            mTvProjectName.setVisibility(View.VISIBLE);
            setNameByType(data);
        } else {
            if (previousData.mHomeAppType != data.mHomeAppType){
                mTvProjectName.setVisibility(View.VISIBLE);
                setNameByType(data);
            }else {
                // 类型2和5需要按项目名称区分
                if (data.mHomeAppType == 2 || data.mHomeAppType == 5) {
                    if (!TextUtils.equals(previousData.projectName, data.projectName)) {
                        mTvProjectName.setVisibility(View.VISIBLE);
                        mTvProjectName.setText(data.projectName);
                    } else {
                        mTvProjectName.setVisibility(View.GONE);
                    }
                } else {
                    mTvProjectName.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Header text by type: 1, 3 and 4 use string resources, and 2 and 5 use the project name. Any
     * other type leaves the text unchanged.
     */
    private void setNameByType(HomeApp data) {
        switch (data.mHomeAppType){
            case 1:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.star_app));
                break;
            case 2:
                mTvProjectName.setText(data.projectName);
                break;
            case 3:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.personal));
                break;
            case 4:
                mTvProjectName.setText(ResUtil.getStringRes(R.string.cooperation_outside));
                break;
            case 5:
                mTvProjectName.setText(data.projectName);
                break;
            default:
                break;
        }
    }
}
