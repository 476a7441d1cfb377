/*
 * Lays out the address book as one flat RecyclerView list: a header row, one row per company, then
 * the special-contact, common-contact and group sections. Each of those sections has a label row
 * followed by its items, and is left out entirely when its list is empty. getItemCount and
 * getGroupLabelPosition add up the section sizes, getItemViewType maps a position to a row type by
 * walking the sections in the same order, and onBindViewHolder subtracts the rows before a section
 * to find the list index. All of these must keep the same order and label rules, or positions
 * point into the wrong list.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * For example, with 2 companies, 1 special contact, 3 common contacts and 2 groups, getItemCount
 * is 1 + 2 + 2 + 4 + 3 = 12. That gives header 0, companies 1-2, special label 3, special contact
 * 4, common label 5, common contacts 6-8, group label 9 and groups 10-11.
 */
public class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three label types share LabelViewHolder, and the two contact types share
     * ContactViewHolder; they differ only in how onBindViewHolder fills them.
     */
    private static final int ITEM_TYPE_HEADER = 0x000;
    private static final int ITEM_TYPE_COMPANY = 0x001;
    private static final int ITEM_TYPE_COMMON_CONTACT_LABEL = 0x002;
    private static final int ITEM_TYPE_COMMON_CONTACT = 0x003;
    private static final int ITEM_TYPE_COMMON_GROUP_LABEL = 0x004;
    private static final int ITEM_TYPE_COMMON_GROUP = 0x005;
    private static final int ITEM_TYPE_SPECIAL_CONTACT_LABEL = 0x006;
    private static final int ITEM_TYPE_SPECIAL_CONTACT = 0x007;

    /**
     * Both are passed unchanged to the header holder, and mSelectType also decides whether the
     * common-contact label hides its line.
     */
    private int mSelectMode;
    private int mSelectType;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * These empty defaults replace null constructor arguments, so the size checks below never see
     * a null list.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private List<Contact> mContactList = new ArrayList<>();

    private List<Contact> mSpecialContactsList = new ArrayList<>();
    private List<Group> mGroupList = new ArrayList<>();
    /**
     * The header reads this only when it is bound, so setHasNewFriend alone does not refresh the
     * row.
     */
    private boolean hasNewFriend;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private OnContactItemClickListener mOnContactItemClickListener;
    private OnGroupItemClickListener mOnGroupItemClickListener;
    private OnHeaderClickListener mOnHeaderClickListener;

    private final boolean mHideProjectProfession;


    /**
     * Non-null lists are stored by reference, not copied, so the caller's later changes show only
     * after the adapter is notified.
     */
    public AddressBookAdapter(Context context,
                              List<Company> companys,
                              List<Contact> contacts,
                              List<Group> groups,
                              int selectMode,
                              int selectType,
                              boolean hideProjectProfession,
                              List<Contact> specialContactsList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if (companys != null) {
            mCompanyList = companys;
        }
        if (contacts != null) {
            mContactList = contacts;
        }
        if (groups != null) {
            mGroupList = groups;
        }

        mSelectMode = selectMode;
        mSelectType = selectType;
        mHideProjectProfession = hideProjectProfession;
        if (specialContactsList != null) {
            mSpecialContactsList = specialContactsList;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always the header, and positions 1 up to the company count are companies,
        // so company i sits at position i + 1.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }

        //计算企业列表位置
        if (position <= mCompanyList.size()) {
            return ITEM_TYPE_COMPANY;
        }

        //计算特殊联系人部分
        if (mSpecialContactsList.size() != 0) {
            // When there are special contacts, their label directly follows the last company and
            // their rows fill the next S positions.
            if (position == mCompanyList.size() + 1) {
                return ITEM_TYPE_SPECIAL_CONTACT_LABEL;
            }
            if (position <= mCompanyList.size() + 1 + mSpecialContactsList.size()) {
                return ITEM_TYPE_SPECIAL_CONTACT;
            }
        }

        //计算常用联系人部分
        if (mContactList.size() != 0) {
            // The common label comes after the companies and the special section, which takes S +
            // 1 rows or none. Its contact rows run until getGroupLabelPosition, which is that
            // label position plus the contact count plus one.
            if (position == mCompanyList.size() + 1 + (mSpecialContactsList != null && mSpecialContactsList.size() > 0 ? mSpecialContactsList.size() + 1 : 0)) {
                return ITEM_TYPE_COMMON_CONTACT_LABEL;
            }
            // Rows after the common label up to the group label are contact rows.
            if (position < getGroupLabelPosition()) {
                return ITEM_TYPE_COMMON_CONTACT;
            }
        }

        // 计算常用群组部分

        if (mGroupList.size() != 0) {
            // The group label follows the header, companies and both contact sections.
            if (position == getGroupLabelPosition()) {
                return ITEM_TYPE_COMMON_GROUP_LABEL;
            } else {
                return ITEM_TYPE_COMMON_GROUP;
            }
        }

        // Reached only for positions past every section; the default type is 0, the same value as
        // the header type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Listeners are copied into company, contact and group holders here, so they must be set
        // before those holders are first created. Later setter calls do not reach holders that
        // already exist.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                return new AddressBookHeaderViewHolder(mInflater.inflate(R.layout.layout_address_book_header, parent, false), mSelectMode, mSelectType);
            case ITEM_TYPE_COMPANY:
                CompanyViewHolder companyViewHolder = new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), false, true);
                companyViewHolder.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
                return companyViewHolder;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
            case ITEM_TYPE_SPECIAL_CONTACT_LABEL:
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
            case ITEM_TYPE_COMMON_CONTACT:
            case ITEM_TYPE_SPECIAL_CONTACT:
                ContactViewHolder contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
                return contactViewHolder;
            case ITEM_TYPE_COMMON_GROUP:
                GroupViewHolder groupViewHolder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
                groupViewHolder.setGroupItemClickListener(mOnGroupItemClickListener);
                return groupViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, and each case checks the holder's class before
        // casting it.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_HEADER:
                if (holder instanceof AddressBookHeaderViewHolder) {
                    AddressBookHeaderViewHolder addressBookHeaderViewHolder = (AddressBookHeaderViewHolder) holder;
                    // Unlike the other rows, the header gets its listener on every bind, so a
                    // listener set later still reaches it.
                    addressBookHeaderViewHolder.setOnHeaderClickListener(mOnHeaderClickListener);
                    addressBookHeaderViewHolder.bind(hasNewFriend);
                }
                break;
            case ITEM_TYPE_COMPANY:
                if (holder instanceof CompanyViewHolder) {
                    final CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
                    companyViewHolder.bind(mCompanyList.get(position - 1));
                    // The divider is hidden only under the last company, whose position equals the
                    // company count.
                    companyViewHolder.showDivider(position != mCompanyList.size());
                }
                break;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
                if (holder instanceof LabelViewHolder) {
                    final LabelViewHolder commonLabelViewHolder = (LabelViewHolder) holder;
                    commonLabelViewHolder.setLabel(ResUtil.getStringRes(R.string.most_cooperation));
                    // The label's line is hidden when the select type is 40 and there are no
                    // companies.
                    boolean shouldHideProjectGroups = mSelectType == 40
                            && (mCompanyList == null || mCompanyList.isEmpty());
                    commonLabelViewHolder.hideline(shouldHideProjectGroups);
                }
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                if (holder instanceof ContactViewHolder) {
                    final ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    // The index is position - 2 - companies - special offset, where the 2 covers
                    // the header and this label. With 2 companies and 1 special contact, position
                    // 6 gives 6 - 2 - 2 - 2 = 0.
                    int specialContactsOffset = mSpecialContactsList != null && mSpecialContactsList.size() > 0
                            ? mSpecialContactsList.size() + 1
                            : 0;
                    contactViewHolder.bind(mContactList.get(position - 2 - mCompanyList.size() - specialContactsOffset), false);
                    contactViewHolder.hidePorjectProfession(mHideProjectProfession);
                }
                break;
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                if (holder instanceof LabelViewHolder) {
                    final LabelViewHolder commonGroupLabelViewHolder = (LabelViewHolder) holder;
                    commonGroupLabelViewHolder.setLabel(ResUtil.getStringRes(R.string.common_group));
                }
                break;
            case ITEM_TYPE_COMMON_GROUP:
                if (holder instanceof GroupViewHolder) {
                    // Indexing starts after the group label: with the label at 9, position 10
                    // binds group 10 - 1 - 9 = 0.
                    final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                    // Index counts from the row after the group label.
                    groupViewHolder.bind(mGroupList.get(position - 1 - getGroupLabelPosition()));
                }
                break;
            case ITEM_TYPE_SPECIAL_CONTACT_LABEL:
                // This label only gets setLabelHide(true); no text is set for it.
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabelHide(true);
                }
                break;
            case ITEM_TYPE_SPECIAL_CONTACT:
                if (holder instanceof ContactViewHolder) {
                    final ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    // Special contacts start two rows after the last company, past the header and
                    // their label. With 2 companies, position 4 binds index 4 - 2 - 2 = 0.
                    contactViewHolder.bind(mSpecialContactsList.get(position - 2 - mCompanyList.size()), false);
                    contactViewHolder.hidePorjectProfession(mHideProjectProfession);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContactViewHolder) {
            // Clears the avatar image load through ImageLoader.glideClear before the view is
            // reused for another row. Header, label and company rows get no extra handling.
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder)holder).mIvAvatar);
        } else if (holder instanceof GroupViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((GroupViewHolder)holder).mIvGroupAvatar);
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty section adds its size plus one label row, and an empty section adds
        // nothing. With every list empty the count is 1, the header alone.
        return 1 //header
                + mCompanyList.size() //公司数据
                + (mSpecialContactsList.size() == 0 ? 0 : mSpecialContactsList.size() + 1) //特殊联系人
                + (mContactList.size() == 0 ? 0 : mContactList.size() + 1) //普通联系人
                + (mGroupList.size() == 0 ? 0 : mGroupList.size() + 1); //分组数据
    }

    private int getGroupLabelPosition() {
        // This sums every row before the group label, counted the same way as getItemCount but
        // without the group section. In the example above it is 1 + 2 + 2 + 4 = 9.
        return 1 + mCompanyList.size()
                + (mSpecialContactsList.size() == 0 ? 0 : mSpecialContactsList.size() + 1)
                + (mContactList.size() == 0 ? 0 : mContactList.size() + 1);
    }

    public void setHasNewFriend(boolean hasNewFriend) {
        this.hasNewFriend = hasNewFriend;
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        mOnGroupItemClickListener = onGroupItemClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }
}
