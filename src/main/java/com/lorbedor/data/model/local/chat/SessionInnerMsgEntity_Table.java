/*
 * Maps SessionInnerMsgEntity objects to and from the SessionInnerMsgEntity SQLite table through
 * DBFlow's ModelAdapter contract. Each of the ten columns has a Property, and the insert, update
 * and delete SQL strings fix the parameter positions that the bind methods fill. Four columns hold
 * only the id of a related SessionUser, MsgEntity or MsgCard row. saveForeignKeys writes those
 * related rows, the bind methods store their ids, and loadFromCursor runs one extra query per
 * non-null id to rebuild the related objects. The id column is the primary key and drives update,
 * delete and the existence check.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SessionInnerMsgEntity_Table extends ModelAdapter<SessionInnerMsgEntity> {
  /**
   * Primary Key
   */
  public static final Property<String> id = new Property<String>(SessionInnerMsgEntity.class, "id");

  /**
   * Stored as INTEGER 1 or 0 because SQLite has no boolean type; reading turns it back into a
   * boolean.
   */
  public static final Property<Boolean> iswd = new Property<Boolean>(SessionInnerMsgEntity.class, "iswd");

  /**
   * Holds the id of the sending SessionUser rather than the object. from and to are SQL keywords,
   * which is why every statement and lookup here quotes column names in backticks.
   */
  public static final Property<String> from = new Property<String>(SessionInnerMsgEntity.class, "from");

  public static final Property<String> to = new Property<String>(SessionInnerMsgEntity.class, "to");

  /**
   * Holds the id of the linked MsgEntity row, not the message content itself.
   */
  public static final Property<String> msg = new Property<String>(SessionInnerMsgEntity.class, "msg");

  /**
   * 发送状态(-1:发送中，-2:发送失败，-3:正在撤回，0:正常)
   */
  public static final Property<Integer> sendStatus = new Property<Integer>(SessionInnerMsgEntity.class, "sendStatus");

  /**
   * 消息类型(1.文本,2.图片,3.语音,4.文件,5.名片,6.位置,7.视频)
   */
  public static final Property<Integer> type = new Property<Integer>(SessionInnerMsgEntity.class, "type");

  /**
   * The column name differs from the model field msgCard; the column stores that MsgCard's id.
   */
  public static final Property<String> msgCard_id = new Property<String>(SessionInnerMsgEntity.class, "msgCard_id");

  public static final Property<String> time = new Property<String>(SessionInnerMsgEntity.class, "time");

  public static final Property<String> wdAdminid = new Property<String>(SessionInnerMsgEntity.class, "wdAdminid");

  /**
   * Order matches the column order of the insert and update statements and the bind positions 1 to
   * 10.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,iswd,from,to,msg,sendStatus,type,msgCard_id,time,wdAdminid};

  public SessionInnerMsgEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionInnerMsgEntity> getModelClass() {
    return SessionInnerMsgEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`SessionInnerMsgEntity`";
  }

  @Override
  public final SessionInnerMsgEntity newInstance() {
    return new SessionInnerMsgEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "from" and "`from`" reach the same case. A
    // model field name that is not a column, such as "msgCard", falls through to the exception.
    String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`iswd`": {
        return iswd;
      }
      case "`from`": {
        return from;
      }
      case "`to`": {
        return to;
      }
      case "`msg`": {
        return msg;
      }
      case "`sendStatus`": {
        return sendStatus;
      }
      case "`type`": {
        return type;
      }
      case "`msgCard_id`": {
        return msgCard_id;
      }
      case "`time`": {
        return time;
      }
      case "`wdAdminid`": {
        return wdAdminid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Saves each non-null related object before the row itself, so the ids written into from, to,
   * msg and msgCard_id point at stored rows. Null references are skipped and end up as NULL
   * columns.
   */
  @Override
  public final void saveForeignKeys(SessionInnerMsgEntity model,
      DatabaseWrapper wrapper) {
    if (model.from != null) {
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
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionInnerMsgEntity model) {
    // Keys are the quoted column names. Nested objects contribute only their id, and a missing
    // object becomes an explicit NULL rather than an absent key.
    values.put("`id`", model.id);
    values.put("`iswd`", model.iswd?1:0);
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
    if (model.msg != null) {
      values.put("`msg`", model.msg.id); 
    } else {
      values.putNull("`msg`");
    }
    values.put("`sendStatus`", model.sendStatus);
    values.put("`type`", model.type);
    if (model.msgCard != null) {
      values.put("`msgCard_id`", model.msgCard.id); 
    } else {
      values.putNull("`msgCard_id`");
    }
    values.put("`time`", model.time);
    values.put("`wdAdminid`", model.wdAdminid);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      SessionInnerMsgEntity model, int start) {
    // Positions are 1-based and shifted by start. With start 0 they run 1 to 10 in the column
    // order of getCompiledStatementQuery; with start 10 the same row fills 11 to 20.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.iswd?1L:0L);
    if (model.from != null) {
      statement.bindStringOrNull(3 + start, model.from.id);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.to != null) {
      statement.bindStringOrNull(4 + start, model.to.id);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.msg != null) {
      statement.bindStringOrNull(5 + start, model.msg.id);
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.sendStatus);
    statement.bindLong(7 + start, model.type);
    if (model.msgCard != null) {
      statement.bindStringOrNull(8 + start, model.msgCard.id);
    } else {
      statement.bindNull(8 + start);
    }
    statement.bindStringOrNull(9 + start, model.time);
    statement.bindStringOrNull(10 + start, model.wdAdminid);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SessionInnerMsgEntity model) {
    // Parameters 1 to 10 fill the SET list, which writes id back as well.
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.iswd?1L:0L);
    if (model.from != null) {
      statement.bindStringOrNull(3, model.from.id);
    } else {
      statement.bindNull(3);
    }
    if (model.to != null) {
      statement.bindStringOrNull(4, model.to.id);
    } else {
      statement.bindNull(4);
    }
    if (model.msg != null) {
      statement.bindStringOrNull(5, model.msg.id);
    } else {
      statement.bindNull(5);
    }
    statement.bindLong(6, model.sendStatus);
    statement.bindLong(7, model.type);
    if (model.msgCard != null) {
      statement.bindStringOrNull(8, model.msgCard.id);
    } else {
      statement.bindNull(8);
    }
    statement.bindStringOrNull(9, model.time);
    statement.bindStringOrNull(10, model.wdAdminid);
    // Parameter 11 is the WHERE id=? of getUpdateStatementQuery. Because it binds the same current
    // id, the row is located by the id it already has, and id is set to that same value.
    statement.bindStringOrNull(11, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SessionInnerMsgEntity model) {
    // Fills the single WHERE id=? of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final boolean exists(SessionInnerMsgEntity model, DatabaseWrapper wrapper) {
    // Builds its filter from getPrimaryConditionClause, so only the id is compared.
    return SQLite.selectCountOf()
    .from(SessionInnerMsgEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionInnerMsgEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id identifies a row, so two models with equal id address the same row whatever their
    // other fields hold.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionInnerMsgEntity`(`id`,`iswd`,`from`,`to`,`msg`,`sendStatus`,`type`,`msgCard_id`,`time`,`wdAdminid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionInnerMsgEntity` SET `id`=?,`iswd`=?,`from`=?,`to`=?,`msg`=?,`sendStatus`=?,`type`=?,`msgCard_id`=?,`time`=?,`wdAdminid`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionInnerMsgEntity` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Foreign keys use NO ACTION on update and delete, so rows here are not changed or removed
    // along with the rows they reference. The referenced table names come from FlowManager each
    // time this string is built.
    return "CREATE TABLE IF NOT EXISTS `SessionInnerMsgEntity`(`id` TEXT, `iswd` INTEGER, `from` TEXT, `to` TEXT, `msg` TEXT, `sendStatus` INTEGER, `type` INTEGER, `msgCard_id` TEXT, `time` TEXT, `wdAdminid` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`from`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`to`) REFERENCES " + FlowManager.getTableName(SessionUser.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msg`) REFERENCES " + FlowManager.getTableName(MsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`msgCard_id`) REFERENCES " + FlowManager.getTableName(MsgCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionInnerMsgEntity model) {
    // getStringOrDefault and getIntOrDefault return the cursor's default value for a missing or
    // NULL column instead of throwing.
    model.id = cursor.getStringOrDefault("id");
    // An index of -1 means the query's projection lacks the column. That case and a NULL value
    // both reset iswd to false.
    int index_iswd = cursor.getColumnIndex("iswd");
    if(index_iswd != -1 && !cursor.isNull(index_iswd)) {
      model.iswd = cursor.getBoolean(index_iswd);
    } else {
      model.iswd = false;
    }
    int index_from = cursor.getColumnIndex("from");
    if(index_from != -1 && !cursor.isNull(index_from)) {
      // Each non-null foreign id costs one extra single-row query. querySingle gives null when no
      // row has that id, so a dangling reference loads as a null field, the same as a NULL column.
      model.from = SQLite.select()
      .from(SessionUser.class).where()
      .and(SessionUser_Table.id.eq(cursor.getString(index_from))).querySingle();
    } else  {
      model.from = null;
    }
    int index_to = cursor.getColumnIndex("to");
    if(index_to != -1 && !cursor.isNull(index_to)) {
      model.to = SQLite.select()
      .from(SessionUser.class).where()
      .and(SessionUser_Table.id.eq(cursor.getString(index_to))).querySingle();
    } else  {
      model.to = null;
    }
    int index_msg = cursor.getColumnIndex("msg");
    if(index_msg != -1 && !cursor.isNull(index_msg)) {
      model.msg = SQLite.select()
      .from(MsgEntity.class).where()
      .and(MsgEntity_Table.id.eq(cursor.getString(index_msg))).querySingle();
    } else  {
      model.msg = null;
    }
    model.sendStatus = cursor.getIntOrDefault("sendStatus");
    model.type = cursor.getIntOrDefault("type");
    int index_msgCard_id = cursor.getColumnIndex("msgCard_id");
    if(index_msgCard_id != -1 && !cursor.isNull(index_msgCard_id)) {
      model.msgCard = SQLite.select()
      .from(MsgCard.class).where()
      .and(MsgCard_Table.id.eq(cursor.getString(index_msgCard_id))).querySingle();
    } else  {
      model.msgCard = null;
    }
    model.time = cursor.getStringOrDefault("time");
    model.wdAdminid = cursor.getStringOrDefault("wdAdminid");
  }
}
