/*
 * Assembles the object graph for the schedule screens. A Builder collects two modules and a
 * required ApplicationComponent, and build() hands them to a private implementation that wires
 * providers and fills presenter fields on activities and fragments. Repositories, the company data
 * source, the global entity, and the resource and preference helpers are fetched from the
 * ApplicationComponent on every request. View data and presenters are made by module factories and
 * cached, so each component instance holds at most one of each. Wiring constructs nothing itself;
 * objects appear on the first inject call that needs them, and later inject calls on the same
 * component reuse them.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleListViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedlueCommentFilePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCalendarPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategoryEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategorySelectPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCommentsPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDateListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDetailPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleMemberPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedulePagePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProviderScheduleSeachPresenterFactory;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the static entry point and the nested Builder are reachable from outside; the
 * implementation class is private, so callers see it only through the ScheduleComponent interface
 * returned by build().
 */
public final class DaggerScheduleComponent {

    /**
     * The private constructor means this outer class is never instantiated; it only groups
     * builder(), the Builder and the implementation.
     */
    private DaggerScheduleComponent() {
    }

    /**
     * Returns a new Builder on each call, so separate builds yield separate components, each with
     * its own cached presenters and view data.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider field per binding; the fields are assigned once in initialize and then
     * only read by the injection helpers, so every cached object lives exactly as long as this
     * instance.
     */
    private static final class ScheduleComponentImpl implements ScheduleComponent {

        private final ScheduleComponentImpl scheduleComponentImpl = this;

        /**
         * Uncached bridge to the application-level company data source; only the company view data
         * factory takes it.
         */
        private Provider<ICompanyDataSource> companyDataSourceProvider;

        private Provider<ICompanyRepository> companyRepositoryProvider;

        /**
         * Cached company view data, handed to the page, detail and create-or-edit presenter
         * factories, so within one component those three presenters share a single instance.
         */
        private Provider<CompanyViewData> provideCompanyRViewDataProvider;

        private Provider<IScheduleRepository> scheduleRepositoryProvider;

        private Provider<GlobalEntity> globalEntityProvider;

        /**
         * Cached schedule view data; every presenter factory below except the calendar one
         * receives this provider, so they all work on the same schedule view data object within
         * one component.
         */
        private Provider<ScheduleViewData> provideScheduleViewDataProvider;

        private Provider<ISchedulePagePresenter> provideSchedulePagePresenterProvider;

        private Provider<IScheduleListPresenter> provideScheduleListPresenterProvider;

        private Provider<IScheduleCategorySelectPresenter> provideScheduleCategorySelectPresenterProvider;

        private Provider<IScheduleCategoryEditPresenter> provideScheduleCategoryEditPresenterProvider;

        private Provider<IScheduleDetailPresenter> provideScheduleDetailPresenterProvider;

        private Provider<IScheduleCreateOrEditPresenter> provideScheduleCreateOrEditPresenterProvider;

        private Provider<IScheduleMemberPresenter> provideScheduleMemberPresenterProvider;

        private Provider<IScheduleUnconfirmedPresenter> provideScheduleUnconfirmedPresenterProvider;

        private Provider<IPreferenceManager> preferenceManagerProvider;

        private Provider<IResUtil> resProvider;

        /**
         * Cached list view data built from the schedule repository plus resource and preference
         * helpers; shared by the calendar, date-list and search presenters.
         */
        private Provider<ScheduleListViewData> provideScheduleListViewDataProvider;

        private Provider<IScheduleCalendarPresenter> provideScheduleCalendarPresenterProvider;

        /**
         * One cached date-list presenter is given to both the date list fragment and the date
         * select list fragment, so any state held in it is shared between them when both are
         * injected from the same component.
         */
        private Provider<IScheduleDateListPresenter> provideScheduleDateListPresenterProvider;

        /**
         * Cached discussion view data, shared by the comments presenter and the comment-file
         * presenter.
         */
        private Provider<DiscussionViewData> provideDiscussionViewDataProvider;

        private Provider<IDiscussionRepository> discussionRepositoryProvider;

        private Provider<IScheduleCommentsPresenter> provideScheduleCommentsPresenterProvider;

        private Provider<ISchedlueCommentFilePresenter> provideSchedlueCommentFilePresenterProvider;

        private Provider<IScheduleSearchPresenter> providerScheduleSeachPresenterProvider;

        /**
         * The modules and the application component are not stored as fields; they survive only
         * inside the factories and bridges created in initialize.
         */
        private ScheduleComponentImpl(ViewDataModule viewDataModuleParam,
                                      ScheduleModule scheduleModuleParam,
                                      ApplicationComponent applicationComponentParam) {

            initialize(viewDataModuleParam, scheduleModuleParam, applicationComponentParam);
        }

        /**
         * Assignment order follows dependencies: each factory's create call receives the provider
         * fields as they stand at that moment, so a provider must be assigned before any factory
         * that takes it, otherwise the factory would be handed null. Every module-backed provider
         * is wrapped by DoubleCheck, which runs the factory on the first get() and returns the
         * stored result on later calls.
         */
        private void initialize(final ViewDataModule viewDataModuleParam,
                                final ScheduleModule scheduleModuleParam,
                                final ApplicationComponent applicationComponentParam) {

            // Application bridges do no caching of their own; whether the same repository or data
            // source comes back each time depends on the ApplicationComponent.
            this.companyDataSourceProvider = new CompanyDataSourceProvider(applicationComponentParam);

            this.companyRepositoryProvider = new CompanyRepositoryProvider(applicationComponentParam);

            // Example: the first get() from any of the page, detail or create-or-edit presenter
            // factories runs this factory once, calling the data source and repository bridges;
            // every later request returns the stored company view data without touching them.
            this.provideCompanyRViewDataProvider =
                    DoubleCheck.provider(
                            ViewDataModule_ProvideCompanyRViewDataFactory.create(viewDataModuleParam,
                                    companyDataSourceProvider,
                                    companyRepositoryProvider));

            this.scheduleRepositoryProvider = new ScheduleRepositoryProvider(applicationComponentParam);

            this.globalEntityProvider = new GlobalEntityProvider(applicationComponentParam);

            // Needs the schedule repository and global entity bridges, both assigned just above,
            // which is why they come after the company wiring and before any presenter.
            this.provideScheduleViewDataProvider =
                    DoubleCheck.provider(
                            ViewDataModule_ProvideScheduleViewDataFactory.create(viewDataModuleParam,
                                    scheduleRepositoryProvider,
                                    globalEntityProvider));

            // The page presenter combines company and schedule view data, so both cached providers
            // must already be set here.
            this.provideSchedulePagePresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideSchedulePagePresenterFactory.create(scheduleModuleParam,
                                    provideCompanyRViewDataProvider,
                                    provideScheduleViewDataProvider));

            // The list, category select, category edit, member and unconfirmed presenters each
            // take only schedule view data, but each is cached separately, so they are distinct
            // presenter objects over one shared view data.
            this.provideScheduleListPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleListPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider));

            this.provideScheduleCategorySelectPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleCategorySelectPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider));

            this.provideScheduleCategoryEditPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleCategoryEditPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider));

            // Detail and create-or-edit presenters take schedule view data first and company view
            // data second, matching the factory parameter order.
            this.provideScheduleDetailPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleDetailPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider,
                                    provideCompanyRViewDataProvider));

            this.provideScheduleCreateOrEditPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider,
                                    provideCompanyRViewDataProvider));

            this.provideScheduleMemberPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleMemberPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider));

            this.provideScheduleUnconfirmedPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider));

            // The resource and preference bridges must be set before the list view data factory
            // below, which takes both together with the schedule repository.
            this.resProvider = new ResProvider(applicationComponentParam);

            this.preferenceManagerProvider = new PreferenceManagerProvider(applicationComponentParam);

            this.provideScheduleListViewDataProvider =
                    DoubleCheck.provider(
                            ViewDataModule_ProvideScheduleListViewDataFactory.create(viewDataModuleParam,
                                    scheduleRepositoryProvider,
                                    resProvider,
                                    preferenceManagerProvider));

            // The calendar presenter depends only on list view data, not on schedule view data, so
            // it is wired after that provider exists.
            this.provideScheduleCalendarPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleCalendarPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleListViewDataProvider));

            // Takes list and schedule view data; both are cached, so this presenter sees the same
            // instances as the calendar and search presenters.
            this.provideScheduleDateListPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleDateListPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleListViewDataProvider,
                                    provideScheduleViewDataProvider));

            // The discussion repository bridge is assigned right before the discussion view data
            // factory that consumes it.
            this.discussionRepositoryProvider = new DiscussionRepositoryProvider(applicationComponentParam);

            this.provideDiscussionViewDataProvider =
                    DoubleCheck.provider(
                            ViewDataModule_ProvideDiscussionViewDataFactory.create(viewDataModuleParam,
                                    discussionRepositoryProvider));

            // Comments and comment-file presenters are built from the same two view data instances
            // but through separate DoubleCheck wrappers, so they remain two different presenter
            // objects.
            this.provideScheduleCommentsPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideScheduleCommentsPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider,
                                    provideDiscussionViewDataProvider));

            this.provideSchedlueCommentFilePresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProvideSchedlueCommentFilePresenterFactory.create(scheduleModuleParam,
                                    provideScheduleViewDataProvider,
                                    provideDiscussionViewDataProvider));

            // Same inputs as the date-list presenter, yet a separately cached instance, so search
            // state is kept apart from the date list.
            this.providerScheduleSeachPresenterProvider =
                    DoubleCheck.provider(
                            ScheduleModule_ProviderScheduleSeachPresenterFactory.create(scheduleModuleParam,
                                    provideScheduleListViewDataProvider,
                                    provideScheduleViewDataProvider));
        }

        /**
         * Each public inject overload forwards to a private helper of matching type; the helper's
         * returned instance is not used here.
         */
        @Override
        public void inject(ScheduleActivity activity) {
            injectScheduleActivity(activity);
        }

        @Override
        public void inject(ScheduleListFragment fragment) {
            injectScheduleListFragment(fragment);
        }

        @Override
        public void inject(ScheduleCategorySelectActivity activity) {
            injectScheduleCategorySelectActivity(activity);
        }

        @Override
        public void inject(ScheduleCategoryEditActivity activity) {
            injectScheduleCategoryEditActivity(activity);
        }

        @Override
        public void inject(ScheduleDetailActivity activity) {
            injectScheduleDetailActivity(activity);
        }

        @Override
        public void inject(ScheduleCreateOrEditActivity activity) {
            injectScheduleCreateOrEditActivity(activity);
        }

        @Override
        public void inject(ScheduleMemberFragment fragment) {
            injectScheduleMemberFragment(fragment);
        }

        @Override
        public void inject(ScheduleUnconfirmedFragment fragment) {
            injectScheduleUnconfirmedFragment(fragment);
        }

        @Override
        public void inject(ScheduleCalendarFragment fragment) {
            injectScheduleCalendarFragment(fragment);
        }

        @Override
        public void inject(ScheduleDateListFragment fragment) {
            injectScheduleDateListFragment(fragment);
        }

        @Override
        public void inject(ScheduleDateSelectListFragment fragment) {
            injectScheduleDateSelectListFragment(fragment);
        }

        @Override
        public void inject(ScheduleCommentsFragment fragment) {
            injectScheduleCommentsFragment(fragment);
        }

        @Override
        public void inject(ScheduleCommentFilesFragment fragment) {
            injectScheduleCommentFilesFragment(fragment);
        }

        @Override
        public void inject(SearchScheduleDataListFragment fragment) {
            injectSearchScheduleDataListFragment(fragment);
        }

        /**
         * Example trace: the first ScheduleActivity injection calls get() on the page presenter
         * provider, which runs its factory, which pulls company view data (calling
         * companyDataSource() and companyRepository() on the application component) and schedule
         * view data (calling scheduleRepository() and globalEntity()). A second activity injected
         * from the same component receives the same presenter and triggers none of those calls.
         */
        private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
            ScheduleActivity_MembersInjector.injectMSchedulePagePresenter(instance, provideSchedulePagePresenterProvider.get());
            return instance;
        }

        /**
         * On repeat injections, including a recreated fragment, the cached list presenter is
         * returned, not a new one.
         */
        private ScheduleListFragment injectScheduleListFragment(ScheduleListFragment instance) {
            ScheduleListFragment_MembersInjector.injectMScheduleListPresenter(instance, this.provideScheduleListPresenterProvider.get());
            return instance;
        }

        /**
         * The members injector writes the presenter into the activity's field; nothing else on the
         * activity is set by this component.
         */
        private ScheduleCategorySelectActivity injectScheduleCategorySelectActivity(ScheduleCategorySelectActivity instance) {
            ScheduleCategorySelectActivity_MembersInjector.injectMPresenter(instance, this.provideScheduleCategorySelectPresenterProvider.get());
            return instance;
        }

        /**
         * The category edit presenter shares schedule view data with the category select
         * presenter, so edits made through one are visible to the other through that object.
         */
        private ScheduleCategoryEditActivity injectScheduleCategoryEditActivity(ScheduleCategoryEditActivity instance) {
            ScheduleCategoryEditActivity_MembersInjector.injectMCategoryEditPresenter(instance, this.provideScheduleCategoryEditPresenterProvider.get());
            return instance;
        }

        /**
         * The first call here also creates company view data if the page presenter has not already
         * done so.
         */
        private ScheduleDetailActivity injectScheduleDetailActivity(ScheduleDetailActivity instance) {
            ScheduleDetailActivity_MembersInjector.injectMScheduleDetailPresenter(instance, this.provideScheduleDetailPresenterProvider.get());
            return instance;
        }

        private ScheduleCreateOrEditActivity injectScheduleCreateOrEditActivity(ScheduleCreateOrEditActivity instance) {
            ScheduleCreateOrEditActivity_MembersInjector.injectMPresenter(instance, this.provideScheduleCreateOrEditPresenterProvider.get());
            return instance;
        }

        /**
         * Member and unconfirmed presenters each come from their own cached provider over the
         * shared schedule view data.
         */
        private ScheduleMemberFragment injectScheduleMemberFragment(ScheduleMemberFragment instance) {
            ScheduleMemberFragment_MembersInjector.injectMScheduleMemberPresenter(instance, this.provideScheduleMemberPresenterProvider.get());
            return instance;
        }

        private ScheduleUnconfirmedFragment injectScheduleUnconfirmedFragment(ScheduleUnconfirmedFragment instance) {
            ScheduleUnconfirmedFragment_MembersInjector.injectMScheduleUnconfirmedPresenter(instance, this.provideScheduleUnconfirmedPresenterProvider.get());
            return instance;
        }

        /**
         * The first call builds list view data, which asks the application component for the
         * schedule repository, resources and preferences.
         */
        private ScheduleCalendarFragment injectScheduleCalendarFragment(ScheduleCalendarFragment instance) {
            ScheduleCalendarFragment_MembersInjector.injectMPresenter(instance, this.provideScheduleCalendarPresenterProvider.get());
            return instance;
        }

        /**
         * Uses the date-list presenter provider; the same presenter object goes to the fragment
         * handled by injectScheduleDateSelectListFragment.
         */
        private ScheduleDateListFragment injectScheduleDateListFragment(ScheduleDateListFragment instance) {
            ScheduleDateListFragment_MembersInjector.injectMScheduleListPresenter(instance,
                    this.provideScheduleDateListPresenterProvider.get());
            return instance;
        }

        /**
         * Shares the provider above, so with one component both date fragments hold one presenter
         * object.
         */
        private ScheduleDateSelectListFragment injectScheduleDateSelectListFragment(ScheduleDateSelectListFragment instance) {
            ScheduleDateSelectListFragment_MembersInjector.injectMScheduleListPresenter(instance,
                    this.provideScheduleDateListPresenterProvider.get());
            return instance;
        }

        /**
         * The first call here creates discussion view data, which the comment-file presenter then
         * reuses.
         */
        private ScheduleCommentsFragment injectScheduleCommentsFragment(ScheduleCommentsFragment instance) {
            ScheduleCommentsFragment_MembersInjector.injectMPresenter(instance, this.provideScheduleCommentsPresenterProvider.get());
            return instance;
        }

        /**
         * Receives its own cached presenter, distinct from the comments presenter but backed by
         * the same schedule and discussion view data.
         */
        private ScheduleCommentFilesFragment injectScheduleCommentFilesFragment(ScheduleCommentFilesFragment instance) {
            ScheduleCommentFilesFragment_MembersInjector.injectMPresenter(instance, this.provideSchedlueCommentFilePresenterProvider.get());
            return instance;
        }

        /**
         * The first search injection may create list view data if no calendar or date-list
         * presenter has yet been built from this component.
         */
        private SearchScheduleDataListFragment injectSearchScheduleDataListFragment(SearchScheduleDataListFragment instance) {
            SearchScheduleDataListFragment_MembersInjector.injectMPresenter(instance,
                    this.providerScheduleSeachPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ScheduleSelectActivity activity) {
        }

        /**
         * Each application bridge keeps the ApplicationComponent and asks it again on every get();
         * a null result is turned into a NullPointerException by checkNotNullFromComponent instead
         * of being passed into a factory.
         */
        private static final class CompanyDataSourceProvider implements Provider<ICompanyDataSource> {

            private final ApplicationComponent applicationComponent;

            CompanyDataSourceProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public ICompanyDataSource get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource());
            }
        }

        /**
         * Used only by the company view data factory, which calls it once because that factory's
         * result is cached.
         */
        private static final class CompanyRepositoryProvider implements Provider<ICompanyRepository> {

            private final ApplicationComponent applicationComponent;

            CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public ICompanyRepository get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
            }
        }

        /**
         * Used only by the discussion view data factory.
         */
        private static final class DiscussionRepositoryProvider implements Provider<IDiscussionRepository> {

            private final ApplicationComponent applicationComponent;

            DiscussionRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public IDiscussionRepository get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.discussionRepository());
            }
        }

        /**
         * Feeds both the schedule view data and the list view data factories; since this bridge
         * does not cache, each factory gets whatever the application component returns at the
         * moment it asks.
         */
        private static final class ScheduleRepositoryProvider implements Provider<IScheduleRepository> {

            private final ApplicationComponent applicationComponent;

            ScheduleRepositoryProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public IScheduleRepository get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.scheduleRepository());
            }
        }

        /**
         * Used only by the schedule view data factory.
         */
        private static final class GlobalEntityProvider implements Provider<GlobalEntity> {

            private final ApplicationComponent applicationComponent;

            GlobalEntityProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public GlobalEntity get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.globalEntity());
            }
        }

        /**
         * Used only by the list view data factory.
         */
        private static final class PreferenceManagerProvider implements Provider<IPreferenceManager> {

            private final ApplicationComponent applicationComponent;

            PreferenceManagerProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public IPreferenceManager get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.preferenceManager());
            }
        }

        /**
         * Used only by the list view data factory, alongside the preference bridge.
         */
        private static final class ResProvider implements Provider<IResUtil> {

            private final ApplicationComponent applicationComponent;

            ResProvider(ApplicationComponent applicationComponent) {
                this.applicationComponent = applicationComponent;
            }

            @Override
            public IResUtil get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.res());
            }
        }
    }

    /**
     * Both modules are optional because build() supplies defaults; the application component is
     * mandatory.
     */
    public static final class Builder {

        /**
         * Stays null until set through its setter or replaced by a default in build().
         */
        private ViewDataModule viewDataModule;

        private ScheduleModule scheduleModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Rejects null with a NullPointerException at the call site, so inside build() null can
         * only mean the module was never supplied.
         */
        public Builder viewDataModule(ViewDataModule viewDataModule) {
            this.viewDataModule = Preconditions.checkNotNull(viewDataModule);
            return this;
        }

        public Builder scheduleModule(ScheduleModule scheduleModule) {
            this.scheduleModule = Preconditions.checkNotNull(scheduleModule);
            return this;
        }

        /**
         * Required input: there is no default, and build() fails if this was never called.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Example: builder().applicationComponent(app).build() creates default modules and returns
         * a component; builder().build() without it throws IllegalStateException from
         * checkBuilderRequirement before any wiring. Calling build() twice on one Builder passes
         * the same module objects to two separate implementations, each with its own caches.
         */
        public ScheduleComponent build() {
            // The default is stored back into the builder, so a second build() reuses this module
            // object instead of creating another.
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (scheduleModule == null) {
                this.scheduleModule = new ScheduleModule();
            }
            // Checked after the module defaults are filled in; only the application component can
            // make build() fail.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new ScheduleComponentImpl(viewDataModule, scheduleModule, applicationComponent);
        }
    }
}
