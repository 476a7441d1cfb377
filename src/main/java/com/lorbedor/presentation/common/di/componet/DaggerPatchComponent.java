package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.group.GroupPatch_Factory;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch_Factory;
import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch_Factory;
import com.lorbedor.domain.interactor.user.OnBoardPatch_Factory;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.ContactIntentService_MembersInjector;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultService_MembersInjector;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.GroupIntentService_MembersInjector;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService_MembersInjector;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService_MembersInjector;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnService_MembersInjector;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberService_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Dagger component for PatchComponent. Each patch is made anew for each injection from the
 * repositories and data sources of the application component.
 */
public final class DaggerPatchComponent {
  private DaggerPatchComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PatchComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PatchComponentImpl(applicationComponent);
    }
  }

  private static final class PatchComponentImpl implements PatchComponent {
    private final ApplicationComponent applicationComponent;

    private PatchComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(ContactIntentService service) {
      ContactIntentService_MembersInjector.injectMContactPatch(service, ContactPatch_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(applicationComponent.contactDataSource()),
          Preconditions.checkNotNullFromComponent(applicationComponent.companyDataSource()),
          Preconditions.checkNotNullFromComponent(applicationComponent.contactRepository()),
          Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository())));
    }

    @Override
    public void inject(GroupIntentService service) {
      GroupIntentService_MembersInjector.injectMGroupPatch(service, GroupPatch_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(applicationComponent.groupRepository()),
          Preconditions.checkNotNullFromComponent(applicationComponent.groupDataSource())));
    }

    @Override
    public void inject(OnBoardIntentService service) {
      OnBoardIntentService_MembersInjector.injectMOnBoardPatch(service, OnBoardPatch_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(applicationComponent.useRepository())));
    }

    @Override
    public void inject(GetQrCodeResultService service) {
      GetQrCodeResultService_MembersInjector.injectMPatch(service, GetQrCodePatch_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(applicationComponent.invitationRepository())));
    }

    @Override
    public void inject(UnReadCountIntentService service) {
      UnReadCountIntentService_MembersInjector.injectMPatch(service, new UnReadCountPatch());
    }

    @Override
    public void inject(WidgetCustomBtnService service) {
      WidgetCustomBtnService_MembersInjector.injectMWidgetDataLoadPatch(service, WidgetDataLoadPatch_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(applicationComponent.worksheetRepository())));
    }

    @Override
    public void inject(WidgetNumberService service) {
      WidgetNumberService_MembersInjector.injectMWidgetDataLoadPatch(service, WidgetDataLoadPatch_Factory.newInstance(
          Preconditions.checkNotNullFromComponent(applicationComponent.worksheetRepository())));
    }
  }
}
