/*
 * Renders one reply in a recycler list: author avatar and name, formatted time, rich content text,
 * an optional replied-to user, source, location, a nine-grid of pictures and videos, and rows for
 * folders and other documents. The constructor finds the views and wires click handlers once; bind
 * fills them for each IReply and resets each optional part a reused holder could still show.
 * Avatar taps open contact details directly, while other taps go to the ReplyActionListener and
 * folder listener given through the setters, looked up when the tap happens.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.SelectableTextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCommentAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public RoundedImageView mRivAvatar;//头像
    public TextView mTvUserName;//用户名
    public TextView mTvTime;//讨论时间
    public MyTextViewEx mTvCommentContent;//讨论内容
    public NineGridLayout mNglCommentImages;//讨论图片九宫格
    public TextView mTvSource;
    public LinearLayout mLlContentContainer;//附件父容器
    public ImageView mIvReply;
    public View divider;

    public ImageView mIvmoreAction;
    public Context mContext;
    private final GlobalEntity mGlobalEntity;
    private final DrawableBoundsTextView mTvLocation;
    private final int mTypeFrom;
    private final String mSourceId;
    private ReplyActionListener mActionListener;
    /**
     * When true, document rows get the gray f5 background instead of white; it is read during
     * bind, so set it before binding.
     */
    private boolean isTaskComment = false;

    private LinearLayout mLlTitle;//用户名、时间标题
    private TextView mTvReplyUserName;
    private View mLlReply;

    private ImageView mIvViewReply;

    /**
     * When set, folder taps go here instead of opening the default folder preview.
     */
    private ScheduleCommentAdapter.OnFolderClickListener mOnFolderClickListener;

    /**
     * Finds each child view once and installs listeners that read the current listener and
     * position at tap time, so nothing needs re-registering per bind.
     */
    public ReplyViewHolder(View itemView, int typeFrom, String sourceId) {
        super(itemView);
        mContext = itemView.getContext();
        mTypeFrom = typeFrom;
        mSourceId = sourceId;
        mRivAvatar = itemView.findViewById(R.id.riv_avatar);
        mTvUserName = itemView.findViewById(R.id.tv_user_name);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvCommentContent = itemView.findViewById(R.id.tv_comment_content);
        mNglCommentImages = itemView.findViewById(R.id.ngl_comment_images);
        mLlContentContainer = itemView.findViewById(R.id.ll_other_content_container);
        mTvSource = itemView.findViewById(R.id.tv_source);
        mIvReply = itemView.findViewById(R.id.iv_reply);
        divider = itemView.findViewById(R.id.divider);
        mIvmoreAction = itemView.findViewById(R.id.iv_more_action);
        mTvLocation = itemView.findViewById(R.id.tv_location);

        mLlTitle = itemView.findViewById(R.id.ll_title);

        try {
            mTvReplyUserName = itemView.findViewById(R.id.tv_reply_user_name);
            mLlReply = itemView.findViewById(R.id.ll_reply);
            mIvViewReply = itemView.findViewById(R.id.iv_view_reply);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new SelectableTextHelper(mTvCommentContent);

        // The avatar, the whole row and the content text all route to this holder's own onClick
        // and onLongClick, which branch by view id.
        mRivAvatar.setOnClickListener(this);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        mTvCommentContent.setOnLongClickListener(this);

        // 预览图片
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int index, ArrayList<IPreviewModel> list) {
                // Opens the image preview at the tapped index over the whole list, passing the
                // type and source id given to this constructor.
                PreviewUtil.previewNormalImages(mContext, list, index, typeFrom, sourceId, "");
            }
        });
        mGlobalEntity = new GlobalEntity();
        mTvLocation.setOnClickListener(this);
        // Reports getLayoutPosition at tap time so the index follows the holder after reuse.
        RxViewUtil.clicks(mIvViewReply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onViewReplyClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Must be called for each reply shown; each optional part is set in both its present and
     * absent branch so nothing from a previous reply survives reuse.
     */
    public void bind(IReply reply) {
        //头像
        final Contact user = reply.getUser();
        itemView.setTag(user.contactId);

        ImageLoader.displayAvatar(mContext, user.avatar, mRivAvatar);
        // onClick reads this tag back as the contact id to open; the row tag above holds the same
        // id.
        mRivAvatar.setTag(user.contactId);
        //用户名
        mTvUserName.setText(user.fullName);
        //讨论时间
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext
                , DateUtil.getDateFromAPI(reply.getCreateTime())));
        //讨论内容
        mTvCommentContent.insertGif(SpannableUtil.convertStrToSpannable(reply.getContent(), mContext));

        //动态里面回复评论时，要显示的 呼应回复人名字
        if (reply.getUserReplyTo() != null) {
            // A reply to someone shows the replied-to name and the view-reply button; otherwise
            // both are hidden.
            mLlReply.setVisibility(View.VISIBLE);
            mIvViewReply.setVisibility(View.VISIBLE);
            mTvReplyUserName.setText(reply.getUserReplyTo().fullName);
        } else {
            mLlReply.setVisibility(View.GONE);
            mIvViewReply.setVisibility(View.GONE);
        }

        // Text lengths vary between replies, so the names and their containers are re-measured
        // after the new text is set.
        mTvUserName.postInvalidate();
        mTvUserName.requestLayout();
        mTvReplyUserName.postInvalidate();
        mTvReplyUserName.requestLayout();
        mLlReply.requestLayout();
        mLlTitle.requestLayout();

        // LinkMovementMethod makes clickable spans in the converted content respond to taps.
        mTvCommentContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCommentContent.setTag(user.contactId);
        // 来源
        if (reply.getSource() != null) {
            // The source text is set when present and cleared otherwise, so a recycled holder
            // does not keep the previous reply's source.
            mTvSource.setText(String.format(ResUtil.getStringRes(R.string.post_source_format), reply.getSource()));
        } else {
            mTvSource.setText("");
        }

        // The reply listener is reinstalled on each bind and reports the layout position at tap
        // time.
        mIvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onReply(ReplyViewHolder.this, getLayoutPosition());
                }
            }
        });
        // The grid is hidden first and setCommentPics shows it again only when there is at least
        // one image or video, so a reused holder does not keep old images.
        mNglCommentImages.setVisibility(View.GONE);
        //图片，文件夹，附件
        List<PostAttachmentFolder> folderList = reply.getFolderList();
        final List<PostAttachment> documentList = reply.getDocumentList();
        // Video documents join the picture grid here; setCommentDocument skips them, so videos
        // show in the grid and not as document rows.
        setCommentPics(reply.getPicList(), documentList);

        // With no folders and no documents the container is hidden; otherwise its old rows are
        // removed before folder rows and then document rows are added.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlContentContainer.setVisibility(View.GONE);
        } else {
            mLlContentContainer.setVisibility(View.VISIBLE);
            mLlContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }

        // 是否显示更多操作按钮
        final boolean isCurrentUser = mGlobalEntity.getCurUserId().equals(reply.getUser().contactId);
        mIvmoreAction.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
        mIvmoreAction.setOnClickListener(this);

        // Location text shows only when the reply has one; its tap goes to onLocationClicked.
        UpLoadLocation location = reply.getLocation();
        if (location == null) {
            mTvLocation.setVisibility(View.GONE);
        } else {
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(location.name);
        }
    }

    /**
     * 设置文件夹附件
     */
    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {
        // Adds one clickable row per folder, in list order, to the shared attachment container; a
        // null list adds nothing.
        if (folderList == null) return;
        for (int i = 0; i < folderList.size(); i++) {
            final PostAttachmentFolder folder = folderList.get(i);
            String folderName = folder.originalFileName;
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder,
                    mLlContentContainer, false);
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_folder_name);
            nameView.setText(folderName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the folder listener when set, otherwise opens the folder preview
                    // directly.
                    if (mOnFolderClickListener != null) {
                        mOnFolderClickListener.onFolderClick(folder);
                    } else {
                        PreviewUtil.previewFolder(mContext, folder);
                    }
                }
            });
            mLlContentContainer.addView(itemView);
        }
    }

    /**
     * 设置文档附件（视频除外）
     */
    private void setCommentDocument(final List<PostAttachment> documentList) {
        if (documentList == null) return;
        for (int i = 0; i < documentList.size(); i++) {
            final PostAttachment postDoc = documentList.get(i);
            String docName = postDoc.originalFileName;
            // Videos are skipped because setCommentPics already put them into the image grid.
            if (FileUtil.isVideo(docName)) continue;
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document,
                    mLlContentContainer, false);
            // Task comments use a gray row background, other comments white.
            if (isTaskComment) {
                itemView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray_f5));
            } else {
                itemView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
            }
            TextView documentNameView = (TextView) itemView.findViewById(R.id.tv_doc_name);
            ImageView docIconView = (ImageView) itemView.findViewById(R.id.iv_doc_icon);
            documentNameView.setText(docName);
            docIconView.setImageResource(FileUtil.getFileTypeImgRes(docName));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewUtil.previewFile(mContext, postDoc);
                }
            });
            mLlContentContainer.addView(itemView);
        }
    }

    /**
     * 设置图片
     */
    //侦测文件转图片显示
    private void setCommentPics(List<PostAttachment> picList, List<PostAttachment> documentList) {
        // A null picture list becomes a new empty one so videos can still be collected. Example:
        // two pictures and two documents, of which FileUtil.isVideo accepts one, give a grid of
        // three items, and only the other document becomes a row.
        if (picList == null) picList = new ArrayList<>();
        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                final PostAttachment document = documentList.get(i);
                String docName = document.originalFileName;
                if (FileUtil.isVideo(docName)) {
                    picList.add(document);
                }
            }
        }
        if (picList != null && picList.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(picList);
        }
    }


    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; a view id matching no case is ignored, and the
        // listener cases do nothing while no ReplyActionListener is set.
        switch (v.getId()) {
            case R.id.item_view_comment:
                if (mActionListener != null) {
                    mActionListener.onItemClick(this);
                }
                break;
            case R.id.tv_location:
                if (mActionListener != null) {
                    mActionListener.onLocationClicked(this);
                }
                break;
            case R.id.iv_more_action:
                if (mActionListener != null) {
                    mActionListener.onMoreAction(this);
                }
                break;
            case R.id.riv_avatar:
                // The tag set in bind holds the author's contact id; an empty or missing id opens
                // nothing.
                String contactId = (String) v.getTag();
                if (!TextUtils.isEmpty(contactId))
                    Bundler.contactDetailActivity(contactId).start(mContext);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mActionListener != null) {
            mActionListener.onItemLongClick(this);
        }
        // Returns false, so the long press is not reported as consumed and the view's own
        // long-press handling can still run.
        return false;
    }

    /**
     * The listener is read at tap time, so it can be set before or after bind.
     */
    public void setActionListener(ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setOnFolderClickListener(ScheduleCommentAdapter.OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }

    public interface ReplyActionListener {
        void onReply(ReplyViewHolder replyViewHolder, int position);

        void onItemClick(ReplyViewHolder replyViewHolder);

        void onItemLongClick(ReplyViewHolder replyViewHolder);

        void onLocationClicked(ReplyViewHolder replyViewHolder);

        void onMoreAction(ReplyViewHolder replyViewHolder);

        void onViewReplyClick(int position);
    }

    /**
     * Changes document row backgrounds from the next bind on.
     */
    public void setTaskComment(boolean taskComment) {
        isTaskComment = taskComment;
    }
}
