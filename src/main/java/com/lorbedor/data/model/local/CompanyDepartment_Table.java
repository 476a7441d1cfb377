/*
 * Maps CompanyDepartment objects to and from the CompanyDepartment SQLite table for DBFlow. Rows
 * are keyed by the pair curUserId and department_id, so the same department held for two users is
 * two rows, and every lookup, update and delete binds both values. Seven columns keep one order
 * across the column array, the insert and update SQL and the bind methods. has_subs and
 * mChildDeparts have no column, so loadFromCursor leaves them as they already were on the model.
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

public final class CompanyDepartment_Table extends ModelAdapter<CompanyDepartment> {

  public static final Property<String> curUserId = new Property<>(CompanyDepartment.class, "curUserId");

  public static final Property<String> department_id = new Property<>(CompanyDepartment.class, "department_id");

  public static final Property<String> department_name = new Property<>(CompanyDepartment.class, "department_name");

  public static final Property<String> parent_id = new Property<>(CompanyDepartment.class, "parent_id");

  public static final Property<String> companyId = new Property<>(CompanyDepartment.class, "companyId");

  public static final Property<String> departPinYin = new Property<>(CompanyDepartment.class, "departPinYin");

  /**
   * mIndex is the only column that is not text; it is stored as INTEGER.
   */
  public static final Property<Integer> mIndex = new Property<>(CompanyDepartment.class, "mIndex");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {curUserId,department_id,department_name,parent_id,companyId,departPinYin,mIndex};

  public CompanyDepartment_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyDepartment> getModelClass() {
    return CompanyDepartment.class;
  }

  @Override
  public final CompanyDepartment newInstance() {
    return new CompanyDepartment();
  }

  @Override
  public final Property getProperty(String quoted) {
    // Both bare and backticked names reach the same case. Any name that is not a column throws.
    quoted = QueryBuilder.quoteIfNeeded(quoted);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`department_id`": {
        return department_id;
      }
      case "`department_name`": {
        return department_name;
      }
      case "`parent_id`": {
        return parent_id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`departPinYin`": {
        return departPinYin;
      }
      case "`mIndex`": {
        return mIndex;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CompanyDepartment model) {
    contentValues.put("`curUserId`", model.curUserId);
    contentValues.put("`department_id`", model.department_id);
    contentValues.put("`department_name`", model.department_name);
    contentValues.put("`parent_id`", model.parent_id);
    contentValues.put("`companyId`", model.companyId);
    contentValues.put("`departPinYin`", model.departPinYin);
    // The int is boxed and stored under an Integer value.
    contentValues.put("`mIndex`", model.mIndex);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      CompanyDepartment model, int start) {
    // With start 0, curUserId goes to placeholder 1 and mIndex to 7, matching
    // getCompiledStatementQuery.
    databaseStatement.bindStringOrNull(1 + start, model.curUserId);
    databaseStatement.bindStringOrNull(2 + start, model.department_id);
    databaseStatement.bindStringOrNull(3 + start, model.department_name);
    databaseStatement.bindStringOrNull(4 + start, model.parent_id);
    databaseStatement.bindStringOrNull(5 + start, model.companyId);
    databaseStatement.bindStringOrNull(6 + start, model.departPinYin);
    // bindLong widens the int, so a zero mIndex is stored as 0, never as NULL.
    databaseStatement.bindLong(7 + start, model.mIndex);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      CompanyDepartment model) {
    databaseStatement.bindStringOrNull(1, model.curUserId);
    databaseStatement.bindStringOrNull(2, model.department_id);
    databaseStatement.bindStringOrNull(3, model.department_name);
    databaseStatement.bindStringOrNull(4, model.parent_id);
    databaseStatement.bindStringOrNull(5, model.companyId);
    databaseStatement.bindStringOrNull(6, model.departPinYin);
    databaseStatement.bindLong(7, model.mIndex);
    // Placeholders 8 and 9 fill the WHERE of getUpdateStatementQuery from the model's current key
    // values, in the same order as the key clause.
    databaseStatement.bindStringOrNull(8, model.curUserId);
    databaseStatement.bindStringOrNull(9, model.department_id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      CompanyDepartment model) {
    // Same order as the DELETE's WHERE: curUserId first, then department_id.
    databaseStatement.bindStringOrNull(1, model.curUserId);
    databaseStatement.bindStringOrNull(2, model.department_id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyDepartment model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.department_id = cursor.getStringOrDefault("department_id");
    model.department_name = cursor.getStringOrDefault("department_name");
    model.parent_id = cursor.getStringOrDefault("parent_id");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.departPinYin = cursor.getStringOrDefault("departPinYin");
    // getIntOrDefault gives 0 when the column is absent or NULL.
    model.mIndex = cursor.getIntOrDefault("mIndex");
  }

  @Override
  public final boolean exists(CompanyDepartment model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CompanyDepartment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyDepartment model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are joined with AND. A model with the right department_id but a different
    // curUserId therefore matches a different row.
    clause.and(curUserId.eq(model.curUserId));
    clause.and(department_id.eq(model.department_id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyDepartment`(`curUserId`,`department_id`,`department_name`,`parent_id`,`companyId`,`departPinYin`,`mIndex`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The two-column PRIMARY KEY is what the key clause and the delete and update queries rely on.
    return "CREATE TABLE IF NOT EXISTS `CompanyDepartment`(`curUserId` TEXT, `department_id` TEXT, `department_name` TEXT, `parent_id` TEXT, `companyId` TEXT, `departPinYin` TEXT, `mIndex` INTEGER, PRIMARY KEY(`curUserId`, `department_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyDepartment` WHERE `curUserId`=? AND `department_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CompanyDepartment`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: the seven SET values, then the two key values.
    return "UPDATE `CompanyDepartment` SET `curUserId`=?,`department_id`=?,`department_name`=?,`parent_id`=?,`companyId`=?,`departPinYin`=?,`mIndex`=? WHERE `curUserId`=? AND `department_id`=?";
  }
}
