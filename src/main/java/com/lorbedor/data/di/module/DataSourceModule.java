/*
 * Wires the local database layer into Dagger. One DbHelper is built from the GlobalEntity, and
 * each data-source interface is bound to a database-backed class that receives that helper. Every
 * method is @Singleton-scoped, so the owning component keeps one instance per binding, and all
 * data sources share the DbHelper it holds. GlobalEntity and IResUtil are only consumed here,
 * never provided, so another module of the same component must bind them or the graph will not
 * build.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.app.AppDataSource;
import com.lorbedor.data.cache.db.app.ApplicationDataSourceDb;
import com.lorbedor.data.cache.db.chat.ChatDataSourceDb;
import com.lorbedor.data.cache.db.company.CompanyDataSourceDb;
import com.lorbedor.data.cache.db.contact.ContactDataSourceDb;
import com.lorbedor.data.cache.db.group.GroupDataSourceDb;
import com.lorbedor.data.cache.db.knowledge.DownloadUploadDataSourceDb;
import com.lorbedor.data.cache.db.lang.LangInfoDataSourceDb;
import com.lorbedor.data.cache.db.preview.PreviewDataSourceDb;
import com.lorbedor.data.cache.db.qiniu.QiNiuDataSourceDb;
import com.lorbedor.data.cache.db.register.RegisterDataSourceDb;
import com.lorbedor.data.cache.db.role.RoleDataSourceDb;
import com.lorbedor.data.cache.db.token.TokenDataSourceDb;
import com.lorbedor.data.cache.db.user.UserDataSourceDb;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.role.IRoleDataSources;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataSourceModule {
    @Provides
    @Singleton
    DbHelper provideDbHelper(GlobalEntity globalEntity) {
        return DbHelper.getInstance(globalEntity);
    }

    @Provides
    @Singleton
    ITokenDataSource provideTokenDataSource(DbHelper dbHelper) {
        return new TokenDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IUserDataSource provideUserDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new UserDataSourceDb(dbHelper, globalEntity);
    }

    @Provides
    @Singleton
    IContactDataSource provideContactDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new ContactDataSourceDb(dbHelper, globalEntity);
    }

    @Provides
    @Singleton
    IGroupDataSource provideGroupDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new GroupDataSourceDb(dbHelper, globalEntity);
    }

    @Provides
    @Singleton
    IQiNiuDataSource provideQiNiuDataSource(DbHelper dbHelper) {
        return new QiNiuDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    ICompanyDataSource provideCompanyDataSource(DbHelper dbHelper) {
        return new CompanyDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IRegisterDataSource provideRegisterDataSource(DbHelper dbHelper) {
        return new RegisterDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IChatDataSource provideChatDataSource(DbHelper dbHelper, IResUtil resUtil) {
        return new ChatDataSourceDb(dbHelper, resUtil);
    }

    @Provides
    @Singleton
    IApplicationDataSource provideApplicationDataSource(DbHelper dbHelper) {
        return new ApplicationDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IDownloadUploadDataSource provideDownloadUploadDataSource(DbHelper dbHelper) {
        return new DownloadUploadDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IPreviewDataSource providePreviewDataSource(DbHelper dbHelper) {
        return new PreviewDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IRoleDataSources provideRoleDataSource(DbHelper dbHelper) {
        return new RoleDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IAppDataSource provideIAppDataSource(DbHelper dbHelper) {
        return new AppDataSource(dbHelper);
    }

    @Provides
    @Singleton
    ILangInfoDataSource provideILangInfoDataSource(DbHelper dbHelper) {
        return new LangInfoDataSourceDb(dbHelper);
    }
}
