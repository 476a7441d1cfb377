/*
 * Maps MsgReferUserEntity objects to and from the `MsgReferUserEntity` SQLite table through
 * DBFlow's ModelAdapter, with three TEXT columns keyed by accountId. The static Property fields
 * serve query building and the getProperty lookup. The bind methods fill the placeholders of the
 * INSERT, UPDATE and DELETE strings returned further down, and loadFromCursor copies a result row
 * back into the fields. Bind positions must follow the column order of those SQL strings, and
 * every key condition (exists, the update WHERE, delete) uses accountId alone.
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

public final class MsgReferUserEntity_Table extends ModelAdapter<MsgReferUserEntity> {
  /**
   * The primary key of the object
   */
  public static final Property<String> accountId = new Property<>(MsgReferUserEntity.class, "accountId");

  public static final Property<String> fullName = new Property<>(MsgReferUserEntity.class, "fullName");

  public static final Property<String> avatar = new Property<>(MsgReferUserEntity.class, "avatar");

  /**
   * Order matches the CREATE TABLE and INSERT column lists; getAllColumnProperties returns this
   * one shared array, so changing its contents would affect every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{accountId,fullName,avatar};

  public MsgReferUserEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgReferUserEntity> getModelClass() {
    return MsgReferUserEntity.class;
  }

  @Override
  public final MsgReferUserEntity newInstance() {
    return new MsgReferUserEntity();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare names are quoted first, so "accountId" and "`accountId`" reach the same case; any other
    // name, including a column of another table, throws IllegalArgumentException instead of
    // returning null.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`accountId`": {
        return accountId;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`fullName`": {
        return fullName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgReferUserEntity model) {
    // Keys carry backticks to match the quoted column names; a null field is stored as SQL NULL.
    values.put("`accountId`", model.accountId != null ? model.accountId : null);
    values.put("`fullName`", model.fullName != null ? model.fullName : null);
    values.put("`avatar`", model.avatar != null ? model.avatar : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      MsgReferUserEntity model, int id) {
    // Positions start at 1 + id so the caller can place these values after others in one
    // statement; with id = 0, accountId, fullName and avatar fill placeholders 1 to 3 of
    // getCompiledStatementQuery.
    databaseStatement.bindStringOrNull(1 + id, model.accountId != null ? model.accountId : null);
    databaseStatement.bindStringOrNull(2 + id, model.fullName != null ? model.fullName : null);
    databaseStatement.bindStringOrNull(3 + id, model.avatar != null ? model.avatar : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      MsgReferUserEntity model) {
    // Positions 1 to 3 fill the SET list and position 4 fills WHERE `accountId`=?, both from the
    // same field, so the row is found by the accountId currently on the model.
    databaseStatement.bindStringOrNull(1, model.accountId != null ? model.accountId : null);
    databaseStatement.bindStringOrNull(2, model.fullName != null ? model.fullName : null);
    databaseStatement.bindStringOrNull(3, model.avatar != null ? model.avatar : null);
    databaseStatement.bindStringOrNull(4, model.accountId != null ? model.accountId : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      MsgReferUserEntity model) {
    // Binds the only placeholder of getDeleteStatementQuery, the key.
    databaseStatement.bindStringOrNull(1, model.accountId != null ? model.accountId : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgReferUserEntity model) {
    // getStringOrDefault gives null when the column is absent or NULL, so a partial projection
    // leaves the missing fields null instead of failing.
    model.accountId = cursor.getStringOrDefault("accountId");
    model.fullName = cursor.getStringOrDefault("fullName");
    model.avatar = cursor.getStringOrDefault("avatar");
  }

  @Override
  public final boolean exists(MsgReferUserEntity model, DatabaseWrapper databaseWrapper) {
    // Counts rows matching the accountId condition and reports true when that count shows at least
    // one row.
    return SQLite.selectCountOf()
    .from(MsgReferUserEntity.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgReferUserEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The one-column key condition, shared by exists and by any lookup the adapter performs
    // through getPrimaryConditionClause.
    clause.and(accountId.eq(model.accountId != null ? model.accountId : null));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table is already present; the `user` column of MsgRefer
    // references accountId here.
    return "CREATE TABLE IF NOT EXISTS `MsgReferUserEntity`(`accountId` TEXT, `fullName` TEXT, `avatar` TEXT, PRIMARY KEY(`accountId`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgReferUserEntity`(`accountId`,`fullName`,`avatar`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Rewrites all three columns, the key included, on the row matched by the fourth placeholder.
    return "UPDATE `MsgReferUserEntity` SET `accountId`=?,`fullName`=?,`avatar`=? WHERE `accountId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgReferUserEntity` WHERE `accountId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks; MsgRefer's CREATE TABLE obtains this name through FlowManager for
    // its foreign key.
    return "`MsgReferUserEntity`";
  }
}
