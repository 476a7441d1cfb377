/*
 * Screen for choosing the default value of a worksheet member field: not set, the record's
 * creator, or custom members picked in the address book. The choice lives in
 * mTemplateControl.mDefaultMen as a list of Gson-serialized Contact strings. An empty list means
 * not set, and a single contact whose contactId is "user-self" means the creator. Click handlers
 * and the event-bus result handler rewrite that list and then call refreshShow, which toggles the
 * check icons and the member list. Pressing back posts the edited control on the bus.
 * mTemplateControl must be injected before setView runs, because refreshShow dereferences it
 * without a null check.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetMemberFiledCustomAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectWorkSheetMemberFiledDefaultStyleActivity extends BaseActivityV2 {
    RelativeLayout mRlNotSet;
    RelativeLayout mRlCreater;
    RelativeLayout mRlCustomMember;
    RecyclerView mRecyclerView;
    ImageView mIvNotSetting;
    ImageView mIvCreater;
    ImageView mIvCustomMember;

    /**
     * Injected by Bundler from the launching Intent. It is edited in place and posted back in
     * onBackPressed.
     */
    WorksheetTemplateControl mTemplateControl;

    /**
     * Created on the first refresh that shows custom members and reused after that.
     */
    private SelectWorkSheetMemberFiledCustomAdapter mAdapter;
    /**
     * Created in initInjector; every JSON helper below depends on it.
     */
    private Gson mGson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_member_default_style;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration lets onContactSelectResultEvent receive address-book results; onDestroy
        // removes it.
        MDEventBus.getBus().register(this);
        mGson = new Gson();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.default_value);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshShow();
        initClick();
    }

    /**
     * A null contact yields an empty string rather than Gson's "null" output.
     */
    private String contactToJsonStr(Contact contact) {
        if (contact != null) {
            return mGson.toJson(contact);
        }
        return "";
    }

    private Contact formatJsonToContact(String s) {
        return mGson.fromJson(s, Contact.class);
    }

    /**
     * An entry that fails to parse is logged and skipped, so the returned list can be shorter than
     * data.
     */
    private ArrayList<Contact> getContactListFromStringArray(ArrayList<String> data) {
        ArrayList<Contact> list = new ArrayList<>();
        for (String s : data) {
            try {
                list.add(formatJsonToContact(s));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Mirrors the method above: an entry whose serialization throws is logged and left out.
     */
    private ArrayList<String> getStringListFromContactArray(ArrayList<Contact> contacts) {
        ArrayList<String> data = new ArrayList<>();

        for (Contact contact : contacts) {
            try {
                data.add(contactToJsonStr(contact));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    private void initClick() {
        RxViewUtil.clicks(mRlNotSet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // An empty list rather than null is stored, so refreshShow takes its "not set"
                // branch, which also hides the recycler.
                mTemplateControl.mDefaultMen = new ArrayList<>();
                refreshShow();
            }
        });

        RxViewUtil.clicks(mRlCreater).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // The creator choice replaces the list with exactly one entry: a serialized
                // Contact carrying only the "user-self" id.
                mTemplateControl.mDefaultMen = new ArrayList<>();
                // "user-self" stands for the record's creator
                Contact c = new Contact();
                c.contactId = "user-self";
                mTemplateControl.mDefaultMen.add(contactToJsonStr(c));
                refreshShow();
            }
        });

        RxViewUtil.clicks(mRlCustomMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // The creator marker is left out of the contacts handed over so it is never passed
                // to the address book as a shielded or preselected contact.
                ArrayList<String> defaultMen = mTemplateControl.mDefaultMen;
                // The check is a substring test on the raw JSON of the first entry, so a
                // creator-only list is treated as no preselection.
                if (!CollectionUtil.isEmpty(defaultMen) && defaultMen.get(0).contains("user-self")) {
                    defaultMen = new ArrayList<>();
                }

                // When mEnumDefault is 0, the current members are passed as a shielded list and at
                // most one contact may be picked. Otherwise they are passed as preselected, with
                // no cap set here.
                if (mTemplateControl.mEnumDefault == 0) {
                    ArrayList contacts = new ArrayList();

                    // The try wraps the whole loop, so one bad entry stops parsing and only the
                    // contacts parsed before it are passed on.
                    try {
                        if (!CollectionUtil.isEmpty(defaultMen)) {
                            for (String s : defaultMen) {
                                contacts.add(formatJsonToContact(s));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Request code 23, this class and the control id travel with the request;
                    // onContactSelectResultEvent matches the class and id to recognise the reply.
                    Bundler.addressBookSelectActivity(23, SelectWorkSheetMemberFiledDefaultStyleActivity.class, mTemplateControl.mControlId)
                            .mShieldContactList(contacts)
                            .mMaxSelectableCount(1)
                            .start(SelectWorkSheetMemberFiledDefaultStyleActivity.this);
                } else {
                    ArrayList<Contact> contacts = new ArrayList<>();

                    try {
                        if (!CollectionUtil.isEmpty(defaultMen)) {
                            for (String s : defaultMen) {
                                contacts.add(formatJsonToContact(s));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Bundler.addressBookSelectActivity(23, SelectWorkSheetMemberFiledDefaultStyleActivity.class, mTemplateControl.mControlId)
                            .mSelectedContactList(contacts)
                            .start(SelectWorkSheetMemberFiledDefaultStyleActivity.this);
                }
            }
        });
    }

    /**
     * Chooses one of three displays from mDefaultMen. An empty list shows "not set". Exactly one
     * entry with contactId "user-self" shows "creator". Any other content shows "custom" plus the
     * member list. For example, a single ordinary contact, or two entries even if one is the
     * creator marker, lands in the custom branch.
     */
    private void refreshShow() {
        if (mTemplateControl.mDefaultMen != null) {
            if (mTemplateControl.mDefaultMen.isEmpty()) {
                mIvNotSetting.setVisibility(View.VISIBLE);
                mIvCreater.setVisibility(View.GONE);
                mIvCustomMember.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                // Only a list of size one is parsed here, so a creator marker mixed with other
                // members falls through to the custom display.
                if (mTemplateControl.mDefaultMen.size() == 1
                        && formatJsonToContact(mTemplateControl.mDefaultMen.get(0)).contactId.equals("user-self")) {
                    mIvNotSetting.setVisibility(View.GONE);
                    mIvCreater.setVisibility(View.VISIBLE);
                    mIvCustomMember.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mIvNotSetting.setVisibility(View.GONE);
                    mIvCreater.setVisibility(View.GONE);
                    mIvCustomMember.setVisibility(View.VISIBLE);

                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (mAdapter == null) {
                        // The adapter gets parsed Contact objects, not the stored JSON strings.
                        mAdapter = new SelectWorkSheetMemberFiledCustomAdapter(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setDataList(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                    }

                    // The listener is set again on every refresh. A long press opens the delete
                    // dialog and returns false.
                    mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View longPressedView, int position) {
                            showDeleteMemberDialog(position);
                            return false;
                        }
                    });
                }
            }
        } else {
            // A null list also shows "not set", but unlike the empty case it leaves the recycler's
            // visibility unchanged.
            mIvNotSetting.setVisibility(View.VISIBLE);
            mIvCreater.setVisibility(View.GONE);
            mIvCustomMember.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the entry at the adapter position from mDefaultMen once the user confirms, then
     * reloads the adapter from the shortened list.
     */
    private void showDeleteMemberDialog(int index) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.title(R.string.delete_confirm_title)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive((dialog, which) -> {
                    try {
                        mTemplateControl.mDefaultMen.remove(index);
                        mAdapter.setDataList(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                        // The display only changes state when the last member is removed:
                        // refreshShow then switches to "not set" and hides the list.
                        if (mTemplateControl.mDefaultMen.size() == 0) {
                            refreshShow();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views into the fields after the base class has created the activity.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Other screens share the bus, so only results addressed to this class and to this
        // control's id are applied.
        if (SelectWorkSheetMemberFiledDefaultStyleActivity.class.equals(event.mClass) && TextUtils.equals(mTemplateControl.mControlId, event.mId)) {
            // A new selection replaces the previous defaults entirely rather than adding to them.
            mTemplateControl.mDefaultMen = new ArrayList<>();
            mTemplateControl.mDefaultMen.addAll(getStringListFromContactArray((ArrayList) event.mSelectedContactList));
            refreshShow();
        }
    }

    @Override
    public void onBackPressed() {
        // The control is posted before the activity finishes, so the caller receives the edited
        // default list.
        MDEventBus.getBus().post(new EventSelectWorkSheetMemberCustom(mTemplateControl));
        super.onBackPressed();
    }
}
