/*
 * Shows one level of a tree of Node items as a list. From it the user can open folders, search,
 * upload pictures, save links, create folders and act on a single file or folder through bottom
 * sheets. Loading and changes go through the injected presenter, and results arrive through the
 * INodeListView methods renderNodes, showLoading, hideLoading, downloadNodes and userExitRoot. The
 * activity registers on the event bus in initInjector and unregisters in onDestroy. Its @Subscribe
 * handlers refresh the list, start a move, queue uploads or show a snackbar when another screen
 * reports back. lastTitle is a stack of folder names that mirrors navigation, so back presses can
 * restore the toolbar title.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class NodeListActivity extends BaseActivityV2 implements INodeListView {

    /**
     * This and the other view fields below are assigned by NodeListActivity$$ViewBinder and nulled
     * by its unbinder. They are package-private so that binder can set them directly.
     */
    RecyclerView mRecyclerView;
    /**
     * When true, each FAB action wired through initFab shows the invalid_net toast instead of
     * running.
     */
    boolean outdated;
    /**
     * Holds one of the Type constants. STAR_FILE hides the FAB menu and the first options-menu
     * item, and selects the star-file empty state.
     */
    int type;
    /**
     * initNode builds a node from type only when this is still null at initData. A node that is
     * already set is used as the root.
     */
    Node rootNode;
    /**
     * Handed to the presenter through initSharedClick before the first load.
     */
    boolean isSharedClick = false;
    /**
     * Together with type, decides whether the FAB menu is shown and whether the default
     * empty-state subtitle is set.
     */
    boolean editable = true;
    /**
     * When true, the empty-state subtitle becomes open_it_for_web. This is checked before
     * editable.
     */
    boolean isFromShareKCFolderUrl;

    CommonEmptyLayout mEmptyView;
    NestedScrollView mVEmpty;
    RefreshLayout mRefreshLayout;
    View mVCover;
    FloatingActionButton mFabUploadPic;
    FloatingActionButton mFabSaveLink;
    FloatingActionButton mFabUploadFile;
    FloatingActionButton mFabCreateFolder;
    FloatingActionsMenu mFabMenu;

    private KCNodeAdapter mAdapter;
    @Inject
    INodeListPresenter mPresenter;
    private SearchCallback mSearchCallback;
    private MenuItem mSearchMenu;
    /**
     * The file or folder chosen for a move while the folder picker is open.
     * onSelectedMoveToFolderEvent consumes it and then clears it.
     */
    private Node mTempNodeForMove;
    /**
     * Each loadNodes call pushes a title here and onBackPressed pops one. The list is cleared and
     * nulled in onDestroy.
     */
    private ArrayList<String> lastTitle = new ArrayList<>();
    /**
     * The maximum number of pictures the picture picker is opened with.
     */
    private static final int IMAGE_COUNT = 9;

    /**
     * The presenter is injected first, then Bundler fills the extra-driven fields such as type,
     * rootNode and editable. Event-bus registration comes last and is matched by the unregister in
     * onDestroy.
     */
    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * Wires the list adapter and its click routing, pull-to-refresh, the FAB actions and the cover
     * behind the FAB menu. It reads type and editable, so they must already be set.
     */
    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no nodes. renderNodes fills it once the presenter delivers a
        // level.
        mAdapter = new KCNodeAdapter(null, true);
        mAdapter.setListener(new KCNodeAdapter.SimpleNodeClickListener() {

            @Override
            public void onFolderAction(Node node) {
                showFolderActions(node);
            }

            @Override
            public void onFileAction(Node node) {
                showFileActions(node);
            }

            @Override
            public void onImageClick(final Node node) {
                // Only image nodes from the current rows are collected, so the preview index is
                // the clicked node's place among images, not among all rows. For rows [folder,
                // imgA, doc, imgB], clicking imgB gives a list of two and index 1.
                Observable.from(mAdapter.mNodes)
                        .filter(PreviewUtil.KC_NODE_IMAGE_FILTER)
                        .toList()
                        .subscribe(new SimpleSubscriber<List<Node>>() {
                            @Override
                            public void onNext(List<Node> nodes) {
                                PreviewUtil.previewImagesForKC(NodeListActivity.this, nodes, nodes.indexOf(node));
                            }
                        });
            }

            @Override
            public void onLinkClick(Node node) {
                PreviewUtil.previewFileForKC(NodeListActivity.this, node);
            }

            @Override
            public void onFileClick(Node node) {
                PreviewUtil.previewFileForKC(NodeListActivity.this, node);
            }

            @Override
            public void onFolderClick(Node node) {
                // Opening a folder during a search first closes the search, which re-enables
                // refresh and restores the empty view before the new level loads.
                if (mIsSearchMode) {
                    hideSearch();
                    mSearchCallback.onSearchClose();
                }
                loadNodes(node);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Each pull-down gesture asks the presenter to reload the current level.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                mPresenter.refreshNodes();
            }
        });

        // FAB actions are wired only for an editable, non-star list. Otherwise the whole menu is
        // hidden. The same condition controls whether onSearchClose brings the menu back.
        if (type != Type.STAR_FILE && editable) {
            initFab(mFabUploadPic, new Action0() {
                @Override
                public void call() {
                    // Opens the picture picker with up to IMAGE_COUNT images and the camera
                    // option, targeting the folder from prepareNode.
                    Bundler.kcSelectPicActivity(NodeListActivity.class, null)
                            .mImageCount(IMAGE_COUNT)
                            .mIsShowCamera(true)
                            .mFolder(mPresenter.prepareNode())
                            .selectMode(1)
                            .start(NodeListActivity.this);
                }
            });

            initFab(mFabSaveLink, new Action0() {
                @Override
                public void call() {
                    Bundler.saveLinkActivity(true)
                            .folder(mPresenter.prepareNode())
                            .start(NodeListActivity.this);
                }
            });

            initFab(mFabCreateFolder, new Action0() {
                @Override
                public void call() {
                    showCreateFolderDialog();
                }
            });
        } else {
            mFabMenu.setVisibility(View.GONE);
        }

        // Tapping the cover collapses the menu. The listener below shows the cover on expand and
        // hides it on collapse.
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });

        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnimUtil.showCover(mVCover);
            }

            @Override
            public void onMenuCollapsed() {
                AnimUtil.hideCover(mVCover);
            }
        });

        initEmptyView();
    }

    /**
     * Fills the empty-state view according to type. For a non-star list the title is always
     * empty_file, but the subtitle is only set for shared-URL entry or an editable list. Otherwise
     * it keeps its current value, which is null after onShowSearch cleared it. The star list sets
     * a title and icon but no subtitle. onSearchClose calls this again to restore the subtitle.
     */
    private void initEmptyView() {
        if (type != Type.STAR_FILE) {
            mEmptyView.setTitle(getString(R.string.empty_file));
            if (isFromShareKCFolderUrl){
                mEmptyView.setSubtitle(getString(R.string.open_it_for_web));
            } else if (editable) {
                mEmptyView.setSubtitle(getString(R.string.file_list_empty_text));
            }
            mEmptyView.setIconDrawableId(R.drawable.no_document_black);
        } else {
            mEmptyView.setTitle(getString(R.string.no_star_files));
            mEmptyView.setIconDrawableId(R.drawable.ic_knowledge_star_file_null);
        }
    }

    /**
     * Builds a bottom sheet from the folder menu and hides entries the node's permission flags
     * deny. can_edit controls both rename and move. A tap is routed to a FolderActionHandler bound
     * to this node.
     */
    private void showFolderActions(Node node) {
        BottomSheet sheet = new BottomSheet.Builder(this)
                .title(node.node_name)
                .sheet(R.menu.menu_kc_action_folder)
                .listener(new FolderActionHandler(node))
                .build();

        if (!node.can_download) {
            sheet.getMenu().findItem(R.id.menu_kc_folder_download).setVisible(false);
        }
        if (!node.can_edit) {
            sheet.getMenu().findItem(R.id.menu_kc_folder_rename).setVisible(false);
            sheet.getMenu().findItem(R.id.menu_kc_folder_move).setVisible(false);
        }
        if (!node.can_delete) {
            sheet.getMenu().findItem(R.id.menu_kc_folder_delete).setVisible(false);
        }

        sheet.show();
    }

    /**
     * Like showFolderActions, but for files. A starred node's star entry is relabelled as unstar.
     * A link's rename entry is relabelled as edit, and FileActionHandler sends that case to the
     * save-link screen instead of the rename dialog.
     */
    private void showFileActions(Node node) {
        BottomSheet sheet = new BottomSheet.Builder(this)
                .title(node.node_name)
                .sheet(R.menu.menu_kc_action_file)
                .listener(new FileActionHandler(node))
                .build();

        // starNode is called for either label, so the menu text is the only thing that shows
        // whether this tap stars or unstars.
        if (node.star) {
            sheet.getMenu().findItem(R.id.menu_kc_file_star).setTitle(getString(R.string.file_node_unstar));
        }

        if (node.isLink()) {
            sheet.getMenu().findItem(R.id.menu_kc_file_rename).setTitle(R.string.edit);
        }

        if (!node.can_download) {
            sheet.getMenu().findItem(R.id.menu_kc_file_download).setVisible(false);
        }
        if (!node.can_edit) {
            sheet.getMenu().findItem(R.id.menu_kc_file_rename).setVisible(false);
            sheet.getMenu().findItem(R.id.menu_kc_file_move).setVisible(false);
        }
        if (!node.can_delete) {
            sheet.getMenu().findItem(R.id.menu_kc_file_delete).setVisible(false);
        }

        sheet.show();
    }

    /**
     * autoDismiss(false) means neither button closes the dialog on its own, so both callbacks call
     * dismiss. An invalid name still dismisses after its toast, so the user must reopen the dialog
     * to try again.
     */
    private void showCreateFolderDialog() {
        new DialogBuilder(this).input(R.string.input_folder_name, 0, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence content) {
                String name = content.toString();

                // The blank check runs first, so an all-space name gets the empty-name toast, not
                // the invalid-character one.
                if (StringUtil.isBlank(name)) {
                    util().toastor().showToast(R.string.file_folder_name_cant_be_null);
                } else if (StringUtil.hasInvalidChars(name)) {
                    util().toastor().showToast(R.string.file_name_with_invalid_character);
                } else {
                    mPresenter.createFolder(name);
                }

                dialog.dismiss();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).autoDismiss(false).show();
    }

    /**
     * Wraps a FAB click so an outdated list only shows a toast. The menu collapses in both cases.
     */
    private void initFab(FloatingActionButton fab, final Action0 onclick) {
        RxViewUtil.clicks(fab).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (outdated) {
                    util().toastor().showToast(getString(R.string.invalid_net));
                } else {
                    onclick.call();
                }
                mFabMenu.collapse();
            }
        });
    }


    /**
     * initNode must run before loadNodes so rootNode is set for the non-share types. The presenter
     * receives its shared-click flag and type before the first load request.
     */
    @Override
    protected void initData() {
        initNode();
        mPresenter.initSharedClick(isSharedClick);
        mPresenter.init(type);
        loadNodes(rootNode);

        // onShowSearch collapses and hides the FAB menu, disables pull-to-refresh and clears the
        // empty subtitle. onSearchClose undoes each of these.
        mSearchCallback = new SearchCallback() {
            @Override
            public void onShowSearch() {
                mFabMenu.collapse();
                mRefreshLayout.setEnabled(false);
                mEmptyView.setSubtitle(null);
                mFabMenu.setVisibility(View.GONE);
            }

            @Override
            public void onSearchTextChanged(String text) {
                // Search text is lowercased before it reaches the presenter. Null or empty text
                // becomes "", the same value that onSearchClear sends.
                mPresenter.doSearch(!TextUtils.isEmpty(text) ? text.toLowerCase() : "");
            }

            @Override
            public void onSearchClear() {
                mPresenter.doSearch("");
            }

            @Override
            public void onSearchClose() {
                mRefreshLayout.setEnabled(true);
                initEmptyView();
                mPresenter.clearSearch();
                if (type != Type.STAR_FILE && editable) {
                    // The FAB menu reappears 300 ms after search closes and fades from alpha 0 to
                    // 1 over 500 ms. It only comes back for an editable non-star list, matching
                    // the condition setView uses to show it.
                    mFabMenu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFabMenu.setAlpha(0);
                            mFabMenu.setVisibility(View.VISIBLE);
                            mFabMenu.animate().alpha(1).setDuration(500).start();
                        }
                    }, 300);
                }
            }
        };
        addSearchCallback(mSearchCallback);
    }


    /**
     * The adapter is cleared first so the previous level's rows don't stay visible while the
     * presenter loads. Every call pushes exactly one title, so back navigation depends on loads
     * and pops staying paired.
     */
    private void loadNodes(Node node) {
        mAdapter.clear();
        setTitle(node.node_name);
        lastTitle.add(node.node_name);
        mPresenter.loadNodes(node);
    }

    /**
     * A rootNode that was already set is kept. MY_FILE and STAR_FILE get fixed-id root nodes,
     * SHARE_FOLDER leaves rootNode null, and any other type gets an empty Node. The
     * "file_node_mine_id" id is also checked by the move and upload handlers.
     */
    private void initNode() {
        if (rootNode != null) {
            return;
        }
        switch (type) {
            case Type.SHARE_FOLDER:
                break;
            case Type.MY_FILE:
                rootNode = new Node("file_node_mine_id", getString(R.string.my_file));
                break;
            case Type.STAR_FILE:
                rootNode = new Node("node_star_file_id", getString(R.string.star_file));
                break;
            default:
                rootNode = new Node();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching this activity while it is torn down.
        MDEventBus.getBus().unregister(this);
        lastTitle.clear();
        lastTitle = null;
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_list;
    }

    /**
     * Exactly one of the list and the empty view is visible. The empty view shows when the node
     * count is zero.
     */
    @Override
    public void renderNodes(List<Node> nodes) {
        mAdapter.setNodes(nodes, true);

        boolean isEmpty = CollectionUtil.getSize(nodes) == 0;
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mVEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Back has a fixed priority. First an expanded FAB menu collapses, then an open search closes,
     * then the presenter is asked whether it can step up a level. Only when it cannot does the
     * activity close.
     */
    @Override
    public void onBackPressed() {
        if (mFabMenu.isExpanded()) {
            mFabMenu.collapse();
            return;
        } else if (mActionMenuView != null && mActionMenuView.getVisibility() == View.VISIBLE) {
            hideSearch();
            mSearchCallback.onSearchClose();
            return;
        }

        if (mPresenter.canGoBack()) {
            // The bottom entry is never popped, so the get below always has an element. For [Root,
            // A, B] a back press leaves [Root, A] and shows A. With only [Root] the title stays
            // Root.
            if (lastTitle.size() >= 2) {
                lastTitle.remove(lastTitle.size() - 1);
            }
            setTitle(lastTitle.get(lastTitle.size() - 1));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getSearchIcon() {
        return R.drawable.btn_search_blue;
    }

    @Override
    public boolean isSearched() {
        return true;
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * The only case that returns false is the knowledge_center_only_wifi preference (default
     * false) being on while the active connection is not Wi-Fi.
     */
    private boolean networkAvailable() {

        boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);

        boolean isOnWifi = NetworkUtil.isActiveWifiConnected(this);

        return !onlyWifi || isOnWifi;
    }

    /**
     * Runs only after the storage write permission is granted. Without network under the
     * Wi-Fi-only setting, downloads are still queued, with loadStatus set to 5 and a message
     * shown. Only nodes with type 2 and can_download are considered. Link nodes among them are
     * skipped but recorded, so the message can say links were ignored.
     */
    @Override
    public void downloadNodes(final List<Node> nodes) {

        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            boolean existLink = false;
                            boolean offlineTransact = false;
                            if (!networkAvailable()) {
                                offlineTransact = true;
                                showMsg(R.string.transform_only_on_wifi);
                            }
                            ArrayList<DownloadInfo> downloadInfo = new ArrayList<>();
                            for (Node node : nodes) {
                                if (node.type == 2 && node.can_download) {
                                    if (node.isLink()) {
                                        existLink = true;
                                        continue;
                                    }
                                    DownloadInfo info = DownloadInfo.getDownloadInfo(node);
                                    if (offlineTransact) {
                                        info.loadStatus = 5;
                                    }
                                    downloadInfo.add(info);
                                }
                            }

                            // There are four messages, chosen by whether anything was queued and
                            // whether a link was skipped. The service starts only when at least
                            // one DownloadInfo was built.
                            if (downloadInfo.size() == 0) {
                                if (existLink) {
                                    showMsg(R.string.ignore_link_files);
                                } else {
                                    showMsg(R.string.folder_is_empty);
                                }
                            } else {
                                if (existLink) {
                                    showMsg(R.string.add_to_transport_list_ignore_link_files);
                                } else {
                                    showMsg(R.string.added_download_list);
                                }
                                Bundler.downloadUploadService().toDownloadInfos(downloadInfo).start(NodeListActivity.this);
                            }
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    /**
     * With a node, the root level is reloaded, which pushes another title. With null, the search
     * item and FAB menu are hidden and the list is rendered empty. That path needs
     * onCreateOptionsMenu to have set mSearchMenu already.
     */
    @Override
    public void userExitRoot(Node node) {
        if (node != null) {
            loadNodes(rootNode);
        } else {
            mSearchMenu.setVisible(false);
            mFabMenu.setVisibility(View.GONE);
            renderNodes(null);
        }
    }

    /**
     * Passes this class as the origin. The result handlers below check getClass() to act only on
     * results that belong to this activity.
     */
    public void shareNode(Node node) {
        Bundler.fileDispatchShareActivity(getClass(), PreviewFile.from(node))
                .mNode(node)
                .mClass(getClass())
                .mIsDownloaded(false)
                .start(this);
    }

    /**
     * A snackbar is shown only when the event matches this class. The sticky EventFileDispatch is
     * removed in every case, including a null or non-matching event. The two handlers below follow
     * the same rule.
     */
    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        if (postResultEvent != null) {
            if (postResultEvent.check(getClass(), null)) {
                showGotoSeeSnackBar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler.postDetailActivity(postResultEvent.mPost.postId)
                                .mPost(postResultEvent.mPost)
                                .start(NodeListActivity.this);
                    }
                });
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        if (replyResultEvent != null) {
            if (replyResultEvent.checkClass(getClass())) {
                showGotoSeeSnackBar(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId).start(NodeListActivity.this);
                    }
                });
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null) {
            if (chatSelectResult.check(getClass(), null)) {
                // A single target session gets a snackbar that opens that chat, preferring the
                // locally stored copy of the session and falling back to the one carried in the
                // event. Several sessions get only the share_success message.
                if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                    showGotoSeeSnackBar(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Session session = util().socketManager().getSessionFromLocal(chatSelectResult.mSessionList.get(0).id);
                            session = session == null ? chatSelectResult.mSessionList.get(0) : session;
                            Bundler.chatActivity(session).start(NodeListActivity.this);
                        }
                    });
                } else {
                    showMsg(R.string.share_success);
                }
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    private void showGotoSeeSnackBar(View.OnClickListener clickObserver) {
        Snackbar snackbar = Snackbar.make(mRootView,
                getString(R.string.share_success), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
        snackbar.setAction(R.string.common_go_to_see, clickObserver);
        snackbar.show();
    }


    /**
     * Ignored when no move is pending or when the chosen destination is the moving node itself.
     */
    @Subscribe
    public void onSelectedMoveToFolderEvent(KcSelectFolderForMoveEvent event) {
        if (mTempNodeForMove == null || TextUtils.equals(mTempNodeForMove.node_id, event.mNode.node_id)) {
            return;
        }
        String id = event.mNode.node_id;
        // The root with id "file_node_mine_id" is sent to the presenter as an empty destination
        // id.
        id = TextUtils.equals(id, "file_node_mine_id") ? "" : id;
        mPresenter.moveNode(mTempNodeForMove.node_id, id, event.locationType);
        // Clearing the pending node makes a later picker event do nothing until another move is
        // started.
        mTempNodeForMove = null;
    }


    /**
     * Only the base name is edited and the original extension is re-appended. For "report.pdf" the
     * field shows "report", and input " summary " is renamed to "summary.pdf". A name without an
     * extension is sent as typed, after trimming. Input that is empty after trimming only shows a
     * message.
     */
    private void showRenameFileDialog(final Node node) {
        final String fileName = FileUtil.getFileNameWithoutExtension(node.node_name);
        final String extension = FileUtil.getFileExtension(node.node_name);
        new DialogBuilder(this)
                .title(R.string.rename_file_name)
                .input(null, fileName, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String name = input.toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            showMsg(R.string.file_file_name_cant_be_null);
                            return;
                        }
                        mPresenter.renameNode(node, TextUtils.isEmpty(extension) ? name : name + "." + extension);
                    }
                }).show();
    }

    private void showDeleteNodeConfirmDialog(final Node node) {
        // This local type is only the word used in the confirmation text. It shadows the type
        // field within this method.
        String type = node.isFile() ? getString(R.string.file) : getString(R.string.folder);
        new DialogBuilder(this).content(R.string.confirm_to_delete_file_or_folder, type, node.node_name)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteNode(node);
                    }
                }).show();
    }

    /**
     * Checks run in order: network under the Wi-Fi-only setting, then download permission, then an
     * empty position. The first failure shows its message and stops. Unlike downloadNodes, having
     * no allowed network here stops the request instead of queueing it.
     */
    private void downloadFolder(final Node node) {
        if (!networkAvailable()) {
            showMsg(R.string.transform_only_on_wifi);
            return;
        }

        if (!node.can_download) {
            showMsg(R.string.no_permission);
            return;
        }

        if (TextUtils.isEmpty(node.position)) {
            showMsg(R.string.file_center_folder_empty);
            return;
        }

        mPresenter.getAllNodesOfFolder(node);
    }

    private void showRenameFolderDialog(final Node node) {
        new DialogBuilder(this).title(R.string.rename_file_name)
                .input(null, node.node_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, final CharSequence input) {
                        // The blank check uses the untrimmed input, while the presenter receives
                        // the trimmed name.
                        if (StringUtil.isBlank(input.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        } else {
                            mPresenter.renameNode(node, input.toString().trim());
                        }
                    }
                }).show();
    }

    @Subscribe
    public void onUploadFinish(FinishUploadEvent event) {
        mPresenter.refreshNodes();
    }

    /**
     * The list refreshes even when the event carries no node. The share snackbar appears only when
     * it does.
     */
    @Subscribe
    public void onLinkFileSaved(LinkSavedEvent event) {
        mPresenter.refreshNodes();
        final Node node = event.mNode;
        if (node == null) {
            return;
        }
        Snackbar.make(mRootView, R.string.save_success, Snackbar.LENGTH_LONG).setActionTextColor(ContextCompat.getColor(this, R.color.text_blue))
                .setAction(R.string.share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundler.fileDispatchShareActivity(getClass(), PreviewFile.from(node))
                                .mClass(NodeListActivity.class)
                                .mIsDownloaded(false)
                                .start(NodeListActivity.this);
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        // Menu items are taken by position in menu_search_normal: index 1 is kept as the search
        // item, and index 0 is hidden for star lists in onPrepareOptionsMenu. Reordering that menu
        // changes which items these lines touch.
        mSearchMenu = menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.getItem(0).setVisible(type != Type.STAR_FILE);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The transfer-center item starts its screen, and the selection is still passed on to
        // super.
        if (item.getItemId() == R.id.menu_tran_center) {
            Bundler.transmissionCenterActivity().start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only events aimed at this class. It applies the same Wi-Fi-only rule as
     * networkAvailable, but an offline upload is queued with loadStatus 5 instead of being
     * dropped. Files whose length is not positive are skipped.
     */
    @Subscribe
    public void onFileSelectedToUpload(KcFileSelectEvent event) {
        if (!event.check(NodeListActivity.class, null)) {
            return;
        }
        boolean offline = false;

        boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);

        boolean isOnWifi = NetworkUtil.isActiveWifiConnected(this);

        if (onlyWifi && !isOnWifi) {
            offline = true;
            showMsg(R.string.transform_only_on_wifi);
        }

        ArrayList<UploadInfo> uploadInfos = new ArrayList<>();

        for (String path : event.fileList) {
            UploadInfo uploadInfo = new UploadInfo(FileUtil.getFileName(path), path,
                    FileUtil.isPicture(path) ? 1 : 2);
            if (uploadInfo.fileLength <= 0) {
                continue;
            }
            uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
            uploadInfo.parentId = event.uploadLocation.node_id;
            uploadInfo.rootId = event.uploadLocation.root_id;
            // Under the "share_folder_id_flag" root, the folder's own id is used for both parent
            // and root. The my-file root clears both, and that check runs last, so it wins.
            if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.root_id, "share_folder_id_flag")) {
                uploadInfo.parentId = event.uploadLocation.node_id;
                uploadInfo.rootId = event.uploadLocation.node_id;
            }

            if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.node_id, "file_node_mine_id")) {
                uploadInfo.parentId = null;
                uploadInfo.rootId = null;
            }
            if (offline) {
                uploadInfo.loadStatus = 5;
            }
            uploadInfos.add(uploadInfo);
        }

        // When every file was skipped, there is no toast and no service start.
        if (uploadInfos.size() == 0) {
            return;
        }

        util().toastor().showToast(getString(R.string.added_upload_list));

        Bundler.downloadUploadService().toUploadInfos(uploadInfos)
                .start(this);
    }

    /**
     * The int values stored in type. Source retention means it only documents them and does not
     * exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHARE_FOLDER = 0;
        int MY_FILE = 1;
        int STAR_FILE = 2;
    }

    @Subscribe
    public void onEventFolderPermissonChange(EventFolderPermissonChange event) {
        mPresenter.refreshNodes();
    }

    /**
     * Maps a file bottom-sheet tap to its action for the bound node. It returns true for handled
     * ids and false otherwise. Move only records the node and opens the folder picker, and the
     * move itself happens in onSelectedMoveToFolderEvent. Download refuses links and passes other
     * files to downloadNodes as a one-item list.
     */
    private class FileActionHandler implements MenuItem.OnMenuItemClickListener {
        private Node mNode;

        FileActionHandler(Node node) {
            mNode = node;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_kc_file_delete:
                    showDeleteNodeConfirmDialog(mNode);
                    break;
                case R.id.menu_kc_file_share:
                    shareNode(mNode);
                    break;
                case R.id.menu_kc_file_star:
                    mPresenter.starNode(mNode);
                    break;
                case R.id.menu_kc_file_rename:
                    if (mNode.isLink()) {
                        Bundler.saveLinkActivity(false).linkNode(mNode).start(NodeListActivity.this);
                    } else {
                        showRenameFileDialog(mNode);
                    }
                    break;
                case R.id.menu_kc_file_move:
                    mTempNodeForMove = mNode;
                    Bundler.selectFolderActivity().mFor(1).start(NodeListActivity.this);
                    break;
                case R.id.menu_kc_file_download:
                    if (mNode.isLink()) {
                        showMsg(R.string.link_file_cant_download);
                    } else {
                        downloadNodes(CollectionUtil.singleItemArrayList(mNode));
                    }
                    break;
                case R.id.menu_kc_file_detail:
                    Bundler.nodeDetailActivity(mNode.node_id).start(NodeListActivity.this);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * Maps a folder bottom-sheet tap to its action for the bound node, the same way as
     * FileActionHandler. Rename always uses the whole-name dialog, and download goes through
     * downloadFolder's checks.
     */
    private class FolderActionHandler implements MenuItem.OnMenuItemClickListener {
        private Node mNode;

        FolderActionHandler(Node node) {
            mNode = node;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_kc_folder_delete:
                    showDeleteNodeConfirmDialog(mNode);
                    break;
                case R.id.menu_kc_folder_share:
                    shareNode(mNode);
                    break;
                case R.id.menu_kc_folder_rename:
                    showRenameFolderDialog(mNode);
                    break;
                case R.id.menu_kc_folder_move:
                    mTempNodeForMove = mNode;
                    Bundler.selectFolderActivity().mFor(1).start(NodeListActivity.this);
                    break;
                case R.id.menu_kc_folder_download:
                    downloadFolder(mNode);
                    break;
                case R.id.menu_kc_folder_detail:
                    Bundler.nodeDetailActivity(mNode.node_id).start(NodeListActivity.this);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
}
