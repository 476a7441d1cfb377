/*
 * Builds the dependency graph behind DataSourceComponent. A builder gathers the two modules, fills
 * in defaults, and hands them to a private implementation that wires one provider per data source.
 * Every provider is wrapped in Dagger's DoubleCheck, so each object is created lazily on first
 * request and the same instance is returned afterwards for that component. The DbHelper feeds all
 * thirteen data source factories, GlobalEntity feeds the DbHelper and three data sources, and the
 * resource utility feeds only the chat data source.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.cache.db.DbHelper;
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
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDbHelperFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideGroupDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideIAppDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideILangInfoDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideTokenDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideResUtilFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDataSourceComponent {

  /**
   * Never instantiated, because components come only from builder() or create().
   */
  private DaggerDataSourceComponent() {

  }

  /**
   * Returns a fresh builder, and build() fills any module left unset with a default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with both modules default-constructed. Each call returns a
   * separate component with its own cached instances, so the singletons live per component rather
   * than per process.
   */
  public static DataSourceComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private DataSourceModule dataSourceModule;

    private FakeUtilModule fakeUtilModule;

    private Builder() {  }

    /**
     * Each call builds a new component. An unset module is replaced with an instance from its
     * no-argument constructor and stored on the builder, so a second build() on the same builder
     * reuses those same module objects.
     */
    public DataSourceComponent build() {
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (fakeUtilModule == null) {
        this.fakeUtilModule = new FakeUtilModule();
      }
      return new DataSourceComponentImpl(dataSourceModule, fakeUtilModule);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException here, so a null argument fails
     * immediately instead of being silently replaced by a default module in build(). A later call
     * replaces the earlier module.
     */
    public Builder fakeUtilModule(FakeUtilModule fakeUtilModule) {
      this.fakeUtilModule = Preconditions.checkNotNull(fakeUtilModule);
      return this;
    }

    /**
     * Applies the same null check as fakeUtilModule and returns the builder for chaining.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }
  }

  /**
   * Holds one memoizing provider per binding. Constructing it only wires providers, and no data
   * source, DbHelper or GlobalEntity exists until an accessor asks for one.
   */
  private static final class DataSourceComponentImpl implements DataSourceComponent {
    /**
     * Each provider field is assigned once in initialize and is read only by the accessor methods.
     */
    private Provider<IResUtil> provideResUtilProvider;

    private Provider<DbHelper> provideDbHelperProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<ITokenDataSource> provideTokenDataSourceProvider;

    private Provider<IUserDataSource> provideUserDataSourceProvider;

    private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

    private Provider<IContactDataSource> provideContactDataSourceProvider;

    private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

    private Provider<IGroupDataSource> provideGroupDataSourceProvider;

    private Provider<IChatDataSource> provideChatDataSourceProvider;

    private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

    private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

    private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

    private Provider<IAppDataSource> provideIAppDataSourceProvider;

    private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

    private Provider<ILangInfoDataSource> provideILangInfoDataSourceProvider;

    private final DataSourceComponentImpl dataSourceComponentImpl = this;

    private DataSourceComponentImpl(DataSourceModule dataSourceModule, FakeUtilModule fakeUtilModule) {
      initialize(dataSourceModule, fakeUtilModule);
    }

    /**
     * Order matters here. Each factory keeps the Provider references it receives at create time,
     * so globalEntityProvider must be assigned before the DbHelper factory, and
     * provideDbHelperProvider before every data source factory. Reordering would hand a factory a
     * field that is still null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DataSourceModule dataSourceModule, final FakeUtilModule fakeUtilModule) {

      // Only the chat data source factory consumes this resource utility.
      this.provideResUtilProvider = DoubleCheck.provider(FakeUtilModule_ProvideResUtilFactory.create(fakeUtilModule));

      this.globalEntityProvider = DoubleCheck.provider(GlobalEntity_Factory.create());

      this.provideDbHelperProvider = DoubleCheck.provider(DataSourceModule_ProvideDbHelperFactory.create(dataSourceModule, globalEntityProvider));

      this.provideTokenDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideTokenDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      // User, contact and group data sources also receive the shared GlobalEntity, which is the
      // same cached instance the DbHelper was built with.
      this.provideUserDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideUserDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));

      this.provideRegisterDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideRegisterDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.provideContactDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideContactDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));

      this.provideCompanyDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCompanyDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.provideGroupDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideGroupDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, globalEntityProvider));

      // The chat data source is the only one given the resource utility instead of GlobalEntity.
      this.provideChatDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideChatDataSourceFactory.create(dataSourceModule, provideDbHelperProvider, provideResUtilProvider));

      this.provideApplicationDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideApplicationDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.provideDownloadUploadDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.providePreviewDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvidePreviewDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.provideIAppDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideIAppDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.provideQiNiuDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideQiNiuDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

      this.provideILangInfoDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideILangInfoDataSourceFactory.create(dataSourceModule, provideDbHelperProvider));

    }

    /**
     * Each accessor returns the DoubleCheck-cached instance, so repeated calls on one component
     * yield the same object. DoubleCheck locks during first creation, so concurrent first calls
     * still build only one instance.
     */
    @Override
    public ITokenDataSource tokenDataSource() {
      return provideTokenDataSourceProvider.get();
    }

    @Override
    public IUserDataSource userDataSource() {
      return provideUserDataSourceProvider.get();
    }

    @Override
    public IRegisterDataSource registerDataSource() {
      return provideRegisterDataSourceProvider.get();
    }

    @Override
    public IContactDataSource contactDataSource() {
      return provideContactDataSourceProvider.get();
    }

    @Override
    public ICompanyDataSource companyDataSource() {
      return provideCompanyDataSourceProvider.get();
    }

    @Override
    public IGroupDataSource groupDataSource() {
      return provideGroupDataSourceProvider.get();
    }

    @Override
    public IChatDataSource chatDataSource() {
      // For example, the first call resolves the DbHelper, which first builds GlobalEntity if no
      // data source has done so yet, and the resource utility, then constructs the chat source.
      // Later calls return the cached chat source without touching either dependency.
      return provideChatDataSourceProvider.get();
    }

    @Override
    public IApplicationDataSource applicationDataSource() {
      return provideApplicationDataSourceProvider.get();
    }

    @Override
    public IDownloadUploadDataSource downloadUploadDataSource() {
      return provideDownloadUploadDataSourceProvider.get();
    }

    @Override
    public IPreviewDataSource previewDataSource() {
      return providePreviewDataSourceProvider.get();
    }

    /**
     * Serves the IAppDataSource binding, which is distinct from the IPreviewDataSource that
     * previewDataSource returns.
     */
    @Override
    public IAppDataSource previewAppDataSource() {
      return provideIAppDataSourceProvider.get();

    }

    @Override
    public IQiNiuDataSource qiNiuDataSource() {
      return provideQiNiuDataSourceProvider.get();
    }

    @Override
    public ILangInfoDataSource langinfoDataSource() {
      return provideILangInfoDataSourceProvider.get();

    }
  }
}
