/*
 * Lets the user configure a worksheet member-selection control, such as single or multiple choice,
 * the member's permission on the row, notifying the member, and the default members, all written
 * straight into mTemplateControl. setView styles the base views and wires the single/multi radio
 * group. initData copies the control's current values into the widgets and attaches the click
 * handlers. Default members are picked in another activity, and the result comes back as an
 * EventSelectWorkSheetMemberCustom on MDEventBus. Both initData and that event handler redraw
 * through refreshDefaultMmeber, which turns the JSON member strings into avatars.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class WorksheetSelectMemberFiledFragment extends BaseFiledFragment {

    /**
     * These three fields take their values from the fragment arguments that
     * WorksheetSelectMemberFiledFragmentBundler writes under the keys m_class, m_id and
     * m_template_control.
     */
    Class mClass;
    String mId;
    /**
     * The one shared, mutable control model. Every listener edits it in place, and
     * getTemplateControl returns this same object, so the edits reach whoever reads it. Most
     * methods dereference it without a null check, so the argument must be supplied.
     */
    WorksheetTemplateControl mTemplateControl;

    DrawableBoundsRadioButton mRbSingle;
    DrawableBoundsRadioButton mRbMulti;
    RadioGroup mRadioGroup;
    SwitchButton mSbNotifyUser;
    SwitchButton mSbCanLookRow;
    TextView mTvFiledTextValueTitle;
    TextView mTvDefaultMember;
    RelativeLayout mRlDefaultMember;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;
    ImageView mIvAsJoinerSelected;
    LinearLayout mLlAsJoiner;
    ImageView mIvAsChargerSelected;
    LinearLayout mLlAsCharger;
    ImageView mIvAsDataSelected;
    LinearLayout mLlAsData;
    DrawableBoundsTextView mTvNumMember;
    GroupMemberLayout mGmDefaultMember;

    Unbinder unbinder;
    /**
     * Created in setView and used by formatJsonToContact, so refreshDefaultMmeber must not run
     * before setView.
     */
    private Gson mGson;

    @Override
    protected void initInjector() {
        // Registering with the bus here lets the fragment receive member choices made in the
        // default-member activity. The unregister in onDestroy is its only counterpart.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mGson = new Gson();
        // The raw value row is hidden, and the preview is restyled as a 26dp add-member icon with
        // 4dp vertical padding and a 14dp bottom margin.
        mLlValue.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        RelativeLayout.LayoutParams reLLayoutParams = (RelativeLayout.LayoutParams) mTvValuePreview.getLayoutParams();
        reLLayoutParams.bottomMargin = DisplayUtil.dp2Px(14f);
        mTvValuePreview.setLayoutParams(reLLayoutParams);
        mTvValuePreview.setCompoundDrawables(getContext().getResources().getDrawable(R.drawable.btn_message_add_group_members_new), null, null, null);
        mTvValuePreview.setDrawableHeight(DisplayUtil.dp2Px(26));
        mTvValuePreview.setDrawableWidth(DisplayUtil.dp2Px(26));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // mEnumDefault 0 means single and 1 means multi. The default members are cleared
                // only when the mode really changes, so checking the button that already matches
                // mEnumDefault, as initData does, keeps them.
                if (checkedId == R.id.rb_single) {
                    if (mTemplateControl.mEnumDefault != 0)
                        clearDefaultMember();
                    mTemplateControl.mEnumDefault = 0;
                } else {
                    if (mTemplateControl.mEnumDefault != 1)
                        clearDefaultMember();
                    mTemplateControl.mEnumDefault = 1;
                }
            }
        });
    }

    private void clearDefaultMember() {
        // A fresh empty list replaces the old one rather than emptying it, and the refresh then
        // shows the not_setting label.
        mTemplateControl.mDefaultMen = new ArrayList<>();
        refreshDefaultMmeber();
    }

    @Override
    protected void initData() {
        super.initData();
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingle.setChecked(true);
            // For an existing control (isNewControl false) the other mode's button is hidden, so
            // the mode cannot be switched.
            if (!mTemplateControl.isNewControl) {
                mRbMulti.setVisibility(View.GONE);
            }
        } else {
            mRbMulti.setChecked(true);
            if (!mTemplateControl.isNewControl) {
                mRbSingle.setVisibility(View.GONE);
            }
        }

        // noticeItem is kept as 1 or 0 to mirror the switch.
        mSbNotifyUser.setChecked(mTemplateControl.noticeItem == 1);
        mSbNotifyUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.noticeItem = isChecked ? 1 : 0;
            }
        });

        // userPermission 0, 1 and 2 pair with the data, joiner and charger rows. Any other value
        // leaves every check mark in its layout state.
        switch (mTemplateControl.userPermission) {
            case 0:
                mIvAsDataSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIvAsJoinerSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvAsChargerSelected.setVisibility(View.VISIBLE);
                break;
        }
        // Each permission row keeps its three check marks mutually exclusive. Picking data turns
        // notification off, while joiner (164) and charger (175) turn it on, and noticeItem is set
        // to match each time.
        RxViewUtil.clicks(mLlAsData).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.userPermission = 0;
                mIvAsDataSelected.setVisibility(View.VISIBLE);
                mIvAsJoinerSelected.setVisibility(View.GONE);
                mIvAsChargerSelected.setVisibility(View.GONE);
                mSbNotifyUser.setChecked(false);
                mTemplateControl.noticeItem = 0;
            }
        });
        RxViewUtil.clicks(mLlAsJoiner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.userPermission = 1;
                mIvAsDataSelected.setVisibility(View.GONE);
                mIvAsJoinerSelected.setVisibility(View.VISIBLE);
                mIvAsChargerSelected.setVisibility(View.GONE);
                mSbNotifyUser.setChecked(true);
                mTemplateControl.noticeItem = 1;
            }
        });
        RxViewUtil.clicks(mLlAsCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.userPermission = 2;
                mIvAsDataSelected.setVisibility(View.GONE);
                mIvAsJoinerSelected.setVisibility(View.GONE);
                mIvAsChargerSelected.setVisibility(View.VISIBLE);
                mSbNotifyUser.setChecked(true);
                mTemplateControl.noticeItem = 1;
            }
        });
        RxViewUtil.clicks(mRlDefaultMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen members do not come back as an activity result. They arrive through
                // onEventSelectWorkSheetMemberCustom.
                Bundler.selectWorkSheetMemberFiledDefaultStyleActivity(mTemplateControl)
                        .start(getActivity());
            }
        });
        refreshDefaultMmeber();
    }

    private Contact formatJsonToContact(String value) {
        return mGson.fromJson(value, Contact.class);
    }

    private void refreshDefaultMmeber() {
        // A null list leaves the views as they were. An empty list shows not_setting.
        if (mTemplateControl.mDefaultMen == null) return;
        if (mTemplateControl.mDefaultMen.isEmpty()) {
            mTvDefaultMember.setText(R.string.not_setting);
            mGmDefaultMember.setVisibility(View.GONE);
            mTvDefaultMember.setVisibility(View.VISIBLE);
            mTvNumMember.setText("");
        } else if (mTemplateControl.mDefaultMen.size() == 1 && formatJsonToContact(mTemplateControl.mDefaultMen.get(0)).contactId.equals("user-self")) {
            mTvDefaultMember.setText(R.string.founder);
            mGmDefaultMember.setVisibility(View.GONE);
            mTvDefaultMember.setVisibility(View.VISIBLE);
            mTvNumMember.setText("");
        } else {
            mTvDefaultMember.setVisibility(View.GONE);
            mGmDefaultMember.setVisibility(View.VISIBLE);
            // The count uses the raw list size. For example, 8 strings show 8 even though at most
            // 6 avatars are drawn below.
            mTvNumMember.setText(getString(R.string.num_of_app_role, mTemplateControl.mDefaultMen.size()));
            // The adapter is built once and reused by later refreshes.
            if (mDefaultAdapter == null) {
                mDefaultAdapter = new GroupMemberLayoutAdapter<Contact>() {
                    @Override
                    protected View generateItemView() {
                        return LayoutInflater.from(getActivity()).inflate(R.layout.item_group_member_avatar, null);
                    }

                    @Override
                    protected void displayAvatar(View view, Contact data) {
                        // Contacts with no avatar URL leave the inflated view untouched.
                        if (TextUtils.isEmpty(data.avatar)) return;
                        ImageLoader.displayAvatar(getActivity(), data.avatar, (ImageView) view);
                    }
                };
                mGmDefaultMember.setAdapter(mDefaultAdapter);
            }
            // Strings that fail to parse are dropped first. distinct() then removes contacts that
            // are equal by Contact.equals, and limit(6) caps the avatars. With no scheduler given,
            // setData runs on the calling thread.
            Observable.from(getContactListFromStringArray(mTemplateControl.mDefaultMen)).distinct().limit(6).toList().subscribe(new Action1<List<Contact>>() {
                @Override
                public void call(List<Contact> contactList) {
                    mDefaultAdapter.setData(contactList);
                }
            });
        }
    }

    private ArrayList<Contact> getContactListFromStringArray(ArrayList<String> list) {
        ArrayList<Contact> contactList = new ArrayList<>();
        for (String member : list) {
            // A bad JSON string is printed and skipped, so the returned list can be shorter than
            // the input.
            try {
                contactList.add(formatJsonToContact(member));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contactList;
    }

    private GroupMemberLayoutAdapter<Contact> mDefaultAdapter;

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter, and all state lives in mTemplateControl.
        return null;
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.staff_selection);
    }

    @Override
    public String getDefaultFiledValue() {
        // Returns an empty value because the preview shows an icon, not text.
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_select_member;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the view fields that setView and initData rely
        // on. onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so the click and bus callbacks must not touch
        // views once the view is gone.
        unbinder.unbind();
    }

    @Subscribe
    public void onEventSelectWorkSheetMemberCustom(EventSelectWorkSheetMemberCustom eventSelectWorkSheetMemberCustom) {
        try {
            // Only an event for the same mControlId is applied, because other open field fragments
            // receive it too. Any exception, such as a null id, is printed and the update is
            // dropped.
            if (mTemplateControl.mControlId.equals(eventSelectWorkSheetMemberCustom.mTemplateControl.mControlId)) {
                mTemplateControl.mDefaultMen = eventSelectWorkSheetMemberCustom.mTemplateControl.mDefaultMen;
                refreshDefaultMmeber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
