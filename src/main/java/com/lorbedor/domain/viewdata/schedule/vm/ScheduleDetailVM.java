/*
 * View model for one schedule event, built on BaseScheduleDetailItem and wrapping a
 * ScheduleDetail. It also keeps editing state that the wrapped data lacks: the recurrence scope
 * choice, confirm/accept/refuse flags, a local recurrence time and extra invitees added by email.
 * Most getters read straight from getData(). Member counts and lists are derived from the
 * roleInThisEvent bits and member confirmStatus. The parcel holds the base fields first, then this
 * class's fields, then the wrapped data and the selection flag.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailVM extends BaseScheduleDetailItem implements Parcelable {

    /**
     * Set together with mIsSelectRecur by selectAllCalendar when the user picks whether an edit
     * applies to the whole recurring series.
     */
    private boolean mIsAllCalendar;
    private boolean mIsSelectRecur;
    private boolean mIsUnconfirmed;
    private String mRecurTime;
    private boolean mIsNeedConfirm;
    private boolean mRefused;
    private boolean mAccepted;
    /**
     * Invitees added by email address. The list stays null until the first addEmailUser call
     * creates it.
     */
    private List<ScheduleEmailUser> mEmailUsers;


    public ScheduleDetailVM() {
        mIsAllCalendar = false;
        mIsSelectRecur = false;
        mIsUnconfirmed = false;
        mRecurTime = "";
        mIsNeedConfirm = false;
        mRefused = false;
        mAccepted = false;
    }

    public void addEmailUser(String email) {
        ScheduleEmailUser user = new ScheduleEmailUser();
        user.email = email;
        addEmailUser(user);
    }

    public void addEmailUser(ScheduleEmailUser emailUser) {
        if (mEmailUsers == null) {
            mEmailUsers = new ArrayList<>();
        }
        mEmailUsers.add(emailUser);
    }

    /**
     * Creates the wrapped ScheduleDetail if absent, then always resets its category to the work
     * preset (id "1", colour 99), replacing any category it had.
     */
    public void init() {
        if (getData() == null) {
            setData(new ScheduleDetail());
        }
        getData().categoryId = ScheduleCategoryVM.SCHEDULE_WORK_CATE_ID;
        getData().color = ScheduleCategoryVM.SCHEDULE_WORK_COLOR_TYPE;
    }


    /**
     * Falls back to the wrapped recurringTime when the local value is null or empty, and caches it
     * in mRecurTime. After setRecurTime with non-empty text, the wrapped value is no longer
     * consulted.
     */
    public String getRecurTime() {
        if (TextUtils.isEmpty(mRecurTime)) {
            mRecurTime = getData().recurringTime;
        }
        return mRecurTime;
    }


    public int getAttachmentCount() {
        return getData() != null && getData().attachments != null ? getData().attachments.size() : 0;
    }

    public ArrayList<ScheduleFile> getFiles() {
        if (getData() != null && getData().attachments != null) {
            return getData().attachments;
        }
        return null;
    }

    public boolean isAllCalendar() {
        // An independent sub-event never counts as applying to the whole series, whatever was
        // selected.
        return mIsAllCalendar && !getData().isIndependentSubEvent;
    }

    public boolean isCreator() {
        // Creator when the event has no id yet (not yet saved) or role bit 0x8 is set. For
        // example, role 12 (0x8|0x4) makes both isCreator and isMember true.
        return getData() != null && (TextUtils.isEmpty(getData().id) || (getData().roleInThisEvent & 0x8) > 0);
    }

    public boolean isMember() {
        return getData() != null && (getData().roleInThisEvent & 0x4) > 0;
    }

    public Contact getUser() {
        return getData().createAccount;
    }

    public boolean isShare() {
        return !TextUtils.isEmpty(getData().shareUrl);
    }

    public void closeShare() {
        getData().shareUrl = "";
    }

    public String getTitle() {
        return getData().name;
    }

    public String getId() {
        return getData().id;
    }

    public String getUrl() {
        return getData().shareUrl;
    }

    /**
     * The creator counts as 1, plus members with confirmStatus 1, plus every third-party user.
     * With no createAccount the result is 0 even if members exist. Example: 3 members, 2
     * confirmed, 1 third-party user gives 1+2+1 = 4.
     */
    public int getJoinMemberCount() {
        int count = 0;
        if (getData() != null && getData().createAccount != null) {
            count = 1;
            if (getData().members != null) {
                for (ScheduleUser user : getData().members) {
                    if (user.confirmStatus == 1) {
                        count += 1;
                    }
                }
            }
            if (getData().thirdPartyUsers != null) {
                count += getData().thirdPartyUsers.size();
            }
        }
        return count;
    }


    /**
     * Unlike getJoinMemberCount, every member counts whatever its confirmStatus, and email
     * invitees are added even when there is no creator. Example: 3 members, 1 third-party user and
     * 2 email users give 1+3+1+2 = 7.
     */
    public int getAllMembersCount() {
        int count = 0;
        if (getData() != null && getData().createAccount != null) {
            count = 1;
            if (getData().members != null) {
                count += getData().members.size();
            }
            if (getData().thirdPartyUsers != null) {
                count += getData().thirdPartyUsers.size();
            }
        }
        if (mEmailUsers != null) {
            count += mEmailUsers.size();
        }
        return count;
    }

    public List<ScheduleUser> getMembers() {
        if (getData() != null && getData().members != null) {
            return getData().members;
        }
        return null;
    }

    /**
     * Always returns a new list, empty when there is no data or there are no members. The result
     * never aliases the wrapped member list.
     */
    public List<ScheduleUser> getConfrimedMembers() {
        List<ScheduleUser> scheduleUsers = new ArrayList<>();
        if (getData() != null && getData().members != null) {
            for (ScheduleUser user : getData().members) {
                if (user.confirmStatus == 1) {
                    scheduleUsers.add(user);
                }
            }
        }
        return scheduleUsers;
    }

    /**
     * Collects the creator and the confirmed members as Contacts, skipping anyone whose contactId
     * equals the current user's.
     */
    public ArrayList<Contact> getJoinMembersToTask(CurUser pCurUser) {
        ArrayList<Contact> members = new ArrayList<>();
        if (!getData().createAccount.contactId.equals(pCurUser.contactId)) {
            members.add(getData().createAccount);
        }
        if (getData() != null && getData().members != null) {
            for (ScheduleUser user : getData().members) {
                if (user.confirmStatus == 1) {
                    if (!user.contactId.equals(pCurUser.contactId)) {
                        new Contact();
                        members.add(user);
                    }
                }
            }
        }
        return members;
    }

    public String getStartTime() {
        if (getData() != null) {
            return getData().beginDate;
        }
        return "";
    }


    public String getEndTime() {
        if (getData() != null) {
            return getData().endDate;
        }
        return "";
    }

    public String getAddress() {
        if (getData() != null) {
            return getData().address;
        }
        return "";
    }

    public boolean isRecur() {
        return getData() != null && getData().isRecurring;
    }

    public boolean isChildCalendar() {
        return getData() != null && getData().isIndependentSubEvent;
    }

    /**
     * Marks the event as an independent sub-event only when it recurs, a scope was chosen and the
     * scope is not the whole series. Once set, isAllCalendar stays false.
     */
    public void updateChildCalendar() {
        if (getData() != null && isRecur() && isSelectRecur() && !isAllCalendar()) {
            getData().isIndependentSubEvent = true;
        }
    }


    public int getReminderType() {
        return getData() != null ? getData().reminderType : 0;
    }

    public void setReminderType(int reminderType) {
        getData().reminderType = reminderType;
    }

    public int getRemindTime() {
        return getData() != null ? getData().remindTime : 0;
    }

    public void setRemindTime(int remindTime) {
        getData().remindTime = remindTime;
    }

    /**
     * Returns a new ScheduleCategory carrying the event's id, name and colour. Changing it does
     * not affect the wrapped event.
     */
    public ScheduleCategory getScheduleCategory() {
        ScheduleCategory scheduleCategory = new ScheduleCategory();
        scheduleCategory.categoryId = getData().categoryId;
        scheduleCategory.categoryName = getData().categoryName;
        scheduleCategory.color = getData().color;
        return scheduleCategory;
    }

    public boolean isAllDay() {
        return getData() != null && getData().isAllDay;
    }

    public String getDes() {
        if (getData() != null) {
            return getData().description;
        }
        return "";
    }

    public int getColor() {
        if (getData() != null) {
            return getData().color;
        }
        // With no data, the colour falls back to 99, the same value as the work category colour.
        return 99;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScheduleDetailVM) {
            return getData().equals(((ScheduleDetailVM) obj).getData());
        }
        if (obj instanceof ScheduleDetail) {
            return getData().equals(obj);
        }
        // Anything that is neither a ScheduleDetailVM nor a ScheduleDetail falls through to the
        // inherited equality.
        return super.equals(obj);
    }

    @Override
    public int getType() {
        // Type 4 only for events not created from a task whose role is exactly 2; all other
        // events, including those without data, give 2.
        if (getData() != null && !getData().isFromTask && getData().roleInThisEvent == 2) {
            return 4;
        }
        return 2;
    }

    public boolean isNone() {
        return getData().roleInThisEvent == 0;
    }


    /**
     * super(in) must run first because the base fields lead the parcel. The default assignments
     * below are then overwritten by the values read in writeToParcel order.
     */
    protected ScheduleDetailVM(Parcel in) {
        super(in);
        mIsAllCalendar = false;
        mIsSelectRecur = false;
        mIsUnconfirmed = false;
        mRecurTime = "";
        mIsNeedConfirm = false;
        mRefused = false;
        mAccepted = false;
        mIsAllCalendar = in.readByte() != 0;
        mIsSelectRecur = in.readByte() != 0;
        mIsUnconfirmed = in.readByte() != 0;
        mRecurTime = in.readString();
        mIsNeedConfirm = in.readByte() != 0;
        mRefused = in.readByte() != 0;
        mAccepted = in.readByte() != 0;
        // Restores null or a list as written by writeTypedList, using the ScheduleEmailUser
        // creator.
        mEmailUsers = in.createTypedArrayList(ScheduleEmailUser.CREATOR);
        mT = in.readParcelable(ScheduleDetail.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    public static final Creator<ScheduleDetailVM> CREATOR = new Creator<ScheduleDetailVM>() {
        @Override
        public ScheduleDetailVM createFromParcel(Parcel in) {
            return new ScheduleDetailVM(in);
        }

        @Override
        public ScheduleDetailVM[] newArray(int size) {
            return new ScheduleDetailVM[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mIsAllCalendar ? 1 : 0));
        dest.writeByte((byte) (mIsSelectRecur ? 1 : 0));
        dest.writeByte((byte) (mIsUnconfirmed ? 1 : 0));
        dest.writeString(mRecurTime);
        dest.writeByte((byte) (mIsNeedConfirm ? 1 : 0));
        dest.writeByte((byte) (mRefused ? 1 : 0));
        dest.writeByte((byte) (mAccepted ? 1 : 0));
        dest.writeTypedList(mEmailUsers);
        dest.writeParcelable(mT, flags);
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public List<ScheduleEmailUser> getEmailUsers() {
        return mEmailUsers;
    }

    public boolean isAccepted() {
        return mAccepted;
    }

    public boolean isNeedConfirm() {
        return mIsNeedConfirm;
    }

    public boolean isRefused() {
        return mRefused;
    }

    public boolean isSelectRecur() {
        return mIsSelectRecur;
    }

    public boolean isUnconfirmed() {
        return mIsUnconfirmed;
    }

    /**
     * Choosing a scope always records that a choice was made, so isSelectRecur becomes true along
     * with the chosen whole-series value.
     */
    public void selectAllCalendar(boolean isAll) {
        mIsSelectRecur = true;
        mIsAllCalendar = isAll;
    }

    public void setAccepted(boolean accepted) {
        mAccepted = accepted;
    }

    public void setAllCalendar(boolean allCalendar) {
        mIsAllCalendar = allCalendar;
    }

    public void setEmailUsers(List<ScheduleEmailUser> emailUsers) {
        mEmailUsers = emailUsers;
    }

    public void setNeedConfirm(boolean needConfirm) {
        mIsNeedConfirm = needConfirm;
    }

    public void setRecurTime(String recurTime) {
        mRecurTime = recurTime;
    }

    public void setRefused(boolean refused) {
        mRefused = refused;
    }

    public void setUnconfirmed(boolean unconfirmed) {
        mIsUnconfirmed = unconfirmed;
    }
}
