/*
 * Shows a bottom-styled dialog that previews content about to be shared into one or more chat
 * sessions and reports the user's optional attached message. A Builder collects the sessions, a
 * numeric share type and the matching files, text or URL, and build passes the builder to the
 * private constructor. The constructor inflates the layout, sizes the window and binds the views,
 * then copies the builder's values and fills the views. Those steps must run in that order,
 * because the fill step reads both the bound views and the copied values. Send passes the typed
 * message to the SendAction and then closes the dialog, while Cancel only closes it.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.NineGridLayoutAdapter;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

public class ShareToChatDialog extends Dialog {

    @BindView(R.id.tv_file_dispatch_dialog_title)
    TextView mTvFileDispatchDialogTitle;
    @BindView(R.id.riv_session_avatar)
    RoundedImageView mRivSessionAvatar;
    @BindView(R.id.tv_session_name)
    TextView mTvSessionName;
    @BindView(R.id.rv_avatars)
    RecyclerView mRvAvatars;
    @BindView(R.id.ngl_share_images)
    NineGridLayout<File> mNglShareImages;
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_count_tips)
    TextView mTvFileCountTips;
    @BindView(R.id.ll_share_file)
    LinearLayout mLlShareFile;
    @BindView(R.id.tv_action_cancel)
    TextView mTvActionCancel;
    @BindView(R.id.tv_action_send)
    TextView mTvActionSend;
    @BindView(R.id.ll_single_session)
    LinearLayout mLlSingleSession;
    @BindView(R.id.et_attach_message)
    EditText mEtAttachMessage;
    @BindView(R.id.tv_share_text)
    TextView mTvShareText;
    @BindView(R.id.tv_link_title)
    TextView mTvLinkTitle;
    @BindView(R.id.ll_share_link)
    LinearLayout mLlShareLink;
    @BindView(R.id.iv_link_icon)
    ImageView mIvLinkIcon;

    /**
     * Must not be null, since updateSessionView calls size() on it; an empty list takes the grid
     * branch and shows no avatars.
     */
    private List<Session> mSessions;
    private List<File> mShareFiles;
    private Context mContext;
    /**
     * Optional; when null, Send still dismisses the dialog but reports nothing.
     */
    private SendAction mSendAction;
    /**
     * initView must come before updateView because updateView writes to the views that initView
     * binds.
     */
    private ShareToChatDialog(Context context, Builder builder) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        initView();
        mSessions = builder.mSessionList;
        mSendAction = builder.mSendAction;
        mShareType = builder.mShareType;
        mShareFiles = builder.mShareFiles;
        mShareText = builder.mShareText;
        mShareURL = builder.mShareURL;
        updateView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the dialog width comes from the window attributes set in
        // initShowParams rather than from the layout root.
        View view = inflater.inflate(R.layout.dialog_share_to_chat, null);
        this.setContentView(view);
        initShowParams();
        // Runs after setContentView because the binder looks the views up in this dialog's
        // content; a missing id fails here.
        ButterKnife.bind(this);
    }

    private void initShowParams() {
        Window dialogWindow = getWindow();
        // getWindow can be null, in which case the dialog keeps its style's size and position.
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // 此处可以设置dialog显示的位置
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
            // Width is the screen width minus a 32 dp margin; for example, if the screen is 1080
            // px and dp2Px returns 96, the width is 984 px.
            lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext()) - DisplayUtil
                    .dp2Px(getContext(), 32);  //设置宽度
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            lp.alpha = 1;
            lp.dimAmount = 0.6f; //设置黑暗度
            dialogWindow.setAttributes(lp);
        }
        // Tapping outside the dialog cancels it without calling the send action.
        setCanceledOnTouchOutside(true);
    }

    private void updateView() {
        updateSessionView();
        updateShareContentView();
        // Each click on Cancel closes the dialog, and the attached message is discarded.
        RxView.clicks(mTvActionCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxView.clicks(mTvActionSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The callback receives the EditText contents as a string, which is empty when
                // nothing was typed, and it runs before the dialog closes.
                if (mSendAction != null) {
                    mSendAction.onSend(mEtAttachMessage.getText().toString());
                }
                dismiss();
            }
        });
    }

    private void updateSessionView() {
        // Exactly one session shows a name-and-avatar row; zero or two or more sessions show the
        // avatar grid instead.
        if (mSessions.size() == 1) {
            mLlSingleSession.setVisibility(View.VISIBLE);
            mRvAvatars.setVisibility(View.GONE);
            mTvSessionName.setText(mSessions.get(0).name);
            ImageLoader.displayAvatar(mContext, mSessions.get(0).avatar, mRivSessionAvatar);
        } else {
            mLlSingleSession.setVisibility(View.GONE);
            mRvAvatars.setVisibility(View.VISIBLE);
            // Five columns, so for example seven sessions fill one row of five and a second row of
            // two.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            mRvAvatars.setLayoutManager(layoutManager);
            GridAvatarAdapter adapter = new GridAvatarAdapter(mSessions);
            mRvAvatars.setAdapter(adapter);
        }
    }

    /**
     * Only codes 2, 3, 4, 6 and 7 are handled; any other value leaves every content section as the
     * layout defines it.
     */
    private int mShareType;
    private String mShareText;
    private String mShareURL;

    /**
     * Each case changes only the views of its own section, so exactly one kind of preview is set
     * up for the chosen type.
     */
    private void updateShareContentView() {
        switch (mShareType) {
            // text, shown as a link card when a URL is set
            case 2:
                // The URL itself is never displayed; it only decides whether the text appears as a
                // link title or as plain text.
                if (!TextUtils.isEmpty(mShareURL)) {
                    mLlShareLink.setVisibility(View.VISIBLE);
                    mTvLinkTitle.setText(mShareText);
                } else {
                    mTvShareText.setVisibility(View.VISIBLE);
                    mTvShareText.setText(mShareText);
                }
                break;
            // files
            case 4:
                // With no files the method returns, so the file section is left untouched and
                // nothing after the switch is skipped.
                if (mShareFiles == null || mShareFiles.size() == 0) {
                    return;
                }
                mLlShareFile.setVisibility(View.VISIBLE);
                // Only the first file's name and type icon are shown, even when several files are
                // shared.
                String fileName = FileUtil.getFileName(mShareFiles.get(0).getPath());
                mIvFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                mTvFileName.setText(fileName);
                // Several files show a count tip built from the format string; three files pass 3
                // into all_file_count_format.
                if (mShareFiles.size() > 1) {
                    mTvFileCountTips.setText(mContext.getString(R.string.all_file_count_format, mShareFiles.size()));
                } else {
                    mTvFileCountTips.setVisibility(View.GONE);
                }
                break;
            // images
            case 3:
                if (mShareFiles == null || mShareFiles.size() == 0) {
                    return;
                }
                mNglShareImages.setVisibility(View.VISIBLE);
                // Each grid cell is a plain ImageView, and ImageLoader fills it from its File
                // using the dialog's stored context.
                mNglShareImages.setAdapter(new NineGridLayoutAdapter<File>() {

                    @Override
                    protected ImageView generateImageView(Context context) {
                        return new ImageView(context);
                    }

                    @Override
                    protected void displayImageView(Context context, ImageView imageView, File file) {
                        System.out.println(file.getPath());
                        ImageLoader.displayImage(ShareToChatDialog.this.mContext, file, imageView);
                    }
                });
                mNglShareImages.setImagesData(mShareFiles);
                break;
            // link card with the worksheet icon
            case 6:
            // Types 6 and 7 share one link card: the text becomes the title, and the worksheet
            // icon gets 10 dp padding on each side.
            case 7:
                mLlShareLink.setVisibility(View.VISIBLE);
                mTvLinkTitle.setText(mShareText);
                mIvLinkIcon.setPadding(DisplayUtil.dp2Px(getContext(),10), DisplayUtil.dp2Px(getContext(),10)
                        ,DisplayUtil.dp2Px(getContext(),10), DisplayUtil.dp2Px(getContext(),10));
                // The eight hex digits are read as alpha then RGB, so 0x66 gives a grey background
                // at about 40% opacity.
                mIvLinkIcon.setBackgroundColor(Color.parseColor("#66bdbdbd"));
                mIvLinkIcon.setImageResource(R.drawable.ic_worksheet);
                break;
        }

    }

    /**
     * Context, sessions and share type are required in the constructor; the setters are optional
     * and return this so calls can be chained.
     */
    public static class Builder {

        private List<Session> mSessionList;
        private Context mContext;
        private SendAction mSendAction;
        private int mShareType;
        private List<File> mShareFiles;
        private String mShareText;
        private String mShareURL;

        public Builder(Context context, List<Session> sessionList, int shareType) {
            mContext = context;
            mSessionList = sessionList;
            mShareType = shareType;
        }

        /**
         * Each call creates a new, unshown dialog that reads the builder's current values once, so
         * later setter calls do not change it.
         */
        public ShareToChatDialog build() {
            return new ShareToChatDialog(mContext, this);
        }

        public Builder setSendAction(SendAction sendAction) {
            mSendAction = sendAction;
            return this;
        }

        /**
         * Read only by share types 3 (images) and 4 (files).
         */
        public Builder setShareFiles(List<File> localPaths) {
            mShareFiles = localPaths;
            return this;
        }

        /**
         * Used as the link title for types 2, 6 and 7, or as plain text for type 2 when no URL is
         * set.
         */
        public Builder setShareText(String text) {
            mShareText = text;
            return this;
        }

        public Builder setShareURL(String url) {
            mShareURL = url;
            return this;
        }
    }

    /**
     * Called once when Send is tapped, just before the dialog closes, with the text typed into the
     * message field.
     */
    public interface SendAction {
        void onSend(String attachMessage);
    }
}
