/*
 * Runs a folder-picking screen that swaps fragments in one container and keeps every fragment it
 * shows on a stack, so Back can step up one level. After Dagger injection, Bundler injection and
 * event-bus registration, initData asks the presenter for companies from the database, and the
 * view callback loadCompanies opens either a company list or the first folder level. Picking a
 * company or a folder arrives as bus events, and each pushes a new SelectFolderFragment. Rename
 * events keep the latest save name so that earlier fragments can be refreshed with it on Back, and
 * mFor picks the title and whether fragments act as a move.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SelectFolderActivity extends BaseActivityV2 implements ISelectFolderView {
    /**
     * Defaults to Upload; it selects the title in updateTitle and sets isMove on every folder
     * fragment this activity creates.
     */
    @For
    int mFor = For.Upload;
    /**
     * Both values are forwarded to each new folder fragment; mSaveFileName is also replaced by
     * non-empty rename events.
     */
    boolean mShowChangeFileName;
    String mSaveFileName;

    @Inject
    ISelectFolderPresenter mPresenter;

    private FragmentManager manager;
    private Fragment currentFragment;
    /**
     * Holds fragments in the order they were shown, with the top always equal to currentFragment;
     * a size of 1 means the first screen, where Back closes the activity.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();
    /**
     * The folder node now open, used for the title; null on the company list, so the mode title
     * shows instead.
     */
    private Node currentNode;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registering here lets bus events arrive from this point on; onDestroy unregisters to
        // match.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // The mode title shows until a folder is opened.
        updateTitle();
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromDb();
        // loadCompanies uses manager, so it must be assigned before that callback runs.
        manager = getSupportFragmentManager();
    }

    @Override
    public void loadCompanies() {
        // With exactly one company the list is skipped and the first level opens with an empty
        // Company and an empty company id; zero or several companies show the list.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            currentFragment = Bundler.selectFolderFragment()
                    .mShowChangeFileName(mShowChangeFileName)
                    .company(new Company())
                    .mSaveFileName(mSaveFileName)
                    .companyId("")
                    .isMove(mFor == For.Move)
                    .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            // add, not replace, because this is the first fragment and the stack is still empty.
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            mFragmentStack.add(currentFragment);
            invalidateOptionsMenu();
        } else {
            currentFragment = Bundler.kcSelectCompanyFragment()
                    .mShowChangeFileName(mShowChangeFileName)
                    .companies((ArrayList<Company>) mPresenter.getLocalCompaniesData()).create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            mFragmentStack.add(currentFragment);
            invalidateOptionsMenu();
        }
    }


    /**
     * 选择单位后的动作
     */
    @Subscribe
    public void onSelectCompany(KcSelectCompanyEvent event) {
        // replace removes the company list from the container, but the list stays on
        // mFragmentStack so Back can show it again.
        currentFragment = Bundler.selectFolderFragment()
                .company(event.mCompany)
                .mSaveFileName(mSaveFileName)
                .companyId(event.mCompany.companyId)
                .mShowChangeFileName(mShowChangeFileName)
                .isMove(mFor == For.Move)
                .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    /***
     * 进入下一文件夹
     */
    @Subscribe
    public void onNextLevelFolder(KcSelectNextLevelFolderEvent event) {
        int locationType;
        // Example: root_id "share_folder_id_flag" with a non-empty node_id gives ROOT_NODE; an
        // empty root_id or empty node_id gives CHILD_NODE. The "file_node_mine_id" check runs
        // afterwards and overrides both with MY_FILE.
        if (!TextUtils.isEmpty(event.mNode.root_id) && event.mNode.root_id.equals("share_folder_id_flag") && !TextUtils.isEmpty(event.mNode.node_id))
            locationType = LocationType.ROOT_NODE;
        else
            locationType = LocationType.CHILD_NODE;

        //我的文件夹特殊处理
        if (!TextUtils.isEmpty(event.mNode.node_id) && event.mNode.node_id.equals("file_node_mine_id"))
            locationType = LocationType.MY_FILE;

        // Unlike onSelectCompany, the fragment gets the node rather than a company, and the title
        // becomes the node name.
        currentFragment = Bundler.selectFolderFragment()
                .locationType(locationType)
                .mSaveFileName(mSaveFileName)
                .mShowChangeFileName(mShowChangeFileName)
                .companyId(event.companyId)
                .node(event.mNode)
                .isMove(mFor == For.Move)
                .create();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // More than one entry means there is a previous screen to return to; otherwise the default
        // Back closes the activity.
        if (mFragmentStack.size() > 1) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEventRename(EventRenameFileName name) {
        // Empty names are ignored, so the last valid name is kept.
        if (!TextUtils.isEmpty(name.fileName))
            mSaveFileName = name.fileName;
    }

    /**
     * 处理返回键
     */
    private void handleBackPress() {
        // Pop drops the visible fragment and peek takes the previous one; onBackPressed guarantees
        // at least two entries, so peek never hits an empty stack.
        mFragmentStack.pop();
        currentFragment = mFragmentStack.peek();
        // The previous fragment was built with an older save name, so it receives the latest one
        // before it is shown again.
        if (currentFragment instanceof SelectFolderFragment) {
            ((SelectFolderFragment) currentFragment).setFileName(mSaveFileName);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        if (currentFragment instanceof SelectFolderFragment) {
            // A folder fragment supplies its own node; if that node is null, as on a company's
            // first level, the mode title is used below.
            currentNode = ((SelectFolderFragment) currentFragment).getNode();
        }
        if (currentFragment instanceof KcSelectCompanyFragment)
            currentNode = null;
        if (currentNode == null)
            updateTitle();
        else
            setTitle(currentNode.node_name);
    }

    @Override
    public void updateTitle() {
        // A value outside the three modes leaves the title unchanged.
        switch (mFor) {
            case For.Upload:
                setTitle(R.string.upload_to);
                break;
            case For.Move:
                setTitle(R.string.move_to);
                break;
            case For.Save:
                setTitle(R.string.save_to);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_folder;
    }

    /**
     * SOURCE retention: these are int constants that only mark fields such as mFor and leave no
     * trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface For {
        int Upload = 0;
        int Move = 1;
        int Save = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationType {
        int MY_FILE = 1;
        int ROOT_NODE = 2;
        int CHILD_NODE = 3;
        int FIRST_LEVEL_OF_COMPANY = 4;
    }

}
