/*
 * Wires the address-book screens' presenters into Dagger: each provider method answers requests
 * for one presenter interface by building its concrete presenter from the view-data objects, data
 * source or interactor that the graph passes in as parameters. Every binding carries the
 * @PerActivity scope, so a component of that scope keeps one instance of each presenter and hands
 * that same object to every injection point inside it. The module holds no state of its own; all
 * dependencies flow in through method parameters and out as the new presenter.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookApplicationPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookApplicationPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.NewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.OtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.QRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.UsingLinksPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger matches these methods by return type, not by name, so each presenter interface may be
 * bound only once across the graph; a second method returning the same interface causes a
 * duplicate-binding error when the component is built.
 */
@Module
public class AddressBookModule {

    /**
     * This presenter takes a data source, ICompanyDataSource, alongside three view-data objects
     * (company, contact and group); all four must be bindable in the component or the graph fails
     * to build.
     */
    @PerActivity
    @Provides
    IAddressBookPresenter provideAddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData, ICompanyDataSource companyDataSource) {
        // Parameter order in a @Provides method is free, since Dagger fills each one by type; only
        // this constructor call's order is fixed, by the presenter's own signature.
        return new AddressBookPresenter<>(companyViewData, contactViewData, groupViewData, companyDataSource);
    }

    /**
     * Built from contact and invitation view data, passed in that constructor order.
     */
    @PerActivity
    @Provides
    ICompanyPresenter provideCompanyPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        return new CompanyPresenter<>(contactViewData, invitationViewData);
    }

    /**
     * Needs only ContactViewData; whether that object is shared with other presenters depends on
     * how ContactViewData itself is scoped, not on this module.
     */
    @PerActivity
    @Provides
    IMyContactPresenter provideMyContactPresenter(ContactViewData contactViewData) {
        return new MyContactPresenter<>(contactViewData);
    }

    @PerActivity
    @Provides
    IMyGroupPresenter provideMyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new MyGroupPresenter<>(groupViewData, companyViewData);
    }

    /**
     * Like the my-contacts presenter, built from ContactViewData alone.
     */
    @PerActivity
    @Provides
    INewContactPresenter provideNewContactPresenter(ContactViewData contactViewData) {
        return new NewContactPresenter<>(contactViewData);
    }

    /**
     * Takes company view data as well as contact view data, so a component that lacks a
     * CompanyViewData binding cannot build this presenter.
     */
    @PerActivity
    @Provides
    IContactDetailPresenter provideContactDetailPresenter(ContactViewData contactViewData, CompanyViewData companyViewData) {
        return new ContactDetailPresenter<>(contactViewData, companyViewData);
    }

    /**
     * Depends on ContactViewData alone.
     */
    @PerActivity
    @Provides
    IContactMoreInfoPresenter provideContactMoreInfoPresenter(ContactViewData contactViewData) {
        return new ContactMoreInfoPresenter<>(contactViewData);
    }

    /**
     * Combines invitation and company view data, passed in that order.
     */
    @PerActivity
    @Provides
    IInviteExtendPresenter provideInviteExtendPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        return new InviteExtendPresenter<>(invitationViewData, companyViewData);
    }

    /**
     * Unlike most presenters here, this one is built without a type argument and takes a
     * ContactPatch interactor instead of a second view-data object, so the component must also be
     * able to supply ContactPatch.
     */
    @PerActivity
    @Provides
    IInviteContactsPresenter provideInviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        return new InviteContactsPresenter(invitationViewData, contactPatch);
    }

    /**
     * Built without a type argument from contact and invitation view data.
     */
    @PerActivity
    @Provides
    IContactSearchPresenter provideContactSearchPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        return new ContactSearchPresenter(contactViewData, invitationViewData);
    }

    /**
     * Takes no dependencies; the scope still makes the component reuse one ContactAddPresenter
     * instead of creating one per injection.
     */
    @PerActivity
    @Provides
    IContactAddPresenter provideContactAddPresenter() {
        return new ContactAddPresenter();
    }

    /**
     * Draws on four view-data sources, invitation, company, worksheet and workflow, and each of
     * them must be bound in the component.
     */
    @PerActivity
    @Provides
    IQRScannerPresenter provideQRScannerPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData, WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        return new QRScannerPresenter<>(invitationViewData, companyViewData, worksheetViewData, workflowViewData);
    }

    /**
     * Has no dependencies, like ContactAddPresenter, but is created with a type argument.
     */
    @PerActivity
    @Provides
    IInviteOtherPresenter provideInviteOtherPresenter() {
        return new InviteOtherPresenter<>();
    }

    /**
     * Needs only InvitationViewData, as does the invite-records presenter below.
     */
    @PerActivity
    @Provides
    IUsingLinksPresenter provideUsingLinksPresenter(InvitationViewData invitationViewData) {
        return new UsingLinksPresenter(invitationViewData);
    }

    @PerActivity
    @Provides
    IInviteRecordsPresenter provideInviteRecordsPresenter(InvitationViewData invitationViewData) {
        return new InviteRecordsPresenter(invitationViewData);
    }

    /**
     * Group detail and group creation both take group view data followed by company view data.
     */
    @PerActivity
    @Provides
    IGroupDetailPresenter provideGroupDetailPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new GroupDetailPresenter<>(groupViewData, companyViewData);
    }

    /**
     * Needs only GroupViewData.
     */
    @PerActivity
    @Provides
    IGroupMemberSelectPresenter provideGroupMemberSelectPresenter(GroupViewData groupViewData) {
        return new GroupMemberSelectPresenter<>(groupViewData);
    }

    @PerActivity
    @Provides
    IGroupCreatePresenter provideGroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new GroupCreatePresenter<>(groupViewData, companyViewData);
    }

    /**
     * Needs only CompanyViewData.
     */
    @PerActivity
    @Provides
    IChooseCompanyPresenter provideChooseCompanyPresenter(CompanyViewData companyViewData) {
        return new ChooseCompanyPresenter<>(companyViewData);
    }

    /**
     * The only provider here that asks for RoleViewData, together with contact, group and company
     * view data.
     */
    @PerActivity
    @Provides
    ICompanyColleaguePresenter provideCompanyColleaguePresenter(ContactViewData contactViewData, GroupViewData groupViewData, CompanyViewData companyViewData, RoleViewData roleViewData) {
        return new CompanyColleaguePresenter<>(contactViewData, groupViewData, companyViewData, roleViewData);
    }

    /**
     * Dagger keys this binding on its return type, so the 'provider' prefix on the name, which the
     * last three methods share, does not change how it is resolved.
     */
    @PerActivity
    @Provides
    ICompanyGroupPresenter providerCompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        return new CompanyGroupPresenter<>(groupViewData, contactViewData);
    }

    /**
     * The only provider here that needs ChatViewData; it also takes group, invitation and company
     * view data, in that order.
     */
    @PerActivity
    @Provides
    IGroupSettingPresenter provideGroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        return new GroupSettingPresenter<>(groupViewData, chatViewData, invitationViewData, companyViewData);
    }

    /**
     * Built without a type argument from ContactViewData alone.
     */
    @PerActivity
    @Provides
    IDepartmentContactPresenter provideDepartmentContactPresenter(ContactViewData contactViewData) {
        return new DepartmentContactPresenter(contactViewData);
    }

    /**
     * The only provider here that uses PassportViewData, passed after contact view data.
     */
    @PerActivity
    @Provides
    ISendApplyVerifyPresenter provideSendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        return new SendApplyVerifyPresenter(contactViewData, passportViewData);
    }

    /**
     * The only provider here that takes GroupMemberViewData, placed between group and invitation
     * view data.
     */
    @PerActivity
    @Provides
    IGroupMemberPresenter provideGroupMemberPresenter(GroupViewData groupViewData, GroupMemberViewData groupMemberViewData, InvitationViewData invitationViewData) {
        return new GroupMemberPresenter<>(groupViewData, groupMemberViewData, invitationViewData);
    }

    /**
     * Built without a type argument from CompanyViewData alone.
     */
    @PerActivity
    @Provides
    IMyContactFilterPresenter provideMyContactFilterPresenter(CompanyViewData companyViewData) {
        return new MyContactFilterPresenter(companyViewData);
    }

    /**
     * The only provider here that uses SearchViewData; it also takes contact and worksheet view
     * data.
     */
    @PerActivity
    @Provides
    IAddressbookSearchPresenter provideAddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData, WorksheetViewData worksheetViewData) {
        return new AddressbookSearchPresenter(contactViewData, searchViewData, worksheetViewData);
    }

    /**
     * Depends on ContactViewData alone.
     */
    @PerActivity
    @Provides
    IAddressBookSelectPresenter provideAddressBookSelectPresenter(ContactViewData contactViewData) {
        return new AddressBookSelectPresenter<>(contactViewData);
    }

    /**
     * The wifi and address sending presenters each take CompanyViewData alone.
     */
    @PerActivity
    @Provides
    ISendWifiPresenter provideSendWifiPresenter(CompanyViewData companyViewData) {
        return new SendWifiPresenter<>(companyViewData);
    }

    @PerActivity
    @Provides
    ISendAddressPresenter provideSendAddressPresenter(CompanyViewData companyViewData) {
        return new SendAddressPresenter<>(companyViewData);
    }

    /**
     * Depends on ContactViewData alone, like the two providers that follow it.
     */
    @PerActivity
    @Provides
    IDepartmentContactListPresenter provideDepartmentContactListPresenter(ContactViewData contactViewData) {
        return new DepartmentContactListPresenter<>(contactViewData);
    }

    @PerActivity
    @Provides
    IOtherCollaboratorsPresenter providerOtherCollaboratorsPresenter(ContactViewData contactViewData) {
        return new OtherCollaboratorsPresenter<>(contactViewData);
    }

    @PerActivity
    @Provides
    IExternalUserAddressBookPresenter providerIExternalUserAddressBookPresenter(ContactViewData contactViewData) {
        return new ExternalUserAddressBookPresenter<>(contactViewData);
    }

    /**
     * Depends on CompanyViewData alone.
     */
    @PerActivity
    @Provides
    IAddressBookApplicationPresenter providerIAddressBookApplicationPresenter(CompanyViewData companyViewData) {
        return new AddressBookApplicationPresenter<>(companyViewData);
    }
}
