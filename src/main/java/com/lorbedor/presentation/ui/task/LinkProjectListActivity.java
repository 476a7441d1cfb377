/*
 * Searchable list of projects, loaded through BaseLoadMoreActivity, from which the user picks one
 * to link to a task. Launch extras supply the source screen class, task id, project id and folder
 * id; the last two go to the presenter. Tapping an item posts EventLinkProjectSelected with the
 * source class and task id, then closes the screen. When the source is
 * NewTaskDetailCheckListActivity, an already selected project is posted without project data, and
 * any other project needs confirmation in a dialog first. The search field feeds queries to the
 * presenter, and every destroy posts EventCloseLinkProject.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskProjectAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.view.ILinkProjectListView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LinkProjectListActivity extends BaseLoadMoreActivity<ProjectDetailVM> implements ILinkProjectListView {

    Class mFromClass;
    String mTaskId;
    String mProjectId;
    String mCurrentFolderId;
    @Inject
    ILinkProjectListPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Extras must be injected before the two setters below, otherwise the presenter receives
        // whatever the fields held before injection.
        Bundler.inject(this);
        mPresenter.setProjectId(mProjectId);
        mPresenter.setCurrentFolderId(mCurrentFolderId);
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_linked_project);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectDetailVM>() {
            @Override
            public void onItemClick(final ProjectDetailVM projectDetailVM, int position) {
                // Only NewTaskDetailCheckListActivity gets the selected-check and confirm flow;
                // every other source links the tapped project immediately.
                if(mFromClass.equals(NewTaskDetailCheckListActivity.class)){
                    if(projectDetailVM.isSelected()){
                        // Tapping the already selected project posts null in place of project data
                        // and closes without a dialog.
                        MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, null));
                        finishView();
                    }else{
                        new DialogBuilder(LinkProjectListActivity.this).title(R.string.sure_link_new_project_title)
                                .content(R.string.sure_link_new_project_content)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        // The project is posted only from the positive button; the
                                        // negative callback does nothing, so the list stays open.
                                        MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, projectDetailVM.getData()));
                                        finishView();
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
                    }
                }else{
                    MDEventBus.getBus().post(new EventLinkProjectSelected(mFromClass, mTaskId, projectDetailVM.getData()));
                    finishView();
                }
            }
        });
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new LinkTaskProjectAdapterItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        // Without the search item the method returns false, so no menu is shown and none of the
        // search wiring runs.
        if (menuItem == null) return false;
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) menuItem.getActionView();
        if (searchView != null) {
            // Lifting the max width lets the expanded search view fill the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // NO_EXTRACT_UI stops the keyboard from switching to full-screen extracted editing in
            // landscape, keeping the list visible.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

            // The hint and the cursor share one try block. The cursor goes through reflection on
            // TextView's private mCursorDrawableRes field, which may be absent on some platform
            // versions, so any failure is only logged and search keeps working.
            try {
                searchTextView.setHint(R.string.project_list_search_hint);
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursor); // use the app's own cursor drawable in the search field
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search sends an empty query, so the presenter searches with no
                    // filter.
                    mPresenter.search("");
                    return false;
                }
            });

            // Typing reaches the presenter only after 1000 ms without a change. observeOn moves
            // delivery back to the main thread, since debounce emits on a background scheduler.
            RxTextView.textChangeEvents(searchTextView)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            mPresenter.search(textViewTextChangeEvent.text().toString());
                        }
                    });

            searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submit searches at once without waiting for the debounce. If it comes within
                    // a second of the last keystroke, the debounced stream sends the same text
                    // again. Returning false leaves SearchView's own submit handling in place.
                    mPresenter.search(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Per-keystroke searches come only from the debounced stream above, so this
                    // listener does nothing.
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether a project was picked or the user left without choosing.
        MDEventBus.getBus().post(new EventCloseLinkProject());
    }
}
