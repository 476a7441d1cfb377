/*
 * Maps CompanyLangInfo to the SQLite table `CompanyLangInfo`, whose composite primary key is
 * projectId plus langType. The bind methods fill statement parameters by position, so their order
 * must match the column lists in the insert, update and delete queries below. loadFromCursor does
 * the reverse and reads columns by name. mNameDatas goes through this adapter's own
 * HashMapListConverter, which turns the list of maps into JSON text and back.
 */
package com.lorbedor.data.model.net.app;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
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

import java.util.HashMap;
import java.util.List;

public final class CompanyLangInfo_Table extends ModelAdapter<CompanyLangInfo> {
  public static final Property<String> projectId = new Property<String>(CompanyLangInfo.class, "projectId");

  public static final Property<String> correlationId = new Property<String>(CompanyLangInfo.class, "correlationId");

  public static final Property<Integer> langType = new Property<Integer>(CompanyLangInfo.class, "langType");

  public static final Property<Integer> type = new Property<Integer>(CompanyLangInfo.class, "type");

  /**
   * The converter is an instance field, so the static property reaches it through the adapter
   * instance that FlowManager holds for the model class and casts that adapter to this type.
   */
  public static final TypeConvertedProperty<String, List<HashMap<String, String>>> mNameDatas = new TypeConvertedProperty<String, List<HashMap<String, String>>>(CompanyLangInfo.class, "mNameDatas", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((CompanyLangInfo_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterHashMapListConverter;
      }
    });

  /**
   * Same order as the columns in the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{projectId,correlationId,langType,type,mNameDatas};

  /**
   * Used by every bind method and by loadFromCursor, so a column's JSON format is decided in one
   * place.
   */
  private final HashMapListConverter typeConverterHashMapListConverter = new HashMapListConverter();

  public CompanyLangInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CompanyLangInfo> getModelClass() {
    return CompanyLangInfo.class;
  }

  @Override
  public final CompanyLangInfo newInstance() {
    return new CompanyLangInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "langType" becomes "`langType`" and matches
    // the case below. An already quoted name is left as it is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`projectId`": {
        return projectId;
      }
      case "`correlationId`": {
        return correlationId;
      }
      case "`langType`": {
        return langType;
      }
      case "`type`": {
        return type;
      }
      case "`mNameDatas`": {
        return mNameDatas;
      }
      default:
      break;
    }
    // Reached for any name that is not one of the five columns here, including columns of other
    // tables.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CompanyLangInfo model) {
    // projectId and correlationId are stored as given. A null field becomes an SQL NULL value.
    values.put("`projectId`", model.projectId != null ? model.projectId : null);
    values.put("`correlationId`", model.correlationId != null ? model.correlationId : null);
    values.put("`langType`", model.langType);
    values.put("`type`", model.type);
    // A null list is stored as NULL and is not handed to the converter. Otherwise Gson writes a
    // JSON array of objects.
    values.put("`mNameDatas`", model.mNameDatas != null ? typeConverterHashMapListConverter.getDBValue(model.mNameDatas) : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CompanyLangInfo model,
      int start) {
    // start shifts every position, so the caller can bind these five after earlier parameters.
    // With start 0 they fill positions 1 to 5 of VALUES (?,?,?,?,?).
    statement.bindStringOrNull(1 + start, model.projectId != null ? model.projectId : null);
    statement.bindStringOrNull(2 + start, model.correlationId != null ? model.correlationId : null);
    statement.bindLong(3 + start, model.langType);
    statement.bindLong(4 + start, model.type);
    statement.bindStringOrNull(5 + start, model.mNameDatas != null ? typeConverterHashMapListConverter.getDBValue(model.mNameDatas) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CompanyLangInfo model) {
    statement.bindStringOrNull(1, model.projectId != null ? model.projectId : null);
    statement.bindStringOrNull(2, model.correlationId != null ? model.correlationId : null);
    statement.bindLong(3, model.langType);
    statement.bindLong(4, model.type);
    statement.bindStringOrNull(5, model.mNameDatas != null ? typeConverterHashMapListConverter.getDBValue(model.mNameDatas) : null);
    // Positions 6 and 7 fill WHERE `projectId`=? AND `langType`=? from the model's current key.
    // The update therefore only reaches a row whose key matches the model's key now.
    statement.bindStringOrNull(6, model.projectId != null ? model.projectId : null);
    statement.bindLong(7, model.langType);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CompanyLangInfo model) {
    // Binds the two key columns in the order of the delete query's WHERE clause.
    statement.bindStringOrNull(1, model.projectId != null ? model.projectId : null);
    statement.bindLong(2, model.langType);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CompanyLangInfo model) {
    // getStringOrDefault and getIntOrDefault fall back to null and 0 when a column is absent or
    // NULL, so partial projections still load.
    model.projectId = cursor.getStringOrDefault("projectId");
    model.correlationId = cursor.getStringOrDefault("correlationId");
    model.langType = cursor.getIntOrDefault("langType");
    model.type = cursor.getIntOrDefault("type");
    // An index of -1 means the cursor has no such column, for example after a select of only some
    // columns.
    int columnIndexmNameDatas = cursor.getColumnIndex("mNameDatas");
    if(columnIndexmNameDatas != -1 && !cursor.isNull(columnIndexmNameDatas)) {
      model.mNameDatas = typeConverterHashMapListConverter.getModelValue(cursor.getString(columnIndexmNameDatas));
    } else {
      // Gson's fromJson returns null for a null string, so a missing or NULL column leaves
      // mNameDatas null.
      model.mNameDatas = typeConverterHashMapListConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(CompanyLangInfo model, DatabaseWrapper wrapper) {
    // True when a row with this model's projectId and langType is found.
    return SQLite.selectCountOf()
    .from(CompanyLangInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CompanyLangInfo model) {
    // Both key columns are ANDed together. exists uses this clause, and the update and delete
    // queries use the same two columns.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(projectId.eq(model.projectId));
    clause.and(langType.eq(model.langType));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CompanyLangInfo`(`projectId`,`correlationId`,`langType`,`type`,`mNameDatas`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // With the composite key, one projectId can have one row per langType. For example, ("p1", 1)
    // and ("p1", 2) can both be stored.
    return "CREATE TABLE IF NOT EXISTS `CompanyLangInfo`(`projectId` TEXT, `correlationId` TEXT, `langType` INTEGER, `type` INTEGER, `mNameDatas` TEXT, PRIMARY KEY(`projectId`, `langType`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CompanyLangInfo` WHERE `projectId`=? AND `langType`=?";
  }

  @Override
  public final String getTableName() {
    return "`CompanyLangInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list also rewrites the key columns, with the same values that the WHERE clause
    // matches on.
    return "UPDATE `CompanyLangInfo` SET `projectId`=?,`correlationId`=?,`langType`=?,`type`=?,`mNameDatas`=? WHERE `projectId`=? AND `langType`=?";
  }
}
