package com.lorbedor.presentation.ui.addressbook.ipresenter;

import java.util.List;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteOtherPresenter extends IPresenter {

    void add(String email);

    void remove(String email);

    void replace(String oldValue, String newValue);

    boolean checkIfExist(String title);

    List<String> getData();

    void submit();
}
