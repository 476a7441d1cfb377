/*
 * Schema migration that adds two columns to the Session table: mIsSilent as TEXT and mShowBadge as
 * INTEGER.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration44Session extends AlterTableMigration<Session> {

    /**
     * Unlike the other migrations in this package, this one gets its table class from the caller.
     */
    public Migration44Session(Class<Session> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Column names come from the generated Session_Table properties, so renaming a model field
        // changes the column name this migration adds.
        addColumn(SQLiteType.TEXT, Session_Table.mIsSilent.toString());
        addColumn(SQLiteType.INTEGER, Session_Table.mShowBadge.toString());
    }
}
