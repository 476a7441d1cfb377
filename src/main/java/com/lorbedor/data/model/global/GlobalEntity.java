/*
 * Caches one auth record and the current user for the whole process, loading both lazily from the
 * local database on first read. Each getter calls readDataFromDB, which fetches the AuthEntity row
 * with id 1 and then the CurUser whose contactId equals that row's curUserId. Setters change only
 * the in-memory values, and reset clears them so the next getter reloads from the database.
 */
package com.lorbedor.data.model.global;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlobalEntity {

    private AuthEntity mAuthEntity;
    private CurUser mCurUser;
    /**
     * Set after the first load attempt even when nothing was found, so an empty database is
     * queried only once until reset clears it.
     */
    private boolean mIsReadDataFromDB = false;

    @Inject
    public GlobalEntity() {
    }

    public CurUser getCurUser() {
        readDataFromDB();
        return mCurUser != null ? mCurUser : CurUser.NULL;
    }

    public String getCurUserId() {
        if (mCurUser == null) {
            // getCurUser falls back to CurUser.NULL, so that placeholder is cached here and its
            // contactId is returned.
            mCurUser = getCurUser();
        }
        return mCurUser != null ? mCurUser.contactId : "";
    }

    private void readDataFromDB() {
        // Loads only while either cached value is missing; reset stores CurUser.NULL rather than
        // null, so a reload after reset is triggered by the null mAuthEntity.
        if (mCurUser == null || mAuthEntity == null) {
            if (!mIsReadDataFromDB) {
                AuthEntity authEntity = null;
                try {
                    // Query errors are printed and swallowed, leaving authEntity null so no user
                    // lookup follows.
                    authEntity = SQLite.select().from(AuthEntity.class)
                            .where(AuthEntity_Table.id.eq(1))
                            .querySingle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (authEntity != null) {
                    mAuthEntity = authEntity;
                    try {
                        mCurUser = SQLite.select()
                                .from(CurUser.class)
                                .where(CurUser_Table.contactId.eq(authEntity.curUserId))
                                .querySingle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mIsReadDataFromDB = true;
            }
        }
    }

    public String getToken() {
        readDataFromDB();
        // An absent record and an empty access_token both give null, e.g. access_token "" returns
        // null, not "".
        return mAuthEntity != null && !TextUtils.isEmpty(mAuthEntity.access_token) ? mAuthEntity.access_token : null;
    }

    public AuthEntity getAuthEntity() {
        readDataFromDB();
        return mAuthEntity;
    }

    public synchronized void setAuthEntity(AuthEntity authEntity) {
        if (authEntity == null) return;
        // A record without a user id takes the cached user's contactId so the link to that user is
        // kept.
        if (TextUtils.isEmpty(authEntity.curUserId) && mCurUser != null)
            authEntity.curUserId = mCurUser.contactId;

        // The first record is kept by reference; later ones are copied into it by
        // updateAuthEntity, so holders of the getAuthEntity instance see the new token.
        if (mAuthEntity == null) {
            this.mAuthEntity = authEntity;
        } else {
            updateAuthEntity(authEntity);
        }
    }

    public synchronized void setUser(CurUser user) {
        this.mCurUser = user;
    }

    private synchronized void updateAuthEntity(AuthEntity authEntity) {
        mAuthEntity.curUserId = authEntity.curUserId;
        mAuthEntity.access_token = authEntity.access_token;
        mAuthEntity.refresh_token = authEntity.refresh_token;
        mAuthEntity.expires_in = authEntity.expires_in;
        mAuthEntity.sessionID = authEntity.sessionID;
    }

    public synchronized void reset() {
        mAuthEntity = null;
        // Storing CurUser.NULL keeps getCurUser on the placeholder; clearing the flag lets the
        // next getter reload from the database.
        mCurUser = CurUser.NULL;
        mIsReadDataFromDB = false;
    }
}
