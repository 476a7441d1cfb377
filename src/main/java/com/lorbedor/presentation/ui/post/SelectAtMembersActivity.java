/*
 * Screen that lists contacts for one of four member types and lets the user select several of
 * them. Dagger and Bundler fill the presenter and the @Arg fields in initInjector. setView then
 * builds the list, the empty state and the click handlers. initData and pull-to-refresh ask the
 * presenter for members, which come back through refreshDataList. The adapter and the activity
 * share mDataList, so toggling isSelected or replacing the list's contents shows up after
 * notifyDataSetChanged. Confirm posts a ContactSelectResultEvent on the event bus with mClass,
 * mSourceId and the selected contacts, then closes the screen.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.SelectAtMemberAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectAtMemberView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectAtMembersActivity extends BaseActivityV2 implements ISelectAtMemberView {
  @Inject
  ISelectAtMemberPresenter mPresenter;

  @Arg
  @MemberType
  int mType;

  /**
   * Starts as an empty list so there is a list to show if no argument arrives; when the key is
   * present, Parser.into replaces this instance.
   */
  @Arg
  ArrayList<Contact> mDataList = new ArrayList<>();

  /**
   * This screen does not use mClass itself; it only copies it into the result event.
   */
  @Arg
  Class mClass;

  @Arg
  String mSourceId;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.tv_confirm)
  TextView mTvConfirm;

  @BindView(R.id.rl_content)
  RelativeLayout mRlContent;

  @BindView(R.id.ll_empty)
  LinearLayout mLlEmpty;

  @BindView(R.id.swipe_refresh)
  RefreshLayout mSwipeRefresh;

  @BindView(R.id.layout_empty_title)
  TextView mLayoutEmptyTitle;

  private SelectAtMemberAdapter mAdapter;

  /**
   * The allowed values of mType. SOURCE retention means only static checks enforce them, so any
   * int can still arrive at runtime.
   */
  @IntDef({MemberType.TASK, MemberType.PROJECT, MemberType.SCHEDULE, MemberType.WORKSHEET})
  @Retention(RetentionPolicy.SOURCE)
  public @interface MemberType {
    int TASK = 0;
    int PROJECT = 1;
    int SCHEDULE = 2;
    int WORKSHEET = 3;
  }

  @Override
  protected void initInjector() {
    DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    // setView reads mType and mDataList, so these @Arg fields have to be filled here, before it
    // runs.
    Bundler.inject(this);
  }

  @Override
  protected void setView() {
    setTitle(getTitleString());
    refreshVisibility();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets the same list object that refreshDataList later clears and refills, so a
    // refresh needs no new adapter.
    mAdapter = new SelectAtMemberAdapter(mDataList, mType);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnRecyclerItemClickListener((view, position) -> {
      // Flips the clicked contact's selection, redraws the list, and then recomputes whether
      // confirm is enabled.
      mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
      mAdapter.notifyDataSetChanged();
      checkConfirmCanClick();
    });
    RxViewUtil.clicks(mTvConfirm).subscribe(aVoid -> {
      // getSelectContact builds a new list with only the selected contacts, in list order;
      // finishView runs right after the event is posted.
      ContactSelectResultEvent event = new ContactSelectResultEvent(mClass, mSourceId, getSelectContact());
      MDEventBus.getBus().post(event);
      finishView();
    });
    mSwipeRefresh.setOnRefreshListener(this::refreshData);
  }

  private List<Contact> getSelectContact() {
    List<Contact> contacts = new ArrayList<>();
    for (Contact contact : mDataList) {
      if (contact.isSelected) contacts.add(contact);
    }
    return contacts;
  }

  /**
   * Confirm is enabled when at least one contact is selected. The loop stops at the first match,
   * so with selections at positions 0 and 3 it checks only position 0.
   */
  private void checkConfirmCanClick() {
    boolean canClick = false;
    for (Contact contact : mDataList) {
      if (contact.isSelected) {
        canClick = true;
        break;
      }
    }
    mTvConfirm.setEnabled(canClick);
  }

  @Override
  protected void initData() {
    refreshData();
  }

  private void refreshData() {
    mPresenter.getMembers(mType, mSourceId);
  }

  @Override
  public void refreshDataList(ArrayList<Contact> contacts) {
    // Stops the refresh spinner, then replaces the list's contents in place instead of swapping
    // the reference, because the adapter holds this same list.
    mSwipeRefresh.setRefreshing(false);
    mDataList.clear();
    mDataList.addAll(contacts);
    refreshVisibility();
    mAdapter.notifyDataSetChanged();
    checkConfirmCanClick();
  }

  private void refreshVisibility() {
    mRlContent.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
    mLlEmpty.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    // The empty-state text depends on mType; a value outside the four types leaves the text as it
    // was.
    switch (mType) {
      case MemberType.TASK:
        mLayoutEmptyTitle.setText(R.string.no_task_members);
        break;
      case MemberType.PROJECT:
        mLayoutEmptyTitle.setText(R.string.no_project_members);
        break;
      case MemberType.SCHEDULE:
        mLayoutEmptyTitle.setText(R.string.no_schedule_members);
        break;
      case MemberType.WORKSHEET:
        mLayoutEmptyTitle.setText(R.string.no_worksheet_members);
        break;
    }
  }

  @Override
  public void showLoading() {
    super.showLoading();
    mSwipeRefresh.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    mSwipeRefresh.setRefreshing(false);
  }

  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_at_members;
  }

  public @StringRes
  int getTitleString() {
    // An unknown mType falls through to default and gets the task title.
    switch (mType) {
      case MemberType.TASK:
      default:
        return R.string.select_at_member_task_title;
      case MemberType.PROJECT:
        return R.string.select_at_member_project_title;
      case MemberType.SCHEDULE:
        return R.string.select_at_member_schedule_title;
      case MemberType.WORKSHEET:
        return R.string.select_at_member_worksheet_title;
    }
  }
}
