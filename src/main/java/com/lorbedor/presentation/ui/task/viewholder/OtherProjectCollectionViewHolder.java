package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.WrapperProjectData;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Row under a company's projects that opens one of its other collections: hidden projects,
 * archived projects or tasks outside any project, chosen by the row type it is bound with.
 */
public class OtherProjectCollectionViewHolder extends RecyclerView.ViewHolder {

    TextView mTvName;

    private OnProjectMoreClickListener mOnProjectMoreClickListener;
    private Company mCompany;
    private int mItemType;

    public OtherProjectCollectionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_project_collection, parent, false));
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mCompany == null || mOnProjectMoreClickListener == null) {
                            return;
                        }
                        switch (mItemType) {
                            case WrapperProjectData.WrapperType.ITEM_HIDE_PROJECT:
                                mOnProjectMoreClickListener.onHideProjectClick(mCompany);
                                break;
                            case WrapperProjectData.WrapperType.ITEM_ARCHIVE_PROJECT:
                                mOnProjectMoreClickListener.onArchiveProjectClick(mCompany);
                                break;
                            case WrapperProjectData.WrapperType.ITEM_UN_ATTACH_TASK:
                                mOnProjectMoreClickListener.onUnAttachProjectClick(mCompany);
                                break;
                        }
                    }
                });
    }

    public void bind(Company company, int itemType) {
        mCompany = company;
        mItemType = itemType;
        switch (itemType) {
            case WrapperProjectData.WrapperType.ITEM_HIDE_PROJECT:
                mTvName.setText(R.string.task_project_hidden);
                break;
            case WrapperProjectData.WrapperType.ITEM_ARCHIVE_PROJECT:
                mTvName.setText(R.string.task_project_field);
                break;
            case WrapperProjectData.WrapperType.ITEM_UN_ATTACH_TASK:
                mTvName.setText(R.string.task_project_unlinked_task);
                break;
        }
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener onProjectMoreClickListener) {
        mOnProjectMoreClickListener = onProjectMoreClickListener;
    }
}
