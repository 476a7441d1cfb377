/*
 * Shows one project folder as a child row of an expandable list: a fixed folder icon, the folder's
 * file name, and a background chosen by a flag. bindProjectFolder subscribes a click handler each
 * time it runs, and the handler keeps the folder and company id from that call. The handler reads
 * the listener field only when a click happens, so setProjectFolderItemClickListener may be called
 * before or after binding.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.ProjectFolder;

import rx.functions.Action1;

public class ProjectFolderViewHolder extends ChildViewHolder {

  public ImageView folderIcon;
  public TextView folderName;

  private OnProjectFolderItemClickListener mProjectFolderItemClickListener;

  public interface OnProjectFolderItemClickListener {
    void onProjectFolderItemClick(int pos, ProjectFolder projectFolder, String companyId);
  }

  public ProjectFolderViewHolder(View folderItem) {
    super(folderItem);
    ButterKnife.bind(this, folderItem);
  }

  public void bindProjectFolder(final String companyId, final ProjectFolder projectFolder, final boolean boo) {
    // true selects the bg_f9 color and false selects white. Both branches set the background, so a
    // recycled row does not keep the previous row's color.
    if (boo) {
      itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_f9));
    } else {
      itemView.setBackgroundColor(Color.WHITE);
    }
    RxView.clicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void v) {
        // With no listener set, a click is ignored.
        if (mProjectFolderItemClickListener != null) {
          // The position is read when the click happens, so it matches the row's current place in
          // the list.
          mProjectFolderItemClickListener.onProjectFolderItemClick(getLayoutPosition(), projectFolder, companyId);
        }
      }
    });

    folderName.setText(projectFolder.file_name);
    folderIcon.setImageResource(R.drawable.task_folder);
  }

  public void setProjectFolderItemClickListener(OnProjectFolderItemClickListener projectFolderItemClickListener) {
    mProjectFolderItemClickListener = projectFolderItemClickListener;
  }
}
