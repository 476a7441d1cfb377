/*
 * Schema migration that adds an INTEGER column, contactSize, to the Company table.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration47Company extends AlterTableMigration<Company> {
    public Migration47Company() {
        super(Company.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column name comes from the generated Company_Table property, so renaming the model
        // field changes the column this adds.
        addColumn(SQLiteType.INTEGER, Company_Table.contactSize.toString());
    }
}
