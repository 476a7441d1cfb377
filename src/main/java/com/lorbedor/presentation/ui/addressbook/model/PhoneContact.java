/*
 * Adapts a phone contact to the shared list-item interface, with the name as title, the phone
 * number as subtitle and the upper-cased initial of the name as section prefix.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.IBaseListItem;

public class PhoneContact implements IBaseListItem {

    public long contactId;
    public long photoId;
    public String name;
    public String phoneNum;
    public boolean isChecked;        //初始状态为false



    /**
     * Calls toUpperCase on the PinYinUtil result, which must therefore be non-null.
     */
    @Override
    public String getPrefix() {
        return PinYinUtil.getInitial(this.name).toUpperCase();
    }

    @Override
    public String getImage() {
        return null;
    }

    public String getPinyin() {
        return PinYinUtil.getPingYin(this.name);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubTitle() {
        return phoneNum;
    }
}
