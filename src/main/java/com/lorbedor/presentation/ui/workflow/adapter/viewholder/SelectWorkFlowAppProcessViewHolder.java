/*
 * Shows one workflow process row, with a check mark for the process currently chosen in a HomeApp.
 * The constructor inflates the row, binds its views and forwards each click, with the row's layout
 * position, to the given listener. bind sets the name and shows the mark only when both the
 * process id and the app id match the app's selected process.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowAppProcessViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;


    public SelectWorkFlowAppProcessViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_app_process, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at click time, so the position is where the row
                    // sits now, not where it was when the holder was created.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkFlowProcess workFlowProcess, HomeApp homeApp) {
        mTvProcessName.setText(workFlowProcess.processName);
        //通过app和process判断是否选中
        if (homeApp != null) {
            if (homeApp.mSelectedProcess != null) {
                // Both ids must match, so the same process id under another app keeps the mark
                // hidden; a null app or no selected process also hides it.
                if (homeApp.mSelectedProcess.id.equals(workFlowProcess.id) &&
                        homeApp.appId.equals(workFlowProcess.apkId)) {
                    mIvSelected.setVisibility(View.VISIBLE);
                } else {
                    mIvSelected.setVisibility(View.GONE);
                }
            } else {
                mIvSelected.setVisibility(View.GONE);
            }
        } else {
            mIvSelected.setVisibility(View.GONE);
        }
    }
}
