/*
 * Dagger module that builds the presenters for the profile, password, email, privacy, push and
 * company screens in this package. Each provider method takes view-data objects or an interactor
 * from the object graph and passes them to a concrete presenter's constructor in declared order.
 * It returns the presenter as its interface, so callers see only the interface type. All eighteen
 * methods carry @PerActivity and so share whatever lifetime the component using that annotation
 * gives. The MineModule_Provide...Factory classes call these methods directly, so renaming a
 * method or changing its parameters must be matched there.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.BindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.EditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.JoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.NewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.OwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.PrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SystemSettingPresenter;

import dagger.Provides;

/**
 * Has no fields and no state, so one instance can back every factory it is handed to through their
 * constructors or create methods.
 */
@dagger.Module
public class MineModule {


    /**
     * PassportViewData is the only input here. The same object also feeds the password, email,
     * privacy, security and company-card presenters below.
     */
    @PerActivity
    @Provides
    IPersonalProfilePresenter providePersonalProfilePresenter(PassportViewData passportViewData) {
        return new PersonalProfilePresenter(passportViewData);
    }

    /**
     * ContactPatch, used here and by the pending-list provider, is the only interactor in this
     * module. The other two arguments are view-data objects passed straight through.
     */
    @PerActivity
    @Provides
    ISystemSettingPresenter provideSystemSettingPresenter(ContactPatch contactPatch, ChatViewData chatViewData, CompanyViewData companyViewData) {
        return new SystemSettingPresenter(contactPatch, chatViewData, companyViewData);
    }

    /**
     * Password verification and the new-password step get separate presenter objects. They have
     * only the PassportViewData they receive in common.
     */
    @PerActivity
    @Provides
    IPasswordVerifyPresenter providePasswordVerifyPresenter(PassportViewData passportViewData) {
        return new PasswordVerifyPresenter(passportViewData);
    }

    @PerActivity
    @Provides
    INewPasswordPresenter provideNewPasswordPresenter(PassportViewData passportViewData) {
        return new NewPasswordPresenter(passportViewData);
    }

    @PerActivity
    @Provides
    IBindEmailPresenter provideBindEmailPresenter(PassportViewData passportViewData) {
        return new BindEmailPresenter(passportViewData);
    }

    @PerActivity
    @Provides
    ICompanyNetworkPresenter provideCompanyNetworkPresenter(CompanyViewData companyViewData) {
        return new CompanyNetworkPresenter(companyViewData);
    }

    /**
     * Joining needs OauthViewData as well as CompanyViewData. The argument order must match the
     * JoinCompanyPresenter constructor.
     */
    @PerActivity
    @Provides
    IJoinCompanyPresenter provideJoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        return new JoinCompanyPresenter(companyViewData, oauthViewData);
    }

    /**
     * This is the widest binding, with four view-data inputs handed to EditCompanyCardPresenter in
     * this exact order. Reordering that constructor's parameters needs the same change here and in
     * its factory.
     */
    @PerActivity
    @Provides
    IEditCompanyCardPresenter provideEditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData, ContactViewData contactViewData, OauthViewData oauthViewData) {
        return new EditCompanyCardPresenter(companyViewData, passportViewData, contactViewData, oauthViewData);
    }

    @PerActivity
    @Provides
    ICompanyInvitationPresenter provideCompanyInvitationPresenter(CompanyViewData companyViewData) {
        return new CompanyInvitationPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    ICreateCompanyPresenter provideCreateCompanyPresenter(CompanyViewData companyViewData) {
        return new CreateCompanyPresenter(companyViewData);
    }

    /**
     * The only binding here that needs InvitationViewData, paired with CompanyViewData.
     */
    @PerActivity
    @Provides
    ICreateCompanySuccessPresenter provideCreateCompanySuccessPresenter(CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        return new CreateCompanySuccessPresenter(companyViewData, invitationViewData);
    }

    /**
     * The only binding that takes CurUserViewData, alongside PassportViewData.
     */
    @PerActivity
    @Provides
    IPrivacySettingPresenter providePrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        return new PrivacySettingPresenter(passportViewData, curUserViewData);
    }

    /**
     * Mixes two view-data objects with the ContactPatch interactor. The matching factory fetches
     * them from its providers in this same order.
     */
    @PerActivity
    @Provides
    ICompanyCheckPendingListPresenter provideCompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        return new CompanyCheckPendingListPresenter(companyViewData, contactViewData, contactPatch);
    }

    /**
     * Department and job selection each get their own presenter, both built over the same
     * CompanyViewData.
     */
    @PerActivity
    @Provides
    ISelectDepartmentPresenter provideSelectDepartmentPresenter(CompanyViewData companyViewData) {
        return new SelectDepartmentPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    ISelectJobsPresenter provideSelectJobsPresenter(CompanyViewData companyViewData) {
        return new SelectJobsPresenter(companyViewData);
    }

    @PerActivity
    @Provides
    ISecuritySettingPresenter provideSecuritySettingPresenter(PassportViewData passportViewData) {
        return new SecuritySettingPresenter(passportViewData);
    }

    /**
     * Push settings and the push test presenter depend only on ChatViewData, which the
     * system-setting presenter also receives.
     */
    @PerActivity
    @Provides
    IPushSettingsPresenter providePushSettingsPresenter(ChatViewData chatViewData) {
        return new PushSettingsPresenter(chatViewData);
    }

    @PerActivity
    @Provides
    IOwnPushTestPresenter provideOwnPushTestPresenter(ChatViewData chatViewData) {
        return new OwnPushTestPresenter(chatViewData);
    }
}
