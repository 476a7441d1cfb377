/*
 * Lets the user pick the folder that a project should live in, or create a new folder. initData
 * shows the refresh spinner and asks the presenter for the company's folders, and the presenter
 * hands them back through loadData. loadData builds the list over the shared data field, and
 * refreshRecyclerView fills it. Tapping a row sends the move to the presenter, and the menu's add
 * item opens a dialog that creates a folder. Both succeed through moveSuccess or
 * onCreateFolderSuccess, which post bus events for other screens and then finish the activity.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectFolderListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFolderSettingView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectFolderSettingActivity extends BaseActivityV2 implements IProjectFolderSettingView {
    public static final String TAG = "ProjectFolderSettingActivity";

    /**
     * Supplied by DaggerTaskComponent in initInjector; initData, the row click and the create
     * dialog all go through it.
     */
    @Inject
    IProjectFolderSettingPresenter mPresenter;

    /**
     * Only read in onCreateOptionsMenu, where EDIT shows the add-folder item and CREATE hides it.
     */
    @Type
    int type;

    String companyId;

    String projectId;

    /**
     * The folder id the project is in now; when it is non-empty, that folder is left out of the
     * list and a remove entry takes its place at the top.
     */
    String originalFolder;

    RecyclerView rvProject;

    CommonEmptyLayout vNoData;

    RefreshLayout srlMain;

    private ProjectFolderListAdapter adapter;
    /**
     * The same list object is handed to every adapter and read by the click handler, so it is only
     * cleared and refilled, never replaced; that way positions from the adapter always index into
     * it.
     */
    private List<ProjectFolder> data = new ArrayList<>();

    /**
     * SOURCE retention keeps the annotation out of the class file, so it only marks which int
     * values the type field expects.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int CREATE = 0;
        int EDIT = 1;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Runs after the Dagger injection in this method, for the fields Bundler handles.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // A pull to refresh runs the same path as the first load.
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Posting puts setRefreshing(true) on the view's message queue, so the spinner is switched
        // on once the view can handle it, not during setup.
        srlMain.post(new Runnable() {
            @Override
            public void run() {
                srlMain.setRefreshing(true);
            }
        });
        mPresenter.getProjectOfCompany(companyId);
    }

    @Override
    public void loadData(ArrayList<ProjectFolder> folders) {
        // Makes onCreateOptionsMenu run again, so the add item's visibility is recomputed from
        // type.
        invalidateOptionsMenu();

        rvProject.setLayoutManager(new LinearLayoutManager(this));
        rvProject.setItemAnimator(new DefaultItemAnimator());
        // A new layout manager and adapter are made on every load, all over the same data list;
        // the adapter must exist before refreshRecyclerView, which calls notifyDataSetChanged on
        // it.
        adapter = new ProjectFolderListAdapter(this, data);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes data as refreshRecyclerView left it, so position 0 may be
                // the remove entry, whose file_id is passed on just as a real folder's would be.
                mPresenter.moveProjectToFolder(projectId, data.get(position).file_id, companyId);
            }
        });
        rvProject.setAdapter(adapter);

        // Turns off the spinner started in initData, if it is still showing.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        refreshRecyclerView(folders);
    }

    @Override
    public void onCreateFolderSuccess(CreateProjectFolderResponse response) {
        // Sends the new folder's name and id, then asks the ProjectOfCompanyFragment list for this
        // companyId to reload, and only then closes the screen.
        EventSetProjectFolder eventSetProjectFolder = new EventSetProjectFolder();
        eventSetProjectFolder.folderName = response.folder_file_name;
        eventSetProjectFolder.folderId = response.folder_file_id;
        MDEventBus.getBus().post(eventSetProjectFolder);

        EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
        eventRefreshProjectList.mId = companyId;
        eventRefreshProjectList.mClass = ProjectOfCompanyFragment.class;
        MDEventBus.getBus().post(eventRefreshProjectList);
        finish();
    }

    @Override
    public void moveSuccess(String folderId) {
        // Unlike onCreateFolderSuccess, only the folder id is sent, and the reload is aimed at
        // CommonProjectActivity for that folder.
        EventSetProjectFolder eventSetProjectFolder = new EventSetProjectFolder();
        eventSetProjectFolder.folderId = folderId;
        MDEventBus.getBus().post(eventSetProjectFolder);

        EventRefreshProjectFolder eventRefreshProjectFolder = new EventRefreshProjectFolder();
        eventRefreshProjectFolder.mId = folderId;
        eventRefreshProjectFolder.mClass = CommonProjectActivity.class;
        MDEventBus.getBus().post(eventRefreshProjectFolder);
        finish();
    }

    /**
     * Example: folders [A, B, C] with originalFolder B give [remove entry, A, C]; with an empty
     * originalFolder the list stays [A, B, C]. If no folder matches originalFolder, the remove
     * entry is still added, giving [remove entry, A, B, C].
     */
    private void refreshRecyclerView(List<ProjectFolder> list) {
        data.clear();
        data.addAll(list);

        // Hide the current folder and offer a "remove from folder" entry at the top instead
        if(!TextUtils.isEmpty(originalFolder)){
            // The break stops after the first match, so removing by index inside the loop never
            // skips an element.
            for (int i = 0; i < data.size(); i++){
                ProjectFolder folder = data.get(i);
                if (folder.file_id.equals(originalFolder)) {
                    data.remove(i);
                    break;
                }
            }
            // Only file_name is set on this entry; it gives the first row its label.
            ProjectFolder removeFolder = new ProjectFolder();
            removeFolder.file_name = getString(R.string.task_project_ffile_remove);
            data.add(0, removeFolder);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_ffile_list, menu);
        // The add item is visible only when type is EDIT.
        menu.findItem(R.id.menu_task_ffile_list_add).setVisible(type == Type.EDIT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_ffile_list_add) {
            DialogUtil.showInputDialog(ProjectFolderSettingActivity.this,
                    null,
                    getString(R.string.task_project_folder_title),
                    null,
                    getString(R.string.task_fflie_title_cant_be_null),
                    new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request starts; the folder is
                            // made from the typed text for this projectId and companyId.
                            mPresenter.createProjectFolder(input.toString(), 0, projectId, companyId);
                        }
                    },
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            dialog.cancel();
                        }
                    });
        }

        // Always hands back the superclass result, even after opening the dialog.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the three ids that ProjectFolderSettingActivity$$ViewBinder
        // looks up.
        return R.layout.fragment_task_project_list;
    }
}
