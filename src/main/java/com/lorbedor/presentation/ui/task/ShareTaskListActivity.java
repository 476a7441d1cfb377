/*
 * Shows a searchable, paged list of tasks and sends the chosen task on according to
 * mFromSourceType. It can post a selection event, open a post screen carrying shared text, images
 * or files, or ask the presenter to attach a post to the task. In initInjector, Dagger supplies
 * the presenter, Bundler.inject copies the intent extras into the fields, and the activity
 * registers on MDEventBus; it unregisters in onDestroy. Events for a newly created task either end
 * the share flow or go through selectTask, the same path as tapping a row.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * <p>
 * 分享->新建/选择任务
 * </p>
 */
public class ShareTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IShareTaskListView {

    /**
     * Chooses the branch in setView, onEventTaskCreated and selectTask. It stays 0 when the extra
     * is absent, and selectTask does nothing for values outside 0 to 5.
     */
    int mFromSourceType;
    /**
     * mClass and mId go into EventShareTaskSelected for type 0; mId is also the first argument to
     * appendPostToTask for type 5.
     */
    Class mClass;
    String mId;
    ArrayList<Contact> mTaskMembers;
    /**
     * Stays true unless the extra is present, because Parser.into passes the current value as the
     * default.
     */
    boolean mIsShare = true;
    String mShareText;
    /**
     * Forwarded to the post screen for type 4; mShareImages is forwarded for type 3.
     */
    ArrayList<File> mShareFiles;
    ArrayList<ImageFile> mShareImages;

    /**
     * Filled by the view binder and set back to null when it unbinds.
     */
    TextView mTvCreateTask;
    TextView mTvTips;
    CommonEmptyLayout mLayoutEmpty;

    @Inject IShareTaskListPresenter mPresenter;
    /**
     * Holds the most recent non-null sticky dispatch event; selectTask reads it only for type 1.
     */
    private EventFileDispatch mEventFileDispatch;

    @Override
    public BaseAdapterItem createItem(int type) {
        return new TaskAdapterItem();
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.select_task);

        // A tapped row goes through selectTask, the same route onEventTaskCreated uses for a new
        // task when the type is not 2.
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM taskVM, int position) {
                selectTask(taskVM.getData());
            }
        });
        // Starts task creation with this class and null as the origin, the same pair
        // onEventTaskCreated checks against. For type 2 the shared text prefills the description;
        // otherwise the task members are passed.
        RxViewUtil.clicks(mTvCreateTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mFromSourceType == 2) {
                    Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                            .mDescription(mShareText)
                            .start(ShareTaskListActivity.this);
                } else {
                    Bundler.taskCreateActivity(1, ShareTaskListActivity.class, null)
                            .mTaskMembers(mTaskMembers)
                            .start(ShareTaskListActivity.this);
                }

            }
        });
        // For type 5 only existing tasks can be picked: the create button is hidden and the tip
        // text is replaced.
        if (mFromSourceType == 5) {
            mTvCreateTask.setVisibility(View.GONE);
            mTvTips.setText(R.string.schedule_convert_to_task_tip);
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_task_list;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter, which bindLoadMorePresenter returns. Bundler then fills the
        // extras fields. Registering on the bus last means a sticky EventFileDispatch is delivered
        // right away, even if it was posted before this activity existed.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching an activity that is
        // being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        // Without a search item the menu is inflated and returned with no search wiring.
        if (item == null) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            // 设置可以展开的最大宽度
            searchView.setMaxWidth(Integer.MAX_VALUE);

            // 不使用全屏输入法
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            // 设置hint
            AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // Any exception here, including a null text view or a missing private cursor field on
            // TextView, is logged and menu setup carries on.
            try {
                textView.setHint(R.string.task_list_search_hint);
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(textView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            // Closing the search clears the filter by passing null. Returning false keeps
            // SearchView's default close behaviour.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    //清空搜索
                    ShareTaskListActivity.this.mPresenter.search(null);
                    return false;
                }
            });

            //实时更新搜索结果
            RxTextView.textChangeEvents(textView)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            mPresenter.search(textViewTextChangeEvent.text().toString());
                        }
                    });

            // Submitting searches at once without waiting for the debounce, and returning false
            // keeps SearchView's default handling. Typed changes are left to the debounced stream,
            // so onQueryTextChange does nothing.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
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

    @Subscribe(sticky = true)
    @Override
    public void onEventFileDispatch(EventFileDispatch eventFileDispatch) {
        // A null event never overwrites a dispatch event received earlier.
        if (eventFileDispatch != null) {
            mEventFileDispatch = eventFileDispatch;
        }
    }

    @Subscribe
    @Override
    public void onEventTaskCreated(EventTaskCreated e) {
        // Ignores creation events that fail the origin check with this class and null, which were
        // given when task creation was started here.
        if(!e.check(ShareTaskListActivity.class, null)) {
            return;
        }
        // In the shared-text flow the new task already carries the text, so the activity goes
        // home, posts a sticky ShareSuccessEvent with the new task id and finishes.
        if (mFromSourceType == 2) {
            Bundler.newHomeActivity().start(ShareTaskListActivity.this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, e.mTask.task_id, null));
            finish();
        } else {
            selectTask(e.mTask);
        }

    }

    @Override
    public void selectTask(Task task) {
        // Types 0 to 4 each finish right after acting. Type 1 opens the post screen only if a
        // dispatch event with an entity arrived, but it finishes either way. Type 5 stays open
        // until appendPostToTaskSuccess.
        switch (mFromSourceType) {
            case 0: {
                MDEventBus.getBus().post(new EventShareTaskSelected(mClass, mId, task));
                finishView();
                break;
            }
            case 2: //分享文本到任务的讨论
                Bundler.newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mShareText(mShareText)
                        .isShare(mIsShare)
                        .mSourceName(task.task_name)
                        .start(this);
                finishView();
                break;
            case 3: //分享图片到任务
                Bundler.newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mSelectedImageFileList(mShareImages)
                        .isShare(mIsShare)
                        .mSourceName(task.task_name)
                        .start(this);
                finishView();
                break;
            case 4:
                Bundler.newSendPostActivity(3, task.task_id, null, ShareTaskListActivity.class)
                        .mShareFileList(mShareFiles)
                        .isShare(mIsShare)
                        .mSourceName(task.task_name)
                        .start(this);
                finishView();
                break;
            case 1:
                if (mEventFileDispatch != null && mEventFileDispatch.mDispatchEntity != null) {
                    Bundler.newSendPostActivity(3, task.task_id, null, mEventFileDispatch.mClass)
                            .mSourceName(task.task_name)
                            .start(this);
                }
                finishView();
                break;
            case 5:
                mPresenter.appendPostToTask(mId, task.task_id);
                break;
        }
    }

    @Override
    public void appendPostToTaskSuccess(String postId) {
        // Called after the type 5 attach succeeds: opens the checklist detail for the returned
        // post id and closes this screen.
        Bundler.newTaskDetailCheckListActivity(postId).start(this);
        finishView();
    }
}
