/*
 * Dagger component for tests that builds ContactPatch objects from the dependencies a
 * RepoTestComponent exposes. The Builder must receive a RepoTestComponent before build(). Nothing
 * is cached: each contactPatch() call asks the repo component again for its four dependencies.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.interactor.contact.ContactPatch;

import dagger.internal.Preconditions;

public final class DaggerPatchTestComponent {
  private DaggerPatchTestComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The PatchModule is not used by this component; the argument is only checked for null.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public Builder patchModule(PatchModule patchModule) {
      Preconditions.checkNotNull(patchModule);
      return this;
    }

    private RepoTestComponent repoTestComponent;

    @SuppressWarnings("unchecked")
    public Builder repoTestComponent(RepoTestComponent repoTestComponent) {
      this.repoTestComponent = Preconditions.<RepoTestComponent>checkNotNull(repoTestComponent);
      return this;
    }

    public PatchTestComponent build() {
      // Throws if repoTestComponent() was never called, so build() cannot yield a component
      // without its source.
      Preconditions.checkBuilderRequirement(repoTestComponent, RepoTestComponent.class);
      return new PatchTestComponentImpl(this);
    }

    private Builder() {}
  }

  private static final class PatchTestComponentImpl implements PatchTestComponent {
    private RepoTestComponent repoTestComponent;

    private PatchTestComponentImpl(Builder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
      this.repoTestComponent = builder.repoTestComponent;
    }

    @Override
    public ContactPatch contactPatch() {
      // Unscoped, so every call returns a new ContactPatch; a null from any of the four repo
      // methods throws instead of being passed on.
      return new ContactPatch(
          Preconditions.checkNotNullFromComponent(repoTestComponent.contactDataSource()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.companyDataSource()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.contactRepository()), 
          Preconditions.checkNotNullFromComponent(repoTestComponent.companyRepository())
      );
    }
  }
}
