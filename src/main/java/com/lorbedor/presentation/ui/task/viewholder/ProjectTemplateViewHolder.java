/*
 * Shows one template tile in a RecyclerView. The constructor inflates item_project_template, fills
 * the annotated view fields through ButterKnife and forwards taps on the whole row to an optional
 * listener. Either bind overload fills the same five views from a ProjectTemplate or a WorkSheet.
 * Each one switches the tile between a placeholder look (add icon shown, shadow hidden, gray name,
 * border drawable) and a normal look (shadow, white name, icon loaded from a URL). Because holders
 * are recycled, both branches set every view they toggle, so nothing from a previous item carries
 * over.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectTemplateViewHolder extends RecyclerView.ViewHolder {

    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;

    public ProjectTemplateViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // attachToRoot is false, so the row takes the parent's layout params but is left for the
        // RecyclerView to add.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_template, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        // Must run before any bind call, since the annotated fields below stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    // The position is read when the click happens, not when the holder is built,
                    // so it stays correct after the holder is reused for another item.
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    @BindView(R.id.tv_template_name)
    TextView mTvTemplateName;
    @BindView(R.id.card_view)
    CardView  mCardView;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_add_project)
    ImageView mIvAddProject;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;

    public void bind(ProjectTemplate projectTemplate) {
        mTvTemplateName.setText(projectTemplate.templateName);
        // The placeholder is recognised by comparing the name with the localized empty_project
        // string. A real template whose name equals that text therefore also gets the placeholder
        // look.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)){
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        }else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }

    public void bind(WorkSheet workSheet) {
        mTvTemplateName.setText(workSheet.name);
        // For work sheets, an empty or null id marks the placeholder entry, not a name match.
        if (TextUtils.isEmpty(workSheet.id)){
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        }else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            ImageLoader.displayImage(mContext, workSheet.mImageUrl, mIvIcon);
        }
    }
}
