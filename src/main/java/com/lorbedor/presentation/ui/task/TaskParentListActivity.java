/*
 * Lists candidate parent tasks, with search, so the user can link the task passed in at launch to
 * a parent or to none. The launch extras fill mFromClass and mTask; these go to the presenter and
 * are echoed back in every EventParentTaskSelected posted on the event bus. Making a choice posts
 * that event and then finishes the view. Typing in the search box and submitting both forward text
 * to the presenter, and destroying the activity posts EventCloseTaskParent.
 */
package com.lorbedor.presentation.ui.task;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.LinkTaskParentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskParentListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TaskParentListActivity extends BaseLoadMoreActivity<TaskVM> implements ITaskParentListView {
  @Inject
  ITaskParentListPresenter mPresenter;

  /**
   * Not read here except to pass it into each EventParentTaskSelected.
   */
  Class mFromClass;

  Task mTask;

  @Override
  protected void initInjector() {
    // Dagger injection must come first: mPresenter is null until then, and setTask below would
    // throw.
    DaggerTaskComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
    // Runs before setTask so the presenter gets the task from the launch extras rather than null.
    Bundler.inject(this);
    mPresenter.setTask(mTask);
  }

  @Override
  protected IPresenter bindLoadMorePresenter() {
    return mPresenter;
  }

  @Override
  protected void onBeforeLoadData() {

  }

  @Override
  protected void setView() {
    super.setView();
    setTitle(R.string.task_linked_parent);
    mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
    // Header row standing for "no parent". Clicking it posts a selection with a null parent task,
    // without asking for confirmation.
    View vLinkNone = LayoutInflater.from(this).inflate(R.layout.view_link_parent_task_header, null, false);
    mAdapter.addHeaderView(vLinkNone);
    RxViewUtil.clicks(vLinkNone)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, null));
            finishView();
          }
        });

    mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
      @Override
      public void onItemClick(final TaskVM vTaskVM, int position) {
        // Picking a real parent asks for confirmation first. Only the positive button posts the
        // event and closes the view; the negative one just lets the dialog close.
        new DialogBuilder(TaskParentListActivity.this)
            .title(R.string.sure_link_parent_project_title)
            .content(R.string.sure_link_parent_project_content)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                MDEventBus.getBus().post(new EventParentTaskSelected(mFromClass, mTask, vTaskVM.getData()));
                finishView();
              }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {

              }
            })
            .show();
      }
    });
  }

  @Override
  public BaseAdapterItem createItem(int position) {
    return new LinkTaskParentAdapterItem();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_only_search, menu);
    MenuItem searchItem = menu.findItem(R.id.menu_search);
    // Returning false keeps the menu from being shown when the menu resource has no search item.
    if (searchItem == null) return false;

    SearchView searchView =(SearchView) searchItem.getActionView();
    if (searchView != null) {
      // Integer.MAX_VALUE lets the expanded search view take the full toolbar width instead of its
      // default cap.
      searchView.setMaxWidth(Integer.MAX_VALUE);
      // OR-ing in IME_FLAG_NO_EXTRACT_UI keeps the other IME options and stops the keyboard from
      // opening its full-screen editor in landscape.
      searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      // 修改searchView的cursor
      AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
      try {
        // The hint is set before the reflective lookup, so it still applies if the private field
        // is missing. Any failure in this block, including a null search text view, is logged and
        // the menu still builds.
        searchTextView.setHint(R.string.task_list_search_hint);
        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
        mCursorDrawableRes.setAccessible(true);
        mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
      } catch (Exception e) {
        L.e(e);
      }

      searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
          // Closing the search sends an empty query, so the presenter searches with no text.
          mPresenter.search("");
          return false;
        }
      });
      // Typed text reaches the presenter only after 1000 ms with no further change; typing "abc"
      // quickly yields one search for "abc". bindToDestroyEvent ends the stream on destroy.
      // observeOn moves delivery back to the main thread, because debounce emits on another
      // scheduler.
      RxTextView.textChangeEvents(searchTextView)
          .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
          .debounce(1000L, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
              mPresenter.search(event.text().toString());
            }
          });
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
          // Submitting searches at once without waiting for the debounce, so the same text may be
          // searched twice. Returning false keeps SearchView's default submit handling.
          mPresenter.search(query);
          return false;
        }
        @Override
        public boolean onQueryTextChange(String newText) {
          return false;
        }
      });
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Posted on every destroy, including right after a selection, so listeners receive
    // EventCloseTaskParent after any EventParentTaskSelected.
    MDEventBus.getBus().post(new EventCloseTaskParent());
  }
}
