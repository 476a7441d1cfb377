package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInviteExtendView extends IBaseView {

    void gotoQRCodeScannerPage();

    void showMyQrCode(String qrCodeId, String name, String avatar);

    void showWechatInvite(String url, String title, String text);

    void showQQInvite(String url, String title, String text);

    void showSelectContact(Contact contact);

    void showInputPhoneDialog();

    void showInputEmailDialog();

    void showInviteLink(String url, String title, String text);

    void gotoPhoneNumberInvitePage();

    void gotoOtherInvitePage(String text);

    void gotoUsingLinksPage();

    void sendContactSelectEvent(Contact mSelectContact);

    void renderAllFreeCompany(Boolean isAllFreeCompany);
}
