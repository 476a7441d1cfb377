/*
 * Backs a bottom opinion dialog with two server calls. checkAccount encodes and encrypts a
 * password, asks PassportViewData to verify the account, and passes the Boolean to the view, with
 * a toast on error. getListByPrincipals sends a company id and the chosen contacts' ids to
 * DelegationViewData. It then turns the JSON reply into one WorkflowTransUser per contact, marking
 * which contacts have a delegation and copying its dates and trustee.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkflowTransUser;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IOpinionBottomDialogPresenter;
import com.lorbedor.presentation.ui.workflow.view.IOpinionBottomDialogView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

public class OpinionBottomDialogPresenter<T extends IOpinionBottomDialogView> extends BasePresenter<T> implements IOpinionBottomDialogPresenter {

    private final PassportViewData mPassportViewData;
    private final DelegationViewData mDelegationViewData;
    private final WorkflowViewData mWorkFlowViewData;

    public OpinionBottomDialogPresenter(PassportViewData passportViewData, DelegationViewData delegationViewData, WorkflowViewData workflowViewData) {
        mPassportViewData = passportViewData;
        mDelegationViewData = delegationViewData;
        mWorkFlowViewData = workflowViewData;
    }

    /**
     * The password is URL-encoded as UTF-8 and then RSA-encrypted with the embedded key string. If
     * encoding throws, the raw password goes on to encryption. If encryption throws, the exception
     * is swallowed and the URL-encoded value is sent. The captcha type sent is
     * OemTypeEnumBiz.getCaptchaType().
     */
    @Override
    public void checkAccount(final String account, String accountType, String captchaType, String password) {
        try {
            password = URLEncoder.encode(password, "UTF-8");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        try {
            password = RSA.encryptWithKey("MIGfMA0GCSqXFDw3OXXHZMKUT7UQXXTLeSNTbYW2frHYpmq5kSNmbx8Uz1/y+9thmxAzF/RzH3jWVavaHMit9nyVuSP6XFILTZoyNm8oNcbaXhKOSwlQDa9XmADl6RWifY9cfAT8/MdOXicYTJD9Ao88GhQ1Xxm9PDaq4CV9ZzEKzHjVJoLJOW3t9BapQlUnGmYuf+HAQ+FVdIlSQjSMDIOB", password);
        } catch (Exception e) {
        }

        mPassportViewData.checkAccount(account, accountType, OemTypeEnumBiz.getCaptchaType(), password)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reaches the user only as a toast of the exception message, and
                        // checkAccountResult is not called.
                        mView.util().toastor().showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean result) {
                        mView.checkAccountResult(result);
                    }
                });
    }

    /**
     * 选择联系人后，根据companyId，principals获取选择的用户的工作流委托信息
     */
    @Override
    public void getListByPrincipals(final String companyId, final ArrayList<Contact> contacts) {
        // Body shape: companyId "c1" with contacts whose ids are "a" and "b" gives
        // {"companyId":"c1","principals":["a","b"]}; a null list sends an empty principals array.
        JsonObject object = new JsonObject();
        object.addProperty("companyId", companyId);
        JsonArray array = new JsonArray();
        if (contacts != null)
            for (Contact contact : contacts)
                array.add(contact.contactId);
        object.add("principals", array);
        String content = object.toString();
        L.d("工作流接口getListByPrincipals："+content);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);

        mDelegationViewData.getListByPrincipals(requestBody)
                .compose(RxUtil.<ResponseBody>common(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // An empty body or a response without a "data" object is treated as an
                        // empty data object, and only IOException is caught here. This loop also assumes
                        // contacts is non-null, even though the request builder allows null.
                        String result = null;
                        try {
                            // string() reads the whole body once, and the text is then parsed with
                            // fastjson.
                            result = body.string();
                            JSONObject rootObject = JSONObject.parseObject(result);
                            if (rootObject == null) rootObject = new JSONObject();
                            rootObject.get("data");
                            // The data object is keyed by contactId; each value holds createDate,
                            // endDate, startDate and trustee for that contact's delegation.
                            JSONObject decObject = rootObject.getJSONObject("data");
                            if (decObject == null) decObject = new JSONObject();

                            List<WorkflowTransUser> lists = new ArrayList<>();
                            // One user is produced per contact, in the given order, so the view's
                            // list matches the selection. Contacts absent from data get flag false
                            // and no dates or trustee.
                            for (Contact contact : contacts) {
                                boolean flag = decObject.containsKey(contact.contactId);
                                //字符串是否包含对象或属性
                                WorkflowTransUser user = new WorkflowTransUser(contact.fullName, contact.avatar, contact.contactId, flag);
                                //flag为true，说明存在代理信息，否则不存在
                                if (flag) {
                                    //取出代理信息
                                    JSONObject userObject = decObject.getJSONObject(contact.contactId);
                                    String createDate = userObject.getString("createDate");
                                    String endDate = userObject.getString("endDate");
                                    String startDate = userObject.getString("startDate");
                                    String trustee = userObject.getString("trustee");
                                    // trustee is itself a JSON string that Gson decodes into a
                                    // Contact. A parse failure is printed and leaves trustee
                                    // unset, while the three dates are still copied.
                                    if (!TextUtils.isEmpty(trustee)) {
                                        try {
                                            Gson gson = new Gson();
                                            Contact trusteeContact = gson.fromJson(trustee, Contact.class);
                                            if (trusteeContact != null) {
                                                user.trustee = trusteeContact;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    user.createDate = createDate;
                                    user.endDate = endDate;
                                    user.startDate = startDate;
                                }
                                lists.add(user);
                            }
                            // The view gets the full list in one call; if reading the body throws
                            // IOException, the view receives nothing.
                            mView.renderSelectContact(lists);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
