/*
 * Shows the user's groups in a list with pinned headers, a fast scroller, pull-to-refresh, search
 * and a create-group entry. mSelectMode, read from the arguments, decides what a tap on a group
 * does. The injected presenter is asked to load or search. Its results arrive in update or
 * showSearchResult, which refill mGroupList (the list passed to the adapter), set which views are
 * visible and notify the adapter. The fragment registers on the event bus in initInjector and
 * unregisters in onDestroyView; between those calls it reloads when a group is created or renamed.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyGroupFragment extends BaseAddressBookFragment implements
		IMyGroupView {

	/**
	 * Filled from the argument key m_select_mode (see MyGroupFragmentBundler.Parser.into), and
	 * stays 0 when the key is absent.
	 */
	int mSelectMode;
	@Inject
	IMyGroupPresenter mMyGroupPresenter;
	RefreshLayout mRflMyGroup;
	RecyclerView mRvMyGroup;
	Button mBtnCreateGroup;
	LinearLayout mViewEmptyGroup;
	RecyclerViewFastScroller mFastScroller;
	TextView mTvEmptySearchResult;

	private GroupAdapter mGroupAdapter;
	/**
	 * Always the same instance, which the adapter was constructed with; update and
	 * showSearchResult clear and refill it rather than replacing it.
	 */
	private List<Group> mGroupList = new ArrayList<>();
	/**
	 * Debounced and submitted search text both go to searchJoinGroup; clearing the search hides
	 * the no-result message and reloads through init.
	 */
	private SearchCallback mSearchCallback = new SearchCallback() {
		@Override
		public void onSearchTextDebounceSubmit(String text) {
			mMyGroupPresenter.searchJoinGroup(text);
		}

		@Override
		public void onSearchTextSubmit(String text) {
			mMyGroupPresenter.searchJoinGroup(text);
		}

		@Override
		public void onSearchClear() {
			if (mTvEmptySearchResult.getVisibility() == View.VISIBLE) {
				mTvEmptySearchResult.setVisibility(View.GONE);
			}
			mMyGroupPresenter.init();
		}
	};

	@Override
	protected void initInjector() {
		// Registering here activates the @Subscribe handlers below; onDestroyView undoes it.
		DaggerAddressBookComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
		Bundler.inject(this);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_groups;
	}

	@Override
	protected void initData() {
		mMyGroupPresenter.refresh();
		addSearchCallback(mSearchCallback);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mMyGroupPresenter;
	}

	@Override
	protected void setView() {
		// The options menu, with its add action, is offered only when isSelect returns false for
		// the current mode.
		setHasOptionsMenu(!isSelect(mSelectMode));

		mRvMyGroup.setLayoutManager(new LinearLayoutManager(mActivity));
		SmallPinnedHeaderItemDecoration decoration = new SmallPinnedHeaderItemDecoration.Builder(
				R.id.tv_initial, 0).create();
		mRvMyGroup.addItemDecoration(decoration);
		mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
		mRvMyGroup.setAdapter(mGroupAdapter);
		mFastScroller.setRecyclerView(mRvMyGroup);
		mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {

			@Override
			public void onScroll(boolean scrolling) {
				// While the fast scroller is being dragged, pull-to-refresh is disabled so the two
				// gestures do not both act.
				mRflMyGroup.setEnabled(!scrolling);
			}
		});
		RxSwipeRefreshLayout.refreshes(mRflMyGroup).subscribe(
				new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						mMyGroupPresenter.refresh();
					}
				});
		// The create button and the add menu action both call getHasProject; bindToDestroyEvent
		// ends this click stream when the fragment is destroyed.
		RxViewUtil.clicks(mBtnCreateGroup).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				mMyGroupPresenter.getHasProject();
			}
		});

		mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {

			@Override
			public void onGroupItemClick(int pos, Group group) {
				// For example, with mSelectMode 2 a tap pushes groupMemberSelectFragment for that
				// groupId with false and mode 2; any value outside 0 to 3 matches no case, so the
				// tap does nothing.
				switch (mSelectMode) {
					case 0:
						Bundler.groupDetailActivity(group.groupId).start(mActivity);
						break;
					case 1:
					case 2:
						mFragmentListener.gotoNextFragment(Bundler
								.groupMemberSelectFragment(group.groupId, false, mSelectMode).create());
						break;
					case 3:
						// The adapter's toString result is passed along; updateGroupList later
						// passes the same string to event.check.
						selectGroup(group, mGroupAdapter.toString());
						// Only the tapped row is redrawn, not the whole list.
						mGroupAdapter.notifyItemChanged(pos);
						break;
				}
			}
		});
	}

	@Override
	public void update(List<Group> list) {
		mGroupList.clear();
		mGroupList.addAll(list);
		if (isSelect(mSelectMode)) {
			checkGroupList(mGroupList);
		} else {
			// An empty list shows mViewEmptyGroup and hides the RecyclerView; one or more groups
			// does the reverse.
			if (mGroupList.size() > 0) {
				mViewEmptyGroup.setVisibility(View.GONE);
				mRvMyGroup.setVisibility(View.VISIBLE);
			} else {
				mViewEmptyGroup.setVisibility(View.VISIBLE);
				mRvMyGroup.setVisibility(View.GONE);
			}
		}
		mGroupAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_my_group, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The add action is handled here and returns true; every other item goes to the
			// superclass.
			case (R.id.action_add):
				mMyGroupPresenter.getHasProject();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Subscribe
	@Override
	public void updateGroupList(SelectGroupEvent event) {
		// Events for which check on this adapter's string returns true are ignored; any other
		// re-runs checkGroupList and redraws every row.
		if (!event.check(mGroupAdapter.toString())) {
			checkGroupList(mGroupList);
			mGroupAdapter.notifyDataSetChanged();
		}
	}

	@Override
	@Subscribe
	public void onGroupCreateResult(CreateGroupResultEvent event) {

		// A created or renamed group triggers a full reload so the list shows the change.
		mMyGroupPresenter.refresh();
	}

	@Override
	@Subscribe
	public void onGroupRenamed(EditGroupEvent event) {

		mMyGroupPresenter.refresh();
	}

	@Override
	public void showGroupCreateDialog(Boolean hasProject) {
		// hasProject is unboxed here, so a null argument throws NullPointerException. When it is
		// true, a list dialog of the create_group strings maps position 0 to
		// groupCreateActivity(false) and position 1 to groupCreateActivity(true); any other
		// position only closes the dialog. When it is false, groupCreateActivity(true) starts
		// directly.
		if (hasProject) {
			final String[] menuRes = mActivity.getResources().getStringArray(R.array.create_group);
			new MaterialDialog.Builder(mActivity).adapter(new DialogListAdapter(mActivity, menuRes.length) {
				@Override
				public void setText(int position, TextView textView) {
					textView.setText(menuRes[position]);
				}
			}, new MaterialDialog.ListCallback() {
				@Override
				public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
					switch (position) {
						case 0:
							Bundler.groupCreateActivity(false).start(mActivity);
							break;
						case 1:
							Bundler.groupCreateActivity(true).start(mActivity);
							break;
					}
					dialog.cancel();
				}
			}).show();
		} else {
			Bundler.groupCreateActivity(true).start(mActivity);
		}
	}

	@Override
	public void showSearchResult(List<Group> groupList) {
		// Unlike update, this never shows mViewEmptyGroup; an empty result shows
		// mTvEmptySearchResult instead.
		mGroupList.clear();
		mGroupList.addAll(groupList);
		if (mGroupList.size() > 0) {
			mTvEmptySearchResult.setVisibility(View.GONE);
			mViewEmptyGroup.setVisibility(View.GONE);
			mRvMyGroup.setVisibility(View.VISIBLE);
		} else {
			mTvEmptySearchResult.setVisibility(View.VISIBLE);
			mViewEmptyGroup.setVisibility(View.GONE);
			mRvMyGroup.setVisibility(View.GONE);
		}
		mGroupAdapter.notifyDataSetChanged();
	}

	@Override
	public void showLoading() {
		mRflMyGroup.postRefreshing(true);
	}

	@Override
	public void hideLoading() {
		mRflMyGroup.postRefreshing(false);
	}

	@Override
	public void onHideSearch() {
		// Hiding the search reloads through init, as clearing it does.
		mMyGroupPresenter.init();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Matches the register in initInjector; without it, the bus would keep a reference to this
		// fragment and go on delivering events to it.
		MDEventBus.getBus().unregister(this);
	}
}
