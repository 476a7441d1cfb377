/*
 * Search result screen for inviting address book contacts. It listens to the host's search box
 * through a SearchCallback and asks the injected presenter to look up the submitted keyword. The
 * presenter answers either with showSearchSuccess, which opens the contact's detail page, or with
 * showInviteAccountView, which shows the typed account with an invite link. Tapping that link
 * calls invite, and showInviteSuccess then greys the link. Views are bound in onCreateView and set
 * to null in onDestroyView, so callbacks may touch them only between those two points.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactSearchView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 邀请通讯录好友-搜索-结果页
 *
 */
public class ContactSearchFragment extends BaseFragmentV2 implements IContactSearchView {

    @Inject IContactSearchPresenter mPresenter;

    View mSearchLabel;
    TextView mTvContactSearchLabel;
    TextView mTvInviteLink;
    TextView mTvAccount;
    LinearLayout mLlInviteAccountContainer;
    TextView mTvInviteDes;

    Unbinder unbinder;

    /**
     * Switches between two panels: the label echoing the typed text while the user types, and the
     * invite panel once the presenter reports no matching contact.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            mSearchLabel.setVisibility(View.GONE);
            mLlInviteAccountContainer.setVisibility(View.GONE);
        }

        @Override
        public void onSearchTextChanged(String keyWord) {
            // Each keystroke hides a stale invite panel and copies the keyword into the label, so
            // tapping the label searches for exactly what was typed.
            mLlInviteAccountContainer.setVisibility(View.GONE);
            mSearchLabel.setVisibility(View.VISIBLE);
            mTvContactSearchLabel.setText(keyWord);
        }

        @Override
        public void onSearchTextSubmit(String keyWord) {
            super.onSearchTextSubmit(keyWord);
            // Submitting searches at once, while tapping the label runs the same search later.
            mPresenter.search(keyWord);
        }
    };

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        OemTypeEnumBiz.formatStringShow(getActivity(), mTvInviteDes, R.string.invite_account_description);
        // Both click streams are tied to the destroy event, so their subscriptions end with the
        // fragment.
        RxViewUtil.clicks(mSearchLabel)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guards against a label with no text before searching for it.
                        if (mTvContactSearchLabel.getText() != null) {
                            mPresenter.search(mTvContactSearchLabel.getText().toString());
                        }
                    }
                });
        RxViewUtil.clicks(mTvInviteLink)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mTvAccount holds the text set by showInviteAccountView, so the invite
                        // goes to the last keyword the presenter could not match.
                        mPresenter.invite(mTvAccount.getText().toString());
                    }
                });
    }

    @Override
    protected void initData() {
        // Without this registration none of the search events above reach the fragment.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void showSearchSuccess(Contact contact) {
        // A missing contact or an empty contactId opens nothing, and the page stays as it is.
        if (contact != null && !TextUtils.isEmpty(contact.contactId)) {
            Bundler.contactDetailActivity(contact.contactId).start(getActivity());
        }
    }

    @Override
    public void showInviteAccountView(String searchContent) {
        mSearchLabel.setVisibility(View.GONE);
        mLlInviteAccountContainer.setVisibility(View.VISIBLE);

        mTvAccount.setText(searchContent);


        // Resets the link to its unjoined text and colour, because an earlier invite may have left
        // it grey.
        mTvInviteLink.setText(R.string.invite_join);
        mTvInviteLink.setTextColor(getResources().getColor(R.color.invite_record_unjoined));
    }

    @Override
    public void showInviteSuccess() {
        // mTvAccount is null once the views are unbound, so a late invite result is ignored
        // instead of touching released views.
        if (mTvAccount != null && mTvAccount.getVisibility() == View.VISIBLE) {
            mTvInviteLink.setText(R.string.invite_joined);
            mTvInviteLink.setTextColor(getResources().getColor(R.color.bg_gray));
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_search;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this fragment's own reference to the anonymous callback, which holds the fragment
        // and its views.
        mSearchCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must pair with exactly one bind in onCreateView.
        unbinder.unbind();
    }
}
