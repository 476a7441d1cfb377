/*
 * Shows a share panel for a previewed file or image and sends each button to chat, post, task,
 * external share, link copy or a system share. Arguments arrive through Bundler into the @Arg
 * fields and the presenter is injected. initData then hands the preview, node and caller class to
 * the presenter before labels and click handlers are set up. When the presenter says sharing must
 * first be opened, checkOpenSharePermission asks it to change the node's visibility, and
 * refreshView later replays the remembered button. The presenter drives navigation back through
 * the IFileDispatchShareView callbacks, and authority edits made on another page return as
 * EventBus events keyed by this class and the node id.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class FileDispatchShareActivity extends BaseActivityV2 implements IFileDispatchShareView {

    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.tv_share_file_preview_authority)
    TextView mTvShareFilePreviewAuthority;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.gl_dialog_file_share)
    GridLayout mGlDialogFileShare;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;

    /**
     * Caller class, passed to the presenter and to every page opened from here.
     */
    @Arg
    public Class mClass;
    @Arg
    public PreviewModel mPreviewModel;
    /**
     * Whether the previewed file is stored locally; moreBtnClick shares a PreviewFile directly
     * only when this is true.
     */
    @Arg
    public boolean mIsDownloaded;
    /**
     * Knowledge-center node. It may be null on entry and can be filled in later by updateNode; the
     * share and copy-link paths do nothing without it.
     */
    @Arg
    public Node mNode;

    /**
     * Reused list of local files for the chat and post pages; handleShareFiles clears and refills
     * it before each use.
     */
    private ArrayList<File> mShareFiles = new ArrayList<>();
    /**
     * The button that last started a share attempt. refreshView reads it to replay that action
     * once visibility has been opened.
     */
    private View mClickView;

    @Inject
    IFileDispatchSharePresenter mPresenter;

    @Override
    protected void initInjector() {
        // The @Arg fields must be filled from the intent before the presenter or any view code
        // reads them.
        Bundler.inject(this);
        DaggerDispatchComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Registered here and unregistered in onDestroy, so onFileShareAuthorityEdit receives
        // events only while the activity is alive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every release except API 26 (Build.VERSION_CODES.O), where the
        // request is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected void setView() {
        // Whenever the layout contains the QR-code share entry, it is removed from the grid, so
        // that entry never shows on this panel.
        if (mGlDialogFileShare.findViewById(R.id.dbt_file_share_qr_code) != null) {
            mGlDialogFileShare.removeView(mGlDialogFileShare.findViewById(R.id.dbt_file_share_qr_code));
        }
        //点击空白关闭
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        // The mDbtFileShareWechat and mDbtFileShareCircle buttons are hidden together whenever
        // isNeedHideWxShare returns true.
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
        // The QQ button is shown only for the isLorbeDor build and hidden for every other one.
        if (OemTypeEnumBiz.isLorbeDor()) {
            mDbtFileShareQq.setVisibility(View.VISIBLE);
        } else {
            mDbtFileShareQq.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The presenter is initialised first because initViewShow and every click handler query
        // it.
        mPresenter.init(mPreviewModel, mNode, mClass);
        initViewShow();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViewShow() {
        // Knowledge-center files show the authority row, either from the node passed in or from
        // one fetched now; all other files lose that row and part of the grid.
        if (mPresenter.isFileFormKnowledge()) {
            if (mNode != null) {
                //设置文件预览权限的显示
                setAuthorityShow();
            } else {
                // With no node yet, the presenter fetches one, and updateNode fills in the labels
                // when it is delivered.
                mPresenter.getNodeDetail();
            }
        } else {
            setMoreBtnShow();
            updateViewVisibleContent();
        }
    }

    private void updateViewVisibleContent() {
        mLlKnowledgeAuthority.setVisibility(View.GONE);
        // Removes four grid children starting at index 3. Which buttons disappear depends only on
        // their order in the layout, so reordering the grid changes what is hidden.
        mGlDialogFileShare.removeViews(3, 4);
    }

    private void setMoreBtnShow() {
        // This only grays the text and the button stays clickable. When moreBtnClick reaches this
        // case, it shows the download-first toast and closes the panel.
        if (mPreviewModel instanceof PreviewFile && mNode != null && !mIsDownloaded) {
            mDbtFileShareMore.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    private void setAuthorityShow() {
        if (mNode != null) {
            // Sets the two labels from visible_type. Types 1 and 4 each set a fixed title and
            // clear the member line. Type 2 shows the creator's name when project_id is empty;
            // otherwise it shows the project name, or the company string if that name is empty.
            // Any other value is only logged and the labels stay as they were.
            if (mNode.visible_type == 1) {
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_close);
                mTvShareVisibleMembers.setText("");
            } else if (mNode.visible_type == 4) {
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_all);
                mTvShareVisibleMembers.setText("");
            } else if (mNode.visible_type == 2) {
                if (TextUtils.isEmpty(mNode.project_id)) {
                    mTvShareVisibleMembers.setText(mNode.getCreator().fullName);
                    mTvShareFilePreviewAuthority.setText(R.string.share_file_authority_title_friend);
                } else {
                    mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_member);
                    if (!TextUtils.isEmpty(mNode.project_name)) {
                        mTvShareVisibleMembers.setText(mNode.project_name);
                    } else {
                        mTvShareVisibleMembers.setText(R.string.company);
                    }
                }
            } else {
                L.e("无法对应的链接预览权限类型: visible_type= " + mNode.visible_type);
            }
        }
    }

    private void setListener() {
        //修改分享权限
        RxViewUtil.clicks(mLlKnowledgeAuthority).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mNode != null) {
                            if (mNode.can_change_sharable) {
                                // The edit page receives this class and the node id, so
                                // onFileShareAuthorityEdit can match the EventFileAuthorityEdit it
                                // sends back.
                                Bundler.fileDispatchAuthorityEditActivity(mNode, FileDispatchShareActivity.this.getClass(), mNode.node_id).start(FileDispatchShareActivity.this);
                            } else {
                                Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_cannot_edit_link), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mDbtFileShareSendMsg).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each share button follows this pattern: share at once when no opening is
                        // needed, otherwise try to open sharing. mClickView is set in both cases
                        // so that refreshView can replay this button.
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(1);
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareSendMsg;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareSendPost).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(2);
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareSendPost;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareAddTask).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            mPresenter.share(3);
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareAddTask;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareWechat).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                // These two buttons close the panel after sharing. With no node,
                                // getShareBuilder returns null, nothing is shared and the panel
                                // stays open.
                                builder.build().share(1);
                                finish();
                            }
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareWechat;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareCircle).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                builder.build().share(2);
                                finish();
                            }
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareCircle;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareQq).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null) {
                                // On this direct path the panel stays open after sharing, while
                                // the replay in refreshView closes it.
                                builder.build().share(8);
                            }
                        } else {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareQq;
                    }
                });
        RxViewUtil.clicks(mDbtFileShareCopyLink).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Copy link skips the permission check and copies share_url only when a
                        // node exists; otherwise the click does nothing.
                        if (mNode != null) {
                            AppUtil.copy(mNode.share_url);
                            finish();
                        }
                    }
                });
        RxViewUtil.clicks(mDbtFileShareMore).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mPresenter.needOpenSharedPermission()) {
                            moreBtnClick();
                        } else {
                            // More makes the same can_change_sharable check as the other buttons.
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareMore;
                    }
                });
    }

    /**
     * Expects mNode to be set. Only a node with can_change_sharable gets the visibility update;
     * otherwise a no-permission toast is shown and nothing is replayed.
     */
    private void checkOpenSharePermission() {
        if (mNode.can_change_sharable) {
            mPresenter.updateNodeVisibleType();
        } else {
            Toast.makeText(this, getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void gotoSendLocalImageTask() {
        ArrayList<ImageFile> imageFiles = new ArrayList<>();
        // Assumes the preview is a PreviewImage. The image is added only if its file exists and is
        // non-empty, so the task page may receive an empty list.
        File file = new File(((PreviewImage) mPreviewModel).getFilePath());
        if (file.exists() && file.length() > 0) {
            imageFiles.add(new ImageFile(file));
        }
        Bundler.shareTaskListActivity(3, mClass, "").mShareImages(imageFiles).mIsShare(false).start(this);
        finishView();
    }

    @Override
    public void gotoTaskSelectPage(String content) {
        Bundler.shareTaskListActivity(1, mClass, content).start(this);
    }

    @Override
    public void gotoSendMsgPage() {
        //本地视频 type=4, 本地图片 type=3, 其他 type=1
        if (mPreviewModel instanceof PreviewImage) {
            // Only local previews attach mShareFiles; remote images take the same path as every
            // other preview.
            if (((PreviewImage) mPreviewModel).isLocalFile()) {
                handleShareFiles();
                if (((PreviewImage) mPreviewModel).isVideo) {
                    Bundler.chatSelectActivity(4, null, mClass).mShareFiles(mShareFiles).start(this);
                } else {
                    Bundler.chatSelectActivity(3, null, mClass).mShareFiles(mShareFiles).start(this);
                }
            } else {
                Bundler.chatSelectActivity(1, null, mClass).start(this);
            }
        } else {
            Bundler.chatSelectActivity(1, null, mClass).start(this);
        }
    }

    private void handleShareFiles() {
        // Clearing first keeps files from earlier calls out of the list; a missing or zero-length
        // file leaves the list empty.
        mShareFiles.clear();
        File file = new File(((PreviewImage) mPreviewModel).getFilePath());
        if (file.exists() && file.length() > 0) {
            mShareFiles.add(file);
        }
    }

    @Override
    public void gotoSendPostPage() {
        Bundler.newSendPostActivity(1, null, null, mClass).start(this);
    }

    @Override
    public void gotoSendLocalImagePost() {
        handleShareFiles();
        Bundler.newSendPostActivity(1, null, null, mClass).mShareFileList(mShareFiles).start(this);
        finishView();
    }

    @Override
    public void updateNode(Node node) {
        // Receives the node from the presenter, for example after the fetch started in
        // initViewShow, and redraws the labels from it.
        mNode = node;
        setAuthorityShow();
    }

    @Override
    public void refreshView() {
        Toastor.showToast(this, R.string.open_share_permisson);
        if (mNode != null) {
            // The node is marked with type 4 locally, so the labels match the opened state without
            // a new fetch. Other screens learn of the change through EventFolderPermissonChange.
            mNode.visible_type = 4;
        }
        setAuthorityShow();
        MDEventBus.getBus().post(new EventFolderPermissonChange(mNode.node_id));
        // After 1000 ms, the remembered button's action runs as if it had been clicked again. Copy
        // link never sets mClickView, so it has no case here, and any other id falls to default.
        mClickView.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (mClickView.getId()) {
                    case R.id.dbt_file_share_send_msg:
                        mPresenter.share(1);
                        break;
                    case R.id.dbt_file_share_send_post:
                        mPresenter.share(2);
                        break;
                    case R.id.dbt_file_share_add_task:
                        mPresenter.share(3);
                        break;
                    case R.id.dbt_file_share_wechat:
                        ShareUtil.Builder builder = getShareBuilder(mNode);
                        if (builder != null) {
                            builder.build().share(1);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_circle:
                        builder = getShareBuilder(mNode);
                        if (builder != null) {
                            builder.build().share(2);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_qq:
                        builder = getShareBuilder(mNode);
                        if (builder != null) {
                            builder.build().share(8);
                            finish();
                        }
                        break;
                    case R.id.dbt_file_share_more:
                        moreBtnClick();
                        break;
                    default:
                        break;
                }
            }
        }, 1000);
    }

    private void moreBtnClick() {
        // For non-knowledge files: a downloaded PreviewFile goes to the system share and the panel
        // closes. A video image needs an existing local file, otherwise a toast is shown and the
        // panel stays open. A non-video image goes to presenter.openImage and returns without
        // finishing. Anything else shows the download-first toast and falls through to finish.
        if (!mPresenter.isFileFormKnowledge()) {
            if (mPreviewModel instanceof PreviewFile && mIsDownloaded) {
                AppOpenUtil.shareFileDirectly(this, ((PreviewFile) mPreviewModel).getFilePath());
                finishView();
                return;
            } else if (mPreviewModel instanceof PreviewImage) {
                PreviewImage image = (PreviewImage) mPreviewModel;
                if (FileUtil.isVideo(image.getName())) {
                    if (TextUtils.isEmpty(image.getFilePath())) {
                        Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    File file = new File(image.getFilePath());
                    if (!file.exists() || !file.isFile()) {
                        Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    AppOpenUtil.shareFileDirectly(this, image.getFilePath());
                    finishView();
                } else {
                    mPresenter.openImage(image.getOrigin(), mPreviewModel.getName());
                }
                return;
            } else {
                Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Knowledge files share the node's link through ShareUtil with channel 0; without a
            // node, only an error is logged before the panel closes.
            if (mNode != null) {
                ShareUtil.Builder builder = getShareBuilder(mNode);
                if (builder != null) {
                    builder.build().share(0);
                }
            } else {
                L.e("属于知识中心的文件, 但是没有传递 文件的 Node");
            }
        }
        finish();
    }

    @Subscribe
    public void onFileShareAuthorityEdit(EventFileAuthorityEdit event) {
        // Only events for this class and this node id are applied: the new type is stored on the
        // node and the labels are redrawn. mNode must be non-null here because node_id is read
        // during the check.
        if (event != null && event.check(getClass(), mNode.node_id)) {
            mNode.visible_type = event.nodeShareType;
            setAuthorityShow();
        }
    }

    private ShareUtil.Builder getShareBuilder(Node node) {
        // The builder carries the node name as title, the string resource filled with the current
        // app name as text, a fixed icon and the node's share URL. A null node returns null, so
        // callers skip sharing.
        if (node != null) {
            ShareUtil.Builder shareBuilder = new ShareUtil.Builder(this)
                    .mTitle(node.node_name)
                    .mText(res().getString(R.string.share_from_bimfish_knowledge, OemTypeEnumBiz.mCurrentAppName))
                    .mImageId(R.drawable.icon_share_knowledge)
                    .mUrl(node.share_url);
            return shareBuilder;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class.
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
