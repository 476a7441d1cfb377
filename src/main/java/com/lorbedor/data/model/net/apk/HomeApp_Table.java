/*
 * Adapts HomeApp objects to a SQLite table named HomeApp for the DBFlow library. It supplies the
 * table's create, insert, update and delete SQL, binds a model's fields into those statements, and
 * fills a model back from a cursor row. appId is the primary key, so the update WHERE clause, the
 * delete statement, exists and getPrimaryConditionClause all key on it alone. Every binder writes
 * the ten columns in one fixed order, and that order must match the column lists in the SQL
 * strings below. Booleans are stored as INTEGER 1 or 0.
 */
package com.lorbedor.data.model.net.apk;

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

public final class HomeApp_Table extends ModelAdapter<HomeApp> {
  public static final Property<String> projectId = new Property<>(HomeApp.class, "projectId");

  public static final Property<String> appId = new Property<>(HomeApp.class, "appId");

  public static final Property<String> name = new Property<>(HomeApp.class, "name");

  public static final Property<String> icon = new Property<>(HomeApp.class, "icon");

  public static final Property<String> iconColor = new Property<>(HomeApp.class, "iconColor");

  public static final Property<String> iconUrl = new Property<>(HomeApp.class, "iconUrl");

  public static final Property<Boolean> isMarked = new Property<>(HomeApp.class, "isMarked");

  public static final Property<Integer> permissionType = new Property<>(HomeApp.class, "permissionType");

  public static final Property<String> projectName = new Property<>(HomeApp.class, "projectName");

  public static final Property<Boolean> appDisplayHide = new Property<>(HomeApp.class, "appDisplayHide");

  /**
   * Lists the columns in the same order as the CREATE and INSERT column lists.
   * getAllColumnProperties returns this shared static array itself, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{projectId,appId,name,icon,iconColor,iconUrl,isMarked,permissionType,projectName,appDisplayHide};

  public HomeApp_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HomeApp> getModelClass() {
    return HomeApp.class;
  }

  @Override
  public final HomeApp newInstance() {
    return new HomeApp();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either appId or `appId`, and both reach the same backticked
    // case below. Any name other than the ten columns falls to the default and throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`projectId`": {
        return projectId;
      }
      case "`appId`": {
        return appId;
      }
      case "`name`": {
        return name;
      }
      case "`icon`": {
        return icon;
      }
      case "`iconColor`": {
        return iconColor;
      }
      case "`iconUrl`": {
        return iconUrl;
      }
      case "`isMarked`": {
        return isMarked;
      }
      case "`permissionType`": {
        return permissionType;
      }
      case "`projectName`": {
        return projectName;
      }
      case "`appDisplayHide`": {
        return appDisplayHide;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HomeApp model) {
    values.put("`projectId`", model.projectId);
    values.put("`appId`", model.appId);
    values.put("`name`", model.name);
    values.put("`icon`", model.icon);
    // iconColor is read here through getIconColor and set in loadFromCursor through setIconColor.
    // The other nine columns go through the public fields directly.
    values.put("`iconColor`", model.getIconColor());
    values.put("`iconUrl`", model.iconUrl);
    // true becomes 1 and false becomes 0, which fits the INTEGER column declared in
    // getCreationQuery.
    values.put("`isMarked`", model.isMarked ? 1 : 0);
    values.put("`permissionType`", model.permissionType);
    values.put("`projectName`", model.projectName);
    values.put("`appDisplayHide`", model.appDisplayHide ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HomeApp model, int start) {
    // start shifts every placeholder index. With start 0, the ten values land on placeholders 1 to
    // 10 of getCompiledStatementQuery in column order.
    statement.bindStringOrNull(1 + start, model.projectId);
    statement.bindStringOrNull(2 + start, model.appId);
    statement.bindStringOrNull(3 + start, model.name);
    statement.bindStringOrNull(4 + start, model.icon);
    statement.bindStringOrNull(5 + start, model.getIconColor());
    statement.bindStringOrNull(6 + start, model.iconUrl);
    statement.bindLong(7 + start, model.isMarked ? 1 : 0);
    statement.bindLong(8 + start, model.permissionType);
    statement.bindStringOrNull(9 + start, model.projectName);
    statement.bindLong(10 + start, model.appDisplayHide ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HomeApp model) {
    statement.bindStringOrNull(1, model.projectId);
    statement.bindStringOrNull(2, model.appId);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.icon);
    statement.bindStringOrNull(5, model.getIconColor());
    statement.bindStringOrNull(6, model.iconUrl);
    statement.bindLong(7, model.isMarked ? 1 : 0);
    statement.bindLong(8, model.permissionType);
    statement.bindStringOrNull(9, model.projectName);
    statement.bindLong(10, model.appDisplayHide ? 1 : 0);
    // Placeholders 1 to 10 fill the SET list and placeholder 11 is the WHERE appId. The row is
    // therefore found by the model's current appId, the same value that is also written at
    // placeholder 2.
    statement.bindStringOrNull(11, model.appId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HomeApp model) {
    // Binds the single placeholder of getDeleteStatementQuery, the appId of the row to remove.
    statement.bindStringOrNull(1, model.appId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HomeApp model) {
    model.projectId = cursor.getStringOrDefault("projectId");
    model.appId = cursor.getStringOrDefault("appId");
    model.name = cursor.getStringOrDefault("name");
    model.icon = cursor.getStringOrDefault("icon");
    model.setIconColor(cursor.getStringOrDefault("iconColor"));
    model.iconUrl = cursor.getStringOrDefault("iconUrl");
    // getColumnIndex returns -1 when the cursor lacks the column. In that case, or when the stored
    // value is NULL, isMarked is set to false rather than keeping the model's earlier value;
    // appDisplayHide below follows the same rule.
    int index_isMarked = cursor.getColumnIndex("isMarked");
    if(index_isMarked != -1 && !cursor.isNull(index_isMarked)) {
      model.isMarked = cursor.getBoolean(index_isMarked);
    } else {
      model.isMarked = false;
    }
    model.permissionType = cursor.getIntOrDefault("permissionType");
    model.projectName = cursor.getStringOrDefault("projectName");
    int index_appDisplayHide = cursor.getColumnIndex("appDisplayHide");
    if(index_appDisplayHide != -1 && !cursor.isNull(index_appDisplayHide)) {
      model.appDisplayHide = cursor.getBoolean(index_appDisplayHide);
    } else {
      model.appDisplayHide = false;
    }
  }

  @Override
  public final boolean exists(HomeApp model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by getPrimaryConditionClause, so the result is true when a row
    // with this model's appId is stored.
    return SQLite.selectCountOf().from(HomeApp.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HomeApp model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only appId is compared, matching PRIMARY KEY(`appId`) in getCreationQuery.
    clause.and(appId.eq(model.appId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HomeApp`(`projectId`,`appId`,`name`,`icon`,`iconColor`,`iconUrl`,`isMarked`,`permissionType`,`projectName`,`appDisplayHide`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, running this against an existing HomeApp table leaves that table
    // unchanged, so column edits here do not reach a table that was already created.
    return "CREATE TABLE IF NOT EXISTS `HomeApp`(`projectId` TEXT, `appId` TEXT, `name` TEXT, `icon` TEXT, `iconColor` TEXT, `iconUrl` TEXT, `isMarked` INTEGER, `permissionType` INTEGER, `projectName` TEXT, `appDisplayHide` INTEGER, PRIMARY KEY(`appId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HomeApp` WHERE `appId`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HomeApp` SET `projectId`=?,`appId`=?,`name`=?,`icon`=?,`iconColor`=?,`iconUrl`=?,`isMarked`=?,`permissionType`=?,`projectName`=?,`appDisplayHide`=? WHERE `appId`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so that it can be placed directly into SQL text.
    return "`HomeApp`";
  }
}
