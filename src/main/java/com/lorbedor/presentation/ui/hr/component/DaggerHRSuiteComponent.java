/*
 * Builds the dependency component for the HR suite screen. The Builder needs only an
 * ApplicationComponent, and `build` rejects a missing one. The module setters check their argument
 * for null and then drop it. The resulting component's `inject` makes no change to the activity.
 */
package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.module.HRSuiteModule;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerHRSuiteComponent {
  private DaggerHRSuiteComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder hRSuiteModule(HRSuiteModule hRSuiteModule) {
      // The module is only checked for null, not stored, so passing it has no effect on the
      // component that is built.
      Preconditions.checkNotNull(hRSuiteModule);
      return this;
    }

    @Deprecated
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      Preconditions.checkNotNull(viewDataModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HRSuiteComponent build() {
      // Throws IllegalStateException if `applicationComponent` was never called on this Builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HRSuiteComponentImpl(applicationComponent);
    }
  }

  private static final class HRSuiteComponentImpl implements HRSuiteComponent {
    /**
     * This field only refers back to the instance itself and is not read anywhere in the class.
     */
    private final HRSuiteComponentImpl hRSuiteComponentImpl = this;

    /**
     * The application component is accepted here but not kept, since nothing in this component
     * uses it.
     */
    private HRSuiteComponentImpl(ApplicationComponent applicationComponent) {
    }

    @Override
    public void inject(HRSuiteGuideActivity hRSuiteGuideActivity) {
    }
  }
}
