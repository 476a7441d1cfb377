/*
 * Filters a fixed contact list by a search string and hands the matches to an
 * OtherCollaboratorsAdapter. performFiltering does a case-insensitive substring match over eight
 * Contact text fields and returns a new list of the hits. publishResults passes that list and the
 * query text to the adapter's filter method, then empties it. Both methods work on the list given
 * to the constructor, which is read again on every run.
 */
package com.lorbedor.presentation.ui.addressbook.adapter.filter;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherCollaboratorsAdapterFilter extends Filter {

    private List<Contact> mContacts;
    private OtherCollaboratorsAdapter mAdapter;

    public OtherCollaboratorsAdapterFilter(List<Contact> contacts, OtherCollaboratorsAdapter adapter) {
        this.mContacts = contacts;
        this.mAdapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Each run builds its own list; results.values points at it, not a copy.
        List<Contact> filterList = new ArrayList<>();
        FilterResults results = new FilterResults();
        // An empty query matches everything, so all of mContacts is copied in. Otherwise the query
        // is lower-cased once and a contact is kept if any field contains it. For example, the
        // query "Li" becomes "li" and matches a fullName of "Alice".
        if (constraint.length() > 0) {
            String prefixString = constraint.toString().toLowerCase();
            for (Contact contact : mContacts) {
                // The fields are tested in order and || stops at the first hit, so each contact is
                // added at most once however many fields match.
                if (contains(contact.fullName, prefixString)
                        || contains(contact.initial, prefixString)
                        || contains(contact.enFullName, prefixString)
                        || contains(contact.mobilePhone, prefixString)
                        || contains(contact.email, prefixString)
                        || contains(contact.profession, prefixString)
                        || contains(contact.projectCompanyName, prefixString)
                        || contains(contact.projectProfession, prefixString)) {
                    filterList.add(contact);
                }
            }
        } else {
            filterList.addAll(mContacts);
        }
        results.values = filterList;
        results.count = filterList.size();
        return results;
    }

    /**
     * A null or empty field never matches. A non-empty field is lower-cased before the substring
     * test, so both sides are compared in lower case.
     */
    private boolean contains(final String text, String constrait) {
        if (!TextUtils.isEmpty(text)) {
            return text.toLowerCase().contains(constrait);
        } else {
            return false;
        }
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter receives this run's list and must copy it if it keeps it, because it is
        // cleared right after.
        mAdapter.filter((List<Contact>) results.values, constraint.toString());
        ((List<Contact>) results.values).clear();
    }
}
