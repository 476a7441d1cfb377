/*
 * Maps CurUser.Job objects to the SQLite table `Job` for DBFlow. Typed Property constants name the
 * columns, the bind methods copy fields into insert, update and delete statements, and
 * loadFromCursor copies a row back into a model. Rows are keyed by the pair (curUserId, autoId),
 * so one current user can hold several jobs told apart by autoId. Placeholders are filled by
 * position, so the column order in ALL_COLUMN_PROPERTIES, the creation query, the SQL strings and
 * the bind methods must stay identical.
 */
package com.lorbedor.data.model.local;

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

public final class Job_Table extends ModelAdapter<CurUser.Job> {

  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(CurUser.Job.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<Integer> autoId = new Property<Integer>(CurUser.Job.class, "autoId");

  public static final Property<String> des = new Property<String>(CurUser.Job.class, "des");

  public static final Property<String> endDate = new Property<String>(CurUser.Job.class, "endDate");

  public static final Property<String> companyName = new Property<String>(CurUser.Job.class, "companyName");

  public static final Property<String> startDate = new Property<String>(CurUser.Job.class, "startDate");

  public static final Property<String> job = new Property<String>(CurUser.Job.class, "job");

  /**
   * Returned unchanged by getAllColumnProperties, so its order is the column order callers see.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,autoId,des,endDate,companyName,startDate,job};

  public Job_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser.Job> getModelClass() {
    return CurUser.Job.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts names with or without backticks; an unknown column throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`autoId`": {
        return autoId;
      }
      case "`des`": {
        return des;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`startDate`": {
        return startDate;
      }
      case "`job`": {
        return job;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`Job`";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToInsertValues(ContentValues contentValues, CurUser.Job model) {
    contentValues.put("`curUserId`", model.curUserId);
    // ContentValues keys use the backtick-quoted column names, matching the table definition.
    contentValues.put("`autoId`", model.autoId);
    contentValues.put("`des`", model.des);
    contentValues.put("`endDate`", model.endDate);
    contentValues.put("`companyName`", model.companyName);
    contentValues.put("`startDate`", model.startDate);
    contentValues.put("`job`", model.job);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser.Job model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    // autoId is bound as a number widened to long, and every placeholder is shifted by start; with
    // start 0 it fills ? 2.
    statement.bindLong(2 + start, model.autoId);
    statement.bindStringOrNull(3 + start, model.des);
    statement.bindStringOrNull(4 + start, model.endDate);
    statement.bindStringOrNull(5 + start, model.companyName);
    statement.bindStringOrNull(6 + start, model.startDate);
    statement.bindStringOrNull(7 + start, model.job);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser.Job model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
    statement.bindStringOrNull(3, model.des);
    statement.bindStringOrNull(4, model.endDate);
    statement.bindStringOrNull(5, model.companyName);
    statement.bindStringOrNull(6, model.startDate);
    statement.bindStringOrNull(7, model.job);
    // Positions 8 and 9 fill the WHERE clause with the model's key, so the row changed is the one
    // whose key matches the values also written into SET.
    statement.bindStringOrNull(8, model.curUserId);
    statement.bindLong(9, model.autoId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser.Job model) {
    // Binds the key in the order of getDeleteStatementQuery: curUserId first, then autoId.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.autoId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser.Job model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    // The OrDefault reads fall back to the cursor's default when a column is missing or null, so a
    // missing autoId loads as 0.
    model.autoId = cursor.getIntOrDefault("autoId");
    model.des = cursor.getStringOrDefault("des");
    model.endDate = cursor.getStringOrDefault("endDate");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.startDate = cursor.getStringOrDefault("startDate");
    model.job = cursor.getStringOrDefault("job");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean exists(CurUser.Job model, DatabaseWrapper wrapper) {
    // Reports whether a row with this user and autoId already exists, using a count query on the
    // primary-key clause.
    return SQLite.selectCountOf()
    .from(CurUser.Job.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser.Job model) {
    // Both key columns are ANDed, so rows of another user that have the same autoId are not
    // matched.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(autoId.eq(model.autoId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS means an existing Job table keeps its schema even if this definition changes.
    return "CREATE TABLE IF NOT EXISTS `Job`(`curUserId` TEXT, `autoId` INTEGER, `des` TEXT, `endDate` TEXT, `companyName` TEXT, `startDate` TEXT, `job` TEXT, PRIMARY KEY(`curUserId`, `autoId`))";
  }

  @SuppressWarnings("unchecked")
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Job`(`curUserId`,`autoId`,`des`,`endDate`,`companyName`,`startDate`,`job`) VALUES (?,?,?,?,?,?,?)";
  }

  @SuppressWarnings("unchecked")
  public final String getUpdateStatementQuery() {
    // The WHERE part repeats both key columns after all seven SET columns, giving nine
    // placeholders in total.
    return "UPDATE `Job` SET `curUserId`=?,`autoId`=?,`des`=?,`endDate`=?,`companyName`=?,`startDate`=?,`job`=? WHERE `curUserId`=? AND `autoId`=?";
  }

  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Job` WHERE `curUserId`=? AND `autoId`=?";
  }

  @Override
  public final CurUser.Job newInstance() {
    // Gives loadFromCursor an empty instance to fill, which relies on CurUser.Job's no-argument
    // constructor.
    return new CurUser.Job();
  }
}
