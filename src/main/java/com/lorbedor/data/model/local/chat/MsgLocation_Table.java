/*
 * Maps MsgLocation objects to the SQLite table MsgLocation through the DBFlow ModelAdapter
 * contract, with the same layout as the other chat adapters. Six TEXT columns, keyed by id, are
 * exposed as Property fields, bound in a fixed order into the insert, update and delete statements
 * below, and read back by name in loadFromCursor. The order in ALL_COLUMN_PROPERTIES, the SQL
 * strings and the bind indices must stay in step.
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

/**
 * Holds no state of its own beyond the DatabaseDefinition passed to the superclass.
 */
public final class MsgLocation_Table extends ModelAdapter<MsgLocation> {

  /**
   * Primary-key column used by the key clause, the delete statement and the update WHERE.
   */
  public static final Property<String> id = new Property<String>(MsgLocation.class, "id");

  public static final Property<String> title = new Property<String>(MsgLocation.class, "title");

  public static final Property<String> address = new Property<String>(MsgLocation.class, "address");

  public static final Property<String> map = new Property<String>(MsgLocation.class, "map");

  public static final Property<String> lat = new Property<String>(MsgLocation.class, "lat");

  public static final Property<String> lng = new Property<String>(MsgLocation.class, "lng");

  /**
   * Column order here matches the insert column list and bind indices 1 to 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,title,address,map,lat,lng};

  public MsgLocation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MsgLocation> getModelClass() {
    return MsgLocation.class;
  }

  @Override
  public final MsgLocation newInstance() {
    return new MsgLocation();
  }

  @Override
  public final Property getProperty(String name) {
    // Accepts "lat" or "`lat`" alike, since both quote to "`lat`".
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`address`": {
        return address;
      }
      case "`map`": {
        return map;
      }
      case "`lat`": {
        return lat;
      }
      case "`lng`": {
        return lng;
      }
      default: {
        // Names outside these six columns are rejected rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MsgLocation model) {
    // All six fields are Strings, so no conversion is needed before storing them.
    values.put("`id`", model.id);
    values.put("`title`", model.title);
    values.put("`address`", model.address);
    values.put("`map`", model.map);
    values.put("`lat`", model.lat);
    values.put("`lng`", model.lng);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MsgLocation model,
      int start) {
    // With start 0, id binds to placeholder 1 and lng to 6, the order of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.address);
    statement.bindStringOrNull(4 + start, model.map);
    statement.bindStringOrNull(5 + start, model.lat);
    statement.bindStringOrNull(6 + start, model.lng);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MsgLocation model) {
    statement.bindStringOrNull(1, model.id);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.address);
    statement.bindStringOrNull(4, model.map);
    statement.bindStringOrNull(5, model.lat);
    statement.bindStringOrNull(6, model.lng);
    // Placeholder 7 is the WHERE key; it uses the model's current id, so the row matched is the
    // one whose id equals that value.
    statement.bindStringOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MsgLocation model) {
    // Only the key is bound, to the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MsgLocation model) {
    // Columns are looked up by name, so a cursor without one of them leaves that field at the
    // library default instead of failing.
    model.id = cursor.getStringOrDefault("id");
    model.title = cursor.getStringOrDefault("title");
    model.address = cursor.getStringOrDefault("address");
    model.map = cursor.getStringOrDefault("map");
    model.lat = cursor.getStringOrDefault("lat");
    model.lng = cursor.getStringOrDefault("lng");
  }

  @Override
  public final boolean exists(MsgLocation model, DatabaseWrapper wrapper) {
    // True when a row with the same id is found.
    return SQLite.selectCountOf()
    .from(MsgLocation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MsgLocation model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `MsgLocation`(`id`,`title`,`address`,`map`,`lat`,`lng`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // lat and lng are TEXT, so coordinates are stored and returned as strings, and SQL comparisons
    // on them are textual, not numeric.
    return "CREATE TABLE IF NOT EXISTS `MsgLocation`(`id` TEXT, `title` TEXT, `address` TEXT, `map` TEXT, `lat` TEXT, `lng` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MsgLocation` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`MsgLocation`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET list keeps the column order of the insert statement, followed by the key
    // placeholder.
    return "UPDATE `MsgLocation` SET `id`=?,`title`=?,`address`=?,`map`=?,`lat`=?,`lng`=? WHERE `id`=?";
  }
}
