package com.lorbedor.presentation.ui.workflow.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectBatchAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetWrapHeightDialogFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * Bottom-sheet form of {@link SelectBatchPopwindow}: for a batch refuse ("refuse") or return
 * ("back") that only part of the selection allows, lists the items that don't and hands both
 * groups on when done.
 */
public class SelectBatchBottomDialog extends BaseBottomSheetWrapHeightDialogFragment {

    ArrayList<NewWorkflowDetailInfoEntityVM> mSelectEntities;
    String mType;
    SelectBatchPopwindow.OnClickListener mOnClickListener;

    private final ArrayList<NewWorkflowDetailInfoEntityVM> mCanOperateList = new ArrayList<>();
    private final ArrayList<NewWorkflowDetailInfoEntityVM> mCantOperateList = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_batch;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCanOperateList.clear();
        mCantOperateList.clear();
        SelectBatchPopwindow.split(mSelectEntities, mType, mCanOperateList, mCantOperateList);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle.setText(getString("back".equals(mType) ? R.string.workflow_batch_part_back
                : R.string.workflow_batch_part_refuse, mCantOperateList.size(), mCanOperateList.size()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SelectBatchAdapter(mCantOperateList));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onDoneClickListener(mCanOperateList, mCantOperateList);
                }
            }
        });
    }

    public static class Builder {
        private ArrayList<NewWorkflowDetailInfoEntityVM> mSelectEntities;
        private String mType;
        private SelectBatchPopwindow.OnClickListener mOnClickListener;

        public Builder setSelectEntities(ArrayList<NewWorkflowDetailInfoEntityVM> selectEntities) {
            mSelectEntities = selectEntities;
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        public Builder setOnClickListener(SelectBatchPopwindow.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        public void show(FragmentActivity activity) {
            SelectBatchBottomDialog dialog = Bundler.selectBatchBottomDialog().create();
            dialog.mSelectEntities = mSelectEntities;
            dialog.mType = mType;
            dialog.mOnClickListener = mOnClickListener;
            dialog.show(activity.getSupportFragmentManager(), "");
        }
    }
}
