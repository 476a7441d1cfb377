/*
 * Local database source for the user's groups, built on a shared DbHelper plus the GlobalEntity
 * that supplies the current user id for searches. The joined-group list and the keyword search
 * both keep only rows with status 1 and sort by initial and then by group name. Updates replace
 * the stored groups with a fresh list after recomputing each group's initial. The search builds a
 * character-by-character LIKE pattern and runs it reactively through DBFlow's RXSQLite.
 */
package com.lorbedor.data.cache.db.group;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.Group_Table;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import rx.Observable;

public class GroupDataSourceDb implements IGroupDataSource {

    DbHelper mHelper;

    /**
     * Read only by searchJoinGroup, to keep results to the current user's rows.
     */
    private GlobalEntity mGlobalEntity;

    public GroupDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<List<Group>> getMyJoinedGroups() {
        // Passes initial and groupName as the two sort columns, each with the flag true, and
        // status 1 as the only filter; unlike searchJoinGroup it adds no current-user condition
        // here.
        return mHelper.orderBy(Group.class,
                Group_Table.initial, true,
                Group_Table.groupName, true,
                Group_Table.status.eq(1));
    }

    @Override
    public boolean updateGroups(List<Group> groupList) {
        // Initials are recomputed before saving because both queries sort on the initial column.
        for (Group group : groupList) {
            group.updateInitial();
        }
        // The delete runs before the save, so whatever it removes can't take out the rows that are
        // about to be written.
        mHelper.delete(Group.class);
        return mHelper.save(Group.class, groupList);
    }

    @Override
    public boolean delete(Group group) {
        return mHelper.delete(Group.class, group);
    }

    @Override
    public boolean delete(String groupId) {
        // A throwaway Group that holds only the id is enough for the helper call; all other fields
        // keep their defaults.
        Group group = new Group();
        group.groupId = groupId;
        return mHelper.delete(Group.class, group);
    }

    @Override
    public Observable<List<Group>> searchJoinGroup(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // A null or empty keyword emits a single null list, not an empty one, so subscribers
            // must handle null.
            return Observable.just(null);
        }

        char[] array = keyword.toCharArray();

        // Fuzzy pattern: every character of the keyword separated by '%'
        StringBuilder stringBuilder = new StringBuilder("%");
        // Keyword "ab" becomes %a%b%, matching any name holding those characters in that order
        // with gaps allowed.
        for (char c : array) {
            // The characters are not escaped, so a '%' or '_' typed in the keyword acts as a LIKE
            // wildcard.
            stringBuilder.append(c).append("%");
        }
        String key = stringBuilder.toString();

        // The OperatorGroup wraps the two LIKE tests into one parenthesised OR, so a match on
        // either the name or the English name still has to pass the status and current-user
        // conditions.
        return RXSQLite.rx(SQLite.select().from(Group.class)
                .where(Group_Table.status.eq(1))
                .and(Group_Table.curUserId.eq(mGlobalEntity.getCurUserId()))
                .and(OperatorGroup.clause().and(Group_Table.groupName.like(key)).or(Group_Table.enGroupName.like(key)))
                .orderBy(Group_Table.initial.asc())
                .orderBy(Group_Table.groupName.asc()))
                .queryList().toObservable();
    }
}
