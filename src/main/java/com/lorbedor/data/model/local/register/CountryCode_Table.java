package com.lorbedor.data.model.local.register;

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
 * This file contains all methods necessary for a model object ({@link com.lorbedor.data.model.local.register.CountryCode}) in Sqlite.
 */
public final class CountryCode_Table extends ModelAdapter<CountryCode> {
  /**
   * column definitions
   */
  public static final Property<String> curUserId = new Property<>(CountryCode.class, "curUserId");

  public static final Property<Integer> code = new Property<>(CountryCode.class, "code");

  public static final Property<String> zh = new Property<>(CountryCode.class, "zh");

  public static final Property<String> en = new Property<>(CountryCode.class, "en");

  public static final Property<String> id = new Property<>(CountryCode.class, "id");

  /**
   * all columns of {@link CountryCode}
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,code,zh,en,id};

  /**
   * Creates an instance of the database class holding this table.
   *
   * @param databaseDefinition the database that holds this table
   */
  public CountryCode_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The {@link Class} that this Adapter adapts
   */
  @Override
  public final Class<CountryCode> getModelClass() {
    return CountryCode.class;
  }

  /**
   * A new instance of the {@link CountryCode} class constructed with its default constructor.
   * This is typically used when Retrieving models and coalescing them to their respective {@link CountryCode}
   */
  @Override
  public final CountryCode newInstance() {
    return new CountryCode();
  }

  /**
   * Retrieves property for {@link CountryCode} given the column name in the table definition.
   *
   * @param columnName Name of column
   * @return The {@link com.raizlabs.android.dbflow.sql.language.property.Property} for which this column is associated with.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Column names are quoted before matching, so both "code" and "`code`" find the same property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`code`": {
        return code;
      }
      case "`zh`": {
        return zh;
      }
      case "`en`": {
        return en;
      }
      case "`id`": {
        return id;
      }
      default: {
        // Only the five columns of this table are known; any other name throws.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Binds the {@link CountryCode} to a new {@link ContentValues}
   *
   * @param contentValues Content values to use
   * @param model         The {@link CountryCode} to bind
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, CountryCode model) {
    contentValues.put("`curUserId`", model.curUserId);
    contentValues.put("`code`", model.code);
    contentValues.put("`zh`", model.zh);
    contentValues.put("`en`", model.en);
    contentValues.put("`id`", model.id);
  }

  /**
   * Binds the {@link CountryCode} to the insert statement
   * @param statement   Statement
   * @param model         The {@link CountryCode} to bind
   * @param start   Start index
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CountryCode model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    // code is a primitive int, so it is always bound as a number and never as null.
    statement.bindLong(2 + start, model.code);
    statement.bindStringOrNull(3 + start, model.zh);
    statement.bindStringOrNull(4 + start, model.en);
    statement.bindStringOrNull(5 + start, model.id);
  }

  /**
   * Binds the {@link CountryCode} to the update statement
   *
   * @param statement   Statement
   * @param model         The {@link CountryCode} to bind
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CountryCode model) {
    // Positions 1 to 5 fill the SET list, and 6 and 7 fill the WHERE with the key the row already
    // has.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindLong(2, model.code);
    statement.bindStringOrNull(3, model.zh);
    statement.bindStringOrNull(4, model.en);
    statement.bindStringOrNull(5, model.id);
    // The WHERE uses the model's current curUserId and id, so changing either before an update
    // targets a row keyed by the new values.
    statement.bindStringOrNull(6, model.curUserId);
    statement.bindStringOrNull(7, model.id);
  }

  /**
   * Binds the {@link CountryCode} to the delete statement
   * @param statement   Statement
   * @param model         The {@link CountryCode} to bind
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CountryCode model) {
    // Delete matches only on the composite key of curUserId and id.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.id);
  }

  /**
   * Loads the {@link CountryCode} from the cursor
   *
   * @param model         The {@link CountryCode} to fill
   * @param cursor        The {@link FlowCursor} to pull the values from
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CountryCode model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    // A missing or null code column loads as the default int instead of failing.
    model.code = cursor.getIntOrDefault("code");
    model.zh = cursor.getStringOrDefault("zh");
    model.en = cursor.getStringOrDefault("en");
    model.id = cursor.getStringOrDefault("id");
  }

  /**
   * Checks whether the {@link CountryCode} model exists in the database.
   *
   * @param databaseWrapper    Database to use
   * @param entity             Entity to check
   * @return True if the  value is exists to the database
   */
  @Override
  public final boolean exists(CountryCode entity, DatabaseWrapper databaseWrapper) {
    return SQLite.selectCountOf().from(CountryCode.class).where(getPrimaryConditionClause(entity)).hasData(databaseWrapper);
  }

/**
 * Builds the primary key condition for the {@link CountryCode} model.
 * @param model The {@link CountryCode} to bind
 */
  @Override
  public final OperatorGroup getPrimaryConditionClause(CountryCode model) {
    // The key is curUserId plus id, matching the PRIMARY KEY in the creation query.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Gets all columns
   *
   * @return All columns
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
  /**
   * Gets the compiling statement query
   *
   * @return Compiling statement query
   */
  @Override
  public final String getCompiledStatementQuery() {
    // The column order here must match the bind positions in bindToInsertStatement.
    return "INSERT INTO `CountryCode`(`curUserId`,`code`,`zh`,`en`,`id`) VALUES (?,?,?,?,?)";
  }
  /**
   * Gets creation query for  model.
   *
   * @return Creation query
   */
  @Override
  public final String getCreationQuery() {
    // A composite primary key lets the same id exist once for each user.
    return "CREATE TABLE IF NOT EXISTS `CountryCode`(`curUserId` TEXT, `code` INTEGER, `zh` TEXT, `en` TEXT, `id` TEXT, PRIMARY KEY(`curUserId`, `id`))";
  }
  /**
   * Gets compile updating statement query
   * @return updating query
   */
  @Override
  public final String getUpdateStatementQuery() {
    // The WHERE part uses the old key, so binding order has to follow this SET-then-WHERE layout.
    return "UPDATE `CountryCode` SET `curUserId`=?,`code`=?,`zh`=?,`en`=?,`id`=? WHERE `curUserId`=? AND `id`=?";
  }
  /**
   * Gets compile deleting statement query
   * @return deleting query
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CountryCode` WHERE `curUserId`=? AND `id`=?";
  }
  /**
   * Gets name table
   * @return table name
   */
  @Override
  public final String getTableName() {
    return "`CountryCode`";
  }
}
