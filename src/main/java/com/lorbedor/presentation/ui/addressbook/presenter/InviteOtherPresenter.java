/*
 * Keeps an ordered, in-memory list of email strings for an invite-others view and calls refresh on
 * the view after every add, remove or replace, so the view redraws from getData.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteOtherView;
import com.lorbedor.presentation.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class InviteOtherPresenter<T extends IInviteOtherView> extends BasePresenter<T> implements IInviteOtherPresenter {

    /**
     * getData hands out this same list, so the view sees changes without copying. add accepts
     * duplicates; callers use checkIfExist to avoid them.
     */
    private final List<String> data = new ArrayList<>();

    @Override
    public void add(String email) {
        data.add(email);
        mView.refresh();
    }

    @Override
    public void remove(String email) {
        data.remove(email);
        mView.refresh();
    }

    /**
     * Keeps the position of the first match: for [a, b, c], replace(b, x) gives [a, x, c].
     */
    @Override
    public void replace(String oldValue, String newValue) {
        int index = data.indexOf(oldValue);
        data.remove(index);
        data.add(index, newValue);
        mView.refresh();
    }

    @Override
    public boolean checkIfExist(String title) {
        return data.contains(title);
    }

    @Override
    public List<String> getData() {
        return data;
    }

    @Override
    public void submit() {
    }
}
