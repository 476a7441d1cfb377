/*
 * Maps Group objects to the SQLite table `Group` for the DBFlow library. It declares one typed
 * Property per column, binds model fields into insert, update and delete statements, reads rows
 * back from cursors and builds the primary-key clause. The key is the pair (curUserId, groupId),
 * so one group can be stored once per current user. ALL_COLUMN_PROPERTIES, the creation query, the
 * insert and update SQL and every bind method share one column order, so a new column must go at
 * the same position in all of them. Group's companyName and isSelected have no column and are lost
 * after a save and reload.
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

public final class Group_Table extends ModelAdapter<Group> {

  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<String>(Group.class, "curUserId");

  /**
   * Primary Key
   */
  public static final Property<String> groupId = new Property<String>(Group.class, "groupId");

  public static final Property<String> groupName = new Property<String>(Group.class, "groupName");

  public static final Property<String> enGroupName = new Property<String>(Group.class, "enGroupName");

  public static final Property<String> avatar = new Property<String>(Group.class, "avatar");

  public static final Property<String> about = new Property<String>(Group.class, "about");

  public static final Property<String> companyId = new Property<String>(Group.class, "companyId");

  public static final Property<Integer> status = new Property<Integer>(Group.class, "status");

  public static final Property<String> initial = new Property<String>(Group.class, "initial");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,groupId,groupName,enGroupName,avatar,about,companyId,status,initial};

  public Group_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Group> getModelClass() {
    return Group.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either groupName or `groupName`; any name not in this table
    // throws instead of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`groupName`": {
        return groupName;
      }
      case "`enGroupName`": {
        return enGroupName;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`about`": {
        return about;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`status`": {
        return status;
      }
      case "`initial`": {
        return initial;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    return "`Group`";
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToInsertValues(ContentValues contentValues, Group model) {
    // Keys carry backticks to match the quoted column names in the table definition.
    contentValues.put("`curUserId`", model.curUserId);
    contentValues.put("`groupId`", model.groupId);
    contentValues.put("`groupName`", model.groupName);
    contentValues.put("`enGroupName`", model.enGroupName);
    contentValues.put("`avatar`", model.avatar);
    contentValues.put("`about`", model.about);
    contentValues.put("`companyId`", model.companyId);
    contentValues.put("`status`", model.status);
    contentValues.put("`initial`", model.initial);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToInsertStatement(DatabaseStatement statement, Group model, int start) {
    // start shifts all nine placeholders so these values can follow earlier bound values in a
    // larger statement; with start 0, curUserId fills ? 1 and initial fills ? 9.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.groupId);
    statement.bindStringOrNull(3 + start, model.groupName);
    statement.bindStringOrNull(4 + start, model.enGroupName);
    statement.bindStringOrNull(5 + start, model.avatar);
    statement.bindStringOrNull(6 + start, model.about);
    statement.bindStringOrNull(7 + start, model.companyId);
    // status is a primitive int, so it is always bound as a number and is never stored as NULL.
    statement.bindLong(8 + start, model.status);
    statement.bindStringOrNull(9 + start, model.initial);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bindToUpdateStatement(DatabaseStatement statement, Group model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.groupId);
    statement.bindStringOrNull(3, model.groupName);
    statement.bindStringOrNull(4, model.enGroupName);
    statement.bindStringOrNull(5, model.avatar);
    statement.bindStringOrNull(6, model.about);
    statement.bindStringOrNull(7, model.companyId);
    statement.bindLong(8, model.status);
    statement.bindStringOrNull(9, model.initial);
    // Placeholders 10 and 11 fill the WHERE clause of getUpdateStatementQuery with the model's
    // current key, so the row updated is the one whose key equals the values just written into the
    // SET part.
    statement.bindStringOrNull(10, model.curUserId);
    statement.bindStringOrNull(11, model.groupId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Group model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.groupId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Group model) {
    // Each OrDefault read uses the cursor's default when the column is absent or null, so a
    // missing status loads as 0.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.groupId = cursor.getStringOrDefault("groupId");
    model.groupName = cursor.getStringOrDefault("groupName");
    model.enGroupName = cursor.getStringOrDefault("enGroupName");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.about = cursor.getStringOrDefault("about");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.status = cursor.getIntOrDefault("status");
    model.initial = cursor.getStringOrDefault("initial");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean exists(Group model, DatabaseWrapper wrapper) {
    // Counts rows that match both key columns and reports whether any exist.
    return SQLite.selectCountOf()
    .from(Group.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Group model) {
    // Both conditions are ANDed, so only a row that matches the user and the group together counts
    // as the same record.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(groupId.eq(model.groupId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so a schema change here does not reach
    // databases created earlier.
    return "CREATE TABLE IF NOT EXISTS `Group`(`curUserId` TEXT, `groupId` TEXT, `groupName` TEXT, `enGroupName` TEXT, `avatar` TEXT, `about` TEXT, `companyId` TEXT, `status` INTEGER, `initial` TEXT, PRIMARY KEY(`curUserId`, `groupId`))";
  }

  @SuppressWarnings("unchecked")
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Group`(`curUserId`,`groupId`,`groupName`,`enGroupName`,`avatar`,`about`,`companyId`,`status`,`initial`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @SuppressWarnings("unchecked")
  public final String getUpdateStatementQuery() {
    return "UPDATE `Group` SET `curUserId`=?,`groupId`=?,`groupName`=?,`enGroupName`=?,`avatar`=?,`about`=?,`companyId`=?,`status`=?,`initial`=? WHERE `curUserId`=? AND `groupId`=?";
  }

  public final String getDeleteStatementQuery() {
    // Binds the same two key values as bindToDeleteStatement, in the same order.
    return "DELETE FROM `Group` WHERE `curUserId`=? AND `groupId`=?";
  }

  @Override
  public final Group newInstance() {
    // Gives the adapter an empty Group for loadFromCursor to fill, which relies on Group keeping a
    // public no-argument constructor.
    return new Group();
  }
}
