/*
 * A grid item for one project template. The constructor inflates the item, binds its views and
 * subscribes once to item clicks, which are forwarded to the listener with the holder's current
 * layout position. bind styles the item in one of two ways. A template whose name equals the
 * empty_project string becomes an add placeholder with gray text and a bordered shape. Any other
 * template shows a shadow, white text and its icon loaded through ImageLoader.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetTemplateViewholder extends RecyclerView.ViewHolder {

    /**
     * The listener may be null, in which case clicks are ignored.
     */
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;
    ImageView mIvIcon;
    ImageView mIvShadow;
    ImageView mIvAddProject;
    TextView mTvTemplateName;
    CardView mCardView;

    public WorkSheetTemplateViewholder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_template, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The subscription is made once per holder, and getLayoutPosition is read at click time,
        // so a recycled holder reports its current position.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectTemplate projectTemplate) {
        mTvTemplateName.setText(projectTemplate.templateName);
        // The match is by display name against the localized empty_project string, so only that
        // exact text selects the placeholder style.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)) {
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            // The placeholder replaces any previously loaded icon with the border shape. This
            // matters when a recycled holder earlier showed a real template.
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }
}
