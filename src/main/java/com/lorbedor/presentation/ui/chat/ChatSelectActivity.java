/*
 * Lets the user pick one or more chat sessions, then sends them to the action set by the launch
 * source: a file-dispatch dialog, a share dialog for text, links, files or worksheet records, or a
 * result event back to the caller. In single-choice mode a tap acts at once. In multi-choice mode
 * a tap toggles the session in mSelectSessionList, which the bottom bar, the horizontal avatar
 * strip and the address-book pickers all read and rewrite. Picker results and the sticky
 * file-dispatch event arrive over MDEventBus, so the activity registers in initInjector and
 * unregisters in onDestroy. Search text passes through a debounced subject to the presenter's
 * search word, followed by a refresh.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;
import com.lorbedor.presentation.ui.chat.adapter.SelectChatAdapter;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatListSelectAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.FileDispatchDialog;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.ShareToChatDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ChatSelectActivity extends BaseLoadMoreActivity<SessionVM> implements IChatSelectView, ISearchCallback {

  /**
   * Cap on sessions in one multi-choice selection; it is checked on list taps and subtracted from
   * when sizing the contact and group pickers.
   */
  public static final int SELECT_MAX_COUNT = 10;

  /**
   * Source-only marker for the values mType may hold; it has no runtime effect.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
    int MULTI_CHOICE = 1;
    int SINGLE_CHOICE = 0;
  }

  TextView mTvCreateChat;
  TextView mTvMoreContact;
  TextView mTvMoreGroup;
  CommonEmptyLayout mLayoutEmpty;
  Button mBtnConfirm;
  RecyclerView mRvSelected;
  RelativeLayout mRlSelectView;

  @Inject
  IChatSelectPresenter mPresenter;

  /**
   * Launch fields filled by Bundler.inject; mFromSourceType selects the branch in
   * selectMultiSession, and mClass with mId tag the result event.
   */
  int mFromSourceType;
  String mShareText;
  String mShareURL;
  ArrayList<File> mShareFiles;
  ChatShareEntity mShareEntity;
  boolean mIsInnerOrPublic;
  String mId;
  Class mClass;
  /**
   * When false, a successful share just closes this screen instead of opening the home screen.
   */
  boolean shareThanIntoChat = true;

  /**
   * Ordered multi-choice selection, shared by reference with mSelectAdapter, so any change here
   * must be followed by a notify through updateSelectedBottomBar.
   */
  private final ArrayList<Session> mSelectSessionList = new ArrayList<>();
  /**
   * mType starts as single choice and is only ever switched to multi choice, from the menu;
   * nothing here switches it back.
   */
  private @Type int mType = Type.SINGLE_CHOICE;

  private EventFileDispatch mEventFileDispatch;

  private SelectChatAdapter mSelectAdapter;
  /**
   * Carries raw search text to the debounced subscriber set up in setView; a null value means the
   * search was cleared or closed.
   */
  private Subject<String, String> mSubject = PublishSubject.create();

  @Override
  protected void initInjector() {
    DaggerChatComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    Bundler.inject(this);
    // Registering here lets the sticky EventFileDispatch already posted before launch reach
    // onFileDispatchEvent.
    MDEventBus.getBus().register(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_chat_select, menu);
    MenuItem menuMultiChoice = menu.findItem(R.id.menu_multi_choice);
    MenuItem menuSearch = menu.findItem(R.id.menu_search);
    // The multi-choice item hides once multi mode is on, because invalidateOptionsMenu rebuilds
    // the menu after mType changes; both items hide while a search is shown.
    menuMultiChoice.setVisible(!isSearched() && mType == Type.SINGLE_CHOICE);
    menuSearch.setVisible(!isSearched());
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_multi_choice:
        mType = Type.MULTI_CHOICE;
        invalidateOptionsMenu();
        switchToMultiChoice();
        break;
      case R.id.menu_search:
        showSearch(util().res().getString(R.string.chat));
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onBeforeLoadData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat_select;
  }

  @Override
  protected void setView() {
    super.setView();
    setTitle(R.string.send_message);
    mAdapter.setOnItemClickListener(new OnItemClickListener<SessionVM>() {
      @Override
      public void onItemClick(SessionVM sessionVM, int position) {
        // Single choice acts on the tapped session at once. Multi choice toggles it instead.
        switch (mType) {
          case Type.SINGLE_CHOICE:
            selectSingleSession(sessionVM.getData());
            break;
          case Type.MULTI_CHOICE:
            if (sessionVM.isSelected()) {
              sessionVM.setSelected(false);
              // The row is refreshed here, so removeSelectSession and addSelectSession get true
              // and skip the full list refresh.
              mAdapter.notifyHFItemChanged(position);
              removeSelectSession(sessionVM.getData(), true);
            } else {
              // A new pick is refused once the cap is reached: with 10 already selected, an 11th
              // tap shows the tip dialog and leaves every selection flag unchanged.
              if (mSelectSessionList.size() >= SELECT_MAX_COUNT) {
                new MaterialDialog.Builder(ChatSelectActivity.this).title(R.string.tips)
                        .content(getString(R.string.over_selectable_contacts_count_tips_format, SELECT_MAX_COUNT))
                        .positiveText(R.string.confirm).build().show();
                return;
              }
              sessionVM.setSelected(true);
              mAdapter.notifyHFItemChanged(position);
              addSelectSession(sessionVM.getData(), true);
            }
            break;
        }
      }
    });
    RxViewUtil.clicks(mTvCreateChat)
            .subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                // The current user is shielded so they cannot pick themselves as a chat partner.
                ArrayList<Contact> shieldContactList = new ArrayList<>();
                shieldContactList.add(mPresenter.getCurUser());
                Bundler.addressBookSelectActivity(12, ChatSelectActivity.class, null)
                        .mShieldContactList(shieldContactList)
                        .start(ChatSelectActivity.this);
              }
            });
    RxViewUtil.clicks(mTvMoreContact)
            .subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                ArrayList<Contact> shieldContactList = new ArrayList<>();
                shieldContactList.add(mPresenter.getCurUser());
                // Opens the contact picker preloaded with the selected contacts; the cap counts
                // every selected group. Example: 3 post groups and 2 other groups leave 10 - 3 - 2
                // = 5 contacts.
                Bundler.addressBookSelectActivity(12, ChatSelectActivity.class, null)
                        .mSelectedContactList(getSelectContacts())
                        .mShieldContactList(shieldContactList)
                        .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectPostGroups().size() - getNotSelectPostGroupSize())
                        .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                        .start(ChatSelectActivity.this);
              }
            });
    RxViewUtil.clicks(mTvMoreGroup)
            .subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                // Group picker preloaded with the selected post groups, capped at 10 minus the
                // selected contacts and non-post groups.
                Bundler.addressBookSelectActivity(10, ChatSelectActivity.class, null)
                        .mSelectedGroupList(getSelectPostGroups())
                        .mSelectType(15)
                        .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectContacts().size() - getNotSelectPostGroupSize())
                        .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                        .start(ChatSelectActivity.this);
              }
            });
    RxViewUtil.clicks(mBtnConfirm)
            .subscribe(new Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                // The confirm button is disabled at zero, but the size check still guards against
                // an empty send.
                if (mSelectSessionList.size() > 0)
                  selectMultiSession(mSelectSessionList);
              }
            });

    // Keystrokes closer than 100 ms apart collapse into the last one, and the result is handled on
    // the main thread because refresh touches views.
    mSubject.debounce(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<String>() {
              @Override
              public void onNext(String s) {
                mPresenter.setSearchWord(s);
                refresh();
              }
            });
    addSearchCallback(this);
  }

  @Override
  public BaseAdapterItem createItem(int type) {
    return new ChatListSelectAdapterItem();
  }

  @Override
  public void switchToMultiChoice() {
    mTvCreateChat.setVisibility(View.GONE);
    mTvMoreContact.setVisibility(View.VISIBLE);
    mTvMoreGroup.setVisibility(View.VISIBLE);
    mRlSelectView.setVisibility(View.VISIBLE);
    mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mSelectAdapter = new SelectChatAdapter(mSelectSessionList);
    mRvSelected.setAdapter(mSelectAdapter);
    mSelectAdapter.setOnChatOnlyAvatarClickListener(new ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener() {
      @Override
      public void onSessionClick(int position) {
        // Tapping an avatar in the strip deselects that session. Passing false makes
        // removeSelectSession re-sync the main list's flags and refresh both adapters.
        removeSelectSession(mSelectSessionList.get(position), false);
        updateCurSessionListSelected();
      }
    });

    updateSelectedBottomBar(false);
  }

  @Override
  public void selectSingleSession(final Session session) {
    // Wraps the one session so every launch source goes through the same dispatch in
    // selectMultiSession.
    ArrayList<Session> sessionArrayList = new ArrayList<>();
    sessionArrayList.add(session);
    selectMultiSession(sessionArrayList);
  }

  @Override
  public void selectMultiSession(final ArrayList<Session> sessions) {
    // A source type with no case below does nothing.
    switch (mFromSourceType) {
      // file dispatch
      case 1:
        // Without a pending file-dispatch event, the pick is returned to the caller through
        // EventChatSelectResult and the screen closes.
        if (mEventFileDispatch != null) {
          final FileDispatchDialog mDialog = new FileDispatchDialog.Builder().sessions(sessions).sendAction(new Action1<String>() {
            @Override
            public void call(String content) {
              mPresenter.sendChatMessage(sessions, content, mEventFileDispatch.mDispatchEntity);
            }
          }).dispatchEntity(mEventFileDispatch.mDispatchEntity)
                  .build(this);
          mDialog.show();
          // The keyboard request waits 300 ms after show(), so it is made once the dialog's
          // message field is on screen.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              KeyBoardUtils.showKeyboard(mDialog.getEtFileDispatchDialogMessage());
            }
          }, 300);
        }
        else {
          sendSelectSuccessEvent(sessions);
          finishView();
        }
        break;
      // shared text or link
      case 2:
        new ShareToChatDialog
                .Builder(this, sessions, mFromSourceType)
                .setShareText(mShareText)
                .setShareURL(mShareURL)
                .setSendAction(new ShareToChatDialog.SendAction() {
                  @Override
                  public void onSend(String content) {
                    // A non-empty URL makes the message a link share; otherwise only the text is
                    // sent.
                    if (!TextUtils.isEmpty(mShareURL)) {
                      mPresenter.sendShareLinkMessage(sessions, content, mShareText, mShareURL);
                    } else {
                      mPresenter.sendShareTextMessage(sessions, content, mShareText);
                    }
                  }
                })
                .build()
                .show();
        break;
      // shared files; 3 sends them as images
      case 3:
      case 4:
        new ShareToChatDialog
                .Builder(this, sessions, mFromSourceType)
                .setShareFiles(mShareFiles)
                .setSendAction(new ShareToChatDialog.SendAction() {
                  @Override
                  public void onSend(String content) {
                    mPresenter.sendShareMessage(sessions, content, mShareFiles, mFromSourceType == 3);
                  }
                })
                .build()
                .show();
        break;
      case 6:
      case 7:
        new ShareToChatDialog
                .Builder(this, sessions, mFromSourceType)
                .setShareText(mShareText)
                .setSendAction(new ShareToChatDialog.SendAction() {
                  @Override
                  public void onSend(String content) {
                    // mShareEntity must be set for source types 6 and 7, because every worksheet
                    // field is read from it when the user sends.
                    mPresenter.sendWorksheetMessage(sessions,
                            content,
                            mShareText,
                            mShareEntity.mId,
                            mShareEntity.mSubId,
                            mShareEntity.mShareUrl,
                            mShareEntity.mAppId,
                            mShareEntity.mViewId,
                            mShareEntity.mSectionId,
                            mIsInnerOrPublic);
                  }
                })
                .build()
                .show();
        break;
    }
  }

  @Override
  @Subscribe
  public void onContactSelectResultEvent(ContactSelectResultEvent event) {
    // Ignores picker results that were not addressed to this activity.
    if (!event.check(ChatSelectActivity.class, null))
      return;
    switch (mType) {
      case Type.SINGLE_CHOICE:
        // Exactly one contact becomes a type 1 session and is dispatched directly. Several
        // contacts make the presenter create a group chat. An empty result does nothing.
        if (event.mSelectedContactList.size() == 1) {
          Session session = new Session();
          Contact contact = event.getSingleSelectedContact();
          session.id = contact.contactId;
          session.type = 1;
          session.avatar = contact.avatar;
          session.name = contact.fullName;
          selectSingleSession(session);
        } else if (event.mSelectedContactList.size() > 1) {
          mPresenter.createChat(event.mSelectedContactList);
        }
        break;
      case Type.MULTI_CHOICE:
        // In multi choice the picker result replaces the contact part of the selection, since the
        // picker was opened with that selection preloaded.
        addSelectContacts(event.mSelectedContactList);
        break;
    }
  }

  @Override
  @Subscribe
  public void onGroupSelectResultEvent(GroupSelectResultEvent event) {
    if (!event.check(ChatSelectActivity.class, null))
      return;
    // Handled the same way in either mode, but the group picker is reachable only from the
    // multi-choice bar.
    addSelectGroups(event.mSelectedGroupList);
  }

  @Override
  @Subscribe (sticky = true)
  public void onFileDispatchEvent(EventFileDispatch event) {
    mEventFileDispatch = event;
  }

  @Override
  public void sendSelectSuccessEvent(ArrayList<Session> selectSessions) {
    MDEventBus.getBus().post(new EventChatSelectResult(mClass, mId, selectSessions));
  }

  @Override
  public void shareSuccess(ArrayList<Session> mSelectSession) {
    // One target posts a ShareSuccessEvent holding that session; any other count, zero included,
    // posts one without a session. The event is sticky so the home screen started just before can
    // still receive it.
    if (mSelectSession.size() == 1) {
      if (!shareThanIntoChat) {
        finishView();
        return;
      }
      Bundler.newHomeActivity().mTabIndex(0).start(this);
      MDEventBus.getBus().postSticky(new ShareSuccessEvent(2, null, mSelectSession.get(0)));
    } else {
      if (!shareThanIntoChat) {
        finishView();
        return;
      }
      Bundler.newHomeActivity().mTabIndex(0).start(this);
      MDEventBus.getBus().postSticky(new ShareSuccessEvent(3, null, null));
    }
    finishView();
  }

  /**
   * Builds new Contact objects from the type 1 sessions on every call, so the picker never holds
   * the sessions themselves.
   */
  private ArrayList<Contact> getSelectContacts() {
    ArrayList<Contact> contacts = new ArrayList<>();
    for (Session session : mSelectSessionList) {
      if (session.type == 1) {
        Contact contact = new Contact();
        contact.contactId = session.id;
        contact.fullName = session.name;
        contact.avatar = session.avatar;
        contacts.add(contact);
      }
    }
    return contacts;
  }

  private ArrayList<Group> getSelectPostGroups() {
    ArrayList<Group> groups = new ArrayList<>();
    for (Session session : mSelectSessionList) {
      // Only post groups go back to the group picker; the other groups are counted separately by
      // getNotSelectPostGroupSize.
      if (session.type == 2 && session.ispost) {
        Group group = new Group();
        group.groupId = session.id;
        group.avatar = session.avatar;
        group.groupName = session.name;
        groups.add(group);
      }
    }
    return groups;
  }

  private int getNotSelectPostGroupSize() {
    int notPostGroupSize = 0;
    for (Session session : mSelectSessionList) {
      if (session.type == 2 && !session.ispost) {
        notPostGroupSize ++;
      }
    }
    return notPostGroupSize;
  }

  @Override
  public List<Session> getSelectedSessions() {
    // Returns the live list itself, so callers see later changes and can change the selection.
    return mSelectSessionList;
  }

  private void addSelectContacts(List<Contact> contactList) {
    if (contactList == null) return;
    List<Session> tempList = new ArrayList<>();
    for (Contact contact : contactList) {
      Session session = new Session();
      session.type = 1;
      session.id = contact.contactId;
      session.name = contact.fullName;
      session.avatar = contact.avatar;
      tempList.add(session);
    }

    // drop contacts that are no longer selected
    Iterator<Session> iterator = mSelectSessionList.iterator();
    while (iterator.hasNext()) {
      Session session = iterator.next();
      if (session.type == 1
              && !tempList.contains(session)) {
        iterator.remove();
      }
    }

    // Duplicates are skipped as judged by contains, so contacts already selected are not added
    // twice.
    for (Session session : tempList) {
      if (!mSelectSessionList.contains(session)) {
        mSelectSessionList.add(session);
      }
    }

    updateCurSessionListSelected();
    updateSelectedBottomBar(false);
  }

  private void addSelectGroups(List<Group> groupList) {
    if (groupList == null) return;
    List<Session> tempList = new ArrayList<>();
    for (Group group : groupList) {
      Session session = new Session();
      session.type = 2;
      session.ispost = true;
      session.id = group.groupId;
      session.name = group.groupName;
      session.avatar = group.avatar;
      tempList.add(session);
    }

    // drop post groups that are no longer selected
    Iterator<Session> iterator = mSelectSessionList.iterator();
    while (iterator.hasNext()) {
      Session session = iterator.next();
      if (session.type == 2
              && session.ispost
              && !tempList.contains(session)) {
        iterator.remove();
      }
    }

    for (Session session : tempList) {
      if (!mSelectSessionList.contains(session)) {
        mSelectSessionList.add(session);
      }
    }

    updateCurSessionListSelected();
    updateSelectedBottomBar(false);
  }

  private void updateCurSessionListSelected() {
    // Only sets each loaded item's flag from the selection; the caller must notify mAdapter
    // afterwards for the rows to redraw.
    for (SessionVM sessionVM : mList) {
      if (mSelectSessionList.contains(sessionVM)) {
        sessionVM.setSelected(true);
      } else {
        sessionVM.setSelected(false);
      }
    }
  }

  private void addSelectSession(Session session, boolean updateList) {
    // Adding a session already selected changes nothing and skips the bar update.
    if (!mSelectSessionList.contains(session)) {
      mSelectSessionList.add(session);
      updateSelectedBottomBar(updateList);
    }
  }

  private void removeSelectSession(Session session, boolean updateList) {
    if (mSelectSessionList.contains(session)) {
      mSelectSessionList.remove(session);
      // When the caller has not refreshed the tapped row, every item's flag is recomputed before
      // the full refresh in updateSelectedBottomBar.
      if (!updateList) {
        updateCurSessionListSelected();
      }
      updateSelectedBottomBar(updateList);
    }
  }

  private void updateSelectedBottomBar(boolean updateList) {
    int sessionCount = mSelectSessionList.size();
    // At zero the button is disabled and shows the plain label; otherwise it shows the count, e.g.
    // 3 selected gives the formatted "confirm" string with 3.
    if (sessionCount == 0) {
      mBtnConfirm.setEnabled(false);
      mBtnConfirm.setText(getString(R.string.confirm));
    } else {
      mBtnConfirm.setEnabled(true);
      mBtnConfirm.setText(getString(R.string.confirm_format_selected, sessionCount));
    }
    mSelectAdapter.notifyDataSetChanged();
    // The full main-list refresh is skipped when the caller has already notified the single
    // changed row.
    if (!updateList) {
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onSearchTextChanged(String newText) {
    // Every edit is pushed, and the debounce in setView drops all but the last within 100 ms.
    mSubject.onNext(newText);
  }

  @Override
  public void onSearchTextDebounceSubmit(String query) {

  }

  @Override
  public void onSearchTextSubmit(String query) {
    mSubject.onNext(query);
  }

  @Override
  public void onSearchClear() {
    // Null resets the presenter's search word so the refresh reloads the list without a filter.
    mSubject.onNext(null);
  }

  @Override
  public void onShowSearch() {

  }

  @Override
  public void onSearchClose() {
    mSubject.onNext(null);
  }

  @Override
  protected void onDestroy() {
    // Unregistering first stops bus events from reaching views that are being torn down.
    MDEventBus.getBus().unregister(this);
    super.onDestroy();
    removeSearchCallback(this);
    mSelectSessionList.clear();
    // Dropping the subject means any later call to a search callback would throw a
    // NullPointerException.
    mSubject = null;
  }

  @Override
  protected IPresenter bindLoadMorePresenter() {
    return mPresenter;
  }
}
