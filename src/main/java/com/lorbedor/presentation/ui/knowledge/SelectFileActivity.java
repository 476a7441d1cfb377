/*
 * Screen for picking knowledge-base file nodes. It shows either a company picker or, when there is
 * only one local company, a file list, and then moves into folders as event-bus events arrive.
 * Every screen shown is pushed onto mFragmentStack so that Back can return through the levels, and
 * currentNode keeps the title in step with the visible folder. Picks and un-picks change the
 * shared selectedNodes list. Confirming, or the first pick when limit is 1, posts a
 * NodeSelectResultEvent tagged with mClass and mId and then closes. The activity registers on the
 * bus in setView and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SelectFileActivity extends BaseActivityV2 implements ISelectFileView, SelectNodeListener {

    @Inject
    ISelectFilePresenter mPresenter;

    private Fragment currentFragment;
    @SuppressWarnings("WeakerAccess")
    TextView mTvCancel;
    @SuppressWarnings("WeakerAccess")
    TextView mTvConfirm;
    LinearLayout mOptionContainer;
    Class mClass;
    String mId;

    public String source_id;
    public int source_type;

    int limit;

    WorksheetTemplateControl mOcrControl;

    ArrayList<String> mExtensionList;

    private Stack<Fragment> mFragmentStack = new Stack<>();
    private FragmentManager manager;

    private List<Node> selectedNodes = new ArrayList<>();

    private Node currentNode;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Bundler injection runs after the Dagger component has supplied mPresenter.
        Bundler.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // The first menu item appears only when source_id is non-empty.
        menu.getItem(0).setVisible(!TextUtils.isEmpty(source_id));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Bundler.associatedControlsActivity(4, source_type, source_id, mClass, mId)
                    .start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_file;
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        setTitle(getString(R.string.select_file));
        RxViewUtil.clicks(mTvConfirm)
                .subscribe(aVoid1 -> {
                    NodeSelectResultEvent event = new NodeSelectResultEvent();
                    event.mSelectedNodeList = selectedNodes;
                    event.mClass = mClass;
                    event.mId = mId;
                    event.isOcrControl = isOcrControl() != null;
                    MDEventBus.getBus().post(event);
                    finish();
                });
        RxViewUtil.clicks(mTvCancel)
                .subscribe(aVoid -> finish());
        // With limit 1, onNodeSelected posts the result and finishes on the first pick, so the
        // confirm and cancel bar is hidden.
        if (limit == 1) {
            mOptionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromDb();
        manager = getSupportFragmentManager();
    }

    @Override
    public void loadCompanies() {
        // A single company skips the company picker and opens the file list at once. add is used
        // because the container is still empty at this point.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            currentFragment = Bundler.selectFileFragment()
                    .mOcrControl(isOcrControl())
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment, "project_mine");
            transaction.commit();
            mFragmentStack.add(currentFragment);
        } else {
            currentFragment = Bundler.kcSelectCompanyFragment()
                    .companies((ArrayList) mPresenter.getLocalCompaniesData())
                    .showRecently(!TextUtils.isEmpty(source_id))
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment, "KcSelectCompanyFragment");
            transaction.commit();
            mFragmentStack.add(currentFragment);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onSelectCompany(KcSelectCompanyEvent event) {
        currentFragment = Bundler.selectFileFragment()
                .mOcrControl(isOcrControl())
                .company(event.mCompany)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is tagged with the company id. Using replace keeps one fragment in the
        // container, while the stack still holds the earlier one for Back.
        transaction.replace(R.id.fragment_container, currentFragment, event.mCompany.companyId);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    @Subscribe
    public void gotoNextLevel(KcSelectNextLevelFileEvent event) {
        currentFragment = Bundler.selectFileFragment()
                .mOcrControl(isOcrControl())
                .node(event.mNode)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mNode.node_id);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }


    @Subscribe
    @SuppressWarnings("unused")
    public void myFile(KcSelectNextLevelFolderEvent event) {
        // This fixed node id opens the recent-files fragment instead of a folder listing. That
        // fragment is given the caller's mClass, mId and source fields.
        if (event.mNode.node_id.equals("file_node_recently_id")) {
            currentFragment = Bundler.recentlyFragment(mClass, mId, 4, source_type, source_id).create();
        } else {
            currentFragment = Bundler.selectFileFragment()
                    .mOcrControl(isOcrControl())
                    .node(event.mNode)
                    .create();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mNode.node_id);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onNodeSelected(KcNodeSelectedEvent event) {
        // Nodes are appended without checking for duplicates. For example, with limit 1 the first
        // pick posts a list of one node and closes the screen.
        selectedNodes.add(event.mNode);
        if (limit == 1) {
            NodeSelectResultEvent resultEvent = new NodeSelectResultEvent();
            resultEvent.mSelectedNodeList = selectedNodes;
            resultEvent.mClass = mClass;
            resultEvent.mId = mId;
            resultEvent.isOcrControl = isOcrControl() != null;
            MDEventBus.getBus().post(resultEvent);
            finish();
        } else {
            refreshCounter();
        }
    }

    @Subscribe
    public void onNodeCanceled(KcNodeCanceledEvent event) {
        // remove takes out only the first matching entry, so a node added twice stays in the list
        // once after one cancel.
        if (selectedNodes.contains(event.mNode)) {
            selectedNodes.remove(event.mNode);
        }
        refreshCounter();
    }

    @Subscribe
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        // Closes only when the associated-controls result belongs to this screen's mClass and mId
        // pair.
        if (event.check(mClass, mId)) {
            finish();
        }
    }

    private void refreshCounter() {
        // Shows how many nodes are picked out of limit. With 2 picked and limit 9, the suffix
        // reads "(2/9)".
        mTvConfirm.setText(getString(R.string.confirm) + "(" + selectedNodes.size() + "/" + limit + ")");
    }

    @Override
    public void onBackPressed() {
        // While more than the root screen is stacked, Back moves up one level. At the root it
        // falls through to the default handling and leaves the activity.
        if (mFragmentStack.size() > 1) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    private void handleBackPress() {
        // The current level is popped first, so peek returns the screen underneath it. This is why
        // Back is only handled here when the stack holds at least two entries.
        mFragmentStack.pop();
        currentFragment = mFragmentStack.peek();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        // File lists restore their own node as currentNode, and the company picker clears it. Any
        // other fragment, such as the recent-files list, keeps the node that was there before.
        if (currentFragment instanceof SelectFileFragment) {
            currentNode = ((SelectFileFragment) currentFragment).getNode();
        }
        if (currentFragment instanceof KcSelectCompanyFragment) {
            currentNode = null;
        }
        if (currentNode == null) {
            setTitle(getString(R.string.select_file));
        } else {
            setTitle(currentNode.node_name);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLimit() {
        return limit;
    }

    /**
     * Returns the OCR control from the launch data. A non-null value is what marks the result
     * events as isOcrControl.
     */
    private WorksheetTemplateControl isOcrControl() {
        return mOcrControl;
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mExtensionList;
    }

    /**
     * Returns the live list, so changes made by the caller are seen by the counter and by the next
     * result event.
     */
    @Override
    public List<Node> getSelectedNodes() {
        return selectedNodes;
    }
}
