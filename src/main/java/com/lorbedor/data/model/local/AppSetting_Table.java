/*
 * Maps AppSetting objects to the SQLite table AppSetting for DBFlow, with curUserId as the primary
 * key so one row is kept per user id. The static Property fields let callers build typed queries,
 * the bind methods copy model fields into ContentValues or prepared statements in the column order
 * of the SQL strings below, and loadFromCursor copies a row back into a model. Keeping field
 * lists, parameter positions and SQL column lists in the same order is what makes insert, update
 * and delete address the right columns.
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

public final class AppSetting_Table extends ModelAdapter<AppSetting> {
  /**
   * Column handles for where clauses, e.g. AppSetting_Table.curUserId.eq(id); each name must match
   * a column in getCreationQuery.
   */
  public static final Property<String> curUserId = new Property<String>(AppSetting.class, "curUserId");

  public static final Property<Integer> workflowBatchGetDataLimitCount = new Property<Integer>(AppSetting.class, "workflowBatchGetDataLimitCount");

  public static final Property<Integer> worktableBatchOperateDataLimitCount = new Property<Integer>(AppSetting.class, "worktableBatchOperateDataLimitCount");

  public static final Property<Integer> fileUploadLimitSize = new Property<Integer>(AppSetting.class, "fileUploadLimitSize");

  public static final Property<String> downloadAppRedirectUrl = new Property<String>(AppSetting.class, "downloadAppRedirectUrl");

  public static final Property<Boolean> onlyAdminCreateApp = new Property<Boolean>(AppSetting.class, "onlyAdminCreateApp");

  public static final Property<Boolean> hideDownloadApp = new Property<Boolean>(AppSetting.class, "hideDownloadApp");

  public static final Property<String> forbidSuites = new Property<String>(AppSetting.class, "forbidSuites");

  public static final Property<String> createAppDicts = new Property<String>(AppSetting.class, "createAppDicts");

  /**
   * Kept in table column order and returned by getAllColumnProperties for queries that select
   * every column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,workflowBatchGetDataLimitCount,worktableBatchOperateDataLimitCount,fileUploadLimitSize,downloadAppRedirectUrl,onlyAdminCreateApp,hideDownloadApp,forbidSuites,createAppDicts};

  public AppSetting_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AppSetting> getModelClass() {
    return AppSetting.class;
  }

  @Override
  public final AppSetting newInstance() {
    return new AppSetting();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are quoted before matching, so a bare name such as fileUploadLimitSize reaches the
    // `fileUploadLimitSize` case; any name not in this table throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`workflowBatchGetDataLimitCount`": {
        return workflowBatchGetDataLimitCount;
      }
      case "`worktableBatchOperateDataLimitCount`": {
        return worktableBatchOperateDataLimitCount;
      }
      case "`fileUploadLimitSize`": {
        return fileUploadLimitSize;
      }
      case "`downloadAppRedirectUrl`": {
        return downloadAppRedirectUrl;
      }
      case "`onlyAdminCreateApp`": {
        return onlyAdminCreateApp;
      }
      case "`hideDownloadApp`": {
        return hideDownloadApp;
      }
      case "`forbidSuites`": {
        return forbidSuites;
      }
      case "`createAppDicts`": {
        return createAppDicts;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
	}

  @Override
  public final void bindToInsertValues(ContentValues values, AppSetting model) {
	// Keys carry backticks to match the quoted column names; order does not matter here because
	// values are keyed by name.
	values.put("`curUserId`", model.curUserId);
	values.put("`workflowBatchGetDataLimitCount`", model.workflowBatchGetDataLimitCount);
	values.put("`worktableBatchOperateDataLimitCount`", model.worktableBatchOperateDataLimitCount);
	values.put("`fileUploadLimitSize`", model.fileUploadLimitSize);
	values.put("`downloadAppRedirectUrl`", model.downloadAppRedirectUrl);
	// SQLite has no boolean type, so flags are stored as INTEGER 1 or 0, matching the getBoolean
	// reads in loadFromCursor.
	values.put("`onlyAdminCreateApp`", model.onlyAdminCreateApp ? 1 : 0);
	values.put("`hideDownloadApp`", model.hideDownloadApp ? 1 : 0);
	values.put("`forbidSuites`", model.forbidSuites);
	values.put("`createAppDicts`", model.createAppDicts);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppSetting model, int start) {
	// Positions are offset by start so these nine values can follow parameters bound earlier; with
	// start 0, curUserId is ?1 and createAppDicts ?9, matching getCompiledStatementQuery.
	statement.bindStringOrNull(1 + start, model.curUserId);
	statement.bindLong(2 + start, model.workflowBatchGetDataLimitCount);
	statement.bindLong(3 + start, model.worktableBatchOperateDataLimitCount);
	statement.bindLong(4 + start, model.fileUploadLimitSize);
	statement.bindStringOrNull(5 + start, model.downloadAppRedirectUrl);
	statement.bindLong(6 + start, model.onlyAdminCreateApp ? 1L : 0L);
	statement.bindLong(7 + start, model.hideDownloadApp ? 1L : 0L);
	statement.bindStringOrNull(8 + start, model.forbidSuites);
	statement.bindStringOrNull(9 + start, model.createAppDicts);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppSetting model) {
	// Positions 1 to 9 fill the SET list of getUpdateStatementQuery in column order.
	statement.bindStringOrNull(1, model.curUserId);
	statement.bindLong(2, model.workflowBatchGetDataLimitCount);
	statement.bindLong(3, model.worktableBatchOperateDataLimitCount);
	statement.bindLong(4, model.fileUploadLimitSize);
	statement.bindStringOrNull(5, model.downloadAppRedirectUrl);
	statement.bindLong(6, model.onlyAdminCreateApp ? 1L : 0L);
	statement.bindLong(7, model.hideDownloadApp ? 1L : 0L);
	statement.bindStringOrNull(8, model.forbidSuites);
	statement.bindStringOrNull(9, model.createAppDicts);
	// Position 10 is the WHERE key, so the update targets the row whose curUserId equals the
	// model's; rebinding curUserId in SET leaves it unchanged.
	statement.bindStringOrNull(10, model.curUserId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppSetting model) {
	// The delete statement has one parameter, the primary key, so only curUserId is bound.
	statement.bindStringOrNull(1, model.curUserId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppSetting model) {
    // The OrDefault getters return a default when the column is absent or NULL, so partial rows
    // still load.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.workflowBatchGetDataLimitCount = cursor.getIntOrDefault("workflowBatchGetDataLimitCount");
    model.worktableBatchOperateDataLimitCount = cursor.getIntOrDefault("worktableBatchOperateDataLimitCount");
    model.fileUploadLimitSize = cursor.getIntOrDefault("fileUploadLimitSize");
    model.downloadAppRedirectUrl = cursor.getStringOrDefault("downloadAppRedirectUrl");
    int index_onlyAdminCreateApp = cursor.getColumnIndex("onlyAdminCreateApp");
    // A flag column that is missing (index -1) or NULL reads as false instead of failing.
    if(index_onlyAdminCreateApp != -1 && !cursor.isNull(index_onlyAdminCreateApp)) {
      model.onlyAdminCreateApp = cursor.getBoolean(index_onlyAdminCreateApp);
    } else {
      model.onlyAdminCreateApp = false;
    }
    int index_hideDownloadApp = cursor.getColumnIndex("hideDownloadApp");
    if(index_hideDownloadApp != -1 && !cursor.isNull(index_hideDownloadApp)) {
      model.hideDownloadApp = cursor.getBoolean(index_hideDownloadApp);
    } else {
      model.hideDownloadApp = false;
    }
    model.forbidSuites = cursor.getStringOrDefault("forbidSuites");
    model.createAppDicts = cursor.getStringOrDefault("createAppDicts");
  }

  @Override
  public final boolean exists(AppSetting model, DatabaseWrapper wrapper) {
    // Counts rows whose curUserId equals the model's; any match means the row exists.
    return SQLite.selectCountOf().from(AppSetting.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppSetting model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key clause is curUserId alone, matching the table's single-column primary key.
    clause.and(curUserId.eq(model.curUserId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nine placeholders in the same column order that bindToInsertStatement binds.
    return "INSERT INTO `AppSetting`(`curUserId`,`workflowBatchGetDataLimitCount`,`worktableBatchOperateDataLimitCount`,`fileUploadLimitSize`,`downloadAppRedirectUrl`,`onlyAdminCreateApp`,`hideDownloadApp`,`forbidSuites`,`createAppDicts`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Flags are INTEGER and text fields TEXT; IF NOT EXISTS makes creation a no-op when the table
    // is already present.
    return "CREATE TABLE IF NOT EXISTS `AppSetting`(`curUserId` TEXT, `workflowBatchGetDataLimitCount` INTEGER, `worktableBatchOperateDataLimitCount` INTEGER, `fileUploadLimitSize` INTEGER, `downloadAppRedirectUrl` TEXT, `onlyAdminCreateApp` INTEGER, `hideDownloadApp` INTEGER, `forbidSuites` TEXT, `createAppDicts` TEXT, PRIMARY KEY(`curUserId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppSetting` WHERE `curUserId`=?";
  }

  @Override
  public final String getTableName() {
    return "`AppSetting`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders: nine SET values and the curUserId key in the WHERE clause, all bound by
    // bindToUpdateStatement.
    return "UPDATE `AppSetting` SET `curUserId`=?,`workflowBatchGetDataLimitCount`=?,`worktableBatchOperateDataLimitCount`=?,`fileUploadLimitSize`=?,`downloadAppRedirectUrl`=?,`onlyAdminCreateApp`=?,`hideDownloadApp`=?,`forbidSuites`=?,`createAppDicts`=? WHERE `curUserId`=?";
  }
}
