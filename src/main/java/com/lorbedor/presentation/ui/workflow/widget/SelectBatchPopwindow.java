package com.lorbedor.presentation.ui.workflow.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.BtnMap;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.workflow.adapter.SelectBatchAdapter;

import java.util.ArrayList;

/**
 * Shown when only part of the batch selection allows a refuse ("refuse") or a return ("back"):
 * lists the items that don't, and on done hands both groups to the listener.
 */
public class SelectBatchPopwindow extends PopupWindow {

    public SelectBatchPopwindow(Activity activity, ArrayList<NewWorkflowDetailInfoEntityVM> selectEntities, String type,
                                final OnClickListener onClickListener) {
        super(LayoutInflater.from(activity).inflate(R.layout.layout_select_batch, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bind(getContentView(), selectEntities, type, this::dismiss, onClickListener);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills layout_select_batch (also shown by {@link SelectBatchBottomDialog}): an item allows the
     * action when its node names a button for it; the others are listed. Cancel and done both run
     * dismiss; done then hands both groups to the listener.
     */
    static void bind(View view, ArrayList<NewWorkflowDetailInfoEntityVM> selectEntities, String type,
                     final Runnable dismiss, final OnClickListener onClickListener) {
        final ArrayList<NewWorkflowDetailInfoEntityVM> canOperateList = new ArrayList<>();
        final ArrayList<NewWorkflowDetailInfoEntityVM> cantOperateList = new ArrayList<>();
        if (selectEntities != null) {
            for (NewWorkflowDetailInfoEntityVM vm : selectEntities) {
                BtnMap btnMap = vm.getData().mFlowNode != null ? vm.getData().mFlowNode.mBtnMap : null;
                String btnName = btnMap == null ? null : ("back".equals(type) ? btnMap.mReturnBtnName : btnMap.mRefuseBtnName);
                if (TextUtils.isEmpty(btnName)) {
                    cantOperateList.add(vm);
                } else {
                    canOperateList.add(vm);
                }
            }
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle.setText(view.getContext().getString("back".equals(type) ? R.string.workflow_batch_part_back
                : R.string.workflow_batch_part_refuse, cantOperateList.size(), canOperateList.size()));
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(new SelectBatchAdapter(cantOperateList));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.run();
            }
        });
        view.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.run();
                if (onClickListener != null) {
                    onClickListener.onDoneClickListener(canOperateList, cantOperateList);
                }
            }
        });
    }

    public interface OnClickListener {
        void onDoneClickListener(ArrayList<NewWorkflowDetailInfoEntityVM> canOperateList,
                                 ArrayList<NewWorkflowDetailInfoEntityVM> cantOperateList);
    }
}
