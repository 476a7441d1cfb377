/*
 * Shows a dialog that confirms sending a file, folder or image to one or more chat sessions and
 * collects an optional message. Callers fill a Builder with the entity, the target sessions and a
 * callback. build() checks that there are between 1 and 10 sessions before it constructs the
 * dialog. The constructor inflates and binds the views first, copies the builder's values, then
 * fills the views and attaches click listeners; both later steps depend on the bound views and
 * copied fields. Send dismisses the dialog and passes the typed message to the callback, while
 * Cancel only dismisses.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class FileDispatchDialog extends Dialog {

    /**
     * Side margin in dp; the window width subtracts it twice, once for each side.
     */
    public static final int MARGIN_RIGHT_VALUE = 16;

    /**
     * These view fields are assigned by ButterKnife.bind during initView and stay null before
     * that. They are package-private so that the binder in the same package can write them.
     */
    TextView mTvFileDispatchDialogTitle;
    RoundedImageView mRivFileDispatchMemberAvatar;
    TextView mTvFileDispatchDialogMemberName;
    RelativeLayout mRlFileDispatchDialogMember;
    ImageView mIvFileDispatchDialogImage;
    ImageView mIvFileDispatchDialogFile;
    TextView mTvFileDispatchDialogFileName;
    RelativeLayout mRlFileDispatchDialogFile;
    EditText mEtFileDispatchDialogMessage;
    TextView mTvFileDispatchDialogSend;
    TextView mTvFileDispatchDialogCancel;
    RecyclerView mRvAvatars;

    private Activity mContext;
    private List<Session> mSessions;
    private FileDispatchEntity mDispatchEntity;
    /**
     * Receives the message text when Send is tapped; if it is null, Send only dismisses the
     * dialog.
     */
    private Action1<String> mSendAction;

    private FileDispatchDialog(Activity context, Builder builder) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        // initView must run before updateViewShow and setListener, which both read the bound
        // views.
        initView();
        mDispatchEntity = builder.mDispatchEntity;
        mSessions = builder.mSessionList;
        mSendAction = builder.mSendAction;
        updateViewShow();
        setListener();
    }

    private void initView() {
        setContentView(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_file_dispatch, null));
        // Window attributes are set after setContentView and before binding; binding itself only
        // reads views from the content.
        initShowParams();
        ButterKnife.bind(this);
    }

    private void initShowParams() {
        Window window = FileDispatchDialog.this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            // The 16 dp margin is doubled to 32 before dp2Px, and the result is subtracted from
            // the screen width read through the application context.
            lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext()) - DisplayUtil.dp2Px(FileDispatchDialog.this.getContext(), MARGIN_RIGHT_VALUE * 2);//宽度为屏幕宽度减去两侧边距
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            lp.alpha = 1f;
            lp.dimAmount = 0.6F;//背景变暗
            window.setAttributes(lp);
        }
        // A tap outside the window cancels the dialog without calling the send callback.
        setCanceledOnTouchOutside(true);
    }

    private void updateViewShow() {
        // A single session shows one avatar and name row. Any other size shows the grid instead;
        // after the Builder checks, that means 2 to 10 sessions, so an empty list never reaches
        // here.
        if (mSessions.size() == 1) {
            //单个人发送
            mTvFileDispatchDialogTitle.setText(R.string.file_dispatch_send_to);
            mRvAvatars.setVisibility(View.GONE);
            mRlFileDispatchDialogMember.setVisibility(View.VISIBLE);
            ImageLoader.displayAvatar(mContext, mSessions.get(0).avatar, mRivFileDispatchMemberAvatar);
            mTvFileDispatchDialogMemberName.setText(mSessions.get(0).name);
        } else {
            //多个人发送
            mTvFileDispatchDialogTitle.setText(R.string.file_dispatch_send_to_each);
            mRvAvatars.setVisibility(View.VISIBLE);
            mRlFileDispatchDialogMember.setVisibility(View.GONE);
            // Five columns per row, so the largest allowed list of 10 sessions fills exactly two
            // rows.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            mRvAvatars.setLayoutManager(layoutManager);
            mRvAvatars.setAdapter(new GridAvatarAdapter(mSessions));
        }
        // The entity counts as an image when the preview model is a PreviewImage, or when a node
        // is present whose name passes isPicture. Everything else is shown as a file row.
        if ((mDispatchEntity.mPreviewModel instanceof PreviewImage) || (mDispatchEntity.mNode != null && FileUtil.isPicture(mDispatchEntity.mNode.node_name))) {
            //是图片
            mIvFileDispatchDialogImage.setVisibility(View.VISIBLE);
            mRlFileDispatchDialogFile.setVisibility(View.GONE);
            // A PreviewImage's origin takes precedence over the node's file path when both are
            // present.
            if (mDispatchEntity.mPreviewModel instanceof PreviewImage) {
                ImageLoader.displayImageWithGlideFitCenter(mContext, mDispatchEntity.mPreviewModel.getOrigin(), mIvFileDispatchDialogImage);
            } else {
                ImageLoader.displayImageWithGlideFitCenter(mContext, mDispatchEntity.mNode.file_path, mIvFileDispatchDialogImage);
            }
        } else {
            //文件
            mIvFileDispatchDialogImage.setVisibility(View.GONE);
            mRlFileDispatchDialogFile.setVisibility(View.VISIBLE);
            mTvFileDispatchDialogFileName.setText(mDispatchEntity.mPreviewModel.getName());
            // The icon is first chosen from the preview model's name for a PreviewFile.
            if (mDispatchEntity.mPreviewModel instanceof PreviewFile) {
                mIvFileDispatchDialogFile.setImageResource(FileUtil.getFileTypeImgRes(mDispatchEntity.mPreviewModel.getName()));
            }
            // When a node is present its icon is set afterwards, so it replaces the PreviewFile
            // icon: type 1 gets the folder drawable, and any other type gets an icon chosen from
            // node_name.
            if (mDispatchEntity.mNode != null) {
                if (mDispatchEntity.mNode.type == 1) {//文件夹
                    mIvFileDispatchDialogFile.setImageResource(R.drawable.ic_knowledge_share_folder);
                } else {
                    mIvFileDispatchDialogFile.setImageResource(FileUtil.getFileTypeImgRes(mDispatchEntity.mNode.node_name));
                }
            }
        }
    }

    private void setListener() {
        RxViewUtil.clicks(mTvFileDispatchDialogCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FileDispatchDialog.this.dismiss();
            }
        });
        RxViewUtil.clicks(mTvFileDispatchDialogSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog is dismissed before the callback runs, so anything the callback shows
                // appears without this dialog on top.
                FileDispatchDialog.this.dismiss();
                if (mSendAction != null) {
                    // The callback receives the text as a string, which is empty when nothing was
                    // typed, or null when getText returns null.
                    if(mEtFileDispatchDialogMessage.getText() != null){
                        mSendAction.call(mEtFileDispatchDialogMessage.getText().toString());
                    }else{
                        mSendAction.call(null);
                    }
                }
            }
        });
    }

    /**
     * Exposes the message input to callers; it is bound during construction, so it is non-null on
     * any dialog returned by build().
     */
    public EditText getEtFileDispatchDialogMessage() {
        return mEtFileDispatchDialogMessage;
    }

    public static final class Builder {
        private FileDispatchEntity mDispatchEntity;
        private List<Session> mSessionList;
        private Action1<String> mSendAction;

        /**
         * Rejects a null activity, a null or empty session list, and more than ten sessions; for
         * example, 11 sessions throw here. The dispatch entity is not checked, but updateViewShow
         * reads it during construction, so it must be set before build.
         */
        public FileDispatchDialog build(Activity context) {
            if (context == null) {
                throw new IllegalArgumentException("Activity 不能为空");
            }

            if (mSessionList == null || mSessionList.size() == 0) {
                throw new IllegalArgumentException("必须至少传递一个用户或者群组");
            }

            if (mSessionList.size() > 10) {
                throw new IllegalArgumentException("最多选择十个用户或者群组");
            }

            return new FileDispatchDialog(context, this);
        }

        public Builder dispatchEntity(FileDispatchEntity dispatchEntity) {
            this.mDispatchEntity = dispatchEntity;
            return this;
        }

        public Builder sessions(List<Session> sessions) {
            this.mSessionList = sessions;
            return this;
        }

        public Builder sendAction(Action1<String> sendAction) {
            this.mSendAction = sendAction;
            return this;
        }
    }
}
