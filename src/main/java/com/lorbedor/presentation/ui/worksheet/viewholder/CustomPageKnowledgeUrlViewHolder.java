/*
 * Shows one knowledge item of a custom page as a RecyclerView row and wires the row's actions. The
 * constructor inflates the row layout, lets ButterKnife fill the view fields and subscribes the
 * click handlers once. bind is then called for each component shown and stores it in mComponent,
 * which every handler reads when it fires. bind switches the row between a loading layout, an
 * empty view and one content section chosen by the node's type: a picture or video thumbnail, a
 * plain file card or a link card.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;

import rx.functions.Action1;

public class CustomPageKnowledgeUrlViewHolder extends RecyclerView.ViewHolder {

    /**
     * ButterKnife.bind in the constructor fills each view field from the id in its annotation; the
     * fields are package-private so the binder in this package can assign them.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;
    @BindView(R.id.iv_video_thumb)
    ImageView mIvVideoThumb;
    @BindView(R.id.rl_pic_video)
    RelativeLayout mRlPicVideo;
    @BindView(R.id.iv_file_type)
    ImageView mIvFileType;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.ll_progress_layout)
    LinearLayout mLlProgressLayout;
    @BindView(R.id.tv_file_unauthorized)
    TextView mTvFileUnauthorized;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.ll_layout_common_file)
    LinearLayout mLlLayoutCommonFile;
    @BindView(R.id.btn_link_open)
    Button mBtnLinkOpen;
    @BindView(R.id.tv_link_unauthorized)
    TextView mTvLinkUnauthorized;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ll_layout_link_file)
    LinearLayout mLlLayoutLinkFile;

    /**
     * Taken from the parent in the constructor and used to start every preview, player and web
     * view activity.
     */
    private final Context mContext;
    HashMap<String, String> extraParams = new HashMap<>();

    /**
     * The component from the latest bind call, null until then. Because the holder is recycled,
     * the click handlers read this field when they fire instead of capturing a component.
     */
    private CustomPageData.CustomPageComponent mComponent;

    public CustomPageKnowledgeUrlViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_knowledge_url, parent, false));
        // Binding must come before the subscriptions below, which need mIvFullScreen and the other
        // view fields already set.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // Full-screen preview: pictures open the image previewer, while links and files both open
        // the file previewer. isLink is tested before isFile, and a node matching none of the
        // three is ignored.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    if (mComponent.node.isPicture()) {
                        PreviewUtil.previewImageForKC(mContext, mComponent.node);
                    } else if (mComponent.node.isLink()) {
                        PreviewUtil.previewFileForKC(mContext, mComponent.node);
                    } else if (mComponent.node.isFile()) {
                        PreviewUtil.previewFileForKC(mContext, mComponent.node);
                    }
                } catch (Exception e) {
                    // Any exception, including one from a null mComponent or node before the first
                    // bind, is caught here and only printed.
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mIvVideoThumb).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openVideo();
            }
        });

        RxViewUtil.clicks(mBtnLinkOpen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the node's origin_link_url, the same text bind shows in mTvLink for link
                // nodes.
                Bundler.webViewActivity(mComponent.node.origin_link_url, null, null).start(mContext);
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm opens the same file previewer that the full-screen icon uses for files.
                PreviewUtil.previewFileForKC(mContext, mComponent.node);
            }
        });
    }

    /**
     * Reads the video path and thumbnail from the current node. If mComponent or its node is null,
     * the exception is caught, thumbnailUrl is reset and url stays null, so the empty check below
     * returns without starting the player.
     */
    private void openVideo() {
        String url = null;
        String thumbnailUrl = null;
        try {
            url = mComponent.node.file_path;
            thumbnailUrl = mComponent.node.thumbnail;
        } catch (Exception e) {
            e.printStackTrace();
            thumbnailUrl = "";
        }
        // A null or empty path starts nothing.
        if (TextUtils.isEmpty(url)) return;
        Bundler.videoPlayerActivity(url, thumbnailUrl).start(mContext);
    }

    /**
     * Every branch below sets the visibility of each content container again, because a recycled
     * holder keeps whatever the previous component left visible.
     */
    public void bind(CustomPageData.CustomPageComponent component) {
        this.mComponent = component;
        handleTitleShow(component);
        // Defaults for every state: action bar shown and refresh icon hidden. The branches below
        // hide the action bar where it does not apply.
        mLlActionBar.setVisibility(View.VISIBLE);
        mIvRefresh.setVisibility(View.GONE);

        // Loaded: the loading layout is hidden and its refreshing state is set to false.
        if (component.isKnowledgeLoaded) {
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.postRefreshing(false);

            // Loaded but with no node: only the empty view is shown, without the action bar.
            if (component.node == null) {
                mLlActionBar.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mRlPicVideo.setVisibility(View.GONE);
                mLlLayoutCommonFile.setVisibility(View.GONE);
                mLlLayoutLinkFile.setVisibility(View.GONE);
            } else {
                mLlActionBar.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);

                // Picture and video share the thumbnail container; only a video shows
                // mIvVideoThumb, whose click opens the player.
                if (component.node.isPicture()) {
                    mRlPicVideo.setVisibility(View.VISIBLE);
                    mIvVideoThumb.setVisibility(View.GONE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                    loadThumb(component.node);
                } else if (component.node.isVideo()) {
                    mRlPicVideo.setVisibility(View.VISIBLE);
                    mIvVideoThumb.setVisibility(View.VISIBLE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                    loadThumb(component.node);
                } else if (component.node.isFile()) {
                    mRlPicVideo.setVisibility(View.GONE);
                    // Links are handled only inside the file branch, so a link node that does not
                    // also pass isFile falls to the last branch and shows no content section.
                    if (component.node.isLink()) {
                        mLlLayoutCommonFile.setVisibility(View.GONE);
                        mLlLayoutLinkFile.setVisibility(View.VISIBLE);
                        mTvLink.setText(component.node.origin_link_url);
                    } else {
                        mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                        mLlLayoutLinkFile.setVisibility(View.GONE);
                        mLlLayoutLinkFile.setVisibility(View.GONE);

                        mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                        // Plain file: the icon is chosen by FileUtil from node_name, and the size
                        // text comes from FileUtil.getFormatSize of node.size.
                        mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(component.node.node_name));
                        mTvFileSize.setText(FileUtil.getFormatSize(component.node.size));
                    }
                } else {
                    // Any other node type shows no content section, leaving only the title and
                    // action bar.
                    mRlPicVideo.setVisibility(View.GONE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                }
            }
        } else {
            // Not loaded yet: only the refresh layout is shown, with refreshing set to true, and
            // everything else, including the empty view, is hidden.
            mLlActionBar.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.postRefreshing(true);
            mEmptyView.setVisibility(View.GONE);
            mRlPicVideo.setVisibility(View.GONE);
            mLlLayoutCommonFile.setVisibility(View.GONE);
            mLlLayoutLinkFile.setVisibility(View.GONE);
        }
    }

    private void loadThumb(Node node) {
        // Loads the node's thumbnail URL into mIvThumb; bind uses it for both pictures and videos.
        ImageLoader.displayImage(mContext, node.thumbnail, mIvThumb);
    }

    /**
     * The title is shown only when mobile is non-null and titleVisible is set. The text is reset
     * to an empty string when there is no title, so a recycled row does not keep the previous one.
     * For example, a component with mobile null gets a hidden, empty title.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        mTvTitle.setVisibility(component.mobile  != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile  != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }
}
