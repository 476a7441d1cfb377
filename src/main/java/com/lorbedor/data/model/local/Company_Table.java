/*
 * Maps Company objects to and from rows of the `Company` SQLite table through DBFlow's
 * ModelAdapter contract. The Property constants name each column for query building. The bind
 * methods copy model fields into ContentValues or into prepared statements whose placeholder order
 * follows the column lists in the INSERT, UPDATE and DELETE strings below. loadFromCursor rebuilds
 * a model from a row and runs a lookup for each referenced LicenseVersion and CompanyCard by its
 * stored id. Rows are identified by the pair curUserId plus companyId, which is the key that
 * exists, update and delete all match on.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Company_Table extends ModelAdapter<Company> {
  /**
   * Primary Key
   */
  public static final Property<String> curUserId = new Property<>(Company.class, "curUserId");

  public static final Property<String> timestamp = new Property<>(Company.class, "timestamp");

  /**
   * Primary Key
   */
  public static final Property<String> companyId = new Property<>(Company.class, "companyId");

  public static final Property<String> companyName = new Property<>(Company.class, "companyName");

  public static final Property<Integer> userNum = new Property<>(Company.class, "userNum");

  public static final Property<String> lastDay = new Property<>(Company.class, "lastDay");

  public static final Property<String> expireDate = new Property<>(Company.class, "expireDate");

  public static final Property<Integer> companyStatus = new Property<>(Company.class, "companyStatus");

  public static final Property<String> companyArea = new Property<>(Company.class, "companyArea");

  public static final Property<Integer> status = new Property<>(Company.class, "status");

  public static final Property<Boolean> isAdmin = new Property<>(Company.class, "isAdmin");

  public static final Property<String> avatar = new Property<>(Company.class, "avatar");

  public static final Property<Integer> sortKey = new Property<>(Company.class, "sortKey");

  /**
   * Holds the id of the referenced LicenseVersion (model field mLicenseVersion), not the object
   * itself.
   */
  public static final Property<String> license_version = new Property<>(Company.class, "license_version");

  /**
   * Holds the id of the referenced Company.CompanyCard (model field companyCard).
   */
  public static final Property<String> companyCard_id = new Property<>(Company.class, "companyCard_id");

  public static final Property<String> contact_ts = new Property<>(Company.class, "contact_ts");

  public static final Property<Boolean> enabled_watermark = new Property<>(Company.class, "enabled_watermark");

  public static final Property<Boolean> mOnlyManagerCreateApp = new Property<>(Company.class, "mOnlyManagerCreateApp");

  public static final Property<Long> contactSize = new Property<>(Company.class, "contactSize");

  /**
   * Same column order as the CREATE, INSERT and UPDATE strings, so index i here matches
   * placeholder i+1 in an insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,timestamp,companyId,companyName,userNum,lastDay,expireDate,companyStatus,companyArea,status,isAdmin,avatar,sortKey,license_version,companyCard_id,contact_ts,enabled_watermark,mOnlyManagerCreateApp,contactSize};

  public Company_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Company> getModelClass() {
    return Company.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks when they are absent, so both "status" and "`status`" reach the
    // same case. Matching is case-sensitive, and any name outside these 19 columns throws instead
    // of returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`userNum`": {
        return userNum;
      }
      case "`lastDay`": {
        return lastDay;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`companyStatus`": {
        return companyStatus;
      }
      case "`companyArea`": {
        return companyArea;
      }
      case "`status`": {
        return status;
      }
      case "`isAdmin`": {
        return isAdmin;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`sortKey`": {
        return sortKey;
      }
      case "`license_version`": {
        return license_version;
      }
      case "`companyCard_id`": {
        return companyCard_id;
      }
      case "`contact_ts`": {
        return contact_ts;
      }
      case "`enabled_watermark`": {
        return enabled_watermark;
      }
      case "`mOnlyManagerCreateApp`": {
        return mOnlyManagerCreateApp;
      }
      case "`contactSize`": {
        return contactSize;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void saveForeignKeys(Company model, DatabaseWrapper wrapper) {
    // Each reference is saved only when present. A null reference is skipped here, and the bind
    // methods then write NULL into its id column.
    if(model.mLicenseVersion != null)
     model.mLicenseVersion.save(wrapper);

    if(model.companyCard != null)
     model.companyCard.save(wrapper);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Company model) {
    // Keys carry the same backtick quoting used in getCreationQuery, so they name the real
    // columns.
    values.put("`curUserId`", model.curUserId);
    values.put("`timestamp`", model.timestamp);
    values.put("`companyId`", model.companyId);
    values.put("`companyName`", model.getCompanyName());
    values.put("`userNum`", model.userNum);
    values.put("`lastDay`", model.lastDay);
    values.put("`expireDate`", model.expireDate);
    values.put("`companyStatus`", model.companyStatus);
    values.put("`companyArea`", model.companyArea);
    values.put("`status`", model.status);
    // SQLite has no boolean type, so flags are stored as INTEGER 1 or 0; loadFromCursor reads them
    // back with getBoolean.
    values.put("`isAdmin`", model.isAdmin ? 1 : 0);
    values.put("`avatar`", model.avatar);
    values.put("`sortKey`", model.sortKey);
    // The referenced object is reduced to its id. A present object whose id is null still yields
    // NULL in the column.
    if(model.mLicenseVersion != null) {
      values.put("`license_version`",model.mLicenseVersion.id);
    } else {
      values.putNull("`license_version`");
    }
    if(model.companyCard != null) {
      values.put("`companyCard_id`",model.companyCard.id);
    } else {
      values.putNull("`companyCard_id`");
    }
    values.put("`contact_ts`", model.contact_ts);
    values.put("`enabled_watermark`", model.enabled_watermark ? 1 : 0);
    values.put("`mOnlyManagerCreateApp`", model.mOnlyManagerCreateApp ? 1 : 0);
    values.put("`contactSize`", model.getContactSize());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Company model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, curUserId binds to 1 and
    // contactSize to 19, the last of the 19 in getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.timestamp);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.getCompanyName());
    // The int fields are widened to long because bindLong is the only integer binder. Primitive
    // fields never bind NULL, so a zero is stored as 0.
    statement.bindLong(5 + start, (long)model.userNum);
    statement.bindStringOrNull(6 + start, model.lastDay);
    statement.bindStringOrNull(7 + start, model.expireDate);
    statement.bindLong(8 + start, (long)model.companyStatus);
    statement.bindStringOrNull(9 + start, model.companyArea);
    statement.bindLong(10 + start, (long)model.status);
    statement.bindLong(11 + start, model.isAdmin ? 1L : 0L);
    statement.bindStringOrNull(12 + start, model.avatar);
    statement.bindLong(13 + start, (long)model.sortKey);
    if(model.mLicenseVersion != null) {
      statement.bindStringOrNull(14 + start, model.mLicenseVersion.id);
    } else {
      statement.bindNull(14 + start);
    }
    if(model.companyCard != null) {
      statement.bindStringOrNull(15 + start, model.companyCard.id);
    } else {
      statement.bindNull(15 + start);
    }
    statement.bindStringOrNull(16 + start, model.contact_ts);
    statement.bindLong(17 + start, model.enabled_watermark ? 1L : 0L);
    statement.bindLong(18 + start, model.mOnlyManagerCreateApp ? 1L : 0L);
    statement.bindLong(19 + start, model.getContactSize());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Company model) {
    // Positions 1 to 19 fill the SET list in column order, and 20 and 21 fill the WHERE clause.
    // The order here must track getUpdateStatementQuery exactly.
    statement.bindStringOrNull(1 , model.curUserId);
    statement.bindStringOrNull(2 , model.timestamp);
    statement.bindStringOrNull(3 , model.companyId);
    statement.bindStringOrNull(4 , model.getCompanyName());
    statement.bindLong(5 , (long)model.userNum);
    statement.bindStringOrNull(6 , model.lastDay);
    statement.bindStringOrNull(7 , model.expireDate);
    statement.bindLong(8 , (long)model.companyStatus);
    statement.bindStringOrNull(9 , model.companyArea);
    statement.bindLong(10 , (long)model.status);
    statement.bindLong(11 , model.isAdmin ? 1L : 0L);
    statement.bindStringOrNull(12 , model.avatar);
    statement.bindLong(13 , (long)model.sortKey);
    if(model.mLicenseVersion != null) {
      statement.bindStringOrNull(14 , model.mLicenseVersion.id);
    } else {
      statement.bindNull(14 );
    }
    if(model.companyCard != null) {
      statement.bindStringOrNull(15 , model.companyCard.id);
    } else {
      statement.bindNull(15 );
    }
    statement.bindStringOrNull(16 , model.contact_ts);
    statement.bindLong(17 , model.enabled_watermark ? 1L : 0L);
    statement.bindLong(18 , model.mOnlyManagerCreateApp ? 1L : 0L);
    statement.bindLong(19 , model.getContactSize());
    // The WHERE values come from the model's current key fields. If curUserId or companyId was
    // changed in memory, the update targets the row with the new pair, not the one originally
    // loaded.
    statement.bindStringOrNull(20 , model.curUserId);
    statement.bindStringOrNull(21 , model.companyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Company model) {
    // Position 1 is curUserId and position 2 is companyId, matching the order in
    // getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.companyId);
  }

  @Override
  public final String getCreationQuery() {
    // The key is composite, so the same companyId may appear once per curUserId. Referenced table
    // names are resolved at runtime through FlowManager. With NO ACTION on both foreign keys,
    // deleting a referenced row leaves its id here, and loadFromCursor then resolves it to null.
    return "CREATE TABLE IF NOT EXISTS `Company`(`curUserId` TEXT, `timestamp` TEXT, `companyId` TEXT, `companyName` TEXT, `userNum` INTEGER, `lastDay` TEXT, `expireDate` TEXT, `companyStatus` INTEGER, `companyArea` TEXT, `status` INTEGER, `isAdmin` INTEGER, `avatar` TEXT, `sortKey` INTEGER, `license_version` TEXT, `companyCard_id` TEXT, `contact_ts` TEXT, `enabled_watermark` INTEGER, `mOnlyManagerCreateApp` INTEGER, `contactSize` INTEGER, PRIMARY KEY(`curUserId`, `companyId`), FOREIGN KEY(`license_version`) REFERENCES " + FlowManager.getTableName(LicenseVersion.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`companyCard_id`) REFERENCES " + FlowManager.getTableName(Company.CompanyCard.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Company model) {
    // The OrDefault readers fall back to a default instead of throwing when the column is missing
    // from the cursor or holds NULL.
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.timestamp = cursor.getStringOrDefault("timestamp");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.setCompanyName(cursor.getStringOrDefault("companyName"));
    model.userNum = cursor.getIntOrDefault("userNum");
    model.lastDay = cursor.getStringOrDefault("lastDay");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    model.companyStatus = cursor.getIntOrDefault("companyStatus");
    model.companyArea = cursor.getStringOrDefault("companyArea");
    model.status = cursor.getIntOrDefault("status");
    // A boolean is read by index, where -1 means the column is not in the projection. A missing
    // column and a NULL value both end up as false.
    int index_isAdmin = cursor.getColumnIndex("isAdmin");
    if(index_isAdmin != -1 && !cursor.isNull(index_isAdmin)) {
      model.isAdmin = cursor.getBoolean(index_isAdmin);
    } else {
      model.isAdmin = false;
    }
    model.avatar = cursor.getStringOrDefault("avatar");
    model.sortKey = cursor.getIntOrDefault("sortKey");
    int index_license_version = cursor.getColumnIndex("license_version");
    if(index_license_version != -1 && !cursor.isNull(index_license_version)) {
      // Each non-null id costs one extra SELECT per loaded row. querySingle yields null when no
      // LicenseVersion has that id, so an id left behind after its row was deleted becomes a null
      // reference.
      model.mLicenseVersion = SQLite.select()
      .from(LicenseVersion.class)
      .where()
      .and(LicenseVersion_Table.id.eq(cursor.getString(index_license_version)))
      .querySingle();
    } else {
      model.mLicenseVersion = null;
    }
    int index_companyCard_id = cursor.getColumnIndex("companyCard_id");
    if(index_companyCard_id != -1 && !cursor.isNull(index_companyCard_id)) {
      // This is the same lookup pattern as the license reference, run against the CompanyCard
      // table by its id column.
      model.companyCard = SQLite.select()
      .from(Company.CompanyCard.class)
      .where()
      .and(CompanyCard_Table.id.eq(cursor.getString(index_companyCard_id)))
      .querySingle();
    } else {
      model.companyCard = null;
    }
    model.contact_ts = cursor.getStringOrDefault("contact_ts");
    int index_enabled_watermark = cursor.getColumnIndex("enabled_watermark");
    if(index_enabled_watermark != -1 && !cursor.isNull(index_enabled_watermark)) {
      model.enabled_watermark = cursor.getBoolean(index_enabled_watermark);
    } else {
      model.enabled_watermark = false;
    }
    int index_mOnlyManagerCreateApp = cursor.getColumnIndex("mOnlyManagerCreateApp");
    if(index_mOnlyManagerCreateApp != -1 && !cursor.isNull(index_mOnlyManagerCreateApp)) {
      model.mOnlyManagerCreateApp = cursor.getBoolean(index_mOnlyManagerCreateApp);
    } else {
      model.mOnlyManagerCreateApp = false;
    }
    // contactSize goes through the setter, matching getContactSize in the bind methods, rather
    // than through direct field access.
    model.setContactSize(cursor.getLongOrDefault("contactSize"));
  }

  @Override
  public final boolean exists(Company model, DatabaseWrapper wrapper) {
    // The count query selects only the key match, so the result is true when a row with this
    // curUserId and companyId pair is stored.
    return SQLite.selectCountOf()
    .from(Company.class)
    .where(getPrimaryConditionClause(model))
    .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Company model) {
    // Both key columns are joined with AND. A null key field becomes an equality test against null
    // in the generated clause.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(companyId.eq(model.companyId));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // There are 19 placeholders in column order, filled by bindToInsertStatement or by
    // bindToInsertValues.
    return "INSERT INTO `Company`(`curUserId`,`timestamp`,`companyId`,`companyName`,`userNum`,`lastDay`,`expireDate`,`companyStatus`,`companyArea`,`status`,`isAdmin`,`avatar`,`sortKey`,`license_version`,`companyCard_id`,`contact_ts`,`enabled_watermark`,`mOnlyManagerCreateApp`,`contactSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Company` WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Company`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are 21 placeholders: 19 for SET in column order, followed by the two key columns for
    // WHERE.
    return "UPDATE `Company` SET `curUserId`=?,`timestamp`=?,`companyId`=?,`companyName`=?,`userNum`=?,`lastDay`=?,`expireDate`=?,`companyStatus`=?,`companyArea`=?,`status`=?,`isAdmin`=?,`avatar`=?,`sortKey`=?,`license_version`=?,`companyCard_id`=?,`contact_ts`=?,`enabled_watermark`=?,`mOnlyManagerCreateApp`=?,`contactSize`=? WHERE `curUserId`=? AND `companyId`=?";
  }

  @Override
  public final Company newInstance() {
    // Returns a Company built by its no-arg constructor, with no fields read from any row yet.
    return new Company();
  }
}
