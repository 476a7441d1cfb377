/*
 * Maps QiNiuInfo objects to rows of the QiNiuInfo SQLite table for DBFlow. The static Property
 * objects name each column for queries. The ModelAdapter overrides bind model fields to the
 * insert, update and delete statements, read them back from a cursor, and build the key clause
 * from curUserId, type and serverType. ALL_COLUMN_PROPERTIES, the SQL strings and the bind methods
 * all use the same column order: curUserId, type, serverType, key, token, server, mDate,
 * mExpiresAtTime. mDate is stored as a number through the DateConverter that the database holder
 * supplies. The model's fileName, url and uuid have no column, so they are not saved.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * This is generated code. Please do not modify.
 */
public final class QiNiuInfo_Table extends ModelAdapter<QiNiuInfo> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(QiNiuInfo.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<Integer> type = new Property<Integer>(QiNiuInfo.class, "type");

  /**
   * Primary Key
   */
  public static final Property<Integer> serverType = new Property<Integer>(QiNiuInfo.class, "serverType");

  public static final Property<String> key = new Property<String>(QiNiuInfo.class, "key");

  public static final Property<String> token = new Property<String>(QiNiuInfo.class, "token");

  public static final Property<String> server = new Property<String>(QiNiuInfo.class, "server");

  /**
   * The converter is not held statically. The getter looks up the registered adapter for the model
   * class through FlowManager, casts it to this table, and uses that instance's DateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> mDate = new TypeConvertedProperty<Long, Date>(QiNiuInfo.class, "mDate",
    true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> fieldType) {
        return ((QiNiuInfo_Table) FlowManager.getInstanceAdapter(fieldType)).global_typeConverterDateConverter;
      }
    });

  public static final Property<Long> mExpiresAtTime = new Property<Long>(QiNiuInfo.class, "mExpiresAtTime");

  /**
   * Column order here matches the INSERT and CREATE statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, type, serverType, key, token, server, mDate, mExpiresAtTime};

  private final DateConverter global_typeConverterDateConverter;

  public QiNiuInfo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date.class is cast to DateConverter, and that one converter
    // serves every mDate read and write in this adapter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<QiNiuInfo> getModelClass() {
    return QiNiuInfo.class;
  }

  @Override
  public final QiNiuInfo newInstance() {
    return new QiNiuInfo();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "type" and "`type`" reach the "`type`"
    // case.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`type`": {
        return type;
      }
      case "`serverType`": {
        return serverType;
      }
      case "`key`": {
        return key;
      }
      case "`token`": {
        return token;
      }
      case "`server`": {
        return server;
      }
      case "`mDate`": {
        return mDate;
      }
      case "`mExpiresAtTime`": {
        return mExpiresAtTime;
      }
      default: {
        // Any name that is not one of the eight columns, such as "url", ends up here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, QiNiuInfo model) {
    // ContentValues keys use the backticked column names that appear in the SQL strings.
    values.put("`curUserId`", model.curUserId);
    values.put("`type`", model.type);
    values.put("`serverType`", model.serverType);
    values.put("`key`", model.key);
    values.put("`token`", model.token);
    values.put("`server`", model.server);
    // A null date is stored as SQL NULL; otherwise the converter's numeric value is stored.
    values.put("`mDate`", model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);
    values.put("`mExpiresAtTime`", model.mExpiresAtTime);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, QiNiuInfo model, int start) {
    // start shifts every placeholder index. With start 0, curUserId binds to 1 and mExpiresAtTime
    // binds to 8, matching the eight ? marks of the INSERT query.
    sqLiteStatement.bindStringOrNull(1 + start, model.curUserId);
    sqLiteStatement.bindLong(2 + start, model.type);
    sqLiteStatement.bindLong(3 + start, model.serverType);
    sqLiteStatement.bindStringOrNull(4 + start, model.key);
    sqLiteStatement.bindStringOrNull(5 + start, model.token);
    sqLiteStatement.bindStringOrNull(6 + start, model.server);
    sqLiteStatement.bindNumberOrNull(7 + start, model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);
    sqLiteStatement.bindLong(8 + start, model.mExpiresAtTime);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, QiNiuInfo model) {
    // Indexes 1 to 8 fill the SET list in column order, and 9 to 11 fill the WHERE key. The key
    // columns are therefore rewritten with the same values they are matched on.
    sqLiteStatement.bindStringOrNull(1, model.curUserId);
    sqLiteStatement.bindLong(2, model.type);
    sqLiteStatement.bindLong(3, model.serverType);
    sqLiteStatement.bindStringOrNull(4, model.key);
    sqLiteStatement.bindStringOrNull(5, model.token);
    sqLiteStatement.bindStringOrNull(6, model.server);
    sqLiteStatement.bindNumberOrNull(7, model.mDate != null ? global_typeConverterDateConverter.getDBValue(model.mDate) : null);
    sqLiteStatement.bindLong(8, model.mExpiresAtTime);
    sqLiteStatement.bindStringOrNull(9, model.curUserId);
    sqLiteStatement.bindLong(10, model.type);
    sqLiteStatement.bindLong(11, model.serverType);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, QiNiuInfo model) {
    // Only the three key parts are bound, matching the three placeholders of the DELETE query.
    sqLiteStatement.bindStringOrNull(1, model.curUserId);
    sqLiteStatement.bindLong(2, model.type);
    sqLiteStatement.bindLong(3, model.serverType);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QiNiuInfo model) {
    // The OrDefault reads give the type's default (null for strings, 0 for numbers) when a column
    // is missing or NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.type = cursor.getIntOrDefault("type");
    model.serverType = cursor.getIntOrDefault("serverType");
    model.key = cursor.getStringOrDefault("key");
    model.token = cursor.getStringOrDefault("token");
    model.server = cursor.getStringOrDefault("server");
    // mDate is read by index so that a missing or NULL column passes null to the converter instead
    // of reading a long.
    int index_mDate = cursor.getColumnIndex("mDate");
    if (index_mDate != -1 && !cursor.isNull(index_mDate)) {
      model.mDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_mDate));
    } else {
      model.mDate = global_typeConverterDateConverter.getModelValue(null);
    }
    model.mExpiresAtTime = cursor.getLongOrDefault("mExpiresAtTime");
  }

  @Override
  public final boolean exists(QiNiuInfo model, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT limited by the key clause and reports whether any row matched.
    return SQLite.selectCountOf()
    .from(QiNiuInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QiNiuInfo model) {
    // All three key parts must match, so one row exists per combination of user, type and
    // serverType.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(type.eq(model.type));
    clause.and(serverType.eq(model.serverType));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders, bound in order by bindToInsertStatement.
    return "INSERT INTO `QiNiuInfo`(`curUserId`,`type`,`serverType`,`key`,`token`,`server`,`mDate`,`mExpiresAtTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The composite primary key allows only one row per curUserId, type and serverType. mDate is
    // an INTEGER because the converter turns the Date into a number.
    return "CREATE TABLE IF NOT EXISTS `QiNiuInfo`(`curUserId` TEXT, `type` INTEGER, `serverType` INTEGER, `key` TEXT, `token` TEXT, `server` TEXT, `mDate` INTEGER, `mExpiresAtTime` INTEGER, PRIMARY KEY(`curUserId`, `type`, `serverType`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QiNiuInfo` WHERE `curUserId`=? AND `type`=? AND `serverType`=?";
  }

  @Override
  public final String getTableName() {
    return "`QiNiuInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The eight SET placeholders come before the three WHERE placeholders, which is why
    // bindToUpdateStatement binds up to index 11.
    return "UPDATE `QiNiuInfo` SET `curUserId`=?,`type`=?,`serverType`=?,`key`=?,`token`=?,`server`=?,`mDate`=?,`mExpiresAtTime`=? WHERE `curUserId`=? AND `type`=? AND `serverType`=?";
  }
}
