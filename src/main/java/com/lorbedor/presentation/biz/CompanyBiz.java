/*
 * Picks a company out of a loaded list and maps company status codes to color and string
 * resources. getSuggestCompany calls the object-based lookup, which matches through Company.equals
 * and rejects disabled entries, and it uses "project_mine" as the fallback entry.
 */
package com.lorbedor.presentation.biz;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import java.util.List;

public class CompanyBiz {
    public static Company getEnabledCompany(Company company, List<Company> companies) {
        if (company == null) return null;
        // indexOf compares with Company.equals, so the probe objects built in getSuggestCompany
        // from an id alone can find the real list entry.
        int i = companies.indexOf(company);
        if (i == -1) return null;
        if (!companies.get(i).isEnabled()) return null;
        return companies.get(i);
    }

    /**
     * Returns the first entry whose companyId matches, with no isEnabled check, and returns null
     * for an empty id or when nothing matches.
     */
    public static Company getEnabledCompany(String companyId, List<Company> companies) {
        if (TextUtils.isEmpty(companyId)) return null;
        for (Company company : companies) {
            if (company.companyId.equals(companyId)) {
                return company;
            }
        }
        return null;
    }

    /**
     * Tries a single "project_mine" entry first, then the account company, then the last selected
     * company (each only if enabled), then the first enabled non-mine entry, then the mine entry.
     * Example: for [mine, A disabled, B enabled] with the account on A, A is rejected and the loop
     * returns B at index 2. An empty list returns null.
     */
    public static Company getSuggestCompany(String accountCompanyId, String lastSelectedCompanyId, List<Company> companies) {
        if (isOnlyMineCompany(companies)) return companies.get(0);
        Company c = getEnabledCompany(new Company(accountCompanyId, null), companies);
        if (c != null) return c;
        c = getEnabledCompany(new Company(lastSelectedCompanyId, null), companies);
        if (c != null) return c;

        Company myCompany = new Company("project_mine");
        for (int i = 0; i < companies.size(); i++) {
            c = companies.get(i);
            if (!c.equals(myCompany) && c.isEnabled()) return c;//找到第一个有效的公司
            // This check runs only after entry i was not returned, so reaching the last index
            // means no enabled non-mine company was found.
            if (i == companies.size() - 1) {//如果所有的公司都是无效的，则取我的项目
                return companies.get(companies.indexOf(myCompany));
            }
        }
        return null;
    }

    public static boolean isOnlyMineCompany(List<Company> companyList) {
        return companyList.size() == 1 && "project_mine".equals(companyList.get(0).companyId);
    }

    /**
     * Statuses 0 to 3 share one color and 4 has its own; any other value returns 0, meaning no
     * resource.
     */
    public static int getCompanyStatusColorRes(int status) {
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                return R.color.company_trial_or_using;
            case 4:
                return R.color.company_cancel;
            default:
                return 0;
        }
    }

    /**
     * Statuses 1 and 3 both map to company_free; unknown statuses return 0.
     */
    public static int getCompanyStatusStringRes(int status) {
        switch (status) {
            case 0:
                return R.string.trial;
            case 1:
                return R.string.company_free;
            case 2:
                return R.string.using;
            case 3:
                return R.string.company_free;
            case 4:
                return R.string.cancelled;
            default:
                return 0;
        }
    }
}
