/*
 * Declares the operations a company-card presenter must offer. They cover loading a company
 * setting by code or id, with or without an existing card, fetching jobs, work locations and a
 * captcha image, joining a company by code or by id, updating a card, and approving or refusing a
 * pending user.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IEditCompanyCardPresenter extends IPresenter {
    void updateCompanyCard(String companyId, String companyName, String name, String phone, String email, String jobName);
    void initDataById(String companyId, CompanySetting companySetting);
    /**
     * Overload of the two-argument form that also receives an existing Company.CompanyCard.
     */
    void initDataById(String companyId, CompanySetting companySetting, Company.CompanyCard data);
    void initDataByCode(String code, CompanySetting companySetting);
    void getCompanyJobs(String code);
    /**
     * Joining by code carries more fields than joining by id, such as the name card, address, mail
     * and remark title.
     */
    void joinCompanyByCode(String code, String companyName, String name, String phone, String email, String job, String postCode, String ranking, String nameCard, String address, String mail, String remark, String remarkTitle);
    void joinCompanyById(String companyId, String companyName, String name, String phone, String email, String job, String postCode,String ranking,String remark);
    void agreeApprovalUser(String companyId, String rowId, String jobName, String workLocationName, String phone, String email, String companyName);
    void refuseApprovalUser(String jobId, String userId);
    void getComanySetting(String companyCode);
    void getComanySettingById(String companyId);
    void getWorkLocations(String companyId, CompanySetting data);
    void getVerifyCodeImage();
}
