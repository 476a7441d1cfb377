/*
 * Raw-SQL migration that empties the LangInfoData and AppLangDetailVersion tables.
 */
package com.lorbedor.data.cache.db.migration.version38;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Migration48LanginfoDetailDelete extends BaseMigration {

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        //删除缓存
        database.execSQL("DELETE FROM LangInfoData");
        // Once AppLangDetailVersion is empty, LangInfoDataSourceDb.checkCurrentVersionSame finds
        // no cached row and returns false for every app until new version rows are saved.
        database.execSQL("DELETE FROM AppLangDetailVersion");
    }

    @Override
    public void onPostMigrate() {
        super.onPostMigrate();

    }
}
