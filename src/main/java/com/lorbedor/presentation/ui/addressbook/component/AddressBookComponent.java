/*
 * Declares the activity-scoped Dagger graph for the address-book screens and a few related ones,
 * built on the application graph and the two listed modules. Each screen builds an instance and
 * passes itself to the matching inject overload, which fills that screen's @Inject fields from the
 * graph. Bindings with the PerActivity scope are cached per component instance. Screens that share
 * one instance therefore share those objects, while separate instances get separate copies.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;

import dagger.Component;

/**
 * Only the bindings that ApplicationComponent exposes through its own provision methods are
 * visible here, so an instance of it must be supplied when building this component.
 * AddressBookModule and ViewDataModule provide the rest.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {AddressBookModule.class, ViewDataModule.class})
public interface AddressBookComponent {

    // The overload is chosen at compile time by the argument's static type. It fills the @Inject
    // members declared on that type and its superclasses.
    void inject(AddressBookFragment fragment);

    void inject(NewContactActivity activity);

    void inject(ContactDetailActivity activity);

    void inject(AddressBookSelectActivity activity);

    void inject(CompanyFragment fragment);

    void inject(ContactSearchFragment fragment);

    void inject(GroupSettingActivity groupSettingActivity);

    void inject(InviteContactsFragment fragment);

    void inject(InviteOtherActivity activity);

    void inject(MyContactFilterFragment fragment);

    void inject(MyContactFragment fragment);

    void inject(MyGroupFragment fragment);

    // NFCReaderActivity sits in a different package but is injected from this graph, so its
    // dependencies must be resolvable from AddressBookModule, ViewDataModule or the application
    // graph.
    void inject(NFCReaderActivity nfcReaderActivity);

    void inject(GroupCreateActivity activity);

    void inject(GroupDetailActivity activity);

    void inject(DepartmentContactListActivity activity);

    // Any new injected screen needs an overload here. Calling inject with a type that has no
    // overload fails to compile unless a supertype overload matches.
    void inject(ExternalUserAddressBookFragment fragment);

    void inject(SearAddressActivity activity);

    void inject(AddressBookSearchFragment addressBookSearchFragment);

    void inject(CompanyColleagueFragment companyColleagueFragment);

    void inject(InviteExtendFragment inviteExtendFragment);

    void inject(AddressBookApplicationActivity addressBookApplicationActivity);

    void inject(SendWifiActivity sendWifiActivity);

    void inject(SendAddressActivity sendAddressActivity);

    void inject(UsingLinksActivity usingLinksActivity);

    void inject(QRScanActivity qrScanActivity);

    void inject(QRCodeScannerActivity qrCodeScannerActivity);

    void inject(CompanyGroupFragment companyGroupFragment);

    void inject(OtherCollaboratorsFragment otherCollaboratorsFragment);

    void inject(ContactAddActivity contactAddActivity);

    void inject(DepartmentContactFragment departmentContactFragment);

    void inject(SendApplyVerifyActivity sendApplyVerifyActivity);

    void inject(ContactMoreInfoActivity contactMoreInfoActivity);

    void inject(ChooseCompanyActivity chooseCompanyActivity);

    void inject(InviteRecordsActivity inviteRecordsActivity);

    void inject(GroupMemberSelectFragment groupMemberSelectFragment);

    // Example of the supertype case: a subclass of GroupMemberActivity without its own overload
    // would bind to this method. It would then receive only the fields GroupMemberActivity
    // declares, not its own @Inject fields.
    void inject(GroupMemberActivity groupMemberActivity);
}
