/*
 * Exposes invitation operations as RxJava Observables by forwarding each call to an invitation
 * service interface obtained from ApiServiceProxy, with the token read from GlobalEntity on every
 * call. Several methods reshape account ids into a JSON array string before sending: a single id
 * string is wrapped in brackets and quotes by concatenation, and a list is serialized with Gson.
 * getInviteLink maps its response object down to just the link text.
 */
package com.lorbedor.data.repository.invitation.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.invitation.IInvitationService;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class IInvitationRepositoryImpl implements IInvitationRepository {

    ApiServiceProxy mProxy;

    GlobalEntity mGlobalEntity;

    public IInvitationRepositoryImpl(ApiServiceProxy proxy,GlobalEntity globalEntity){
        mProxy = proxy;

        mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IInvitationService getInvitationService(){
        return  mProxy.getProxy(IInvitationService.class);
    }

    @Override
    public Observable<String> getInviteLink(String sourceId, int type, int sourceType) {
        return getInvitationService().getInviteLink(getToken(),sourceId,type,sourceType).map(new Func1<InvitationLInk, String>() {
            @Override
            public String call(InvitationLInk invitationLInk) {
               // A null response or an empty link maps to null rather than an error, so
               // subscribers receive a null String in that case.
               if(invitationLInk != null && !TextUtils.isEmpty(invitationLInk.link)){
                    return invitationLInk.link;
                }
                return null;
            }
        });
    }

    @Override
    public Observable<List<InvitationEntity>> getInvitationRecordList(String sourceId, boolean isGroup, int pageIndex, int pageSize) {
        return getInvitationService().getSourceInviteLinks(getToken(),sourceId,isGroup,pageIndex,pageSize);
    }

    @Override
    public Observable<Boolean> deleteRecord(String sourceId) {
        // Implemented as the service's link-expiry update for the given sourceId; no separate
        // delete call is made.
        return getInvitationService().updateLinkExpire(getToken(),sourceId);
    }

    @Override
    public Observable<List<InvitationRecord>> getProjectInviteList(String projectId, int pageIndex, int pageSize) {
        return getInvitationService().getInviteUserJoinProjectLog(getToken(),projectId,pageIndex,pageSize);
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccount(String groupId, int type, String accountIds) {
        // Builds a one-element JSON array by hand, so "abc" is sent as ["abc"]; the string is
        // inserted as given.
        return getInvitationService().inviteUserJoinSource(getToken(),groupId,type,"[\""+accountIds+"\"]");
    }

    @Override
    public Observable<List<Contact>> inviteUserByAccounts(String groupId, int type, List<String> accountIds) {
        // Gson serializes ["a","b"] as ["a","b"]; a null list becomes the text "null". A new Gson
        // instance is made per call.
        Gson gson = new Gson();
        return getInvitationService().inviteUserJoinSource(getToken(), groupId,type,gson.toJson(accountIds));
    }

    @Override
    public Observable<Void> inviteUserByAccountIds(String sourceId, int isGroup, List<String> accountIds) {
        Gson gson = new Gson();
        return getInvitationService().inviteUserJoinSourceByAccountIds(getToken(), sourceId,isGroup,gson.toJson(accountIds));

    }

    @Override
    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String projectId) {
        return getInvitationService().getQrcodeSource(getToken(),projectId);
    }

    @Override
    public Observable<Void> inviteUserJoinGroup(String groupId, String accountIds) {
        // The third argument is always null, and accountIds is wrapped as a one-element JSON array
        // in the same way as inviteUserByAccount.
        return getInvitationService().inviteUserJoinGroup(getToken(),groupId,null,"[\""+accountIds+"\"]");
    }
}
