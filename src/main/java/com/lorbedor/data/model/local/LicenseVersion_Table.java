/*
 * Maps LicenseVersion objects to rows of the SQLite table `LicenseVersion` through DBFlow's
 * ModelAdapter contract, with `id` as the primary key. The static Property constants name the
 * eight columns for query building, and getProperty turns a column name back into one of them. The
 * bind methods copy model fields into the `?` placeholders of the insert, update and delete SQL
 * returned further down, so their parameter order must match those strings column by column.
 * loadFromCursor does the reverse when a row is read. Booleans are stored as INTEGER 1 or 0 and
 * read back as false when the column is absent or NULL.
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

public final class LicenseVersion_Table extends ModelAdapter<LicenseVersion> {
  /**
   * Column handles used to build queries, such as the id equality in getPrimaryConditionClause;
   * each name matches a column in getCreationQuery.
   */
  public static final Property<String> id = new Property<String>(LicenseVersion.class, "id");

  public static final Property<Boolean> name = new Property<Boolean>(LicenseVersion.class, "name");

  public static final Property<Boolean> isHaveMain = new Property<Boolean>(LicenseVersion.class, "isHaveMain");

  public static final Property<Boolean> isHaveApproval = new Property<Boolean>(LicenseVersion.class, "isHaveApproval");

  public static final Property<Boolean> isHaveAttendance = new Property<Boolean>(LicenseVersion.class, "isHaveAttendance");

  public static final Property<Integer> versionType = new Property<Integer>(LicenseVersion.class, "versionType");

  public static final Property<Integer> versionId = new Property<Integer>(LicenseVersion.class, "versionId");

  public static final Property<String> versionIdV2 = new Property<String>(LicenseVersion.class, "versionIdV2");

  /**
   * Lists the columns in the same order as the CREATE, INSERT and UPDATE strings below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,isHaveMain,isHaveApproval,isHaveAttendance,versionType,versionId,versionIdV2};

  public LicenseVersion_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LicenseVersion> getModelClass() {
    return LicenseVersion.class;
  }

  @Override
  public final LicenseVersion newInstance() {
    return new LicenseVersion();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "versionId" and "`versionId`" reach
    // the `versionId` case; any name outside the eight columns throws IllegalArgumentException.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return LicenseVersion_Table.name;
      }
      case "`isHaveMain`": {
        return isHaveMain;
      }
      case "`isHaveApproval`": {
        return isHaveApproval;
      }
      case "`isHaveAttendance`": {
        return isHaveAttendance;
      }
      case "`versionType`": {
        return versionType;
      }
      case "`versionId`": {
        return LicenseVersion_Table.versionId;
      }
      case "`versionIdV2`": {
        return versionIdV2;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Fills ContentValues keyed by backticked column names; each boolean becomes 1 or 0, so a true
   * isHaveMain is stored as 1.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, LicenseVersion model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`name`", model.name ? 1 : 0);
    values.put("`isHaveMain`", model.isHaveMain ? 1 : 0);
    values.put("`isHaveApproval`", model.isHaveApproval ? 1 : 0);
    values.put("`isHaveAttendance`", model.isHaveAttendance ? 1 : 0);
    values.put("`versionType`", model.getVersionType());
    values.put("`versionId`", model.versionId);
    values.put("`versionIdV2`", model.getVersionIdV2() != null ? model.getVersionIdV2() : null);
  }

  /**
   * Binds the eight INSERT placeholders at positions start+1 through start+8; with start 0 they
   * land on indexes 1 to 8, in the column order of getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LicenseVersion model, int start) {
    statement.bindStringOrNull(start + 1, model.id != null ? model.id : null);
    statement.bindLong(start + 2, model.name ? 1 : 0);
    statement.bindLong(start + 3, model.isHaveMain ? 1 : 0);
    statement.bindLong(start + 4, model.isHaveApproval ? 1 : 0);
    statement.bindLong(start + 5, model.isHaveAttendance ? 1 : 0);
    statement.bindLong(start + 6, model.getVersionType());
    statement.bindLong(start + 7, model.versionId);
    statement.bindStringOrNull(start + 8, model.getVersionIdV2() != null ? model.getVersionIdV2() : null);
  }

  /**
   * Binds all eight SET values at indexes 1 to 8, then the model's id again at index 9 for the
   * WHERE clause of getUpdateStatementQuery, so the row is matched by the id the model currently
   * holds.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, LicenseVersion model) {
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
    statement.bindLong(2, model.name ? 1 : 0);
    statement.bindLong(3, model.isHaveMain ? 1 : 0);
    statement.bindLong(4, model.isHaveApproval ? 1 : 0);
    statement.bindLong(5, model.isHaveAttendance ? 1 : 0);
    statement.bindLong(6, model.getVersionType());
    statement.bindLong(7, model.versionId);
    statement.bindStringOrNull(8, model.getVersionIdV2() != null ? model.getVersionIdV2() : null);
    statement.bindStringOrNull(9, model.id != null ? model.id : null);
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery with the model's id.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, LicenseVersion model) {
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, LicenseVersion model) {
    // Each column is looked up by name, so the cursor may hold the columns in any order; the int
    // and String columns fall back to the FlowCursor default when absent or NULL.
    model.id = cursor.getStringOrDefault("id");
    // A missing column gives index -1; both that case and a NULL value leave the boolean false
    // instead of reading from the cursor.
    int sternBoolNameIndex = cursor.getColumnIndex("name");
    if (sternBoolNameIndex != -1 && !cursor.isNull(sternBoolNameIndex)) {
      model.name = cursor.getBoolean(sternBoolNameIndex);
    }
    else  {
      model.name = false;
    }
    int sternBoolIsHaveMainIndex = cursor.getColumnIndex("isHaveMain");
    if (sternBoolIsHaveMainIndex != -1 && !cursor.isNull(sternBoolIsHaveMainIndex)) {
      model.isHaveMain = cursor.getBoolean(sternBoolIsHaveMainIndex);
    }
    else  {
      model.isHaveMain = false;
    }
    int sternBoolIsHaveApprovalIndex = cursor.getColumnIndex("isHaveApproval");
    if (sternBoolIsHaveApprovalIndex != -1 && !cursor.isNull(sternBoolIsHaveApprovalIndex)) {
      model.isHaveApproval = cursor.getBoolean(sternBoolIsHaveApprovalIndex);
    }
    else  {
      model.isHaveApproval = false;
    }
    int sternBoolIsHaveAttendanceIndex = cursor.getColumnIndex("isHaveAttendance");
    if (sternBoolIsHaveAttendanceIndex != -1 && !cursor.isNull(sternBoolIsHaveAttendanceIndex)) {
      model.isHaveAttendance = cursor.getBoolean(sternBoolIsHaveAttendanceIndex);
    }
    else  {
      model.isHaveAttendance = false;
    }
    // versionType and versionIdV2 go through the model's setters, while id and versionId are
    // assigned to fields directly.
    model.setVersionType(cursor.getIntOrDefault("versionType"));
    model.versionId = cursor.getIntOrDefault("versionId");
    model.setVersionIdV2(cursor.getStringOrDefault("versionIdV2"));
  }

  /**
   * Runs a count query restricted to the row whose id equals the model's id and reports whether it
   * returned data.
   */
  @Override
  public final boolean exists(LicenseVersion model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(LicenseVersion.class).where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  /**
   * The key is id alone, so two models with the same id refer to the same row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(LicenseVersion model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * id is TEXT with a PRIMARY KEY constraint; IF NOT EXISTS lets this run against a database that
   * already has the table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `LicenseVersion`(`id` TEXT, `name` INTEGER, `isHaveMain` INTEGER, `isHaveApproval` INTEGER, `isHaveAttendance` INTEGER, `versionType` INTEGER, `versionId` INTEGER, `versionIdV2` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LicenseVersion`(`id`,`name`,`isHaveMain`,`isHaveApproval`,`isHaveAttendance`,`versionType`,`versionId`,`versionIdV2`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `LicenseVersion` SET `id`=?,`name`=?,`isHaveMain`=?,`isHaveApproval`=?,`isHaveAttendance`=?,`versionType`=?,`versionId`=?,`versionIdV2`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `LicenseVersion` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`LicenseVersion`";
  }
}
