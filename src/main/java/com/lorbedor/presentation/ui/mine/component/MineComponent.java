package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.module.MineModule;
import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                MineModule.class,
                ViewDataModule.class
        })
public interface MineComponent {
    void inject(PersonalProfileActivity personalProfileActivity);
    void inject(SystemSettingActivity systemSettingActivity);
    void inject(SecuritySettingActivity securitySettingActivity);
    void inject(PasswordVerifyFragment passwordVerifyFragment);
    void inject(NewPasswordFragment newPasswordFragment);
    void inject(BindEmailFragment bindEmailFragment);
    void inject(CompanyNetworkActivity companyNetworkActivity);
    void inject(JoinCompanyActivity joinCompanyActivity);
    void inject(EditCompanyCardActivity editCompanyCardActivity);
    void inject(CompanyInvitationActivity companyInvitationActivity);
    void inject(CreateCompanyActivity createCompanyActivity);
    void inject(CreateCompanySuccessActivity createCompanySuccessActivity);
    void inject(PrivacySettingActivity privacySettingActivity);
    void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity);
    void inject(SelectDepartmentActivity selectDepartmentActivity);
    void inject(SelectJobsActivity selectJobsActivity);
    void inject(PushSettingsActivity pushSettingsActivity);
    void inject(OwnPushTestActivity ownPushTestActivity);
}
