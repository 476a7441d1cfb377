package com.lorbedor.presentation.ui.workflow.widget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;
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
        SelectBatchPopwindow.bind(view, mSelectEntities, mType, this::dismiss, mOnClickListener);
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
