/*
 * Displays one project as a child row of an expandable list. The constructor also looks up an
 * optional company label and reports row taps, with the layout position and the last bound
 * Project, to an optional listener. bindProject must run before a tap can carry a project. It
 * stores the project, shades the background when selected, and fills the name, the charger's
 * avatar, the public badge and the company line.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class ProjectViewHolder extends ChildViewHolder{

    public RoundedImageView mAvatarOfCharger;
    public TextView         mProjectName;
    public ImageView        mIvPublic;
    private OnProjectItemClickListener mProjectItemClickListener;
    private Project mProject;
    /**
     * Found with findViewById rather than the binder, so it is null in layouts without tv_company
     * and bindProject then skips the company line.
     */
    TextView mTvCompany;


    public ProjectViewHolder(View itemView, OnProjectItemClickListener listener) {
        super(itemView);
        mProjectItemClickListener = listener;
        mTvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        ButterKnife.bind(this, itemView);
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mProjectItemClickListener != null){
                    // mProject is whatever bindProject last stored, and it stays null if the row
                    // is tapped before any bind.
                    mProjectItemClickListener.onProjectItemClick(getLayoutPosition(),mProject);
                }
            }
        });
    }

    public void bindProject(Project project,boolean selected) {
        if(selected){
            // Both branches set a color, so a recycled row never keeps the selected shade of an
            // earlier item.
            itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_f9));
        }else {
            itemView.setBackgroundColor(Color.WHITE);
        }
        mProject = project;
        mIvPublic.setVisibility(View.GONE);
        mAvatarOfCharger.setVisibility(View.VISIBLE);
        mProjectName.setText(project.folder_name);
        // Reads project.charge_user without a check, so every bound project needs a non-null
        // charge_user.
        ImageLoader.displayAvatar( mAvatarOfCharger.getContext(),project.charge_user.avatar,mAvatarOfCharger);
        // Any nonzero visibility, not only 1, shows the public badge.
        if(project.visibility == 0){
            mIvPublic.setVisibility(View.GONE);
        }
        else{
            mIvPublic.setVisibility(View.VISIBLE);
        }

        if(mTvCompany != null){
            // An empty or null project_name falls back to the personal-project label. Both
            // branches leave the view visible.
            if(TextUtils.isEmpty(project.project_name)){
                mTvCompany.setVisibility(View.VISIBLE);
                mTvCompany.setText(ResUtil.getStringRes(R.string.personal_project_with_friend));
            }else {
                mTvCompany.setText(project.project_name);
                mTvCompany.setVisibility(View.VISIBLE);
            }
        }
    }


    public interface OnProjectItemClickListener{
        public void onProjectItemClick(int position,Project project);
    }


}
