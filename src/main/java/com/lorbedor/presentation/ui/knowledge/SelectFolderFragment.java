/*
 * Lets the user pick a destination folder, either as the target of a move or of an upload. The
 * injected presenter loads a list from a company's root or from the current node, then calls
 * renderList, which builds an adapter over presenter.getLocalFolder(). Tapping a folder posts an
 * event to open the next level. Confirm finishes the host activity and posts a move or upload
 * event carrying node, and an optional row lets the user rename the file being uploaded. The bus
 * registration made in initInjector ends in onDestroy, and the ButterKnife bindings made in
 * onCreateView end in onDestroyView.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.CommonFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectFolderFragment extends BaseFragmentV2 implements ISelectFolderFragmentView {

    Company company;// 当前的公司
    Node node;// 当前节点
    /**
     * Drives the options menu and folder creation: 4 starts share-folder creation, while 2 and 3
     * decide which node ids go to createNormalFolder.
     */
    int locationType;// 位置类型
    boolean isMove;// 是否在移动文件
    String companyId;//当前选择的项目Id

    /**
     * Comes from the arguments. When true, initData shows the rename row filled with
     * mSaveFileName.
     */
    boolean mShowChangeFileName;
    /**
     * The name sent with the upload event on confirm. It is replaced by mUpdateFileName in setView
     * and by the rename dialog's result.
     */
    String mSaveFileName;

    @Inject
    ISelectFolderFragmentPresenter mPresenter;

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    TextView mTvFileNodeCancel;

    TextView mTvFileNodeConfirm;

    LinearLayout mOptionContainer;

    LinearLayout mLlChangeFileName;

    DrawableBoundsTextView mTvFileName;

    private String mFileExt; // 文件扩展后缀
    private String mUpdateFileName; //上传附件时的文件名

    /**
     * Replaced on every renderList call.
     */
    private CommonFileAdapter mAdapter;
    /**
     * Set in onCreateView and used in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // A name given through setFileName overrides the one from the arguments. The extension is
        // taken from whichever name is kept, so the rename dialog can add it back.
        if(!TextUtils.isEmpty(mUpdateFileName)){
            mSaveFileName = mUpdateFileName;
        }
        if(!TextUtils.isEmpty(mSaveFileName)){
            mFileExt = FileUtil.getFileExt(mSaveFileName);
        }

        setHasOptionsMenu(true);
        // Pull-to-refresh reruns initData. renderList stops the spinner only when an adapter
        // already exists.
        mRefreshLayout.setOnRefreshListener(this::initData);
        RxViewUtil.clicks(mTvFileNodeCancel).subscribe(aVoid -> getActivity().finish());
        RxViewUtil.clicks(mTvFileNodeConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The activity is finished before the event is posted, so the choice goes back to
                // other bus subscribers rather than as an activity result. node is the folder this
                // screen currently shows.
                getActivity().finish();
                if (isMove) {
                    KcSelectFolderForMoveEvent event = new KcSelectFolderForMoveEvent();
                    event.mNode = node;
                    event.locationType = locationType;
                    MDEventBus.getBus().post(event);
                } else {
                    // Upload case: the event carries the chosen folder and, only when it is
                    // non-empty, the possibly renamed file name.
                    KcSelectUploadFolderEvent loadEvent = new KcSelectUploadFolderEvent();
                    loadEvent.mSelectFolder = node;
                    if(!TextUtils.isEmpty(mSaveFileName)) {
                        loadEvent.mNewFileName = mSaveFileName;
                    }
                    MDEventBus.getBus().post(loadEvent);
                }
            }
        });
        RxViewUtil.clicks(mLlChangeFileName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // getActivity is null once the fragment is detached, and the dialog needs
                        // it as a context.
                        if (getActivity() != null) {
                            // The input is prefilled with the name minus its extension. The input
                            // callback does nothing; the text is read only when the positive
                            // button is pressed.
                            new DialogBuilder(getActivity())
                                    .title(R.string.rename_file_name)
                                    .input("", FileUtil.getFileNameWithoutExtension(mSaveFileName),
                                            false, new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                                }
                                            })
                                    .positiveColor(res().getColor(R.color.blue_lorbedor))
                                    .negativeColor(res().getColor(R.color.text_gray_3))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // The extension is appended again; for example, with
                                            // mFileExt pdf the input report gives report.pdf. The
                                            // stored name is read back from the view so the label
                                            // and the field match, then broadcast as
                                            // EventRenameFileName.
                                            mTvFileName.setText(dialog.getInputEditText().getText() + "." + mFileExt);
                                            mSaveFileName = mTvFileName.getText().toString();
                                            MDEventBus.getBus().post(new EventRenameFileName(mSaveFileName));
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * With a company, the list starts at its root list, and an empty company id is sent as null.
     * Otherwise node is opened: the id file_node_mine_id loads getMyFile, any other id loads that
     * folder, and a null id loads nothing. The option bar and rename row are shown only in the
     * node case.
     */
    @Override
    protected void initData() {
        if (company != null) {
            if (TextUtils.isEmpty(company.companyId)) {
                mPresenter.getRootList(null);
            } else {
                mPresenter.getRootList(company.companyId);
            }
        } else {
            if (node.node_id != null) {
                if (node.node_id.equals("file_node_mine_id")) {
                    mPresenter.getMyFile();
                } else {
                    // An empty root_id selects 1 and a non-empty one selects 2 for
                    // getFilesByFolderId; for example, a null root_id gives 1.
                    boolean isFile = TextUtils.isEmpty(node.root_id);
                    mPresenter.getFilesByFolderId(node.node_id, isFile ? 1 : 2, null, 0, 0);
                }
            }
            mOptionContainer.setVisibility(View.VISIBLE);
            refreshRenameFileNameView(mSaveFileName);
        }
    }

    /**
     * When mShowChangeFileName is false, the row is hidden and its text is left as it was.
     */
    public void refreshRenameFileNameView(String saveFileName) {
        mLlChangeFileName.setVisibility(mShowChangeFileName ? View.VISIBLE : View.GONE);
        if (mShowChangeFileName) {
            mTvFileName.setText(saveFileName);
        }
    }

    /**
     * Called after each load. An existing adapter is notified and the spinner stopped. A new
     * adapter over getLocalFolder() and a new layout manager then always replace the old ones, so
     * each load rebuilds the list.
     */
    @Override
    public void renderList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }

        mAdapter = new CommonFileAdapter(getActivity(), mPresenter.getLocalFolder(), true);
        mAdapter.setOnFileItemClickAction(new FileViewHolder.OnFileItemClickAction() {
            @Override
            public void onClickItem(int position) {
                // The position indexes the same getLocalFolder() list the adapter was built from.
                // companyId goes along so the next level stays in the same company.
                KcSelectNextLevelFolderEvent kcSelectNextLevelFolderEvent = new KcSelectNextLevelFolderEvent();
                kcSelectNextLevelFolderEvent.mNode = mPresenter.getLocalFolder().get(position);
                kcSelectNextLevelFolderEvent.companyId = companyId;
                MDEventBus.getBus().post(kcSelectNextLevelFolderEvent);
            }

            @Override
            public void onClickAction(int position) {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The selected item is not checked, so any menu item acts the same way. Type 4 reads company
     * and needs it set: it starts the share-folder activity with a copy whose empty id becomes
     * project_mine. Every other type opens the create-folder dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (locationType == 4) {
            Company mCompany = new Company();
            mCompany.setCompanyName(company.getCompanyName());
            mCompany.companyId = TextUtils.isEmpty(company.companyId) ? "project_mine" : company.companyId;

            Bundler.createShareFolderActivity(SelectFolderFragment.class)
                    .defaultCompany(mCompany)
                    .start(getActivity());
        } else {
            showCreateFolderDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_folder_chooser, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows the spinner and reloads so the new folder appears. renderList stops the spinner when
     * the data arrives.
     */
    @Override
    public void onCreateNormalFolderSuccess(Node createdNode) {
        mRefreshLayout.setRefreshing(true);
        initData();
    }

    /**
     * The ids sent with the new folder depend on locationType. Type 2 uses node.node_id as both
     * root and project. Type 3 uses node.node_id as root and node.root_id as project. Any other
     * type sends both as null. The name is trimmed before it is sent.
     */
    @Override
    public void showCreateFolderDialog() {
        DialogUtil.showInputDialog(getActivity()
                , null
                , getString(R.string.file_folder_name)
                , null
                , getString(R.string.file_folder_name_cant_be_null)
                , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String projectId = null;
                        String rootId = null;
                        if (locationType == 2) {
                            projectId = node.node_id;
                            rootId = node.node_id;
                        }
                        if (locationType == 3) {
                            rootId = node.node_id;
                            projectId = node.root_id;
                        }

                        mPresenter.createNormalFolder(input.toString().trim(),
                                rootId, projectId, null,0,1);
                        dialog.dismiss();
                    }
                }, null);
    }

    @Subscribe
    public void onCreateShareFolderEvent(CreateFolderOnSelectEvent event) {
        // A share folder created elsewhere reloads this list with the refresh spinner shown, when
        // the view exists.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initInjector. Because this runs after onDestroyView,
        // events can still arrive once unbind has nulled the views.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the root the base class inflated from getLayoutId. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which is why the bus handler checks mRefreshLayout before using
        // it.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_folder;
    }

    public Node getNode() {
        return node;
    }

    /**
     * Takes effect only if called before setView, which copies it into mSaveFileName and derives
     * the extension from it.
     */
    public void setFileName(String name) {
        this.mUpdateFileName = name;
    }
}
