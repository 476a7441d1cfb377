/*
 * Carries an InvitationQrcodeEntity and, optionally, a text string. The one-argument constructor
 * leaves text null, so readers of text must allow for null.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;

public class HandleQrCodeResultEvent {
    public String text;
    public InvitationQrcodeEntity mInvitationQrcodeEntity;

    public HandleQrCodeResultEvent(InvitationQrcodeEntity invitationQrcodeEntity) {
        this.mInvitationQrcodeEntity = invitationQrcodeEntity;
    }

    public HandleQrCodeResultEvent(String text, InvitationQrcodeEntity invitationQrcodeEntity) {
        this.text = text;
        this.mInvitationQrcodeEntity = invitationQrcodeEntity;
    }
}
