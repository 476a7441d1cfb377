/*
 * Maps SessionGroupEntity to the SessionGroupEntity SQLite table for DBFlow, which calls these
 * methods when a model is saved, updated, deleted, checked for existence or loaded. The table has
 * four columns: id as the TEXT primary key and three flags stored as INTEGER 0 or 1, with name and
 * memberCount not stored. The SQL strings and the bind methods depend on each other by position,
 * since each binder fills the ? slots of its matching query in column order. Adding a column
 * therefore means changing the properties, the creation query, both binders and the cursor loader
 * together.
 */
package com.lorbedor.data.model.net.chat;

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

public final class SessionGroupEntity_Table extends ModelAdapter<SessionGroupEntity> {
  /**
   * Property constants used to build typed queries against this table, such as id.eq(value) in the
   * primary key clause below.
   */
  public static final Property<String> id = new Property<String>(SessionGroupEntity.class, "id");

  public static final Property<Boolean> isForbiddenSpeak = new Property<Boolean>(SessionGroupEntity.class, "isForbiddenSpeak");

  public static final Property<Boolean> isForbiddenInvite = new Property<Boolean>(SessionGroupEntity.class, "isForbiddenInvite");

  public static final Property<Boolean> isPost = new Property<Boolean>(SessionGroupEntity.class, "isPost");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, isForbiddenSpeak,isForbiddenInvite,isPost};

  public SessionGroupEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SessionGroupEntity> getModelClass() {
    return SessionGroupEntity.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets callers pass either id or `id` and reach the same case; any other name
    // throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`isForbiddenSpeak`": {
        return isForbiddenSpeak;
      }
      case "`isForbiddenInvite`": {
        return isForbiddenInvite;
      }
      case "`isPost`": {
        return isPost;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SessionGroupEntity model) {
    // ContentValues keys are backtick-quoted column names, and booleans are stored as 1 or 0.
    values.put("`id`", model.id);
    values.put("`isForbiddenSpeak`", model.isForbiddenSpeak ? 1 : 0);
    values.put("`isForbiddenInvite`", model.isForbiddenInvite ? 1 : 0);
    values.put("`isPost`", model.isPost ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SessionGroupEntity model, int start) {
    // The start offset shifts the slot numbers so these four values can follow other bound values;
    // with start 0 they fill slots 1 to 4 of the INSERT query.
    statement.bindStringOrNull(1 + start, model.id);
    statement.bindLong(2 + start, model.isForbiddenSpeak ? 1 : 0);
    statement.bindLong(3 + start, model.isForbiddenInvite ? 1 : 0);
    statement.bindLong(4 + start, model.isPost ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SessionGroupEntity model) {
    // Slots 1 to 4 are the SET values and slot 5 is the WHERE id, so the row is matched by the id
    // the model already has.
    statement.bindStringOrNull(1, model.id);
    statement.bindLong(2, model.isForbiddenSpeak ? 1 : 0);
    statement.bindLong(3, model.isForbiddenInvite ? 1 : 0);
    statement.bindLong(4, model.isPost ? 1 : 0);
    statement.bindStringOrNull(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SessionGroupEntity model) {
    statement.bindStringOrNull(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SessionGroupEntity model) {
    // Overwrites the UUID that newInstance gave the model, using the cursor's default when the
    // column is absent or null.
    model.id = cursor.getStringOrDefault("id");
    final int indexisForbiddenSpeak = cursor.getColumnIndex("isForbiddenSpeak");
    // A flag is true only when its column exists, is not null and holds a true value; otherwise it
    // falls back to false.
    if (indexisForbiddenSpeak != -1 && !cursor.isNull(indexisForbiddenSpeak)) {
      model.isForbiddenSpeak = cursor.getBoolean(indexisForbiddenSpeak);
    } else {
      model.isForbiddenSpeak = false;
    }
    final int indexisForbiddenInvite = cursor.getColumnIndex("isForbiddenInvite");
    if (indexisForbiddenInvite != -1 && !cursor.isNull(indexisForbiddenInvite)) {
      model.isForbiddenInvite = cursor.getBoolean(indexisForbiddenInvite);
    } else {
      model.isForbiddenInvite = false;
    }
    final int indexisPost = cursor.getColumnIndex("isPost");
    if (indexisPost != -1 && !cursor.isNull(indexisPost)) {
      model.isPost = cursor.getBoolean(indexisPost);
    } else {
      model.isPost = false;
    }
  }

  @Override
  public final boolean exists(SessionGroupEntity model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary key clause, so a model exists exactly when a row with its
    // id is present.
    return SQLite.selectCountOf()
    .from(SessionGroupEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SessionGroupEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without raising an
    // error.
    return "CREATE TABLE IF NOT EXISTS `SessionGroupEntity`(`id` TEXT, `isForbiddenSpeak` INTEGER, `isForbiddenInvite` INTEGER, `isPost` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SessionGroupEntity` SET `id`=?,`isForbiddenSpeak`=?,`isForbiddenInvite`=?,`isPost`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SessionGroupEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`SessionGroupEntity`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SessionGroupEntity`(`id`,`isForbiddenSpeak`,`isForbiddenInvite`,`isPost`) VALUES (?,?,?,?)";
  }

  @Override
  public final SessionGroupEntity newInstance() {
    return new SessionGroupEntity();
  }
}
