/*
 * Maps MsgFileEntity objects to and from rows of the SQLite table MsgFileEntity through the DBFlow
 * ModelAdapter contract. The static Property fields name each column for typed queries, and
 * getProperty resolves a column name string to one of them. The bind methods fill the insert,
 * update and delete statement texts given further down. loadFromCursor copies a result row back
 * into a model, and exists plus getPrimaryConditionClause look a row up by its `_id` key. Column
 * order is shared by ALL_COLUMN_PROPERTIES, the insert and update SQL and every bind index, so
 * these must change together.
 */
package com.lorbedor.data.model.local.chat;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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
 * Declared final and stateless apart from the DatabaseDefinition handed to the superclass, so one
 * instance can serve every MsgFileEntity read and write.
 */
public final class MsgFileEntity_Table extends ModelAdapter<MsgFileEntity> {

  /**
   * Primary-key column: the key clause, the delete statement and the update WHERE all match on it.
   */
  public static final Property<String> _id = new Property<String>(MsgFileEntity.class, "_id");

  public static final Property<Boolean> isEmotion = new Property<Boolean>(MsgFileEntity.class, "isEmotion");

  public static final Property<String> aid = new Property<String>(MsgFileEntity.class, "aid");

  public static final Property<String> hash = new Property<String>(MsgFileEntity.class, "hash");

  public static final Property<String> name = new Property<String>(MsgFileEntity.class, "name");

  public static final Property<String> id = new Property<String>(MsgFileEntity.class, "id");

  public static final Property<Integer> ft = new Property<Integer>(MsgFileEntity.class, "ft");

  public static final Property<String> url = new Property<String>(MsgFileEntity.class, "url");

  public static final Property<String> key = new Property<String>(MsgFileEntity.class, "key");

  public static final Property<Long> size = new Property<Long>(MsgFileEntity.class, "size");

  public static final Property<Integer> len = new Property<Integer>(MsgFileEntity.class, "len");

  public static final Property<Boolean> read = new Property<Boolean>(MsgFileEntity.class, "read");

  public static final Property<String> thumb = new Property<String>(MsgFileEntity.class, "thumb");

  public static final Property<Boolean> isOriginFile = new Property<Boolean>(MsgFileEntity.class, "isOriginFile");

  public static final Property<Integer> videoWidth = new Property<Integer>(MsgFileEntity.class, "videoWidth");

  public static final Property<Integer> videoHeight = new Property<Integer>(MsgFileEntity.class, "videoHeight");

  public static final Property<String> videoDuration = new Property<String>(MsgFileEntity.class, "videoDuration");

  public static final Property<String> video_pic = new Property<String>(MsgFileEntity.class, "video_pic");

  public static final Property<Double> percent = new Property<Double>(MsgFileEntity.class, "percent");

  public static final Property<String> preview_url = new Property<String>(MsgFileEntity.class, "preview_url");

  /**
   * Order here is the table's column order, the same as the insert column list and the bind
   * indices 1 to 20, so a new column needs the same position in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id,isEmotion,aid,hash,name,id,ft,url,key,size,len,read,thumb,isOriginFile,videoWidth,videoHeight,videoDuration,video_pic,percent,preview_url};

  public MsgFileEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgFileEntity> getModelClass() {
    return MsgFileEntity.class;
  }

  @Override
  public final MsgFileEntity newInstance() {
    return new MsgFileEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backtick-quoted names resolve alike; for example "url" becomes "`url`" and returns
    // the url property.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`_id`": {
        return _id;
      }
      case "`isEmotion`": {
        return isEmotion;
      }
      case "`aid`": {
        return aid;
      }
      case "`hash`": {
        return hash;
      }
      case "`name`": {
        // Qualified with the class because the String parameter also called name shadows the
        // static field here.
        return MsgFileEntity_Table.name;
      }
      case "`id`": {
        return id;
      }
      case "`ft`": {
        return ft;
      }
      case "`url`": {
        return url;
      }
      case "`key`": {
        return key;
      }
      case "`size`": {
        return size;
      }
      case "`len`": {
        return len;
      }
      case "`read`": {
        return read;
      }
      case "`thumb`": {
        return thumb;
      }
      case "`isOriginFile`": {
        return isOriginFile;
      }
      case "`videoWidth`": {
        return videoWidth;
      }
      case "`videoHeight`": {
        return videoHeight;
      }
      case "`videoDuration`": {
        return videoDuration;
      }
      case "`video_pic`": {
        return video_pic;
      }
      case "`percent`": {
        return percent;
      }
      case "`preview_url`": {
        return preview_url;
      }
      default: {
        // Any name that is not one of the twenty columns, including a column from another table,
        // ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgFileEntity model) {
    values.put("`_id`", model._id);
    // SQLite has no boolean type, so isEmotion, read and isOriginFile are stored as 1 or 0 in
    // INTEGER columns.
    values.put("`isEmotion`", model.isEmotion ? 1 : 0);
    values.put("`aid`", model.aid);
    values.put("`hash`", model.hash);
    values.put("`name`", model.name);
    values.put("`id`", model.id);
    values.put("`ft`", model.ft);
    values.put("`url`", model.url);
    values.put("`key`", model.key);
    values.put("`size`", model.size);
    values.put("`len`", model.len);
    values.put("`read`", model.read ? 1 : 0);
    values.put("`thumb`", model.thumb);
    values.put("`isOriginFile`", model.isOriginFile ? 1 : 0);
    values.put("`videoWidth`", model.videoWidth);
    values.put("`videoHeight`", model.videoHeight);
    values.put("`videoDuration`", model.videoDuration);
    values.put("`video_pic`", model.video_pic);
    values.put("`percent`", model.percent);
    values.put("`preview_url`", model.preview_url);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgFileEntity model,
      int start) {
    // Placeholders are 1-based and shifted by start; with start 0, _id binds to 1 and preview_url
    // to 20, matching the column list of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model._id);
    statement.bindLong(2 + start, model.isEmotion ? 1L : 0L);
    statement.bindStringOrNull(3 + start, model.aid);
    statement.bindStringOrNull(4 + start, model.hash);
    statement.bindStringOrNull(5 + start, model.name);
    statement.bindStringOrNull(6 + start, model.id);
    statement.bindLong(7 + start, model.ft);
    statement.bindStringOrNull(8 + start, model.url);
    statement.bindStringOrNull(9 + start, model.key);
    // size is a long in the model and fills an INTEGER column, so it binds with bindLong.
    statement.bindLong(10 + start, model.size);
    statement.bindLong(11 + start, model.len);
    statement.bindLong(12 + start, model.read ? 1L : 0L);
    statement.bindStringOrNull(13 + start, model.thumb);
    statement.bindLong(14 + start, model.isOriginFile ? 1L : 0L);
    statement.bindLong(15 + start, model.videoWidth);
    statement.bindLong(16 + start, model.videoHeight);
    statement.bindStringOrNull(17 + start, model.videoDuration);
    statement.bindStringOrNull(18 + start, model.video_pic);
    // percent is the only REAL column and the only value bound with bindDouble.
    statement.bindDouble(19 + start, model.percent);
    statement.bindStringOrNull(20 + start, model.preview_url);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgFileEntity model) {
    // Indices 1 to 20 follow the SET list of getUpdateStatementQuery in column order.
    statement.bindStringOrNull(1, model._id);
    statement.bindLong(2, model.isEmotion ? 1L : 0L);
    statement.bindStringOrNull(3, model.aid);
    statement.bindStringOrNull(4, model.hash);
    statement.bindStringOrNull(5, model.name);
    statement.bindStringOrNull(6, model.id);
    statement.bindLong(7, model.ft);
    statement.bindStringOrNull(8, model.url);
    statement.bindStringOrNull(9, model.key);
    statement.bindLong(10, model.size);
    statement.bindLong(11, model.len);
    statement.bindLong(12, model.read ? 1L : 0L);
    statement.bindStringOrNull(13, model.thumb);
    statement.bindLong(14, model.isOriginFile ? 1L : 0L);
    statement.bindLong(15, model.videoWidth);
    statement.bindLong(16, model.videoHeight);
    statement.bindStringOrNull(17, model.videoDuration);
    statement.bindStringOrNull(18, model.video_pic);
    statement.bindDouble(19, model.percent);
    statement.bindStringOrNull(20, model.preview_url);
    // Index 21 fills the WHERE placeholder with the model's current _id, so the row updated is the
    // one whose key equals that value.
    statement.bindStringOrNull(21, model._id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgFileEntity model) {
    // Deletion needs only the key, bound to the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model._id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgFileEntity model) {
    // The OrDefault getters look a column up by name, so a cursor that lacks a column or holds
    // NULL leaves the library default instead of throwing.
    model._id = cursor.getStringOrDefault("_id");
    int index_isEmotion = cursor.getColumnIndex("isEmotion");
    // Booleans are read by explicit index: a missing column (index -1) or a NULL value both give
    // false.
    if (index_isEmotion != -1 && !cursor.isNull(index_isEmotion)) {
      model.isEmotion = cursor.getBoolean(index_isEmotion);
    } else {
      model.isEmotion = false;
    }
    model.aid = cursor.getStringOrDefault("aid");
    model.hash = cursor.getStringOrDefault("hash");
    model.name = cursor.getStringOrDefault("name");
    model.id = cursor.getStringOrDefault("id");
    model.ft = cursor.getIntOrDefault("ft");
    model.url = cursor.getStringOrDefault("url");
    model.key = cursor.getStringOrDefault("key");
    model.size = cursor.getLongOrDefault("size");
    model.len = cursor.getIntOrDefault("len");
    int index_read = cursor.getColumnIndex("read");
    if (index_read != -1 && !cursor.isNull(index_read)) {
      model.read = cursor.getBoolean(index_read);
    } else {
      model.read = false;
    }
    model.thumb = cursor.getStringOrDefault("thumb");
    int index_isOriginFile = cursor.getColumnIndex("isOriginFile");
    if (index_isOriginFile != -1 && !cursor.isNull(index_isOriginFile)) {
      model.isOriginFile = cursor.getBoolean(index_isOriginFile);
    } else {
      model.isOriginFile = false;
    }
    model.videoWidth = cursor.getIntOrDefault("videoWidth");
    model.videoHeight = cursor.getIntOrDefault("videoHeight");
    model.videoDuration = cursor.getStringOrDefault("videoDuration");
    model.video_pic = cursor.getStringOrDefault("video_pic");
    model.percent = cursor.getDoubleOrDefault("percent");
    model.preview_url = cursor.getStringOrDefault("preview_url");
  }

  @Override
  public final boolean exists(MsgFileEntity model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's _id and reports whether that count found data, so a save
    // can choose between insert and update.
    return SQLite.selectCountOf()
    .from(MsgFileEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgFileEntity model) {
    // The key is the single column _id, so the clause is one equality test.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model._id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, one per column in ALL_COLUMN_PROPERTIES order; bindToInsertStatement
    // fills them starting at 1 + start.
    return "INSERT INTO `MsgFileEntity`(`_id`,`isEmotion`,`aid`,`hash`,`name`,`id`,`ft`,`url`,`key`,`size`,`len`,`read`,`thumb`,`isOriginFile`,`videoWidth`,`videoHeight`,`videoDuration`,`video_pic`,`percent`,`preview_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an already present table unchanged, so editing this text does not alter
    // the schema of existing databases.
    return "CREATE TABLE IF NOT EXISTS `MsgFileEntity`(`_id` TEXT, `isEmotion` INTEGER, `aid` TEXT, `hash` TEXT, `name` TEXT, `id` TEXT, `ft` INTEGER, `url` TEXT, `key` TEXT, `size` INTEGER, `len` INTEGER, `read` INTEGER, `thumb` TEXT, `isOriginFile` INTEGER, `videoWidth` INTEGER, `videoHeight` INTEGER, `videoDuration` TEXT, `video_pic` TEXT, `percent` REAL, `preview_url` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgFileEntity` WHERE `_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MsgFileEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE placeholder is number 21, filled last by bindToUpdateStatement.
    return "UPDATE `MsgFileEntity` SET `_id`=?,`isEmotion`=?,`aid`=?,`hash`=?,`name`=?,`id`=?,`ft`=?,`url`=?,`key`=?,`size`=?,`len`=?,`read`=?,`thumb`=?,`isOriginFile`=?,`videoWidth`=?,`videoHeight`=?,`videoDuration`=?,`video_pic`=?,`percent`=?,`preview_url`=? WHERE `_id`=?";
  }
}
