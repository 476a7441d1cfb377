/*
 * Groups contacts under a named department so the expand-drag list can show the name as a
 * collapsible parent with the contacts as its children, and lets the whole group travel inside an
 * Android Parcel.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.PinYinUtil;

import java.util.ArrayList;
import java.util.List;

public class Department extends ParentListItem implements Parcelable {

    public List<Contact> mContacts = new ArrayList<>();
    public String mName;

    /**
     * Reads fields in the order writeToParcel writes them, name then contacts; changing one order
     * without the other would read the data into the wrong fields.
     */
    protected Department(Parcel in) {
        mName = in.readString();
        mContacts = in.createTypedArrayList(Contact.CREATOR);
    }

    /**
     * Keeps the field's empty ArrayList, so a department built from a name alone has an empty
     * child list, not null.
     */
    public Department(String name) {
        mName = name;
    }

    public Department(String name, List<Contact> contacts) {
        mName = name;
        mContacts = contacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeTypedList(mContacts);
    }

    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    public String getInitialUpperCase() {
        return PinYinUtil.getInitial(mName).toUpperCase();
    }

    /**
     * Returns the live list, so changes to mContacts show up as this parent's children.
     */
    @Override
    public List<Contact> getChildItemList() {
        return mContacts;
    }

    /**
     * Every department starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
