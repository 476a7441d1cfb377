/*
 * Shows one project file: an icon or thumbnail, the formatted creation time, the name, size and
 * creator, and the task it belongs to, with two clickable labels. setViews subscribes once to
 * clicks on the creator and task labels. bind stores the current ProjectFileVM in mVM, which those
 * click handlers read, so a reused row always reports the file it bound last. Clicks are forwarded
 * to the ActionListener given at construction, which may be null.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class ProjectFileAdapterItem extends BaseAdapterItem<ProjectFileVM> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;
    @BindView(R.id.tv_belong_label)
    TextView mTvBelongLabel;
    @BindView(R.id.tv_belong_task)
    TextView mTvBelongTask;

    /**
     * Read by the click handlers; it stays null until bind has run, so a click before that would
     * throw.
     */
    private ProjectFileVM mVM;
    private ActionListener mActionListener;

    public ProjectFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void setViews() {
        RxViewUtil.clicks(mTvCreator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the creator's contactId, which ActionListener names accountId.
                if (mActionListener != null)
                    mActionListener.onCreatorClick(mVM.getData().createUser.contactId);
            }
        });
        RxViewUtil.clicks(mTvBelongTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null)
                    mActionListener.onTaskClick(mVM.getData().taskId);
            }
        });
    }

    @Override
    public void bind(List<ProjectFileVM> list, ProjectFileVM t, int position, boolean lastItem) {
        mVM = t;
        ProjectFile data = t.getData();
        // fileType 1 loads a thumbnail of originalFileFullPath; any other type shows a static icon
        // chosen from the file name.
        if (data.fileType == 1) {
            ImageLoader.displayThumbnail(mIvIcon.getContext(), data.originalFileFullPath, mIvIcon);
            mTvSize.setVisibility(View.VISIBLE);
            mTvCreator.setGravity(Gravity.CENTER);
        } else {
            // Cancels any thumbnail load still pending from an earlier bind of this reused view,
            // so that load cannot replace the static icon set next.
            ImageLoader.cancelRequest(mIvIcon.getContext(), mIvIcon);
            mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(data.fileName));
            // The extension checks ignore case, so "Page.HTML" matches; these rows hide the size
            // and left-align the creator.
            if (data.fileType == 4 ||
                    FileUtil.getFileExtension(data.fileName).toLowerCase().equals("htm") ||
                    FileUtil.getFileExtension(data.fileName).toLowerCase().equals("html") ||
                    FileUtil.getFileExtension(data.fileName).toLowerCase().equals("url")
                    ) {
                mTvSize.setVisibility(View.GONE);
                mTvCreator.setGravity(Gravity.START);
            } else {
                mTvSize.setVisibility(View.VISIBLE);
                mTvCreator.setGravity(Gravity.CENTER);
            }
        }
        // createTime is parsed from the API format by DateUtil before being formatted for display.
        mTvTime.setText(DateUtil.getFormattedDateStr(mTvTime.getContext(), DateUtil.getDateFromAPI(data.createTime)));
        mTvTitle.setText(data.fileName);
        mTvSize.setText(FileUtil.getFormatSize(data.fileSize));

        mTvCreator.setText(data.createUser.fullName);
        // Files in a folder show "--" in place of a task name.
        if (data.isOnFolder) {
            mTvBelongTask.setText("--");
        } else {
            mTvBelongTask.setText(data.taskName);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_project_file;
    }

    public interface ActionListener {
        void onCreatorClick(String accountId);

        void onTaskClick(String taskId);
    }
}
