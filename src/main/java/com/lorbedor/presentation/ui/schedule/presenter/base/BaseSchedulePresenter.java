/*
 * Supplies schedule presenters with query parameters built from the chosen contacts and from the
 * stored "Set_schedule_category" preference, which holds a "|"-separated list of category tokens.
 * getContactIds and getScheduleCategoryType fall back to the current user's own view when no
 * contact is chosen. getCustomCategoryIds extracts only the tokens other than "1" and "2".
 */
package com.lorbedor.presentation.ui.schedule.presenter.base;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程管理基础数据
 */
public class BaseSchedulePresenter<T extends IBaseView> extends BasePresenter<T> {

    /**
     * Returns a new list on each call. A null or empty contact list yields a single entry, the
     * current user's account id, so the query names at least one id.
     */
    protected List<String> getContactIds(List<Contact> contactList) {
        List<String> contactIds = new ArrayList<>();
        if (contactList == null || contactList.size() == 0) {
            contactIds.add(getCurUserAccountId());
        } else {
            for (Contact item : contactList) {
                contactIds.add(item.contactId);
            }
        }
        return contactIds;
    }

    /**
     * Builds a bit mask: 1 when any contact is chosen, otherwise the OR of the stored tokens.
     * Token "2" sets 4, "1" sets 1, and any other token sets 0x10. For example, "1|abc" gives 1 |
     * 0x10 = 17, and a stored but empty value leaves 0.
     */
    public int getScheduleCategoryType(List<Contact> contactList, List<ScheduleCategoryVM> categoryVMs) {
        int type = 0;
        if (contactList != null && contactList.size() > 0) {
            //选人
            type = 1;
        } else {
            if (!util().preferenceManager().uContains("Set_schedule_category")) {
                // 未设置时默认 1 | 4 | 0x10
                type = 21;
            } else {
                String setValue = util().preferenceManager().uGet("Set_schedule_category", "");
                if (!TextUtils.isEmpty(setValue)) {
                    // split takes a regex, so the pipe must be escaped; unescaped, it would split
                    // between every character.
                    String[] categoryArray = setValue.split("\\|");
                    for (String itemStr : categoryArray) {
                        if ("2".equals(itemStr)) {
                            type = type | 4;
                        } else if ("1".equals(itemStr)) {
                            type = type | 1;
                        } else {
                            type = type | 0x10;
                        }
                    }
                }
            }
        }
        return type;
    }

    /**
     * 返回本地自定义分类tag
     */
    public String getCustomCategoryIds(List<ScheduleCategoryVM> categoryVMs) {

        StringBuilder stringBuilder = new StringBuilder();
        String categoryIds = "";
        // A missing or empty preference returns the empty string, but a preference holding only
        // "1" and/or "2" returns null. Callers therefore see two different values for "no custom
        // category".
        String setValue = util().preferenceManager().uGet("Set_schedule_category", "");
        if (!TextUtils.isEmpty(setValue)) {
            String[] categoryArray = setValue.split("\\|");
            for (String itemStr : categoryArray) {
                // Tokens "1" and "2" are already reflected as bits by getScheduleCategoryType; any
                // other token is kept as a category id.
                if (!itemStr.equals("2") && !itemStr.equals("1")) {
                    stringBuilder.append(itemStr).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                // Drops the trailing comma, so "1|a|b" yields "a,b".
                stringBuilder = stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                categoryIds = stringBuilder.toString();
            } else {
                categoryIds = null;
            }
        }
        return categoryIds;
    }
}
