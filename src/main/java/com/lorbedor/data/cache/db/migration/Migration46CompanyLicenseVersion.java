/*
 * Schema migration that adds a TEXT column, versionIdV2, to the LicenseVersion table. The column
 * is declared in onPreMigrate, before the migration runs.
 */
package com.lorbedor.data.cache.db.migration;

import com.lorbedor.data.model.local.LicenseVersion;
import com.lorbedor.data.model.local.LicenseVersion_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration46CompanyLicenseVersion extends AlterTableMigration<LicenseVersion> {
    public Migration46CompanyLicenseVersion() {
        super(LicenseVersion.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The name comes from the generated LicenseVersion_Table property, so it follows the model
        // field.
        addColumn(SQLiteType.TEXT, LicenseVersion_Table.versionIdV2.toString());
    }
}
