/*
 * Lists a task's charge user, members and pending applicants, and lets the user open contacts,
 * entrust or remove a member, accept or reject an applicant, and add members through the
 * address-book picker. After injection and Bundler.inject, the task goes to the presenter and the
 * activity registers on the event bus. Picker results come back as bus events, are filtered by
 * this class and the task id, and are forwarded to the presenter. The presenter calls back into
 * refreshMembers and acceptMember. finish() posts EventTaskMemberChanged with the opener class and
 * the task so the opener can update.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class TaskMemberActivity extends BaseActivityV2 implements ITaskMemberView {
	/**
	 * SOURCE retention makes Type a compile-time marker for mType: DETAIL is 0 and CREATE is 1.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {
		int DETAIL = 0;
		int CREATE = 1;
	}

	/**
	 * Echoed back in EventTaskMemberChanged on finish, so listeners can tell which screen opened
	 * this one.
	 */
	Class mFromClass;
	Task mTask;
	int mType;

	@Inject
	ITaskMemberPresenter mPresenter;

	private TaskMemberAdapter mAdapter;

	RecyclerView mRecyclerView;
	RefreshLayout mRefreshLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_recycler_view;
	}

	@Override
	protected void initInjector() {
		DaggerTaskComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build().inject(this);
		Bundler.inject(this);
		// setData must follow Bundler.inject so that mTask is set. The registration here is paired
		// with the unregister in onDestroy.
		mPresenter.setData(mTask);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops bus events from reaching an activity that is
		// being torn down.
		MDEventBus.getBus().unregister(this);
		super.onDestroy();
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected void setView() {
		setTitle(R.string.task_joiner);
		mRefreshLayout.setEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
		// The adapter's second argument is true when the user may add or delete members.
		mAdapter = new TaskMemberAdapter(mTask, mPresenter.canAddMember() || mPresenter.canDeleteMember());
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnTaskMemberItemAction(new TaskMemberViewHolder.OnTaskMemberItemAction() {
			@Override
			public void onClickItem(int index) {
				TaskMember taskMember = mAdapter.getItem(index);
				Bundler.contactDetailActivity(taskMember.contactId).start(TaskMemberActivity.this);
			}

			@Override
			public void onClickAction(int index) {
				// With neither entrust nor delete rights, no sheet opens at all.
				if (!mPresenter.canEntrust() && !mPresenter.canDeleteMember()) {
					return;
				}
				TaskMember taskMember = mAdapter.getItem(index);

				BottomSheet.Builder builder = new BottomSheet.Builder(TaskMemberActivity.this)
						.title(taskMember.fullName);
				if (mPresenter.canEntrust()) {
					// Sheet ids 0 and 1 are the switch cases below; change them together.
					builder.sheet(0, R.drawable.ic_contacts_me, R.string.task_member_set_as_charge_user);
				}
				if (mPresenter.canDeleteMember()) {
					builder.sheet(1, R.drawable.ic_task_detail_menu_delete, R.string.remove);
				}
				builder.listener(new MenuItem.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem menuItem) {
						switch (menuItem.getItemId()) {
							case 0:
								mPresenter.entrust(taskMember);
								break;
							case 1:
								mPresenter.removeMember(taskMember);
								break;
						}
						return false;
					}
				}).show();
			}
		});

		mAdapter.setOnTaskMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
			@Override
			public void onClickItem(int index) {
				TaskMember taskMember = mAdapter.getItem(index);
				Bundler.contactDetailActivity(taskMember.contactId).start(TaskMemberActivity.this);
			}

			@Override
			public void onClickInviter(int index) {
				TaskMember taskMember = mAdapter.getItem(index);
				Bundler.contactDetailActivity(taskMember.inviter_id).start(TaskMemberActivity.this);
			}

			@Override
			public void onClickAgree(int index) {
				TaskMember taskMember = mAdapter.getItem(index);
				mPresenter.acceptMember(taskMember);
			}

			@Override
			public void onClickReject(int index) {
				TaskMember taskMember = mAdapter.getItem(index);
				mPresenter.rejectMember(taskMember);
			}
		});
	}

	@Override
	protected void initData() {
		// An empty list opens the picker straight away. invalidateOptionsMenu re-runs
		// onCreateOptionsMenu so the add item's visibility reflects the presenter's rights.
		if (mAdapter.getItemCount() == 0) {
			gotoContactPage();
		}
		invalidateOptionsMenu();
	}

	@Override
	public void refreshMembers() {
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void gotoContactPage() {
		// The charge user plus all current members form the shield list passed to the picker.
		ArrayList contacts = new ArrayList<>();
		contacts.add(mTask.charge_user);
		if (mTask.members.size() > 0) {
			contacts.addAll(mTask.members);
		}
		// DETAIL opens the picker with code 5 and the task name, and only when the user may add
		// members. CREATE always opens it with code 3. Any other mType does nothing.
		switch (getType()) {
			case Type.DETAIL:
				if (mPresenter.canAddMember()) {
					Bundler.addressBookSelectActivity(5, TaskMemberActivity.class, mTask.task_id)
							.mSourceName(mTask.task_name)
							.mShieldContactList(contacts)
							.start(this);
				}
				break;
			case Type.CREATE:
				Bundler.addressBookSelectActivity(3, TaskMemberActivity.class, mTask.task_id)
						.mShieldContactList(contacts)
						.start(this);
				break;
		}
	}

	@Subscribe
	@Override
	public void onContactSelectResultEvent(ContactSelectResultEvent event) {
		// Ignores results meant for another class or task, and null or empty selections, so only
		// real additions for this task reach the presenter.
		if (TaskMemberActivity.class.equals(event.mClass) && TextUtils.equals(mTask.task_id, event.mId)) {
			if (event.mSelectedContactList != null && event.mSelectedContactList.size() > 0) {
				mPresenter.addMembers(event.mSelectedContactList);
			}
		}
	}

	@Subscribe
	@Override
	public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
		// Passes this class and the task id to event.check and forwards the single contact only
		// when it returns true.
		if (event.check(TaskMemberActivity.class, mTask.task_id)) {
			mPresenter.addMemberFromInvitation(event.mSelectContact);
		}
	}

	@Override
	public void acceptMember(TaskMember taskMember) {
		// Every member whose contactId matches gets member_type 0, and then the whole list is
		// redrawn.
		for (TaskMember member : mTask.members) {
			if (member.contactId.equals(taskMember.contactId)) {
				member.member_type = 0;
			}
		}
		refreshMembers();
	}

	@Override
	public void finish() {
		// Posted on every call to finish(), even if nothing changed, and before super.finish().
		MDEventBus.getBus().post(new EventTaskMemberChanged(mFromClass, mTask));
		super.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_task_members, menu);
		MenuItem menuAdd = menu.findItem(R.id.menu_members_add);
		// When mPresenter is null, the add item keeps the visibility defined in the menu resource.
		if (mPresenter != null) {
			menuAdd.setVisible(mPresenter.canAddMember());
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_members_add) {
			// Opens the picker; the result of super is still returned for every item.
			gotoContactPage();
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public int getType() {
		return mType;
	}
}
