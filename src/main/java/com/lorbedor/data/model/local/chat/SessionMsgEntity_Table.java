/*
 * Maps SessionMsgEntity objects to and from rows of a SQLite table through DBFlow's ModelAdapter
 * contract, keyed by the pair curUserId and autoId. Six related objects (from, to, msg, msgCard,
 * refer, msgLocation) are not stored inline: each row keeps only the related object's id string in
 * a foreign-key column, and loading issues one extra single-row query per non-null reference. The
 * creation query, the insert and update SQL, ALL_COLUMN_PROPERTIES and every bind method list the
 * same 20 columns in the same order, so adding, removing or reordering a column means editing all
 * of them together.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Final adapter, so each column's SQL name, bind position and cursor read are written out by hand
 * and must be changed in every method at once.
 */
public final class SessionMsgEntity_Table extends ModelAdapter<SessionMsgEntity> {

@Override
public final Class<SessionMsgEntity> getModelClass() {            return SessionMsgEntity.class;
}

/**
 * First half of the composite primary key; used in the WHERE of update, delete and exists.
 */
public final static Property<String> curUserId = new Property<String>(SessionMsgEntity.class, "curUserId");

/**
 * Second half of the composite primary key; rows with the same autoId but a different curUserId
 * are distinct.
 */
public final static Property<String> autoId = new Property<String>(SessionMsgEntity.class, "autoId");

public final static Property<String> sessionId = new Property<String>(SessionMsgEntity.class, "sessionId");

public final static Property<Integer> sessionType = new Property<Integer>(SessionMsgEntity.class, "sessionType");

public final static Property<String> id = new Property<String>(SessionMsgEntity.class, "id");

/**
 * Column holds only the id of the SessionUser in model.from, not the user's data.
 */
public final static Property<String> from = new Property<String>(SessionMsgEntity.class, "from");

public final static Property<String> to = new Property<String>(SessionMsgEntity.class, "to");

public final static Property<Integer> type = new Property<Integer>(SessionMsgEntity.class, "type");

/**
 * Stored as an INTEGER column holding 1 or 0, not as a SQL boolean.
 */
public final static Property<Boolean> iswd = new Property<Boolean>(SessionMsgEntity.class, "iswd");

public final static Property<Integer> sysType = new Property<Integer>(SessionMsgEntity.class, "sysType");

/**
 * The column name differs from the model field it serves: it stores model.msg.id, and
 * loadFromCursor reads it back into model.msg.
 */
public final static Property<String> msg_id = new Property<String>(SessionMsgEntity.class, "msg_id");

/**
 * Stores model.msgCard.id; the model field name differs from the column name "card".
 */
public final static Property<String> card = new Property<String>(SessionMsgEntity.class, "card");

public final static Property<String> refer = new Property<String>(SessionMsgEntity.class, "refer");

public final static Property<Integer> status = new Property<Integer>(SessionMsgEntity.class, "status");

/**
 * Kept as TEXT, so ordering by this column is string ordering, not numeric or date ordering.
 */
public final static Property<String> time = new Property<String>(SessionMsgEntity.class, "time");

public final static Property<Integer> sendStatus = new Property<Integer>(SessionMsgEntity.class, "sendStatus");

public final static Property<String> errorMsg = new Property<String>(SessionMsgEntity.class, "errorMsg");

public final static Property<String> atUserIds = new Property<String>(SessionMsgEntity.class, "atUserIds");

public final static Property<String> location = new Property<String>(SessionMsgEntity.class, "location");

public final static Property<String> wdAdminid = new Property<String>(SessionMsgEntity.class, "wdAdminid");

    /**
     * Order matches the column list in getCreationQuery and getCompiledStatementQuery.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = {curUserId,autoId,sessionId,sessionType,id,from,to,type,iswd,sysType,msg_id,card,refer,status,time,sendStatus,errorMsg,atUserIds,location,wdAdminid};

    /**
     * Non-unique index (the false argument) named "sessionId" over the sessionId column, for
     * lookups by session.
     */
    public final static IndexProperty<SessionMsgEntity> index_sessionId = new IndexProperty<>("sessionId", false, SessionMsgEntity.class, sessionId);

    /**
     * Non-unique index over the text time column.
     */
    public final static IndexProperty<SessionMsgEntity> index_time = new IndexProperty<>("time", false, SessionMsgEntity.class, time);

/**
 * Normalizes the name with quoteIfNeeded first, so both from and `from` match the backtick-quoted
 * cases below; any name not in this table throws instead of returning null.
 */
@Override
public final Property getProperty(String name) {String comparable = QueryBuilder.quoteIfNeeded(name);
        switch (comparable) {
            case "`curUserId`": {
                return curUserId;
            }case "`autoId`": {
                return autoId;
            }case "`sessionId`": {
                return sessionId;
            }case "`sessionType`": {
                return sessionType;
            }case "`id`": {
                return id;
            }case "`from`": {
                return from;
            }case "`to`": {
                return to;
            }case "`type`": {
                return type;
            }case "`iswd`": {
                return iswd;
            }case "`sysType`": {
                return sysType;
            }case "`msg_id`": {
                return msg_id;
            }case "`card`": {
                return card;
            }case "`refer`": {
                return refer;
            }case "`status`": {
                return status;
            }case "`time`": {
                return time;
            }case "`sendStatus`": {
                return sendStatus;
            }case "`errorMsg`": {
                return errorMsg;
            }case "`atUserIds`": {
                return atUserIds;
            }case "`location`": {
                return location;
            }case "`wdAdminid`": {
                return wdAdminid;
            }
            default:
                // Reached for names belonging to other tables or misspelled columns.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

@Override
public final IProperty[] getAllColumnProperties() {            return ALL_COLUMN_PROPERTIES;
}

/**
 * Returned already backtick-quoted, matching how the SQL strings below quote it.
 */
@Override
public final String getTableName() {            return "`SessionMsgEntity`";
}

@Override
public final SessionMsgEntity newInstance(){            return new SessionMsgEntity();
}

    public SessionMsgEntity_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Binds the 20 values at positions start+1 through start+20, in the order of
     * getCompiledStatementQuery; with start 0 curUserId goes to 1 and wdAdminid to 20.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, SessionMsgEntity model, int start) {
        sqLiteStatement.bindStringOrNull(start + 1, model.curUserId);
        sqLiteStatement.bindStringOrNull(start + 2, model.autoId);
        sqLiteStatement.bindStringOrNull(start + 3, model.sessionId);
        // Primitive ints are bound as longs, so no null is possible for these columns.
        sqLiteStatement.bindLong(start + 4, model.sessionType);
        sqLiteStatement.bindStringOrNull(start + 5, model.id);
        // A null related object becomes SQL NULL; a non-null one contributes only its id, which
        // bindStringOrNull also turns into NULL if the id itself is null.
        if (model.from != null) {
            sqLiteStatement.bindStringOrNull(start + 6, model.from.id);
        } else {
            sqLiteStatement.bindNull(start + 6);
        }
        if (model.to != null) {
            sqLiteStatement.bindStringOrNull(start + 7, model.to.id);
        } else {
            sqLiteStatement.bindNull(start + 7);
        }
        sqLiteStatement.bindLong(start + 8, model.type);
        // Boolean is encoded as 1L or 0L to fit the INTEGER column.
        sqLiteStatement.bindLong(start + 9, model.iswd ? 1L : 0L);
        sqLiteStatement.bindLong(start + 10, model.sysType);
        if (model.msg != null) {
            sqLiteStatement.bindStringOrNull(start + 11, model.msg.id);
        } else {
            sqLiteStatement.bindNull(start + 11);
        }
        if (model.msgCard != null) {
            sqLiteStatement.bindStringOrNull(start + 12, model.msgCard.id);
        } else {
            sqLiteStatement.bindNull(start + 12);
        }
        if (model.refer != null) {
            sqLiteStatement.bindStringOrNull(start + 13, model.refer.id);
        } else {
            sqLiteStatement.bindNull(start + 13);
        }
        sqLiteStatement.bindLong(start + 14, model.status);
        sqLiteStatement.bindStringOrNull(start + 15, model.time);
        sqLiteStatement.bindLong(start + 16, model.sendStatus);
        sqLiteStatement.bindStringOrNull(start + 17, model.errorMsg);
        sqLiteStatement.bindStringOrNull(start + 18, model.atUserIds);
        if (model.msgLocation != null) {
            sqLiteStatement.bindStringOrNull(start + 19, model.msgLocation.id);
        } else {
            sqLiteStatement.bindNull(start + 19);
        }
        sqLiteStatement.bindStringOrNull(start + 20, model.wdAdminid);
    }

    /**
     * Same mapping as the insert statement, but keyed by backtick-quoted column name, so key
     * spelling must match the table's columns.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, SessionMsgEntity model){
            values.put("`curUserId`", model.curUserId);
        values.put("`autoId`", model.autoId);
        values.put("`sessionId`", model.sessionId);
        values.put("`sessionType`", model.sessionType);
        values.put("`id`", model.id);
	if (model.from != null) {
            values.put("`from`", model.from.id);
        } else {
            values.putNull("`from`");
        }
        if (model.to != null) {
            values.put("`to`", model.to.id);
        } else {
            values.putNull("`to`");
        }
        values.put("`type`", model.type);
        // Written as int 1 or 0, matching the INTEGER column.
        values.put("`iswd`", model.iswd ? 1 : 0);
        values.put("`sysType`", model.sysType);
	if (model.msg != null) {
            values.put("`msg_id`", model.msg.id);
        } else {
            values.putNull("`msg_id`");
        }
        if (model.msgCard != null) {
            values.put("`card`", model.msgCard.id);
        } else {
            values.putNull("`card`");
        }
        if (model.refer != null) {
            values.put("`refer`", model.refer.id);
        } else {
            values.putNull("`refer`");
        }
        values.put("`status`", model.status);
        values.put("`time`", model.time);
        values.put("`sendStatus`", model.sendStatus);
        values.put("`errorMsg`", model.errorMsg);
        values.put("`atUserIds`", model.atUserIds);
	if (model.msgLocation != null) {
            values.put("`location`", model.msgLocation.id);
        } else {
            values.putNull("`location`");
        }

        values.put("`wdAdminid`", model.wdAdminid);
    }

    /**
     * Positions 1–20 fill the SET list and 21–22 the WHERE key, in the order of
     * getUpdateStatementQuery.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, SessionMsgEntity model){
            sqLiteStatement.bindStringOrNull(1, model.curUserId);
        sqLiteStatement.bindStringOrNull(2, model.autoId);
        sqLiteStatement.bindStringOrNull(3, model.sessionId);
        sqLiteStatement.bindLong(4, model.sessionType);
        sqLiteStatement.bindStringOrNull(5, model.id);
        if (model.from != null) {
            sqLiteStatement.bindStringOrNull(6, model.from.id);
        } else {
            sqLiteStatement.bindNull(6);
        }
        if (model.to != null) {
            sqLiteStatement.bindStringOrNull(7, model.to.id);
        } else {
            sqLiteStatement.bindNull(7);
        }
        sqLiteStatement.bindLong(8, model.type);
        sqLiteStatement.bindLong(9, model.iswd ? 1L : 0L);
        sqLiteStatement.bindLong(10, model.sysType);
        if (model.msg != null) {
            sqLiteStatement.bindStringOrNull(11, model.msg.id);
        } else {
            sqLiteStatement.bindNull(11);
        }
        if (model.msgCard != null) {
            sqLiteStatement.bindStringOrNull(12, model.msgCard.id);
        } else {
            sqLiteStatement.bindNull(12);
        }
        if (model.refer != null) {
            sqLiteStatement.bindStringOrNull(13, model.refer.id);
        } else {
            sqLiteStatement.bindNull(13);
        }
        sqLiteStatement.bindLong(14, model.status);
        sqLiteStatement.bindStringOrNull(15, model.time);
        sqLiteStatement.bindLong(16, model.sendStatus);
        sqLiteStatement.bindStringOrNull(17, model.errorMsg);
        sqLiteStatement.bindStringOrNull(18, model.atUserIds);
        if (model.msgLocation != null) {
            sqLiteStatement.bindStringOrNull(19, model.msgLocation.id);
        } else {
            sqLiteStatement.bindNull(19);
        }
        sqLiteStatement.bindStringOrNull(20, model.wdAdminid);
        // The WHERE key uses the model's current curUserId and autoId, the same values just
        // written to SET, so only a row already stored under this key is updated.
        sqLiteStatement.bindStringOrNull(21, model.curUserId);
        sqLiteStatement.bindStringOrNull(22, model.autoId);
    }

/**
 * Runs a count query restricted by the composite key and reports whether any row matched.
 */
@Override
public final boolean exists(SessionMsgEntity model, DatabaseWrapper wrapper){            return SQLite.selectCountOf().from(SessionMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
}

    /**
     * Matches on both key columns together; matching on one alone could select rows of other users
     * or other messages.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(SessionMsgEntity model){
            OperatorGroup clause = OperatorGroup.clause();
        clause.and(curUserId.eq(model.curUserId));
        clause.and(autoId.eq(model.autoId));
        return clause;
    }

    /**
     * Referenced table names are looked up from FlowManager when the query is built, and each
     * foreign key points at the id column of that table.
     */
    @Override
    public final String getCreationQuery(){            return "CREATE TABLE IF NOT EXISTS `SessionMsgEntity`(`curUserId` TEXT, `autoId` TEXT, `sessionId` TEXT, `sessionType` INTEGER, `id` TEXT, `from` TEXT, `to` TEXT, `type` INTEGER, `iswd` INTEGER, `sysType` INTEGER, `msg_id` TEXT, `card` TEXT, `refer` TEXT, `status` INTEGER, `time` TEXT, `sendStatus` INTEGER, `errorMsg` TEXT, `atUserIds` TEXT, `location` TEXT, `wdAdminid` TEXT, PRIMARY KEY(`curUserId`, `autoId`), FOREIGN KEY(`from`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`to`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msg_id`) REFERENCES " + FlowManager.getTableName(MsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`card`) REFERENCES " + FlowManager.getTableName(MsgCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`refer`) REFERENCES " + FlowManager.getTableName(MsgRefer.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`location`) REFERENCES " + FlowManager.getTableName(MsgLocation.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
}

    /**
     * Twenty placeholders, filled by bindToInsertStatement in column order.
     */
    @Override
    public final String getCompiledStatementQuery(){            return "INSERT INTO `SessionMsgEntity`(`curUserId`,`autoId`,`sessionId`,`sessionType`,`id`,`from`,`to`,`type`,`iswd`,`sysType`,`msg_id`,`card`,`refer`,`status`,`time`,`sendStatus`,`errorMsg`,`atUserIds`,`location`,`wdAdminid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Plain columns use the OrDefault readers, which fall back to a default when the column is
     * absent or NULL; each non-null foreign-key column triggers its own querySingle, so a fully
     * linked row costs up to six extra queries.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, SessionMsgEntity model){            model.curUserId = cursor.getStringOrDefault("curUserId");
        model.autoId = cursor.getStringOrDefault("autoId");
        model.sessionId = cursor.getStringOrDefault("sessionId");
        model.sessionType = cursor.getIntOrDefault("sessionType");
        model.id = cursor.getStringOrDefault("id");
        // getColumnIndex returns -1 when the cursor's projection lacks the column, so partial
        // selects leave the reference null.
        int index_from = cursor.getColumnIndex("from");
        if (index_from != -1 && !cursor.isNull(index_from)) {
            // querySingle yields null if no SessionUser has this id, so a dangling id also ends up
            // as a null reference.
            model.from  = SQLite.select().from(SessionUser.class).where().and(SessionUser_Table.id.eq(cursor.getString(index_from))).querySingle();
        } else {
            model.from = null;
        }
        int index_to = cursor.getColumnIndex("to");
        if (index_to != -1 && !cursor.isNull(index_to)) {
            model.to  = SQLite.select().from(SessionUser.class).where().and(SessionUser_Table.id.eq(cursor.getString(index_to))).querySingle();
        } else {
            model.to = null;
        }
        model.type = cursor.getIntOrDefault("type");
        // Read by index rather than an OrDefault helper so a missing or NULL value maps explicitly
        // to false.
        int index_iswd = cursor.getColumnIndex("iswd");
        if (index_iswd != -1 && !cursor.isNull(index_iswd)) {
            model.iswd = cursor.getBoolean(index_iswd);
        } else {
            model.iswd = false;
        }
        model.sysType = cursor.getIntOrDefault("sysType");
        int index_msg = cursor.getColumnIndex("msg_id");
        if (index_msg != -1 && !cursor.isNull(index_msg)) {
            // Looks up the MsgEntity whose id equals the stored msg_id, filling the model.msg
            // field.
            model.msg  = SQLite.select().from(MsgEntity.class).where().and(MsgEntity_Table.id.eq(cursor.getString(index_msg))).querySingle();
        } else {
            model.msg = null;
        }
        int index_msgCard = cursor.getColumnIndex("card");
        if (index_msgCard != -1 && !cursor.isNull(index_msgCard)) {
            model.msgCard  = SQLite.select().from(MsgCard.class).where().and(MsgCard_Table.id.eq(cursor.getString(index_msgCard))).querySingle();
        } else {
            model.msgCard = null;
        }
        int index_refer = cursor.getColumnIndex("refer");
        if (index_refer != -1 && !cursor.isNull(index_refer)) {
            model.refer  = SQLite.select().from(MsgRefer.class).where().and(MsgRefer_Table.id.eq(cursor.getString(index_refer))).querySingle();
        } else {
            model.refer = null;
        }
        model.status = cursor.getIntOrDefault("status");
        model.time = cursor.getStringOrDefault("time");
        model.sendStatus = cursor.getIntOrDefault("sendStatus");
        model.errorMsg = cursor.getStringOrDefault("errorMsg");
        model.atUserIds = cursor.getStringOrDefault("atUserIds");
        int index_msgLocation = cursor.getColumnIndex("location");
        if (index_msgLocation != -1 && !cursor.isNull(index_msgLocation)) {
            // Rebuilds msgLocation from the location column's id; a missing or NULL column leaves
            // it null.
            model.msgLocation  = SQLite.select().from(MsgLocation.class).where().and(MsgLocation_Table.id.eq(cursor.getString(index_msgLocation))).querySingle();
        } else {
            model.msgLocation = null;
        }
        model.wdAdminid = cursor.getStringOrDefault("wdAdminid");
    }

    /**
     * Saves each non-null related object, then the caller stores only their ids; a related object
     * left unsaved would leave this row pointing at an id with no matching row.
     */
    @Override
    public final void saveForeignKeys(SessionMsgEntity model, DatabaseWrapper wrapper){            if (model.from != null) {
            model.from.save(wrapper);
        }
        if (model.to != null) {
            model.to.save(wrapper);
        }
        if (model.msg != null) {
            model.msg.save(wrapper);
        }
        if (model.msgCard != null) {
            model.msgCard.save(wrapper);
        }
        if (model.refer != null) {
            model.refer.save(wrapper);
        }
        if (model.msgLocation != null) {
            model.msgLocation.save(wrapper);
        }
    }

    /**
     * Binds only the two key columns, in the order used by getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, SessionMsgEntity model){            sqLiteStatement.bindStringOrNull(1, model.curUserId);
        sqLiteStatement.bindStringOrNull(2, model.autoId);
    }

    @Override
    public final String getDeleteStatementQuery(){            return "DELETE FROM `SessionMsgEntity` WHERE `curUserId`=? AND `autoId`=?";
    }

    /**
     * Twenty SET placeholders followed by the two key placeholders, matching
     * bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery(){            return "UPDATE `SessionMsgEntity` SET `curUserId`=?,`autoId`=?,`sessionId`=?,`sessionType`=?,`id`=?,`from`=?,`to`=?,`type`=?,`iswd`=?,`sysType`=?,`msg_id`=?,`card`=?,`refer`=?,`status`=?,`time`=?,`sendStatus`=?,`errorMsg`=?,`atUserIds`=?,`location`=?,`wdAdminid`=? WHERE `curUserId`=? AND `autoId`=?";
    }
}
