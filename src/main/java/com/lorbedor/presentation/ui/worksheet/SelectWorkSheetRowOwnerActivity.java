/*
 * Screen for choosing a new owner for one worksheet row or, when mAssociateAll is set, for moving
 * every row owned by mOwnAccount to another contact. initData asks the presenter for the worksheet
 * detail, and renderWorkSheetDetail builds the candidate list from the worksheet's members. A long
 * press, the current-user row, or a contact returned by the address book picker each lead to
 * changeOwner or changeAllRowOwner. The presenter reports success through changeOwnerSuccess or
 * changeAllOwnerSuccess, which post an event bus message and close the screen. The activity
 * registers on the event bus during injection and unregisters in onDestroy, which is how it
 * receives the picker's result.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetRowOwnerAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetRowOwnerView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements the view callbacks that the presenter uses to deliver the worksheet detail and the
 * results of ownership changes.
 */
public class SelectWorkSheetRowOwnerActivity extends BaseActivityV2 implements ISelectWorkSheetRowOwnerView {
    @Inject
    ISelectWorkSheetRowOwnerPresenter mPresenter;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_action_user)
    RelativeLayout mRlActionUser;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * These arguments are filled by Bundler.inject in initInjector. mOwnAccount is dereferenced in
     * setView and on every change path, so it must always be supplied.
     */
    @Arg
    String mRowId;
    @Arg
    String mWorkSheetId;
    @Arg
    Contact mOwnAccount;
    @Arg
    boolean mAssociateAll;
    @Arg
    Contact mWaitRemoveContact;
    @Arg
    Class mClass;
    @Arg
    String mViewId;
    @Arg
    String mAppId;

    private MenuItem mMoreItem;
    /**
     * Backing list of the adapter, which holds this same instance; refreshDetail changes it in
     * place and then notifies the adapter.
     */
    public ArrayList<Contact> mDataList = new ArrayList<>();
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Buckets filled by refreshDetail according to each member's roleType and originType.
     */
    private ArrayList<Contact> mMembers = new ArrayList<>();
    private ArrayList<Contact> mMembersApk = new ArrayList<>();
    private ArrayList<Contact> mAdmins = new ArrayList<>();
    private ArrayList<Contact> mAdminsApk = new ArrayList<>();
    private ArrayList<Contact> mPushMembers = new ArrayList<>();
    private SelectWorkSheetRowOwnerAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Must run before setView, which reads mOwnAccount and mAssociateAll from the injected
        // arguments.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_work_sheet_row_owner);
        refreshActionUserUi();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter = new SelectWorkSheetRowOwnerAdapter(mDataList));
        // The long-pressed candidate becomes the new owner of this row, or of all of mOwnAccount's
        // rows when mAssociateAll is set.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                if(!mAssociateAll) {
                    changeOwner(mDataList.get(position));
                } else {
                    changeAllRowOwner(mDataList.get(position));
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        RxViewUtil.clicks(mRlActionUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(!mAssociateAll) {
                    changeOwner(mPresenter.getCurUser());
                } else {
                    changeAllRowOwner(mPresenter.getCurUser());
                }
            }
        });

        // Hides the current-user row when the current user already owns the row(s), since choosing
        // it would change nothing.
        if (mOwnAccount.contactId.equals(mPresenter.getCurUser().contactId)) {
            mRlActionUser.setVisibility(View.GONE);
        }
    }

    private void changeAllRowOwner(Contact account) {
        // Moving all rows to the contact who already owns them is refused with a toast, and no
        // request is sent.
        if(mOwnAccount.contactId.equals(account.contactId)) {
            Toastor.showToast(this, R.string.select_associate_row_same);
            return;
        }
        mPresenter.changeAllOwner(mWorkSheetId, mOwnAccount, account);
    }

    private void changeOwner(Contact account) {
        // Choosing the current owner closes the screen without a request. The other branch reads
        // mWorkSheetDetail.mWorksheetId, so it depends on renderWorkSheetDetail having run first.
        if(mOwnAccount.contactId.equals(account.contactId)) {
            finishView();
        } else if (mWorkSheetDetail != null) {
            mPresenter.changeOwner(mWorkSheetDetail.mWorksheetId, mRowId, account, mViewId, mAppId);
        }
    }

    private void refreshActionUserUi() {
        Contact users = mPresenter.getCurUser();
        ImageLoader.displayAvatar(this, users.avatar, mIvAvatar);
        if (!TextUtils.isEmpty(users.fullName)) {
            mTvName.setText(users.fullName);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId);
    }

    @Override
    public void changeOwnerSuccess(Contact account) {
        // Posts the new owner and the previous owner, tagged with mClass and mWorkSheetId, so
        // subscribers can match the change; the screen then closes.
        MDEventBus.getBus().post(new EventUpdateRowOwner(mClass, mWorkSheetId, account, mOwnAccount));
        finishView();
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        refreshDetail();
    }

    private void refreshDetail() {
        // Skips the current user and the worksheet's mChargeAccount, so neither is offered as a
        // candidate.
        if (mWorkSheetDetail.member != null && !mWorkSheetDetail.member.isEmpty()) {
            for (WorksheetMember member : mWorkSheetDetail.member) {
                if (TextUtils.equals(member.account.contactId, mPresenter.getCurUser().contactId) || TextUtils.equals(member.account.contactId, mWorkSheetDetail.mChargeAccount.contactId)) {
                    continue;
                }
                // roleType 3 goes to the member buckets and 2 to the admin buckets, each split by
                // originType 0 or 2. roleType 5 goes to mPushMembers. Any other roleType or
                // originType is dropped.
                if (member.roleType == 3) {
                    if (member.originType == 0) {
                        mMembers.add(member.account);
                    } else if(member.originType == 2){
                        mMembersApk.add(member.account);
                    }
                } else if (member.roleType == 2) {
                    if (member.originType == 0) {
                        mAdmins.add(member.account);
                    } else if(member.originType == 2){
                        mAdminsApk.add(member.account);
                    }
                } else if (member.roleType == 5) {
                    mPushMembers.add(member.account);
                }
            }
        }
        //未指定 置第一个
        Contact contact = new Contact();
        // The placeholder's id comes from a string resource, so it goes through the same id
        // comparisons as real contacts.
        contact.fullName = res().getString(R.string.at_user_undefined);
        contact.contactId = res().getString(R.string.user_undefined_id);
        contact.avatar = "";
        mDataList.add(contact);

        // A contact found in both lists is kept only in the second one. Example: admins [A, B] and
        // adminsApk [B] become admins [A], so the appended order is A, B.
        clearSameAdmins(mAdmins, mAdminsApk);
        clearSameAdmins(mMembers, mMembersApk);

        // Final order after the placeholder is admins, adminsApk, members, membersApk.
        mDataList.addAll(mAdmins);
        mDataList.addAll(mAdminsApk);
        mDataList.addAll(mMembers);
        mDataList.addAll(mMembersApk);

        // Removes only the first contact whose id matches. The break right after remove stops the
        // for-each iterator from throwing ConcurrentModificationException.
        if (mWaitRemoveContact != null) {
            for(Contact contact1 : mDataList) {
                if(contact1.contactId.equals(mWaitRemoveContact.contactId)) {
                    mDataList.remove(contact1);
                    break;
                }
            }
        }

        // Removes the current owner so that it is not offered as its own replacement; the same
        // break rule applies.
        for (Contact contact1 : mDataList) {
            if (contact1.contactId.equals(mOwnAccount.contactId)) {
                mDataList.remove(contact1);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void clearSameAdmins(ArrayList<Contact> admins, ArrayList<Contact> adminsApk) {
        //  两个列表都有相同的项时 从第一个列表中移除
        for (Contact contactApk : adminsApk) {
            Iterator<Contact> adminIterator = admins.iterator();
            while (adminIterator.hasNext()) {
                Contact contact = adminIterator.next();
                if (contactApk.contactId.equals(contact.contactId)) {
                    adminIterator.remove();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        mMoreItem = menu.findItem(R.id.menu_more);
        SpannableString spannableString = new SpannableString(res().getString(R.string.more));
        // Colours the whole "more" title with blue_lorbedor.
        spannableString.setSpan(new ForegroundColorSpan(res().getColor(R.color.blue_lorbedor)),0,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mMoreItem.setTitle(spannableString);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_more) {
            // Opens the address book picker, passing 21, tagged with this class and mRowId, and
            // with the current owner hidden from the choices.
            ArrayList<Contact> contacts = new ArrayList<>();
            contacts.add(mOwnAccount);
            Bundler.addressBookSelectActivity(21, SelectWorkSheetRowOwnerActivity.class, mRowId)
                    .mShieldContactList(contacts)
                    .mAppId(mAppId)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores picker results whose tag does not match this class and mRowId, so selections
        // made for other screens do nothing here.
        if (!event.check(SelectWorkSheetRowOwnerActivity.class, mRowId)) {
            return;
        }

        if(!mAssociateAll) {
            changeOwner(event.getSingleSelectedContact());
        } else {
            changeAllRowOwner(event.getSingleSelectedContact());
        }
    }

    @Override
    public void changeAllOwnerSuccess(Contact oldOwn, Contact newOwn) {
        // Posts the previous and new owner with mClass and mWorkSheetId, then closes the screen.
        MDEventBus.getBus().post(new EventChangeRowAllOwner(oldOwn, newOwn, mClass, mWorkSheetId));
        finishView();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_row_owner;
    }
}
