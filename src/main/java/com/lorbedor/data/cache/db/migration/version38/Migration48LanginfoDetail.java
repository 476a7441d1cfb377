/*
 * Schema migration that adds a TEXT column, mLangInfoDataMap, to the LangInfoDetail table.
 */
package com.lorbedor.data.cache.db.migration.version38;

import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.app.LangInfoDetail_Table;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class Migration48LanginfoDetail extends AlterTableMigration<LangInfoDetail> {

    public Migration48LanginfoDetail() {
        super(LangInfoDetail.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // The column name comes from the generated LangInfoDetail_Table property rather than a
        // literal string.
        addColumn(SQLiteType.TEXT, LangInfoDetail_Table.mLangInfoDataMap.toString());
    }

    @Override
    public void onPostMigrate() {
        // Only calls the superclass, so nothing runs after the column is added.
        super.onPostMigrate();

    }
}
