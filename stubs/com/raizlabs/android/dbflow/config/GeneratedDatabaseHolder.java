// Stands in for the classes that DBFlow 4's annotation processor generates for the app (GeneratedDatabaseHolder and the
// database definition of @Database LorbedorDB), which no build step writes here. It lists the tree's database, its
// generated *_Table / *_QueryTable adapters and its migrations with their versions. Classes are named as strings
// (DBFlow also loads this holder by name) so that stubs/ compiles without the data layer.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

import java.lang.reflect.Constructor;
import java.util.Date;

public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        new LorbedorDB_Database(this);
    }

    static final class LorbedorDB_Database extends DatabaseDefinition {

        private static final String DATABASE_CLASS = "com.lorbedor.data.cache.db.LorbedorDB";

        private static final String[] TABLES = {
            "com.lorbedor.data.cache.file.DownloadInfoFile_Table",
            "com.lorbedor.data.cache.file.DownloadedInfoFile_Table",
            "com.lorbedor.data.cache.file.UploadInfoFile_Table",
            "com.lorbedor.data.cache.file.UploadedInfoFile_Table",
            "com.lorbedor.data.model.local.AppSetting_Table",
            "com.lorbedor.data.model.local.CompanyCard_Table",
            "com.lorbedor.data.model.local.CompanyDepartment_Table",
            "com.lorbedor.data.model.local.Company_Table",
            "com.lorbedor.data.model.local.Contact_Table",
            "com.lorbedor.data.model.local.CurUser_Table",
            "com.lorbedor.data.model.local.Education_Table",
            "com.lorbedor.data.model.local.Group_Table",
            "com.lorbedor.data.model.local.Job_Table",
            "com.lorbedor.data.model.local.LicenseVersion_Table",
            "com.lorbedor.data.model.local.QiNiuInfo_Table",
            "com.lorbedor.data.model.local.app.AccountAppsEntity_Table",
            "com.lorbedor.data.model.local.chat.MsgCard_Table",
            "com.lorbedor.data.model.local.chat.MsgEntity_Table",
            "com.lorbedor.data.model.local.chat.MsgFileEntity_Table",
            "com.lorbedor.data.model.local.chat.MsgLocation_Table",
            "com.lorbedor.data.model.local.chat.MsgReferUserEntity_Table",
            "com.lorbedor.data.model.local.chat.MsgRefer_Table",
            "com.lorbedor.data.model.local.chat.SessionAtMsgEntity_Table",
            "com.lorbedor.data.model.local.chat.SessionInnerMsgEntity_Table",
            "com.lorbedor.data.model.local.chat.SessionMsgEntity_Table",
            "com.lorbedor.data.model.local.chat.SessionUser_Table",
            "com.lorbedor.data.model.local.chat.Session_Table",
            "com.lorbedor.data.model.local.preview.DownloadRecord_Table",
            "com.lorbedor.data.model.local.register.CountryCode_Table",
            "com.lorbedor.data.model.net.apk.HomeApp_Table",
            "com.lorbedor.data.model.net.app.AppLangDetailVersion_Table",
            "com.lorbedor.data.model.net.app.CompanyLangInfo_Table",
            "com.lorbedor.data.model.net.app.LangInfoData_Table",
            "com.lorbedor.data.model.net.app.LangInfoDetail_Table",
            "com.lorbedor.data.model.net.app.PlatformLangs_Table",
            "com.lorbedor.data.model.net.chat.SessionGroupEntity_Table",
            "com.lorbedor.data.model.net.login.AuthEntity_Table",
        };

        private static final String[] QUERY_TABLES = {
            "com.lorbedor.data.model.local.chat.CountOfSession_QueryTable",
        };

        /**
         * {version, migration class, table class given to its constructor (or null)}, in the order they run.
         */
        private static final Object[][] MIGRATIONS = {
            {44, "com.lorbedor.data.cache.db.migration.Migration44Session", "com.lorbedor.data.model.local.chat.Session"},
            {46, "com.lorbedor.data.cache.db.migration.Migration46CompanyLicenseVersion", null},
            {47, "com.lorbedor.data.cache.db.migration.Migration47Company", null},
            {48, "com.lorbedor.data.cache.db.migration.version38.Migration48LanginfoDetail", null},
            {48, "com.lorbedor.data.cache.db.migration.version38.Migration48LanginfoDetailDelete", null},
        };

        private final Class<?> databaseClass;
        private final Database database;

        LorbedorDB_Database(DatabaseHolder holder) {
            databaseClass = load(DATABASE_CLASS);
            database = databaseClass.getAnnotation(Database.class);
            for (Object[] migration : MIGRATIONS) {
                Class<?> migrationClass = load((String) migration[1]);
                addMigration((Integer) migration[0], (Migration) (migration[2] != null
                        ? create(migrationClass, new Class<?>[]{Class.class}, load((String) migration[2]))
                        : create(migrationClass, new Class<?>[0])));
            }
            for (String table : TABLES) {
                addModelAdapter((ModelAdapter) createAdapter(load(table), holder), holder);
            }
            for (String table : QUERY_TABLES) {
                addQueryModelAdapter((QueryModelAdapter) createAdapter(load(table), holder), holder);
            }
        }

        private Object createAdapter(Class<?> adapterClass, DatabaseHolder holder) {
            for (Constructor<?> constructor : adapterClass.getConstructors()) {
                if (constructor.getParameterTypes().length == 2) {
                    return create(adapterClass, new Class<?>[]{DatabaseHolder.class, DatabaseDefinition.class}, holder, this);
                }
            }
            return create(adapterClass, new Class<?>[]{DatabaseDefinition.class}, this);
        }

        private static Class<?> load(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("DBFlow: class " + name + " is missing", e);
            }
        }

        private static Object create(Class<?> type, Class<?>[] parameterTypes, Object... args) {
            try {
                return type.getConstructor(parameterTypes).newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("DBFlow: cannot create " + type.getName(), e);
            }
        }

        @Override
        public Class<?> getAssociatedDatabaseClassFile() {
            return databaseClass;
        }

        @Override
        public String getDatabaseName() {
            return database.name();
        }

        @Override
        public int getDatabaseVersion() {
            return database.version();
        }
    }
}
