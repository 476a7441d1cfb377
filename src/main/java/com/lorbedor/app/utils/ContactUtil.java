package com.lorbedor.app.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the phone book of the device.
 */
public class ContactUtil {

    public static List<PhoneContact> getContacts(Context context) {
        List<PhoneContact> contacts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    PhoneContact contact = new PhoneContact();
                    contact.contactId = cursor.getLong(0);
                    contact.photoId = cursor.getLong(1);
                    contact.name = cursor.getString(2);
                    contact.phoneNum = cursor.getString(3);
                    contacts.add(contact);
                }
            } finally {
                cursor.close();
            }
        }
        return contacts;
    }

    /**
     * Whether the phone book already holds the number schedule reminders are called from.
     */
    public static boolean checkRemindPhoneIsExit(List<PhoneContact> contacts) {
        if (contacts != null) {
            for (PhoneContact contact : contacts) {
                if (contact.phoneNum != null
                        && contact.phoneNum.replace(" ", "").replace("-", "").equals(NetConstant.SCHEDULE_REMIND_MOBILE_NUM)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes a contact with the name and phone number into the phone book.
     */
    public static void saveContact(Context context, String name, String phoneNumber) {
        ContentValues values = new ContentValues();
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        if (rawContactUri == null) {
            return;
        }
        long rawContactId = ContentUris.parseId(rawContactUri);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Opens the phone book's screen for a new contact, filled with the name, number and mail.
     */
    public static void addContact(Context context, String name, String phoneNumber, String email) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
