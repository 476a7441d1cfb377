/*
 * Screen showing two contact lists: applications, which can be agreed to or refused, and
 * recommendations, which can be ignored. It also offers pull-to-refresh, item taps and a button to
 * add a contact. The presenter fills mApplyContactList and mCommendContactList through updateList,
 * and the adapter, built over both lists, is notified after each change. Data reloads on every
 * onResume and on each pull. On destroy the presenter is told to update the new-friend count
 * before the refresh subscription is cancelled.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.NewContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class NewContactActivity extends BaseActivityV2 implements INewContactView {

	@Inject
	INewContactPresenter mNewContactPresenter;
	RecyclerView mRvNewContact;
	RefreshLayout mRflNewContact;
	FloatingActionButton mFabAddContact;
	View mViewEmpty;

	/**
	 * Kept so onDestroy can cancel the pull-to-refresh stream, which, unlike the button click
	 * stream, is not bound to the destroy event.
	 */
	private Subscription mRflSubscription;
	/**
	 * Both lists are refilled or edited in place and never reassigned, because the adapter was
	 * built with these instances.
	 */
	private List<Contact> mApplyContactList = new ArrayList<>();
	private List<Contact> mCommendContactList = new ArrayList<>();
	private NewContactAdapter mNewContactAdapter;

	@Override
	protected void initInjector() {
		DaggerAddressBookComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
		Bundler.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_contact;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected IPresenter bindPresenter() {
		return mNewContactPresenter;
	}

	@Override
	protected Integer getBackgroundColor() {
		return res().getColor(R.color.bg_gray);
	}

	@Override
	protected void setView() {
		setTitle(R.string.new_friend);
		mRvNewContact.setLayoutManager(new LinearLayoutManager(this));
		mNewContactAdapter = new NewContactAdapter(this, mApplyContactList, mCommendContactList);
		mRvNewContact.setAdapter(mNewContactAdapter);
		mRflSubscription = RxSwipeRefreshLayout.refreshes(mRflNewContact).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				mNewContactPresenter.refreshNewContact();
			}
		});
		mNewContactAdapter.setContactItemClickListener(new NewContactAdapter.OnContactItemClickListener() {
			@Override
			public void onContactItemClick(Contact contact, int position) {
				// A tap opens the contact's detail, and the add-friend action starts
				// sendApplyVerifyActivity with the contact's id; agree, refuse and ignore are
				// passed to the presenter along with the contact.
				Bundler.contactDetailActivity(contact.contactId).start(NewContactActivity.this);
			}

			@Override
			public void onAddFriendClick(Contact contact, int position) {
				Bundler.sendApplyVerifyActivity(contact.contactId).start(NewContactActivity.this);
			}

			@Override
			public void onAgreeApply(Contact contact, int position) {
				mNewContactPresenter.agreeApply(contact);
			}

			@Override
			public void onRefuseApply(Contact contact, int position) {
				mNewContactPresenter.refuseApply(contact);
			}

			@Override
			public void onIgnoreCommendClick(Contact contact, int position) {
				mNewContactPresenter.ignoreCommend(contact);
			}
		});
		// bindToDestroyEvent ends this click stream when the activity is destroyed.
		RxViewUtil.clicks(mFabAddContact).compose(NewContactActivity.this.<Void>bindToDestroyEvent())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						Bundler.contactAddActivity(0).start(NewContactActivity.this);
					}
				});
	}

	@Override
	public void updateList(List<Contact> applyContactList, List<Contact> commendContactList) {
		mApplyContactList.clear();
		mCommendContactList.clear();
		mApplyContactList.addAll(applyContactList);
		mCommendContactList.addAll(commendContactList);
		// The empty view appears only when both lists are empty; for example, 0 applications and 2
		// recommendations still shows the list.
		if (mApplyContactList.size() == 0 && mCommendContactList.size() == 0) {
			mRvNewContact.setVisibility(View.GONE);
			mViewEmpty.setVisibility(View.VISIBLE);
		} else {
			mRvNewContact.setVisibility(View.VISIBLE);
			mViewEmpty.setVisibility(View.GONE);
		}
		mNewContactAdapter.notifyDataSetChanged();
	}

	@Override
	public void notifyListChanged() {
		mNewContactAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads every time the activity returns to the foreground, including after screens
		// started from here close.
		mNewContactPresenter.refreshNewContact();
	}

	@Override
	public void ignoreCommendContact(Contact contact) {
		// remove drops the first element equal to the argument by Contact.equals; if none matches,
		// the list is unchanged but all rows are still redrawn.
		mCommendContactList.remove(contact);
		mNewContactAdapter.notifyDataSetChanged();
	}

	@Override
	public void agreeApplyFailed() {
	}

	@Override
	public void refuseApplyFailed() {
	}

	@Override
	public void addFriendFailed() {
	}

	@Override
	public void showLoading() {
		mRflNewContact.postRefreshing(true);
	}

	@Override
	public void hideLoading() {
		mRflNewContact.postRefreshing(false);
	}

	@Override
	protected void onDestroy() {
		// The presenter is called before super.onDestroy runs; the subscription is cancelled only
		// after it.
		mNewContactPresenter.updateNewFriendCount();

		super.onDestroy();

		// This stops the pull-to-refresh stream, since it has no destroy binding of its own.
		mRflSubscription.unsubscribe();
	}
}
