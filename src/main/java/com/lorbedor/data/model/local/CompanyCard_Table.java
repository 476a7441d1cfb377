/*
 * Maps Company.CompanyCard objects to and from the CompanyCard SQLite table through DBFlow's
 * ModelAdapter contract. The column array, the insert and update SQL and the bind methods all
 * share one fixed order of eight text columns, so a column that is added or moved must change in
 * all of them together. DBFlow takes the SQL from getCompiledStatementQuery or
 * getUpdateStatementQuery and then calls the matching bind method to fill its placeholders. Reads
 * run the other way through loadFromCursor. exists, update and delete find a row by id alone.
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

public final class CompanyCard_Table extends ModelAdapter<Company.CompanyCard> {

  /**
   * Each Property names one column for DBFlow query builders, as in CompanyCard_Table.id.eq(x)
   * inside a where clause; the string is the unquoted column name.
   */
  public static final Property<String> id = new Property<>(Company.CompanyCard.class, "id");

  public static final Property<String> companyId = new Property<>(Company.CompanyCard.class, "companyId");

  public static final Property<String> companyName = new Property<>(Company.CompanyCard.class, "companyName");

  public static final Property<String> department = new Property<>(Company.CompanyCard.class, "department");

  public static final Property<String> job = new Property<>(Company.CompanyCard.class, "job");

  public static final Property<String> jobNumber = new Property<>(Company.CompanyCard.class, "jobNumber");

  public static final Property<String> workSite = new Property<>(Company.CompanyCard.class, "workSite");

  public static final Property<String> contactPhone = new Property<>(Company.CompanyCard.class, "contactPhone");

  /**
   * Same order as the insert column list, so entry i here matches placeholder i+1.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,companyId,companyName,department,job,jobNumber,workSite,contactPhone};

  public CompanyCard_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Company.CompanyCard> getModelClass() {
    return Company.CompanyCard.class;
  }

  @Override
  public final Company.CompanyCard newInstance() {
    return new Company.CompanyCard();
  }

  @Override
  public final Property getProperty(String quoted) {
    // Callers may pass a bare or a backticked name, and quoting first sends both "job" and "`job`"
    // to the same case. The switch is case sensitive, so any other name, including a differently
    // cased one, reaches the default and throws.
    quoted = QueryBuilder.quoteIfNeeded(quoted);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`department`": {
        return department;
      }
      case "`job`": {
        return job;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`contactPhone`": {
        return contactPhone;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Company.CompanyCard model) {
    // Keys are the backticked column names. A null field is put as a null value rather than
    // skipped, so that column is written as NULL.
    contentValues.put("`id`", model.id);
    contentValues.put("`companyId`", model.companyId);
    contentValues.put("`companyName`", model.companyName);
    contentValues.put("`department`", model.department);
    contentValues.put("`job`", model.job);
    contentValues.put("`jobNumber`", model.jobNumber);
    contentValues.put("`workSite`", model.workSite);
    contentValues.put("`contactPhone`", model.contactPhone);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Company.CompanyCard model,
      int start) {
    // start shifts every index so these values can follow placeholders already bound on the same
    // statement; with start 0, id goes to placeholder 1 and contactPhone to 8, the column order of
    // getCompiledStatementQuery.
    databaseStatement.bindStringOrNull(1 + start, model.id);
    databaseStatement.bindStringOrNull(2 + start, model.companyId);
    databaseStatement.bindStringOrNull(3 + start, model.companyName);
    databaseStatement.bindStringOrNull(4 + start, model.department);
    databaseStatement.bindStringOrNull(5 + start, model.job);
    databaseStatement.bindStringOrNull(6 + start, model.jobNumber);
    databaseStatement.bindStringOrNull(7 + start, model.workSite);
    databaseStatement.bindStringOrNull(8 + start, model.contactPhone);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      Company.CompanyCard model) {
    databaseStatement.bindStringOrNull(1, model.id);
    databaseStatement.bindStringOrNull(2, model.companyId);
    databaseStatement.bindStringOrNull(3, model.companyName);
    databaseStatement.bindStringOrNull(4, model.department);
    databaseStatement.bindStringOrNull(5, model.job);
    databaseStatement.bindStringOrNull(6, model.jobNumber);
    databaseStatement.bindStringOrNull(7, model.workSite);
    databaseStatement.bindStringOrNull(8, model.contactPhone);
    // Placeholder 9 is the WHERE id=? of getUpdateStatementQuery. It takes the model's current id,
    // so after the id is changed on the model, the row under the old id is not updated.
    databaseStatement.bindStringOrNull(9, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      Company.CompanyCard model) {
    databaseStatement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company.CompanyCard model) {
    // getStringOrDefault gives null when the column is absent from the cursor or holds NULL, so a
    // partial projection sets the other fields to null rather than failing.
    model.id = cursor.getStringOrDefault("id");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.department = cursor.getStringOrDefault("department");
    model.job = cursor.getStringOrDefault("job");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.contactPhone = cursor.getStringOrDefault("contactPhone");
  }

  @Override
  public final boolean exists(Company.CompanyCard model, DatabaseWrapper wrapper) {
    // Counts the rows whose id matches the model's id; hasData is true when that count is above
    // zero.
    return SQLite.selectCountOf()
    .from(Company.CompanyCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company.CompanyCard model) {
    OperatorGroup clause = OperatorGroup.clause();
    // id is the only key column, matching PRIMARY KEY(`id`) in getCreationQuery.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyCard`(`id`,`companyId`,`companyName`,`department`,`job`,`jobNumber`,`workSite`,`contactPhone`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again without error once the table exists, but it never alters
    // an existing table, so a column change here does not reach a database that already has the
    // table.
    return "CREATE TABLE IF NOT EXISTS `CompanyCard`(`id` TEXT, `companyId` TEXT, `companyName` TEXT, `department` TEXT, `job` TEXT, `jobNumber` TEXT, `workSite` TEXT, `contactPhone` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyCard` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Kept in backticks so it can be placed straight into SQL text.
    return "`CompanyCard`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: eight for SET in column order and a ninth for the WHERE on id, matching
    // bindToUpdateStatement.
    return "UPDATE `CompanyCard` SET `id`=?,`companyId`=?,`companyName`=?,`department`=?,`job`=?,`jobNumber`=?,`workSite`=?,`contactPhone`=? WHERE `id`=?";
  }
}
