/*
 * Activity screen for creating a schedule or editing one. initInjector supplies the presenter, and
 * initData hands the incoming schedule, members, date, mode and id to presenter.init. The page
 * data arrives through updatePageData; updatePageShow copies it into the widgets and then attaches
 * the listeners. From then on every text watcher, switch, picker and dialog writes straight into
 * mSchedulePageData and redraws through updateScheduleTime, updateRemind or updateRepeat. The
 * finish menu item saves through the presenter; showDayDstCalendatDialog may then show a
 * daylight-saving notice before the screen closes. Address and time zone choices come back as
 * event-bus events; the bus registration made in initData is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.adapters.ScheduleCreateHandleAdapter;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.models.ScheduleCreateHandle;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ScheduleUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScheduleCreateOrEditActivity extends BaseActivityV2 implements IScheduleCreateOrEditView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = "ScheduleCreateOrEditActivity";
    /**
     * Backs mScheduleCreateHandleAdapter; updateHandleShow refills it, and a tap on an item
     * removes that item, so the grid always shows this list's current contents.
     */
    private List<ScheduleCreateHandle> mScheduleCreateHandles = new ArrayList<>();

    /**
     * Created in initData; setListener attaches its click listener, so initData must run before
     * updatePageShow.
     */
    private ScheduleCreateHandleAdapter mScheduleCreateHandleAdapter;

    private RelativeLayout rlRemind;
    private RelativeLayout rlRepeat;
    private RelativeLayout rlParticipantPeople;
    /**
     * This and the other view fields declared without private are assigned by the generated binder
     * in the same package, so they need package access.
     */
    SwitchButton mSwSchedulePrivate;
    TextView mTvSchedulePrivatePublic;
    private RelativeLayout rlAbstract;
    private ScrollView svMain;

    private RecyclerView mRvHandle;

    private ImageView ivCategory;
    private EditText etTitle;
    private TextView etAddress;
    private EditText etAbstract;
    TextView mTvMobileRemindInfo;

    private TextView tvStartDate;
    private TextView tvStartTime;
    private TextView tvEndDate;
    private TextView tvEndTime;
    private TextView tvRemind;
    private TextView tvRepeat;
    private TextView tvParticipantPeople;

    private SwitchButton swAllday;
    private SwitchButton swShare;
    private RelativeLayout innerRlRepeat;

    /**
     * Slides a view in from one screen width to the right; the repeat and abstract reveals in
     * setListener share it.
     */
    private TranslateAnimation rightToLeftAnimation;

    /**
     * Assigned only in updatePageData; nearly every handler below dereferences it, so those
     * handlers need it set first.
     */
    private SchedulePageData mSchedulePageData;
    LinearLayout mLlScheduleDetailPrivate;
    LinearLayout mLlScheduleRemindContainer;

    @Inject
    IScheduleCreateOrEditPresenter mPresenter;

    SwitchButton mSwMobileRemind;
    RelativeLayout mRlMobileRemind;

    RelativeLayout mRlTimezone;
    TextView mTvTimezone;
    /**
     * Null means no zone is chosen; refreshTimeZoneView then stores an empty zoneId.
     */
    private LocalTimeZone mSelectTimeZone;
    /**
     * Filled with the device contacts, then replaced in place by only those whose name matches the
     * remind name.
     */
    private List<PhoneContact> mContactList;

    /**
     * Read as 0 for creating and 1 for editing by updateTitle, updateHandleShow and
     * onOptionsItemSelected. These launch fields are never assigned in this class and are passed
     * to presenter.init unchanged.
     */
    int type;
    String defaultDate;
    ScheduleDetailVM mScheduleDetail;
    ArrayList<Contact> members;
    String description;
    Class clazz;
    String id;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, before any other lifecycle step of this class reads it.
        DaggerScheduleComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        svMain = (ScrollView) findViewById(R.id.sv_schedule_create);
        rlRemind = (RelativeLayout) findViewById(R.id.rl_schedule_create_remind);
        rlRepeat = (RelativeLayout) findViewById(R.id.rl_schedule_create_repeat);
        rlParticipantPeople = (RelativeLayout) findViewById(R.id.rl_schedule_create_participant_people);
        rlAbstract = (RelativeLayout) findViewById(R.id.rl_abstract);
        ivCategory = (ImageView) findViewById(R.id.iv_schedule_create_category);
        etTitle = (EditText) findViewById(R.id.et_schedule_create_title);
        etAddress = (TextView) findViewById(R.id.tv_schedule_create_address);
        etAbstract = (EditText) findViewById(R.id.et_schedule_create_abstract);

        tvStartDate = (TextView) findViewById(R.id.tv_schedule_create_start_date);
        tvStartTime = (TextView) findViewById(R.id.tv_schedule_create_start_time);
        tvEndDate = (TextView) findViewById(R.id.tv_schedule_create_end_date);
        tvEndTime = (TextView) findViewById(R.id.tv_schedule_create_end_time);
        tvRemind = (TextView) findViewById(R.id.tv_schedule_create_remind);
        tvRepeat = (TextView) findViewById(R.id.tv_schedule_create_repeat);
        tvParticipantPeople = (TextView) findViewById(R.id.tv_schedule_create_participant_people);

        swAllday = (SwitchButton) findViewById(R.id.sw_allday);
        swShare = (SwitchButton) findViewById(R.id.sw_share);

        mRvHandle = (RecyclerView) findViewById(R.id.rv_handle);

        innerRlRepeat = (RelativeLayout) findViewById(R.id.inner_rl_schedule_create_repeat);

        // TranslateAnimation takes pixel deltas: x goes from the screen width down to 0 and y
        // stays at 0, over 300 ms with easing at both ends.
        rightToLeftAnimation = new TranslateAnimation(DisplayUtil.getScreenWidthPixel(this), 0F, 0F, 0F);
        rightToLeftAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rightToLeftAnimation.setDuration(300);
        // Relies on the binder having filled mSwSchedulePrivate and mSwMobileRemind before this
        // runs.
        mSwSchedulePrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the page data and the presenter in step with the private switch on every
                // toggle.
                mSchedulePageData.c_private = isChecked;
                mPresenter.updatePrivate(isChecked);
            }
        });
        updateTitle();
        mSwMobileRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The info text follows the switch. Only switching on asks for the contacts
                // permission; switching off just records false in voice_remind.
                mTvMobileRemindInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mSchedulePageData.voice_remind = isChecked;
                if (isChecked) {
                    requestContactsPermission();
                }
            }
        });
    }

    /**
     * Keeps only the contacts whose name matches R.string.lorbedor_remind. If none of them holds
     * the remind number, a contact with SCHEDULE_REMIND_MOBILE_NUM is saved. Either way the
     * presenter then checks that the user has bound a phone. If permission is refused, only a
     * message is shown.
     */
    private void requestContactsPermission() {
        requestPermission("android.permission.READ_CONTACTS").subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mContactList = ContactUtil.getContacts(ScheduleCreateOrEditActivity.this);
                    Observable.from(mContactList).filter(new Func1<PhoneContact, Boolean>() {
                        @Override
                        public Boolean call(PhoneContact contact) {
                            // equals is exact and case-sensitive, so a contact counts only when
                            // its name matches the localized string character for character.
                            return contact.name.equals(res().getString(R.string.lorbedor_remind));
                        }
                    }).toList().subscribe(new Subscriber<List<PhoneContact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<PhoneContact> phoneContacts) {
                            // toList emits once even when nothing matched, so this runs with an
                            // empty list too. In every case presenter.checkUserPhone follows,
                            // after the contact is saved when the check fails.
                            mContactList.clear();
                            mContactList.addAll(phoneContacts);
                            if (ContactUtil.checkRemindPhoneIsExit(mContactList)) {
                                mPresenter.checkUserPhone();
                            } else {
                                ContactUtil.saveContact(ScheduleCreateOrEditActivity.this, res().getString(R.string.lorbedor_remind), NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
                                mPresenter.checkUserPhone();
                            }
                        }
                    });
                } else {
                    showMsg(R.string.mobile_remind_permission);
                }
            }
        });
    }

    @Override
    public void showNoPhoneDialog() {
        // A single-button notice; pressing the button does nothing beyond closing it.
        new DialogBuilder(this).showPositiveButton(true).showNegativeButton(false).positiveText(R.string.i_know).title(R.string.tips).content(R.string.remind_not_bind_phone).show();
    }

    /**
     * Any type other than 0 or 1 leaves the current title unchanged.
     */
    public void updateTitle() {
        switch (type) {
            case 0:
                setTitle(getString(R.string.create_schedule));
                break;
            case 1:
                setTitle(getString(R.string.schedule_edit));
                break;
            default:
        }
    }

    @Override
    public void initData() {
        // The adapter wraps the shared mScheduleCreateHandles list, so updateHandleShow can refill
        // that list without building a new adapter.
        mScheduleCreateHandleAdapter = new ScheduleCreateHandleAdapter(this, mScheduleCreateHandles);
        // With no schedule passed in, a freshly initialised ScheduleDetailVM stands in, which
        // makes mScheduleDetail non-null for presenter.init.
        if (mScheduleDetail == null) {
            mScheduleDetail = new ScheduleDetailVM();
            mScheduleDetail.init();
        }
        mPresenter.init(mScheduleDetail, members, defaultDate, type, description, clazz, id);
        // Events posted before this call are not received; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    /**
     * Decides whether the repeat and abstract rows appear, and offers a tappable handle for each
     * row that stays hidden. At most two handles are added, so the grid span below always works
     * out to 2.
     */
    private void updateHandleShow() {
        List<ScheduleCreateHandle> handles = new ArrayList<>();
        // When editing a schedule that already repeats, the repeat row is shown, except for a
        // child calendar, or for a recurring schedule that is not edited as all calendars.
        if (type == 1 && mSchedulePageData.is_recur != 0) {
            rlRepeat.setVisibility(View.VISIBLE);
            if (type == 1 && (mPresenter.isChildCalendar() || (mPresenter.isRecur() && !mPresenter.isAllCalendar()))) {
                rlRepeat.setVisibility(View.GONE);
            }
        } else {
            rlRepeat.setVisibility(View.GONE);
            // In the other cases the row is hidden and a repeat handle is offered. While editing a
            // child calendar, or a selected recurrence that is not all calendars, the handle is
            // withdrawn again.
            handles.add(ScheduleBiz.getScheduleHandleRepeat());
            if (type == 1 &&
                    (mPresenter.isChildCalendar() || (!mPresenter.isAllCalendar() && mPresenter.isSelectRecur()))) {
                // Index 0 is the repeat handle, which is the only item at that point.
                handles.remove(0);
            }
        }
        // While editing, the abstract row always shows, even with an empty description; when
        // creating, it shows only once c_des has text.
        if (type == 1 || !TextUtils.isEmpty(mSchedulePageData.c_des)) {
            rlAbstract.setVisibility(View.VISIBLE);
        } else {
            handles.add(ScheduleBiz.getScheduleHandleAbstract());
            rlAbstract.setVisibility(View.GONE);
        }

        if (handles.size() == 0) {
            mRvHandle.setVisibility(View.GONE);
        } else {
            int handlesize = handles.size();
            // Fewer than three handles still get two columns, so one handle takes half the width
            // instead of all of it.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, handlesize < 3 ? 2 : handlesize);
            mRvHandle.setLayoutManager(gridLayoutManager);
            mScheduleCreateHandles.clear();
            mScheduleCreateHandles.addAll(handles);
            mRvHandle.setAdapter(mScheduleCreateHandleAdapter);
        }
    }

    public void setListener() {
        RxViewUtil.clicks(mRlTimezone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current choice, which may be null; the result comes back as an
                // EventSelectTimeZone.
                Bundler.selectTimeZoneActivity(mSelectTimeZone).start(ScheduleCreateOrEditActivity.this);
            }
        });
        mScheduleCreateHandleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped handle leaves the grid, and its index picks the row to reveal: 1
                // shows the repeat row and animates its inner part, and 2 shows and animates the
                // abstract row. Any other index only removes the handle.
                ScheduleCreateHandle handle = mScheduleCreateHandles.remove(position);
                mScheduleCreateHandleAdapter.notifyDataSetChanged();
                int handleIndex = handle.getIndex();
                switch (handleIndex) {
                    case 1:
                        rlRepeat.setVisibility(View.VISIBLE);
                        innerRlRepeat.startAnimation(rightToLeftAnimation);
                        break;
                    case 2:
                        rlAbstract.setVisibility(View.VISIBLE);
                        rlAbstract.startAnimation(rightToLeftAnimation);
                        break;
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSchedulePageData.c_name = s.toString();
                // Re-runs onPrepareOptionsMenu, so the finish item's enabled state follows the
                // title as it is typed.
                invalidateOptionsMenu();
            }

        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // etAddress is a TextView, yet setText still fires this watcher, so c_address also
                // follows addresses set by subscribeAddressChange.
                mSchedulePageData.c_address = s.toString();
            }
        });
        etAbstract.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSchedulePageData.c_des = s.toString();
            }
        });
        etAddress.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        rlRemind.setOnClickListener(this);
        rlRepeat.setOnClickListener(this);
        ivCategory.setOnClickListener(this);
        swAllday.setOnCheckedChangeListener(this);
        swShare.setOnCheckedChangeListener(this);
        rlParticipantPeople.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_schedule_create_category:
                mPresenter.launchCategoryPage();
                break;
            case R.id.rl_schedule_create_participant_people:
                mPresenter.launchMemberPage();
                break;
            case R.id.rl_schedule_create_remind:
                // The dialog returns strings that are parsed to ints before updateRemind redraws
                // the label.
                ScheduleUtil.showScheduleRemindDialog(this, mSchedulePageData.c_remindType, mSchedulePageData.c_remindTime, new ScheduleUtil.OnScheduleRemindDialogCallback() {
                    @Override
                    public void onCall(MaterialDialog dialog, String remindType, String remindTime) {
                        mSchedulePageData.c_remindTime = Integer.parseInt(remindTime);
                        mSchedulePageData.c_remindType = Integer.parseInt(remindType);
                        updateRemind();
                    }
                });
                break;
            case R.id.rl_schedule_create_repeat:
                ScheduleUtil.Recur recur = new ScheduleUtil.Recur();
                recur.setFrequency(mSchedulePageData.repeatFrequency);
                // An interval of 0 or less is offered to the dialog as 1.
                if (mSchedulePageData.repeatInterval > 0) {
                    recur.setInterval(mSchedulePageData.repeatInterval);
                } else {
                    recur.setInterval(1);
                }
                recur.setRecur_count(mSchedulePageData.repeatTimes);
                if (mSchedulePageData.repeatEndDate != null) {
                    // A stored end date in "yyyy-MM-dd HH:mm" form is cut down to its date. A
                    // value that does not parse, such as one already in "yyyy-MM-dd" form, is
                    // passed on unchanged.
                    Date d = DateUtil.getDate(mSchedulePageData.repeatEndDate, "yyyy-MM-dd HH:mm");
                    if (d != null) {
                        recur.setUntil_date(DateUtil.getChinaDateStr(d, "yyyy-MM-dd"));
                    } else {
                        recur.setUntil_date(mSchedulePageData.repeatEndDate);
                    }
                }
                // Turns the weekday bit mask into a comma list in which bit 0 stands for 1. For
                // mask 21 (binary 10101): bits 0, 2 and 4 give "1,3,5,", and the trailing comma is
                // then dropped. A mask of 0 gives an empty string.
                int i = mSchedulePageData.repeatWeekDay;
                int index = 1;
                StringBuilder weekDay = new StringBuilder();
                while (i != 0) {
                    if ((i & 1) > 0) {
                        weekDay.append(index).append(",");
                    }
                    index++;
                    i >>= 1;
                }
                if (weekDay.length() > 0) {
                    weekDay.deleteCharAt(weekDay.length() - 1);
                }
                recur.setWeek_day(weekDay.toString());
                ScheduleUtil.showScheduleRepeatDialog(this, mSchedulePageData.is_recur, recur, mSchedulePageData.c_stime, new ScheduleUtil.OnScheduleRepeatDialogCallback() {
                    @Override
                    public void onCall(MaterialDialog dialog, int is_recur, ScheduleUtil.Recur recur) {
                        mSchedulePageData.is_recur = is_recur;
                        if (recur != null) {
                            mSchedulePageData.repeatTimes = recur.getRecur_count();
                            mSchedulePageData.repeatFrequency = recur.getFrequency();
                            mSchedulePageData.repeatInterval = recur.getInterval();
                            mSchedulePageData.repeatEndDate = recur.getUntil_date();
                            if (!TextUtils.isEmpty(recur.getWeek_day())) {
                                // The dialog reports days separated by "|", not by commas.
                                // Additive operators bind tighter than shifts, so each day n sets
                                // bit n-1; for example "1|3|5" gives 1|4|16 = 21.
                                String[] weekDayArray = recur.getWeek_day().split("\\|");
                                int weekDay = 0;
                                for (String weekDayItem : weekDayArray) {
                                    weekDay |= (1 << Integer.valueOf(weekDayItem) - 1);
                                }
                                // A mask of 0 leaves the earlier weekday mask and array as they
                                // were.
                                if (weekDay > 0) {
                                    mSchedulePageData.repeatWeekDay = weekDay;
                                }
                                if (weekDay > 0) {
                                    mSchedulePageData.repeatWeekDays = weekDayArray;
                                }
                            }
                        }
                        // The true argument makes the weekly label shift day names by the
                        // Asia/Shanghai date difference that updateRepeat works out.
                        updateRepeat(true);
                    }
                });
                break;
            case R.id.tv_schedule_create_address:
                // This class goes along as a marker; subscribeAddressChange ignores location
                // events that carry a different class.
                Bundler.scheduleSelectAddressActivity(getClass(), null).start(this);
                break;
            case R.id.tv_schedule_create_start_date:
                DialogUtil.showDatePickerDialog(this, mSchedulePageData.c_stime, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day change, so the time of day stays. The end is
                        // then reset to one hour after the start: 09:30 gives 10:30, and 23:30
                        // gives 00:30 on the next day, because Calendar.add rolls the date.
                        mSchedulePageData.c_stime.set(Calendar.YEAR, year);
                        mSchedulePageData.c_stime.set(Calendar.MONTH, monthOfYear);
                        mSchedulePageData.c_stime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // 生成默认截止时间
                        mSchedulePageData.c_etime = (Calendar) mSchedulePageData.c_stime.clone();
                        mSchedulePageData.c_etime.add(Calendar.HOUR, 1);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.tv_schedule_create_start_time:
                DialogUtil.showTimePickerDialog(this, mSchedulePageData.c_stime, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mSchedulePageData.c_stime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mSchedulePageData.c_stime.set(Calendar.MINUTE, minute);

                        // 生成默认截止时间
                        mSchedulePageData.c_etime = (Calendar) mSchedulePageData.c_stime.clone();
                        mSchedulePageData.c_etime.add(Calendar.HOUR, 1);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.tv_schedule_create_end_date:
                DialogUtil.showDatePickerDialog(this, mSchedulePageData.c_etime, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Changing the end leaves the start alone; updateScheduleTime rejects an
                        // end earlier than the start.
                        mSchedulePageData.c_etime.set(Calendar.YEAR, year);
                        mSchedulePageData.c_etime.set(Calendar.MONTH, monthOfYear);
                        mSchedulePageData.c_etime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.tv_schedule_create_end_time:
                DialogUtil.showTimePickerDialog(this, mSchedulePageData.c_etime, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mSchedulePageData.c_etime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mSchedulePageData.c_etime.set(Calendar.MINUTE, minute);
                        updateScheduleTime();
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean b) {
        switch (button.getId()) {
            case R.id.sw_allday:
                // All-day sets remind type 2 (hours), and turning it off sets 1 (minutes).
                // c_remindTime keeps its number, so "15 minutes ahead" becomes "15 hours ahead".
                mSchedulePageData.c_allday = b ? 1 : 0;
                mSchedulePageData.c_remindType = b ? 2 : 1;
                updateRemind();
                updateScheduleTime();
                updateSelectTimeZoneVisiable(b);
                break;
            case R.id.sw_share:
                // No checked state is passed; the presenter is only told that the switch changed.
                mPresenter.updateShareSwitch();
                break;

        }
    }

    private void updateSelectTimeZoneVisiable(boolean isAllday) {
        // Turning all-day off shows the row again, but the zone cleared when it was turned on is
        // not restored.
        mRlTimezone.setVisibility(isAllday ? View.GONE : View.VISIBLE);
        if (isAllday) {
            //全天视为未选择
            mSelectTimeZone = null;
            refreshTimeZoneView();
        }
    }


    /**
     * The menu is inflated only when it lacks the item. Returning true keeps it shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu.findItem(R.id.menu_schedule_create_finish) == null) {
            getMenuInflater().inflate(R.menu.menu_schedule_create, menu);
        }
        MenuItem item = menu.findItem(R.id.menu_schedule_create_finish);
        // The finish item is enabled only when the title holds a non-whitespace character; a title
        // of "   " leaves it disabled.
        item.setEnabled(mSchedulePageData != null
                && !TextUtils.isEmpty(mSchedulePageData.c_name)
                && mSchedulePageData.c_name.trim().length() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_schedule_create_finish) {
            // Creating always saves. Editing closes without saving when nothing changed; when
            // something changed and more than one member has joined, it first asks whether to
            // notify them.
            if (type == 1) {
                if (mPresenter.isScheduleEdited(mSchedulePageData)) {
                    if (mPresenter.getJoinedMembersCount() > 1) {
                        showReconfirmDialog();
                    } else {
                        saveDataToServer();
                    }
                } else {
                    finish();
                }
            } else {
                saveDataToServer();
            }
        }
        // Returns the superclass result, so the click on the finish item is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }

    public boolean getMobileRemindOpen() {
        // Only the switch's own visibility is checked, not that of its row or container; a hidden
        // switch counts as off.
        if (mSwMobileRemind.getVisibility() == View.VISIBLE) {
            return mSwMobileRemind.isChecked();
        }
        return false;
    }

    private void saveDataToServer() {
        mPresenter.saveDataRemote(mSchedulePageData);
    }

    private void saveShareDataToServer() {
    }

    private void saveRemindDataToServer() {
        // Sends only the remind time and type, not the rest of the page data.
        mPresenter.updateScheduleRemindRemote(mSchedulePageData.c_remindTime, mSchedulePageData.c_remindType);
    }

    private void showReconfirmDialog() {
        DialogUtil.showSimpleDialog(this,
                getString(R.string.tips),
                GravityEnum.START,
                getString(R.string.schedule_edit_reconfirm_text),
                GravityEnum.START,
                getString(R.string.save_and_send),
                getString(R.string.save),
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Both buttons save; only "save and send" sets isReconfirm to true.
                        mSchedulePageData.isReconfirm = true;
                        saveDataToServer();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        mSchedulePageData.isReconfirm = false;
                        saveDataToServer();
                    }
                });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateParticipantPeople() {
        // Shows the joined-member count when the presenter allows it, and a prompt to select
        // otherwise.
        if (mPresenter.isShowScheduleUserCount()) {
            tvParticipantPeople.setText(String.valueOf(mPresenter.getJoinedMembersCount()));
        } else {
            tvParticipantPeople.setText(R.string.click_to_select);
        }
    }

    @Override
    public void updateCategory(String categoryId, String categoryName, int categoryColor) {
        // Only the id is kept; the icon colour is taken from the presenter in updateCategoryShow.
        mSchedulePageData.c_categoryID = categoryId;
    }

    @Override
    public void updatePageShow() {
        // Runs first, so text shared into the screen is already in c_des when etAbstract and
        // updateHandleShow read it.
        isActionSend(getIntent());
        etTitle.setText(mSchedulePageData.c_name);
        if (etTitle.getText() != null) {
            // Puts the cursor after any existing title.
            etTitle.setSelection(etTitle.getText().length());
        }
        etAddress.setText(mSchedulePageData.c_address);
        etAbstract.setText(mSchedulePageData.c_des);
        swAllday.setCheckedImmediately(mSchedulePageData.c_allday == 1);
        swShare.setCheckedImmediately(mSchedulePageData.isShare);
        updateScheduleTime();
        updateRemind();
        updateRepeat(true);
        updateParticipantPeople();
        updateCategoryShow();
        updatePrivateShow(mSchedulePageData);
        updateHandleShow();
        invalidateOptionsMenu();
        // Listeners are attached last, so the setText calls above do not fire the text watchers.
        setListener();
    }

    @Subscribe
    public void subscribeAddressChange(ScheduleLocationSelectEvent event) {
        // Ignores null events, events without a class and events meant for another screen.
        if (event == null || event.mClass == null) {
            return;
        }
        if (!event.mClass.equals(getClass())) {
            return;
        }
        String address = event.address;
        mSchedulePageData.c_address = address;
        etAddress.setText(address);
    }

    private void isActionSend(Intent intent) {
        String action = intent.getAction();
        // This local type holds the intent's MIME type and hides the mode field of the same name.
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type.equals("text/plain")) {
            mSchedulePageData.c_des = intent.getStringExtra(Intent.EXTRA_TEXT);
        }
    }

    @Override
    public void updateCategoryShow() {
        // The category icon appears only for the owner or a member of the schedule, tinted with
        // the presenter's category colour.
        if (mPresenter.isOwnerOfSchedule() || mPresenter.isMemberOfSchedule()) {
            ivCategory.setVisibility(View.VISIBLE);
            ivCategory.setImageResource(ScheduleBiz.getColorDrawableRes(mPresenter.getCategoryColor()));
        } else {
            ivCategory.setVisibility(View.GONE);
        }
    }

    public void updatePrivateShow(SchedulePageData schedulePageData) {
        // The private row is touched only while creating for a user who has companies. The owner
        // gets the switch; anyone else sees read-only text that says whether the schedule is
        // public or private.
        if (mPresenter.isCreating() && mPresenter.hasCompanies()) {
            mLlScheduleDetailPrivate.setVisibility(View.VISIBLE);
            mSwSchedulePrivate.setCheckedImmediately(schedulePageData.c_private);
            if (mPresenter.isOwnerOfSchedule()) {
                mSwSchedulePrivate.setVisibility(View.VISIBLE);
                mTvSchedulePrivatePublic.setVisibility(View.GONE);
            } else {
                mSwSchedulePrivate.setVisibility(View.GONE);
                mTvSchedulePrivatePublic.setVisibility(View.VISIBLE);
                if (!schedulePageData.c_private) {
                    mTvSchedulePrivatePublic.setText(getString(R.string.schedule_private_public));
                } else {
                    mTvSchedulePrivatePublic.setText(getString(R.string.schedule_private_show));
                }
            }
        }
    }

    @Override
    public void share(String title, String text, String url) {
        // The share card always carries the schedule share icon along with the given title, text
        // and link.
        ShareUtil.Builder builder = new ShareUtil.Builder(this)
                .mTitle(title)
                .mText(text)
                .mUrl(url)
                .mImageId(R.drawable.icon_share_schedule);
        new ShareDialog(this, builder.build()).show();
    }

    private void updateScheduleTime() {
        // An end equal to the start is accepted. An earlier end shows a toast, is restored from
        // the presenter's last valid end time and returns before any label changes. For example,
        // start 10:00 with end picked at 09:00 keeps the old end and the old labels.
        if (mSchedulePageData.c_stime.getTimeInMillis() > mSchedulePageData.c_etime.getTimeInMillis()) {
            Toastor.showSingletonToast(getApplicationContext(), R.string.schedule_end_time_cant_early_than_start_time);
            // 重新为结束时间赋值初始值
            mSchedulePageData.c_etime.setTimeInMillis(mPresenter.getLastValidEndTime().getTimeInMillis());
            return;
        }
        tvStartDate.setText(DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "yyyy-MM-dd") + " " + DateUtil.getWeekStr(getApplicationContext(), mSchedulePageData.c_stime.get(Calendar.DAY_OF_WEEK)));
        tvEndDate.setText(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "yyyy-MM-dd") + " " + DateUtil.getWeekStr(getApplicationContext(), mSchedulePageData.c_etime.get(Calendar.DAY_OF_WEEK)));
        // Saved only after the check passes, so the presenter always holds the most recent
        // accepted end.
        mPresenter.setLastValidEndTime(mSchedulePageData.c_etime);
        // All-day hides both time labels, while the date labels are still shown.
        if (mSchedulePageData.c_allday == 1) {
            tvStartTime.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
        } else {
            tvStartTime.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "HH:mm"));
            tvEndTime.setText(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "HH:mm"));
        }
    }

    private void updateRemind() {
        // The remind container is visible only while creating.
        if (mPresenter.isCreating()) {
            mLlScheduleRemindContainer.setVisibility(View.VISIBLE);
        } else {
            mLlScheduleRemindContainer.setVisibility(View.GONE);
        }
        // The label joins "ahead", the number and a unit: type 1 with time 15 reads ahead, 15,
        // minute. Type 0 reads never and hides the phone-remind row. Any other type leaves the
        // label and the row unchanged.
        switch (mSchedulePageData.c_remindType) {
            case 0:
                tvRemind.setText(R.string.schedule_remind_mode_never);
                mRlMobileRemind.setVisibility(View.GONE);
                break;
            case 1:
                tvRemind.setText(getString(R.string.ahead) + mSchedulePageData.c_remindTime + getString(R.string.minute));
                mRlMobileRemind.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRemind.setText(getString(R.string.ahead) + mSchedulePageData.c_remindTime + getString(R.string.hour));
                mRlMobileRemind.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvRemind.setText(getString(R.string.ahead) + mSchedulePageData.c_remindTime + getString(R.string.day));
                mRlMobileRemind.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateRepeat(boolean needAdjustWeekDay) {
        if (mSchedulePageData.is_recur == 0) {
            tvRepeat.setText(R.string.schedule_repeat_mode_never);
        } else {
            StringBuilder repeatStr = new StringBuilder();
            repeatStr.append(getString(R.string.every));
            // An interval of 1 is left out, so the label reads "every day" and not "every 1 day".
            if (mSchedulePageData.repeatInterval > 1) {
                repeatStr.append(mSchedulePageData.repeatInterval);
            }
            switch (mSchedulePageData.repeatFrequency) {
                case 1:
                    repeatStr.append(getString(R.string.day));
                    break;
                case 2:
                    repeatStr.append(getString(R.string.week));
                    repeatStr.append("  ");
                    // The start instant is read again in the Asia/Shanghai zone, so the two
                    // DAY_OF_YEAR values show whether that zone's calendar date is a day ahead of
                    // or behind the start's own.
                    Calendar calendarTemp = Calendar.getInstance();
                    Calendar now = Calendar.getInstance();
                    TimeZone defaultdst = TimeZone.getTimeZone("Asia/Shanghai");
                    now.setTimeZone(defaultdst);
                    now.set(Calendar.ZONE_OFFSET, defaultdst.getRawOffset());
                    now.setTime(mSchedulePageData.c_stime.getTime());
                    // DAY_OF_YEAR is compared without looking at the year, so at the turn of a
                    // year the raw difference can be far larger than ±1; it is folded back here.
                    int intervalTime = mSchedulePageData.c_stime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
                    if (intervalTime > 1) {
                        intervalTime = -1;
                    } else if (intervalTime < -1) {
                        intervalTime = 1;
                    }
                    int index = 1;
                    // Walks the weekday mask with bit 0 standing for day 1, as in onClick.
                    int i = mSchedulePageData.repeatWeekDay;
                    while (i != 0) {
                        if ((i & 1) > 0) {
                            int dayOfWeek = index;
                            if (needAdjustWeekDay) {
                                dayOfWeek += intervalTime;
                                // Wraps the shifted day into 1..7: day 7 shifted +1 gives ((7 % 7)
                                // + 7) % 7 + 1 = 1, and day 1 shifted -1 gives ((-1 % 7) + 7) % 7
                                // + 1 = 7.
                                dayOfWeek = ((dayOfWeek - 1) % 7 + 7) % 7 + 1;
                            }
                            repeatStr.append(ScheduleBiz.getWeekStrByInt(dayOfWeek)).append(";");
                        }
                        index++;
                        i >>= 1;
                    }
                    break;
                case 3:
                    repeatStr.append(getString(R.string.month));
                    break;
                case 4:
                    repeatStr.append(getString(R.string.year));
                    break;
            }
            repeatStr.append("  ");
            // An end date takes priority. Without one, a repeat count of 0 reads as never ending,
            // and a count of 5 reads as repeat 5 times.
            if (TextUtils.isEmpty(mSchedulePageData.repeatEndDate)) {
                if (mSchedulePageData.repeatTimes == 0) {
                    repeatStr.append(getString(R.string.schedule_repeat_end_condition_mode_never));
                } else {
                    repeatStr.append(getString(R.string.repeat)).append(mSchedulePageData.repeatTimes).append(getString(R.string.times));
                }
            } else {
                repeatStr.append(getString(R.string.schedule_repeat_util));
                // As in onClick, a value that does not parse as "yyyy-MM-dd HH:mm" is shown as
                // stored.
                Date date = DateUtil.getDate(mSchedulePageData.repeatEndDate, "yyyy-MM-dd HH:mm");
                if (date != null) {
                    repeatStr.append(DateUtil.getChinaDateStr(date, "yyyy-MM-dd"));
                } else {
                    repeatStr.append(mSchedulePageData.repeatEndDate);
                }
            }
            tvRepeat.setText(repeatStr.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initData.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the nine fields handled by the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_create;
    }

    @Override
    public void gotoScheduleCategory(ScheduleCategoryVM categoryVM) {
        // Opens category selection with the current category preselected and task categories
        // hidden.
        Bundler.scheduleCategorySelectActivity().selectedCategory(categoryVM).isHideTaskCategory(true).start(this);
    }

    @Override
    public void gotoScheduleMember(ScheduleDetailVM vm) {
        Bundler.scheduleMemberActivity(vm).start(this);
    }

    @Override
    public void postCreateSuccessEvent(ScheduleCreateEvent event) {
        MDEventBus.getBus().post(event);
        // Records that a schedule has been created, under the preference key
        // "onboard_schedule_created".
        util().preferenceManager().uPut("onboard_schedule_created", true);
    }

    @Override
    public void postEditSuccessEvent(ScheduleEditEvent event) {
        MDEventBus.getBus().post(event);
    }

    @Override
    public void updateCategoryCollapsed(boolean isCategoryCollapsed) {

    }

    @Override
    public void updateDescCollapsed(boolean isDescCollapsed) {

    }

    @Override
    public void updatePageData(SchedulePageData pageData) {
        // The only place where the page data is assigned; the object is kept as given.
        mSchedulePageData = pageData;
    }

    @Override
    public void updatePageEnabled(boolean enabled) {

    }

    @Override
    public void updateRecurCollapsed(boolean isRecurCollapsed) {

    }

    @Override
    public void updateShareCollapsed(boolean isShareCollapsed) {

    }

    @Subscribe
    public void onEventSelectTimeZone(EventSelectTimeZone event) {
        // Both branches amount to copying the event's zone, null included.
        if (event.mLocalTimeZone != null) {
            mSelectTimeZone = event.mLocalTimeZone;
        } else {
            mSelectTimeZone = null;
        }
        refreshTimeZoneView();
    }

    private void refreshTimeZoneView() {
        if (mSelectTimeZone == null) {
            // With no zone, zoneId becomes an empty string; showDayDstCalendatDialog then falls
            // back to the device zone.
            mTvTimezone.setText("");
            mSchedulePageData.zoneId = "";
            return;
        }
        mSchedulePageData.zoneId = mSelectTimeZone.zoneName;
        // Language values 1, 2 and 3 select hansName, hantName and enName. Any other value leaves
        // the label unchanged, although zoneId has already been updated.
        switch (LanguageUtil.getTimeZoneShowLanguage()) {
            case 1:
                mTvTimezone.setText(mSelectTimeZone.hansName);
                break;
            case 2:
                mTvTimezone.setText(mSelectTimeZone.hantName);
                break;
            case 3:
                mTvTimezone.setText(mSelectTimeZone.enName);
                break;
        }
    }

    @Override
    public void showDayDstCalendatDialog(boolean isDayTime) {
        // Uses the chosen zoneId when present and the device zone otherwise.
        TimeZone timeZone = TimeZone.getDefault();
        if (!TextUtils.isEmpty(mSchedulePageData.zoneId)) {
            timeZone = TimeZone.getTimeZone(mSchedulePageData.zoneId);
        }
        // isDayTime true picks the creation message and false the edit message; after the toast
        // the screen closes.
        if (!DateUtil.isUseDst(timeZone) || mSchedulePageData.is_recur != 1) {//只有夏，冬令时有变换时间点才弹出提示
            if (isDayTime) {
                util().toastor().showToast(R.string.schedule_create_success);
            } else {
                util().toastor().showToast(R.string.schedule_edit_success);
            }
            finishView();
            return;
        }
        final Calendar stime = DateUtil.getDayStartClendar(timeZone);
        final Calendar etime = DateUtil.getDayEndClendar(timeZone);
        // This path closes without the success toast.
        if (stime == null || etime == null) {//非标准冬令时有变化时间，直接finish
            finishView();
            return;
        }
        Calendar now = Calendar.getInstance(timeZone);
        String oldtimestr;
        String newtimestr;
        String datestr;
        // Compares the current time with the zone's transition points. Before stime it announces
        // stime's date; after etime it announces the next year's start; between them the two names
        // swap and etime's date is given.
        if (now.getTimeInMillis() < stime.getTimeInMillis()) {//在有变化的标准时之前的创建时间点，提醒变成下一个变化点为夏令时
            oldtimestr = res().getString(R.string.standard_time);
            datestr = DateUtil.getStr(stime.getTime(), "yyyy年MM月dd");
            newtimestr = res().getString(R.string.daylight_time);
        } else if (now.getTimeInMillis() > etime.getTimeInMillis()) {//在有夏令时到标准时之间，提示变化时间变化到下一年时间
            oldtimestr = res().getString(R.string.standard_time);
            datestr = DateUtil.getStr(DateUtil.getNextYearDayStartClendar(timeZone).getTime(), "yyyy年MM月dd");
            newtimestr = res().getString(R.string.daylight_time);
        } else {//在创建夏令时状态下，提示变成标准时间点
            oldtimestr = res().getString(R.string.daylight_time);
            datestr = DateUtil.getStr(etime.getTime(), "yyyy年MM月dd");
            newtimestr = res().getString(R.string.standard_time);
        }
        // The notice has one button, and closing the screen waits for that button; no success
        // toast is shown on this path.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .content(res().getString(R.string.calendar_dst_tips, oldtimestr, datestr, newtimestr))
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }
}
