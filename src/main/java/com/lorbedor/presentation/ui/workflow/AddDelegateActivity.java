/*
 * Runs the screen that creates or edits a to-do delegation. The user picks an organization, a
 * trustee contact, an optional start time and a required end time, then submits through the
 * injected presenter. The picks are kept partly in fields (selectCompany, selectContact and the
 * Calendars) and partly in the text of the time views, whose placeholder strings mean "not chosen"
 * or "start now" and are compared again on submit. When editDelegationEntity is present, the
 * screen starts filled from it, and its company and trustee stand in for anything the user does
 * not pick again. Contact picks arrive over the event bus, company lists arrive through
 * showCompaniesSelect, and closeActivity ends the flow.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelegationOriganSelectorContainerFragment;
import com.lorbedor.presentation.ui.workflow.presenter.IAddDelegatePresenter;
import com.lorbedor.presentation.ui.workflow.view.IAddDelegateView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddDelegateActivity extends BaseActivityV2 implements IAddDelegateView {

    /**
     * Tag sent with the contact picker request and checked on the result event, so that picks made
     * for other screens or requests are ignored.
     */
    private static final String DELEGATE_PEOPLE_SELECT = "DELEGATE_PEOPLE_SELECT";

    @BindView(R.id.llout_organization)
    LinearLayout llOrgan;
    @BindView(R.id.tv_select_endtime)
    TextView tvSelectEndTime;
    @BindView(R.id.tv_select_starttime)
    TextView tvSelectStartTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_name)
    TextView tvSelectName;
    @BindView(R.id.ll_select)
    LinearLayout llSelectPeople;

    /**
     * Delegation being edited; null means create mode. It is not private so that
     * AddDelegateActivityBundler.Parser.into can assign it from the intent extras.
     */
    DelegationListEntity editDelegationEntity;

    /**
     * When false, closeActivity opens the delegation list before finishing; it is set from the
     * intent extras like editDelegationEntity.
     */
    boolean isFromList = false;

    private Company selectCompany;
    private Contact selectContact;

    /**
     * Reset to the current moment each time a picker opens, and passed to the time picker as its
     * reference while a start time is being chosen.
     */
    private Calendar mPlanStartCalendar;
    /**
     * Receives the picked date and time for both the start and the end selector, and is replaced
     * with a fresh instance each time a picker opens.
     */
    private Calendar mPlanEndCalendar = Calendar.getInstance();

    /**
     * Tells the shared date and time callbacks whether the picked value is the start or the end.
     */
    private boolean isStartSelector = false;
    /**
     * Last chosen start, passed to the pickers when the end is being chosen; until a start is
     * picked it holds the time the activity was created.
     */
    private Calendar startCalendar = Calendar.getInstance();

    @Inject
    IAddDelegatePresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registered here so onContactSelectResultEvent receives picker results; onDestroy
        // unregisters it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(llOrgan).subscribe(aVoid -> {
            // The presenter answers through showCompaniesSelect with the organizations to choose
            // from.
            mPresenter.getCompanys();
        });

        RxViewUtil.clicks(tvSelectEndTime).subscribe(aVoid -> {
            isStartSelector = false;
            showDateTimeSelector();
        });
        RxViewUtil.clicks(tvSelectStartTime).subscribe(aVoid -> {
            isStartSelector = true;
            showDateTimeSelector();
        });
        RxViewUtil.clicks(llSelectPeople).subscribe(aVoid -> {
            // the contact picker needs an organization to search in
            if (editDelegationEntity == null && selectCompany == null) {
                showMsg(R.string.please_select_organization);
                return;
            }
            // The current user is passed as a shielded contact so the picker leaves them out, and
            // onContactSelectResultEvent still refuses a self pick.
            ArrayList<Contact> arrayList = new ArrayList<>();
            Contact c = new Contact();
            c.contactId = getApplicationComponent().globalEntity().getCurUserId();
            arrayList.add(c);
            // The pick comes back as a ContactSelectResultEvent tagged with this class and
            // DELEGATE_PEOPLE_SELECT.
            AddressBookSelectActivityBundler.Builder builder=Bundler.addressBookSelectActivity(17, getClass(), DELEGATE_PEOPLE_SELECT);
            // The picker is scoped to the selected organization, otherwise to the edited
            // delegation's company; the check above guarantees one of them is non-null.
            builder.mProjectId(selectCompany != null ? selectCompany.companyId : editDelegationEntity.getCompanyId())
            .mKnowledgeCompanyId(selectCompany != null ? selectCompany.companyId : editDelegationEntity.getCompanyId())
            .mSelectMode(1)
            .mShieldContactList(arrayList)
            .start(this);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_delegate;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        setTitle(R.string.to_do_delegate);
        if (editDelegationEntity == null) {
            // Create mode: the avatar shows the add icon and the name stays hidden until a trustee
            // is picked.
            setOriginalEe();
            //是否取到了上次选定的公司
            String companyJson = util().preferenceManager().uGet("my_home_app_company_json", "");
            if (!TextUtils.isEmpty(companyJson)) {
                try {
                    selectCompany = new Gson().fromJson(companyJson, Company.class);
                    tvCompany.setText(selectCompany.getCompanyName());
                } catch (Exception e) {
                    // A parse failure leaves selectCompany null, so the user must pick an
                    // organization before choosing a contact or submitting.
                    e.printStackTrace();
                }
            } else {
                tvCompany.setText(R.string.please_select_organization);
            }
        } else {
            tvCompany.setText(editDelegationEntity.getCompanyName());
            // The start label falls back to the "now" text when the stored start is empty or when
            // compareTime against the current minute is not positive; otherwise the stored value
            // is reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm, dropping the seconds.
            String startTimeText = TextUtils.isEmpty(editDelegationEntity.getStartDate()) ? getString(R.string.add_delegate_now) : DateUtil.compareTime(editDelegationEntity.getStartDate(), DateUtil.getStrCurrentTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") > 0 ? DateUtil.getDateStrFromAPI(editDelegationEntity.getStartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") : getString(R.string.add_delegate_now);
            tvSelectStartTime.setText(startTimeText);
            tvSelectEndTime.setText(DateUtil.getDateStrFromAPI(editDelegationEntity.getEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            // Shows the current trustee while selectContact stays null, so submit uses this
            // trustee unless a new one is picked or the organization is changed.
            setSelectPeopleAvater(editDelegationEntity.getTrustee().getAvatar(), editDelegationEntity.getTrustee().getFullName());
            tvSelectName.setText(editDelegationEntity.getTrustee().getFullName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_create, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks run in order, and the first failure shows a message and returns false without
        // submitting.
        if (item.getItemId() == R.id.menu_schedule_create_finish) {
            L.d("qwewqe", "委托完成");
            // The end label still showing the placeholder means no end time was chosen.
            if (tvSelectEndTime.getText().toString().equals(getString(R.string.add_delegate_select))) {
                showMsg(R.string.add_delegate_select_endtime);
                return false;
            } else if ((!tvSelectStartTime.getText().toString().equals(getString(R.string.add_delegate_now))
                    && 0 >= DateUtil.compareTime(tvSelectEndTime.getText().toString(), tvSelectStartTime.getText().toString(), "yyyy-MM-dd HH:mm"))
                    || (tvSelectStartTime.getText().toString().equals(getString(R.string.add_delegate_now))
                    && 0 >= DateUtil.compareTime(tvSelectEndTime.getText().toString(), DateUtil.getStrCurrentTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"))) {
                // Refused when the end is not after the start at minute precision; a "now" start
                // is compared against the current minute.
                showMsg(R.string.add_delegate_starttime_cont_same_endtime);
                return false;
            } else if (selectContact == null && (editDelegationEntity == null || selectCompany != null)) {
                showMsg(R.string.add_delegate_select_people);
                return false;
            } else if (selectCompany == null && editDelegationEntity == null) {
                showMsg(R.string.please_select_organization);
                return false;
            } else {
                // A new pick of contact or company wins; otherwise the edited delegation's values
                // are used, and the checks above guarantee it exists when either pick is null.
                String accountId = selectContact == null ? editDelegationEntity.getTrustee().getAccountId() : selectContact.contactId;
                String network = selectCompany == null ? editDelegationEntity.getCompanyId() : selectCompany.companyId;
                if (editDelegationEntity == null) {
                    // A "now" start is sent as an empty string when creating.
                    mPresenter.addDelegation(tvSelectStartTime.getText().toString().equals(getString(R.string.add_delegate_now)) ? "" : tvSelectStartTime.getText().toString(), tvSelectEndTime.getText().toString(), accountId, network);
                } else {
                    // When editing, a "now" start sends the entity's stored start date back
                    // unchanged.
                    mPresenter.editDelegation(editDelegationEntity, accountId, network, tvSelectStartTime.getText().toString().equals(getString(R.string.add_delegate_now)) ? editDelegationEntity.getStartDate() : tvSelectStartTime.getText().toString(), tvSelectEndTime.getText().toString());
                }
            }
        }
        // Also reached after a submit attempt, so the base class still sees the menu item.
        return super.onOptionsItemSelected(item);
    }

    private void showOrganizationSelector(List<Company> companyList) {
        // The cast requires the presenter to pass an ArrayList, and the sheet is capped at half
        // the screen height.
        AddDelegationOriganSelectorContainerFragment fragment = Bundler.addDelegationOriganSelectorContainerFragment((ArrayList<Company>) companyList)
                .create();
        fragment.setMaxHeight(DisplayUtil.getScreenHeightPixel() / 2);
        fragment.setOnSelectListener(new AddDelegationOriganSelectorContainerFragment.OnSelectListener() {
            @Override
            public void onSelectListener(Company company) {
                selectCompany = company;
                tvCompany.setText(selectCompany.getCompanyName());
                // A new organization drops the trustee, who was picked within the old one, so the
                // pick and its avatar are cleared.
                selectContact = null;
                setOriginalEe();
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores results meant for another screen or request.
        if (!event.check(getClass(), DELEGATE_PEOPLE_SELECT)) {
            return;
        }
        // Only the first contact is read, so the event must carry at least one; a self pick is
        // refused and the previous trustee stays in place.
        if (event.mSelectedContactList.get(0).contactId.equals(getApplicationComponent().globalEntity().getCurUser().contactId)) {
            util().toastor().showToast(R.string.add_delegate_cant_delegate_to_me);
            return;
        }
        selectContact = event.mSelectedContactList.get(0);
        setSelectPeopleAvater(selectContact.avatar, selectContact.fullName);
    }


    private void showDateTimeSelector() {
        // Fresh instances on each opening keep startCalendar, which may point at the previous
        // mPlanEndCalendar, from being overwritten by this pick.
        mPlanStartCalendar = Calendar.getInstance();
        mPlanEndCalendar = Calendar.getInstance();
        // A start pick is anchored to now and an end pick to the last chosen start; the picked
        // date goes into mPlanEndCalendar and then the time picker opens.
        DatePickerUtil.endDatePicker(getSupportFragmentManager(),
                isStartSelector ? Calendar.getInstance():startCalendar, mPlanEndCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day) {
                        mPlanEndCalendar.set(Calendar.YEAR, year);
                        mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                        mPlanEndCalendar.set(Calendar.MONTH, month);
                        showTimeSelector();
                    }

                    @Override
                    public void onClear() {

                    }
                });
    }

    private void showTimeSelector() {
        // Anchored like the date picker: the fresh mPlanStartCalendar for a start pick and
        // startCalendar for an end pick.
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), isStartSelector ? mPlanStartCalendar: startCalendar, mPlanEndCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {
                mPlanEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mPlanEndCalendar.set(Calendar.MINUTE, minute);
                mPlanEndCalendar.set(Calendar.SECOND, second);
                // Both labels store minute precision, the same pattern the submit checks parse.
                String timeStr = DateUtil.getStr(mPlanEndCalendar.getTime(), "yyyy-MM-dd HH:mm");
                if (isStartSelector) {
                    // Picking a start at or after the current end resets the end to its
                    // placeholder, so the end must be picked again; for example, with the end at
                    // 10:00, a new start of 10:00 or 11:00 clears it.
                    if (!tvSelectEndTime.getText().equals(getString(R.string.add_delegate_select)) && DateUtil.compareTime(tvSelectEndTime.getText().toString(), timeStr, "yyyy-MM-dd HH:mm") <= 0) {
                        tvSelectEndTime.setText(getString(R.string.add_delegate_select));
                    }
                    // startCalendar now references the same object as mPlanEndCalendar; the next
                    // picker opening reassigns mPlanEndCalendar, so this value survives.
                    startCalendar = mPlanEndCalendar;
                    tvSelectStartTime.setText(timeStr);
                } else {
                    tvSelectEndTime.setText(timeStr);
                }
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void setOriginalEe(){
        // Shows the add icon in place of an avatar and hides the name, for the state with no
        // trustee chosen.
        ImageLoader.displayImage(this, R.drawable.screen_add, rivAvatar);
        tvSelectName.setVisibility(View.GONE);
    }

    private void setSelectPeopleAvater(String imgUrl, String name){
        tvSelectName.setVisibility(View.VISIBLE);
        tvSelectName.setText(name);
        // The avatar is replaced only when loading succeeds; on failure the previous image stays.
        ImageLoader.displayImageWithGlide(this, imgUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                rivAvatar.setImageBitmap(bitmap);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showCompaniesSelect(List<Company> companyList) {
        // An empty list shows a message instead of the selector.
        if (companyList.size()!=0){
            showOrganizationSelector(companyList);
        }else {
            showMsg(R.string.no_other_organization);
        }
    }

    @Override
    public void closeActivity() {
        // When the screen was not opened from the list, it opens the delegation list instead of
        // only closing.
        if (!isFromList){
            Bundler.delegateListActivity().start(this);
        }
        finishView();
    }
}
