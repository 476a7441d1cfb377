/*
 * Compares two snapshots of the session list for DiffUtil. Items match by id, contents match when
 * every compared field is equal, and for changed items a Bundle lists the fields that differ;
 * ChatListAdapter reads that Bundle's keys to redraw only the affected parts of a row. Null lists
 * count as empty. Failures while reading a session are caught inside each method and count as a
 * different item, a changed message or unchanged contents, depending on where they happen.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbedor.data.model.local.chat.Session;
import com.dalteza.assist.L;

import java.util.List;

public class SessionDiffUtil extends DiffUtil.Callback {

    private List<Session> oldSessionList, newSessionList;

    public SessionDiffUtil(List<Session> oldSessionList, List<Session> newSessionList) {
        this.oldSessionList = oldSessionList;
        this.newSessionList = newSessionList;
    }


    @Override
    public int getOldListSize() {
        return oldSessionList != null ? oldSessionList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newSessionList != null ? newSessionList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            // Sessions are the same item when their ids are equal under TextUtils.equals, which
            // treats two null ids as equal. Any exception during the lookup counts as different,
            // so DiffUtil treats the row as removed and inserted again.
            return TextUtils.equals(oldSessionList.get(oldItemPosition).id, newSessionList.get(newItemPosition).id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            Session oldSession = oldSessionList.get(oldItemPosition);
            Session newSession = newSessionList.get(newItemPosition);
            // Returns false at the first field that differs. The fields compared here are the same
            // ones getChangePayload reports on, so a false result normally leads to a non-empty
            // Bundle.
            if (!TextUtils.equals(oldSession.avatar, newSession.avatar)) {
                return false;
            }
            if (oldSession.count != newSession.count) {
                return false;
            }
            if (!TextUtils.equals(oldSession.name, newSession.name)) {
                return false;
            }
            if (!TextUtils.equals(oldSession.createTime, newSession.createTime)) {
                return false;
            }
            if (!TextUtils.equals(oldSession.draft, newSession.draft)) {
                return false;
            }
            if (!TextUtils.equals(oldSession.at_idlist_string, newSession.at_idlist_string)) {
                return false;
            }
            if (oldSession.weakNum != newSession.weakNum) {
                return false;
            }
            if (oldSession.ispost != newSession.ispost) {
                return false;
            }
            if (oldSession.ispush != newSession.ispush) {
                return false;
            }

            try {
                // A missing msg on either side throws here and counts as changed contents, so the
                // row gets a payload update.
                if (oldSession.msg.sendStatus != newSession.msg.sendStatus) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            try {
                if (!TextUtils.equals(oldSession.msg.msg.con, newSession.msg.msg.con)) {
                    return false;
                }
            } catch (Exception e) {
                L.e(e);
                return false;
            }

        } catch (Exception e) {
            // Any other failure reports the contents as unchanged, so the row stays as it is
            // drawn.
            e.printStackTrace();
            return true;
        }
        return true;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs where areItemsTheSame is true and areContentsTheSame
        // is false.
        Bundle bundle = new Bundle();
        // If either list is null or empty, the returned Bundle is empty.
        if (oldSessionList != null && !oldSessionList.isEmpty() && newSessionList != null && !newSessionList.isEmpty()) {
            Session oldSession = oldSessionList.get(oldItemPosition);
            Session newSession = newSessionList.get(newItemPosition);
            if (!TextUtils.equals(oldSession.avatar, newSession.avatar)) {
                bundle.putString(ChatListAdapter.KEY_AVATAR, newSession.avatar);
            }
            try {
                if (!TextUtils.equals(oldSession.msg.msg.con, newSession.msg.msg.con)) {
                    bundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
                }
            } catch (Exception e) {
                L.e(e);
                // A failed message comparison still puts the new msg under KEY_MSG, so a missing
                // msg on either side still marks the message for a redraw.
                bundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
            }
            if (oldSession.count != newSession.count) {
                // For example, if count goes from 3 to 5 and the name also changed, the Bundle
                // holds KEY_COUNT and KEY_NAME, and the adapter runs updateCountOrWeak and
                // setAvatarAndName.
                bundle.putInt(ChatListAdapter.KEY_COUNT, newSession.count);
            }
            if (!TextUtils.equals(oldSession.name, newSession.name)) {
                bundle.putString(ChatListAdapter.KEY_NAME, newSession.name);
            }
            if (!TextUtils.equals(oldSession.createTime, newSession.createTime)) {
                bundle.putString(ChatListAdapter.KEY_CREATE_TIME, newSession.createTime);
            }
            if (!TextUtils.equals(oldSession.draft, newSession.draft)) {
                bundle.putString(ChatListAdapter.KEY_DRAFT, newSession.draft);
                // A draft change also puts the current at-list, even when the at-list itself is
                // unchanged.
                bundle.putString(ChatListAdapter.KEY_AT_LIST, newSession.at_idlist_string);
            }
            if (!TextUtils.equals(oldSession.at_idlist_string, newSession.at_idlist_string)) {
                bundle.putString(ChatListAdapter.KEY_AT_LIST, newSession.at_idlist_string);
            }
            if (oldSession.weakNum != newSession.weakNum) {
                bundle.putInt(ChatListAdapter.KEY_WEAK_NUM, newSession.weakNum);
            }
            try {
                if (oldSession.msg.sendStatus != newSession.msg.sendStatus) {
                    bundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
                }
            } catch (Exception e) {
                bundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
            }
            if (oldSession.ispost != newSession.ispost) {
                // Changes to ispost and to ispush both go under KEY_NOTIFY; the adapter checks
                // only the key, not the int stored with it.
                bundle.putInt(ChatListAdapter.KEY_NOTIFY, newSession.weakNum);
            }
            if (oldSession.ispush != newSession.ispush) {
                bundle.putInt(ChatListAdapter.KEY_NOTIFY, newSession.weakNum);
            }
        }
        return bundle;
    }

}
