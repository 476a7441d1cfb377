package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionGroupEntity_Table;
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

/**
 * DBFlow adapter for Session, keyed by (curUserId, id). msg, group and atMsg are stored as the ids
 * of their own rows; topInfo is stored as JSON;
 * project is not stored.
 */
public final class Session_Table extends ModelAdapter<Session> {
  public static final Property<String> curUserId = new Property<String>(Session.class, "curUserId");

  public static final Property<String> id = new Property<String>(Session.class, "id");

  public static final Property<String> draft = new Property<String>(Session.class, "draft");

  public static final Property<Integer> count = new Property<Integer>(Session.class, "count");

  public static final Property<String> avatar = new Property<String>(Session.class, "avatar");

  public static final Property<Integer> type = new Property<Integer>(Session.class, "type");

  public static final Property<Boolean> ispost = new Property<Boolean>(Session.class, "ispost");

  public static final Property<String> name = new Property<String>(Session.class, "name");

  public static final Property<Boolean> ispush = new Property<Boolean>(Session.class, "ispush");

  public static final Property<String> msg_id = new Property<String>(Session.class, "msg_id");

  public static final Property<String> at_idlist_string = new Property<String>(Session.class, "at_idlist_string");

  public static final Property<String> createTime = new Property<String>(Session.class, "createTime");

  public static final Property<String> group_id = new Property<String>(Session.class, "group_id");

  public static final Property<String> atMsg_id = new Property<String>(Session.class, "atMsg_id");

  public static final Property<Integer> weakNum = new Property<Integer>(Session.class, "weakNum");

  public static final Property<String> synchronizeTime = new Property<String>(Session.class, "synchronizeTime");

  public static final Property<Integer> synchronizeStatus = new Property<Integer>(Session.class, "synchronizeStatus");

  public static final Property<String> topInfo = new Property<String>(Session.class, "topInfo");

  public static final Property<Boolean> mIsSilent = new Property<Boolean>(Session.class, "mIsSilent");

  public static final Property<Integer> mShowBadge = new Property<Integer>(Session.class, "mShowBadge");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,id,draft,count,avatar,type,ispost,name,ispush,msg_id,at_idlist_string,createTime,group_id,atMsg_id,weakNum,synchronizeTime,synchronizeStatus,topInfo,mIsSilent,mShowBadge};

  public Session_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Session> getModelClass() {
    return Session.class;
  }

  @Override
  public final String getTableName() {
    return "`Session`";
  }

  @Override
  public final Session newInstance() {
    return new Session();
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`id`": {
        return id;
      }
      case "`draft`": {
        return draft;
      }
      case "`count`": {
        return count;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`type`": {
        return type;
      }
      case "`ispost`": {
        return ispost;
      }
      case "`name`": {
        return name;
      }
      case "`ispush`": {
        return ispush;
      }
      case "`msg_id`": {
        return msg_id;
      }
      case "`at_idlist_string`": {
        return at_idlist_string;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`group_id`": {
        return group_id;
      }
      case "`atMsg_id`": {
        return atMsg_id;
      }
      case "`weakNum`": {
        return weakNum;
      }
      case "`synchronizeTime`": {
        return synchronizeTime;
      }
      case "`synchronizeStatus`": {
        return synchronizeStatus;
      }
      case "`topInfo`": {
        return topInfo;
      }
      case "`mIsSilent`": {
        return mIsSilent;
      }
      case "`mShowBadge`": {
        return mShowBadge;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(Session model, DatabaseWrapper wrapper) {
    if (model.msg != null) {
      model.msg.save(wrapper);
    }
    if (model.group != null) {
      model.group.save(wrapper);
    }
    if (model.atMsg != null) {
      model.atMsg.save(wrapper);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Session model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`id`", model.id);
    values.put("`draft`", model.draft);
    values.put("`count`", model.count);
    values.put("`avatar`", model.avatar);
    values.put("`type`", model.type);
    values.put("`ispost`", model.ispost ? 1 : 0);
    values.put("`name`", model.name);
    values.put("`ispush`", model.ispush ? 1 : 0);
    if (model.msg != null) {
      values.put("`msg_id`", model.msg.id);
    } else {
      values.putNull("`msg_id`");
    }
    values.put("`at_idlist_string`", model.at_idlist_string);
    values.put("`createTime`", model.createTime);
    if (model.group != null) {
      values.put("`group_id`", model.group.id);
    } else {
      values.putNull("`group_id`");
    }
    if (model.atMsg != null) {
      values.put("`atMsg_id`", model.atMsg.id);
    } else {
      values.putNull("`atMsg_id`");
    }
    values.put("`weakNum`", model.weakNum);
    values.put("`synchronizeTime`", model.synchronizeTime);
    values.put("`synchronizeStatus`", model.synchronizeStatus);
    values.put("`topInfo`", model.topInfo != null ? new Gson().toJson(model.topInfo) : null);
    values.put("`mIsSilent`", model.mIsSilent ? 1 : 0);
    values.put("`mShowBadge`", model.mShowBadge);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Session model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.id);
    statement.bindStringOrNull(3 + start, model.draft);
    statement.bindLong(4 + start, model.count);
    statement.bindStringOrNull(5 + start, model.avatar);
    statement.bindLong(6 + start, model.type);
    statement.bindLong(7 + start, model.ispost ? 1L : 0L);
    statement.bindStringOrNull(8 + start, model.name);
    statement.bindLong(9 + start, model.ispush ? 1L : 0L);
    if (model.msg != null) {
      statement.bindStringOrNull(10 + start, model.msg.id);
    } else {
      statement.bindNull(10 + start);
    }
    statement.bindStringOrNull(11 + start, model.at_idlist_string);
    statement.bindStringOrNull(12 + start, model.createTime);
    if (model.group != null) {
      statement.bindStringOrNull(13 + start, model.group.id);
    } else {
      statement.bindNull(13 + start);
    }
    if (model.atMsg != null) {
      statement.bindStringOrNull(14 + start, model.atMsg.id);
    } else {
      statement.bindNull(14 + start);
    }
    statement.bindLong(15 + start, model.weakNum);
    statement.bindStringOrNull(16 + start, model.synchronizeTime);
    statement.bindLong(17 + start, model.synchronizeStatus);
    statement.bindStringOrNull(18 + start, model.topInfo != null ? new Gson().toJson(model.topInfo) : null);
    statement.bindLong(19 + start, model.mIsSilent ? 1L : 0L);
    statement.bindLong(20 + start, model.mShowBadge);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Session model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
    statement.bindStringOrNull(3, model.draft);
    statement.bindLong(4, model.count);
    statement.bindStringOrNull(5, model.avatar);
    statement.bindLong(6, model.type);
    statement.bindLong(7, model.ispost ? 1L : 0L);
    statement.bindStringOrNull(8, model.name);
    statement.bindLong(9, model.ispush ? 1L : 0L);
    if (model.msg != null) {
      statement.bindStringOrNull(10, model.msg.id);
    } else {
      statement.bindNull(10);
    }
    statement.bindStringOrNull(11, model.at_idlist_string);
    statement.bindStringOrNull(12, model.createTime);
    if (model.group != null) {
      statement.bindStringOrNull(13, model.group.id);
    } else {
      statement.bindNull(13);
    }
    if (model.atMsg != null) {
      statement.bindStringOrNull(14, model.atMsg.id);
    } else {
      statement.bindNull(14);
    }
    statement.bindLong(15, model.weakNum);
    statement.bindStringOrNull(16, model.synchronizeTime);
    statement.bindLong(17, model.synchronizeStatus);
    statement.bindStringOrNull(18, model.topInfo != null ? new Gson().toJson(model.topInfo) : null);
    statement.bindLong(19, model.mIsSilent ? 1L : 0L);
    statement.bindLong(20, model.mShowBadge);
    statement.bindStringOrNull(21, model.curUserId);
    statement.bindStringOrNull(22, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Session model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  @Override
  public final boolean exists(Session model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Session.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Session model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Session`(`curUserId`,`id`,`draft`,`count`,`avatar`,`type`,`ispost`,`name`,`ispush`,`msg_id`,`at_idlist_string`,`createTime`,`group_id`,`atMsg_id`,`weakNum`,`synchronizeTime`,`synchronizeStatus`,`topInfo`,`mIsSilent`,`mShowBadge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Session` SET `curUserId`=?,`id`=?,`draft`=?,`count`=?,`avatar`=?,`type`=?,`ispost`=?,`name`=?,`ispush`=?,`msg_id`=?,`at_idlist_string`=?,`createTime`=?,`group_id`=?,`atMsg_id`=?,`weakNum`=?,`synchronizeTime`=?,`synchronizeStatus`=?,`topInfo`=?,`mIsSilent`=?,`mShowBadge`=? WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Session` WHERE `curUserId`=? AND `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Session`(`curUserId` TEXT, `id` TEXT, `draft` TEXT, `count` INTEGER, `avatar` TEXT, `type` INTEGER, `ispost` INTEGER, `name` TEXT, `ispush` INTEGER, `msg_id` TEXT, `at_idlist_string` TEXT, `createTime` TEXT, `group_id` TEXT, `atMsg_id` TEXT, `weakNum` INTEGER, `synchronizeTime` TEXT, `synchronizeStatus` INTEGER, `topInfo` TEXT, `mIsSilent` INTEGER, `mShowBadge` INTEGER, PRIMARY KEY(`curUserId`, `id`), FOREIGN KEY(`msg_id`) REFERENCES " + FlowManager.getTableName(SessionInnerMsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`group_id`) REFERENCES " + FlowManager.getTableName(SessionGroupEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`atMsg_id`) REFERENCES " + FlowManager.getTableName(SessionAtMsgEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Session model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.id = cursor.getStringOrDefault("id");
    model.draft = cursor.getStringOrDefault("draft");
    model.count = cursor.getIntOrDefault("count");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.type = cursor.getIntOrDefault("type");
    int index_ispost = cursor.getColumnIndex("ispost");
    if (index_ispost != -1 && !cursor.isNull(index_ispost)) {
      model.ispost = cursor.getBoolean(index_ispost);
    } else {
      model.ispost = false;
    }
    model.name = cursor.getStringOrDefault("name");
    int index_ispush = cursor.getColumnIndex("ispush");
    if (index_ispush != -1 && !cursor.isNull(index_ispush)) {
      model.ispush = cursor.getBoolean(index_ispush);
    } else {
      model.ispush = false;
    }
    int index_msg_id = cursor.getColumnIndex("msg_id");
    if (index_msg_id != -1 && !cursor.isNull(index_msg_id)) {
      model.msg = SQLite.select()
      .from(SessionInnerMsgEntity.class).where()
      .and(SessionInnerMsgEntity_Table.id.eq(cursor.getString(index_msg_id))).querySingle();
    } else {
      model.msg = null;
    }
    model.at_idlist_string = cursor.getStringOrDefault("at_idlist_string");
    model.createTime = cursor.getStringOrDefault("createTime");
    int index_group_id = cursor.getColumnIndex("group_id");
    if (index_group_id != -1 && !cursor.isNull(index_group_id)) {
      model.group = SQLite.select()
      .from(SessionGroupEntity.class).where()
      .and(SessionGroupEntity_Table.id.eq(cursor.getString(index_group_id))).querySingle();
    } else {
      model.group = null;
    }
    int index_atMsg_id = cursor.getColumnIndex("atMsg_id");
    if (index_atMsg_id != -1 && !cursor.isNull(index_atMsg_id)) {
      model.atMsg = SQLite.select()
      .from(SessionAtMsgEntity.class).where()
      .and(SessionAtMsgEntity_Table.id.eq(cursor.getString(index_atMsg_id))).querySingle();
    } else {
      model.atMsg = null;
    }
    model.weakNum = cursor.getIntOrDefault("weakNum");
    model.synchronizeTime = cursor.getStringOrDefault("synchronizeTime");
    model.synchronizeStatus = cursor.getIntOrDefault("synchronizeStatus");
    model.topInfo = new Gson().fromJson(cursor.getStringOrDefault("topInfo"), SessionMsgTopEntity.class);
    int index_mIsSilent = cursor.getColumnIndex("mIsSilent");
    if (index_mIsSilent != -1 && !cursor.isNull(index_mIsSilent)) {
      model.mIsSilent = cursor.getBoolean(index_mIsSilent);
    } else {
      model.mIsSilent = false;
    }
    model.mShowBadge = cursor.getIntOrDefault("mShowBadge");
  }
}
