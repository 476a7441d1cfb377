/*
 * Maps Contact objects to and from the SQLite table `Contact` as a DBFlow ModelAdapter. Static
 * Property objects name each column for typed query conditions and for lookup by column name. The
 * bind methods copy model fields into ContentValues or prepared statements in one fixed column
 * order, which must match the INSERT, UPDATE and DELETE strings at the end. loadFromCursor copies
 * a row back into a model. Rows are keyed by curUserId, contactId and companyId together, and
 * exists, update and delete all match on that triple. Only part of Contact's fields has a column;
 * the rest, such as roleId or isSelected, are never stored.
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

public final class Contact_Table extends ModelAdapter<Contact> {
    /**
     * Each Property names one column of `Contact`, and query code builds conditions from it, as
     * getPrimaryConditionClause does with eq. Column names equal the Contact field names.
     */
    public static final Property<String> curUserId;
    
    public static final Property<String> contactId;
    
    public static final Property<String> companyId;
    
    public static final Property<String> fullName;
    
    public static final Property<String> enFullName;
    
    public static final Property<String> mobilePhone;
    
    public static final Property<String> email;
    
    public static final Property<String> avatar;
    
    public static final Property<String> companyName;
    
    public static final Property<String> projectCompanyName;
    
    public static final Property<String> profession;
    
    public static final Property<String> projectProfession;
    
    public static final Property<String> department;
    
    public static final Property<Integer> status;
    
    public static final Property<Integer> friendStatus;
    
    public static final Property<String> message;
    
    public static final Property<String> createTime;
    
    public static final Property<String> initial;
    
    public static final Property<Boolean> isPrivateMobile;
    
    public static final Property<Boolean> isPrivateEmail;
    
    public static final Property<Boolean> isHrVisible;
    
    static {
        curUserId = new Property<String>(Contact.class, "curUserId");
        contactId = new Property<String>(Contact.class, "contactId");
        companyId = new Property<String>(Contact.class, "companyId");
        fullName = new Property<String>(Contact.class, "fullName");
        enFullName = new Property<String>(Contact.class, "enFullName");
        mobilePhone = new Property<String>(Contact.class, "mobilePhone");
        email = new Property<String>(Contact.class, "email");
        avatar = new Property<String>(Contact.class, "avatar");
        companyName = new Property<String>(Contact.class, "companyName");
        projectCompanyName = new Property<String>(Contact.class, "projectCompanyName");
        profession = new Property<String>(Contact.class, "profession");
        projectProfession = new Property<String>(Contact.class, "projectProfession");
        department = new Property<String>(Contact.class, "department");
        status = new Property<Integer>(Contact.class, "status");
        friendStatus = new Property<Integer>(Contact.class, "friendStatus");
        message = new Property<String>(Contact.class, "message");
        createTime = new Property<String>(Contact.class, "createTime");
        initial = new Property<String>(Contact.class, "initial");
        isPrivateMobile = new Property<Boolean>(Contact.class, "isPrivateMobile");
        isPrivateEmail = new Property<Boolean>(Contact.class, "isPrivateEmail");
        isHrVisible = new Property<Boolean>(Contact.class, "isHrVisible");
    };
    
    /**
     * Lists the 21 columns in the same order as the INSERT column list and the bind positions.
     * getAllColumnProperties hands out this shared array itself.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId, contactId, companyId, fullName, enFullName, mobilePhone, email, avatar, companyName, projectCompanyName, profession, projectProfession, department, status, friendStatus, message, createTime, initial, isPrivateMobile, isPrivateEmail, isHrVisible};
    
    /**
     * Receives the database definition that owns this table and passes it to ModelAdapter.
     */
    public Contact_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
    
    @Override
    public final Class<Contact> getModelClass() {
        return Contact.class;
    }
    
    @Override
    public final Contact newInstance() {
        // Uses the no-arg constructor, so fields without a column keep their initial values, such
        // as friendStatus at -2 until loadFromCursor overwrites it.
        return new Contact();
    }
    
    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so "fullName" and "`fullName`" both
        // reach the same case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`curUserId`": {
                return curUserId;
            }
            case "`contactId`": {
                return contactId;
            }
            case "`companyId`": {
                return companyId;
            }
            case "`fullName`": {
                return fullName;
            }
            case "`enFullName`": {
                return enFullName;
            }
            case "`mobilePhone`": {
                return mobilePhone;
            }
            case "`email`": {
                return email;
            }
            case "`avatar`": {
                return avatar;
            }
            case "`companyName`": {
                return companyName;
            }
            case "`projectCompanyName`": {
                return projectCompanyName;
            }
            case "`profession`": {
                return profession;
            }
            case "`projectProfession`": {
                return projectProfession;
            }
            case "`department`": {
                return department;
            }
            case "`status`": {
                return status;
            }
            case "`friendStatus`": {
                return friendStatus;
            }
            case "`message`": {
                return message;
            }
            case "`createTime`": {
                return createTime;
            }
            case "`initial`": {
                return initial;
            }
            case "`isPrivateMobile`": {
                return isPrivateMobile;
            }
            case "`isPrivateEmail`": {
                return isPrivateEmail;
            }
            case "`isHrVisible`": {
                return isHrVisible;
            }
            default: {
                // Names of Contact fields that have no column, such as roleId or appName, also end
                // up here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
    
    @Override
    public final void bindToInsertValues(ContentValues values, Contact model) {
        // Keys carry the same backticks as the SQL strings. Ints are stored as they are, and
        // booleans become 1 or 0 to fit the INTEGER columns.
        values.put("`curUserId`", model.curUserId);
        values.put("`contactId`", model.contactId);
        values.put("`companyId`", model.companyId);
        values.put("`fullName`", model.fullName);
        values.put("`enFullName`", model.enFullName);
        values.put("`mobilePhone`", model.mobilePhone);
        values.put("`email`", model.email);
        values.put("`avatar`", model.avatar);
        values.put("`companyName`", model.companyName);
        values.put("`projectCompanyName`", model.projectCompanyName);
        values.put("`profession`", model.profession);
        values.put("`projectProfession`", model.projectProfession);
        values.put("`department`", model.department);
        values.put("`status`", model.status);
        values.put("`friendStatus`", model.friendStatus);
        values.put("`message`", model.message);
        values.put("`createTime`", model.createTime);
        values.put("`initial`", model.initial);
        values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
        values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
        values.put("`isHrVisible`", model.isHrVisible ? 1 : 0);
    }
    
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Contact model, int start) {
        // Binds positions 1 + start through 21 + start in the column order of
        // getCompiledStatementQuery; start shifts every position for statements that bind other
        // values first. With start 0, curUserId goes to 1, contactId to 2 and isHrVisible to 21.
        // bindStringOrNull binds SQL NULL for a null field.
        sqLiteStatement.bindStringOrNull(1 + start, model.curUserId);
        sqLiteStatement.bindStringOrNull(2 + start, model.contactId);
        sqLiteStatement.bindStringOrNull(3 + start, model.companyId);
        sqLiteStatement.bindStringOrNull(4 + start, model.fullName);
        sqLiteStatement.bindStringOrNull(5 + start, model.enFullName);
        sqLiteStatement.bindStringOrNull(6 + start, model.mobilePhone);
        sqLiteStatement.bindStringOrNull(7 + start, model.email);
        sqLiteStatement.bindStringOrNull(8 + start, model.avatar);
        sqLiteStatement.bindStringOrNull(9 + start, model.companyName);
        sqLiteStatement.bindStringOrNull(10 + start, model.projectCompanyName);
        sqLiteStatement.bindStringOrNull(11 + start, model.profession);
        sqLiteStatement.bindStringOrNull(12 + start, model.projectProfession);
        sqLiteStatement.bindStringOrNull(13 + start, model.department);
        // The int fields are widened to long for binding.
        sqLiteStatement.bindLong(14 + start, model.status);
        sqLiteStatement.bindLong(15 + start, model.friendStatus);
        sqLiteStatement.bindStringOrNull(16 + start, model.message);
        sqLiteStatement.bindStringOrNull(17 + start, model.createTime);
        sqLiteStatement.bindStringOrNull(18 + start, model.initial);
        sqLiteStatement.bindLong(19 + start, model.isPrivateMobile ? 1 : 0);
        sqLiteStatement.bindLong(20 + start, model.isPrivateEmail ? 1 : 0);
        sqLiteStatement.bindLong(21 + start, model.isHrVisible ? 1 : 0);
    }
    
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Contact model) {
        // Positions 1 to 21 fill the SET list in the same column order as the insert binding.
        sqLiteStatement.bindStringOrNull(1, model.curUserId);
        sqLiteStatement.bindStringOrNull(2, model.contactId);
        sqLiteStatement.bindStringOrNull(3, model.companyId);
        sqLiteStatement.bindStringOrNull(4, model.fullName);
        sqLiteStatement.bindStringOrNull(5, model.enFullName);
        sqLiteStatement.bindStringOrNull(6, model.mobilePhone);
        sqLiteStatement.bindStringOrNull(7, model.email);
        sqLiteStatement.bindStringOrNull(8, model.avatar);
        sqLiteStatement.bindStringOrNull(9, model.companyName);
        sqLiteStatement.bindStringOrNull(10, model.projectCompanyName);
        sqLiteStatement.bindStringOrNull(11, model.profession);
        sqLiteStatement.bindStringOrNull(12, model.projectProfession);
        sqLiteStatement.bindStringOrNull(13, model.department);
        sqLiteStatement.bindLong(14, model.status);
        sqLiteStatement.bindLong(15, model.friendStatus);
        sqLiteStatement.bindStringOrNull(16, model.message);
        sqLiteStatement.bindStringOrNull(17, model.createTime);
        sqLiteStatement.bindStringOrNull(18, model.initial);
        sqLiteStatement.bindLong(19, model.isPrivateMobile ? 1 : 0);
        sqLiteStatement.bindLong(20, model.isPrivateEmail ? 1 : 0);
        sqLiteStatement.bindLong(21, model.isHrVisible ? 1 : 0);
        // Positions 22 to 24 fill the WHERE placeholders from the same model, so the statement
        // changes the row whose key equals the model's current key. If contactId was changed on
        // the model, the row stored under the old contactId is not touched.
        sqLiteStatement.bindStringOrNull(22, model.curUserId);
        sqLiteStatement.bindStringOrNull(23, model.contactId);
        sqLiteStatement.bindStringOrNull(24, model.companyId);
    }
    
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Contact model) {
        // Binds the three key values in the order of the WHERE clause in getDeleteStatementQuery.
        sqLiteStatement.bindStringOrNull(1, model.curUserId);
        sqLiteStatement.bindStringOrNull(2, model.contactId);
        sqLiteStatement.bindStringOrNull(3, model.companyId);
    }
    
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Contact model) {
        // Reads by column name, so the column order in the cursor does not matter. Fields without
        // a column are not touched, so a reused model keeps whatever values those fields held
        // before.
        model.curUserId = flowCursor.getStringOrDefault("curUserId");
        model.contactId = flowCursor.getStringOrDefault("contactId");
        model.companyId = flowCursor.getStringOrDefault("companyId");
        model.fullName = flowCursor.getStringOrDefault("fullName");
        model.enFullName = flowCursor.getStringOrDefault("enFullName");
        model.mobilePhone = flowCursor.getStringOrDefault("mobilePhone");
        model.email = flowCursor.getStringOrDefault("email");
        model.avatar = flowCursor.getStringOrDefault("avatar");
        model.companyName = flowCursor.getStringOrDefault("companyName");
        model.projectCompanyName = flowCursor.getStringOrDefault("projectCompanyName");
        model.profession = flowCursor.getStringOrDefault("profession");
        model.projectProfession = flowCursor.getStringOrDefault("projectProfession");
        model.department = flowCursor.getStringOrDefault("department");
        model.status = flowCursor.getIntOrDefault("status");
        // When the column is NULL or absent, the cursor's default replaces the field's -2
        // initializer.
        model.friendStatus = flowCursor.getIntOrDefault("friendStatus");
        model.message = flowCursor.getStringOrDefault("message");
        model.createTime = flowCursor.getStringOrDefault("createTime");
        model.initial = flowCursor.getStringOrDefault("initial");
        // getColumnIndex gives -1 when the query did not select this column; that case and a NULL
        // value both leave the flag false.
        int index_isPrivateMobile = flowCursor.getColumnIndex("isPrivateMobile");
        if (index_isPrivateMobile != -1 && !flowCursor.isNull(index_isPrivateMobile)) {
            model.isPrivateMobile = flowCursor.getBoolean(index_isPrivateMobile);
        } else {
            model.isPrivateMobile = false;
        }
        int index_isPrivateEmail = flowCursor.getColumnIndex("isPrivateEmail");
        if (index_isPrivateEmail != -1 && !flowCursor.isNull(index_isPrivateEmail)) {
            model.isPrivateEmail = flowCursor.getBoolean(index_isPrivateEmail);
        } else {
            model.isPrivateEmail = false;
        }
        int index_isHrVisible = flowCursor.getColumnIndex("isHrVisible");
        if (index_isHrVisible != -1 && !flowCursor.isNull(index_isHrVisible)) {
            model.isHrVisible = flowCursor.getBoolean(index_isHrVisible);
        } else {
            model.isHrVisible = false;
        }
    }
    
    @Override
    public final boolean exists(Contact model, DatabaseWrapper wrapper) {
        // Runs a count query with the primary-key clause, so it reports a stored row only when all
        // three key values match the model.
        return SQLite.selectCountOf().from(Contact.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
    
    @Override
    public final OperatorGroup getPrimaryConditionClause(Contact model) {
        // ANDs one equality per key column, in the same order as the PRIMARY KEY and the WHERE
        // clauses of the update and delete strings.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(curUserId.eq(model.curUserId));
        clause.and(contactId.eq(model.contactId));
        clause.and(companyId.eq(model.companyId));
        return clause;
    }
    
    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array, not a copy, so callers must not write into it.
        return ALL_COLUMN_PROPERTIES;
    }
    
    @Override
    public final String getCompiledStatementQuery() {
        // The 21 placeholders line up with bindToInsertStatement. The statement has no conflict
        // clause, so SQLite rejects an insert whose key triple already exists.
        return "INSERT INTO `Contact`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`,`isHrVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets the statement run against an existing database, but it never adds
        // columns to a table that is already there. Booleans live in INTEGER columns as 0 or 1.
        // SQLite lets these non-integer key columns hold NULL, and a NULL key column never
        // satisfies the =? matches used by update, delete and exists.
        return "CREATE TABLE IF NOT EXISTS `Contact`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `isHrVisible` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`))";
    }
    
    @Override
    public final String getDeleteStatementQuery() {
        // The placeholders are filled by bindToDeleteStatement in key order.
        return "DELETE FROM `Contact` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
    }
    
    @Override
    public final String getTableName() {
        // Returned with backticks, matching how the other SQL strings quote the table name.
        return "`Contact`";
    }
    
    @Override
    public final String getUpdateStatementQuery() {
        // The statement has 24 placeholders: 21 for the SET list and 3 for the WHERE key, all
        // bound by bindToUpdateStatement.
        return "UPDATE `Contact` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`isHrVisible`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=?";
    }
}
