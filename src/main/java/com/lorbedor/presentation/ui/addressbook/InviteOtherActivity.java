/*
 * Runs the screen where the user builds a list of phone numbers or email addresses to invite,
 * edits or deletes entries, and submits the list. The list lives in the presenter: the adapter is
 * built over mPresenter.getData(), and add, replace, remove and submit all go through mPresenter.
 * refresh() redraws the whole list from that data. setView reads mPresenter, so it relies on
 * initInjector having filled the field first. Tapping an existing row opens a bottom sheet with
 * edit and delete; tapping the add row opens an empty input dialog. The finish menu item submits.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.adapter.InviteOtherAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteOtherView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.OnRecyclerItemClickListener;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class InviteOtherActivity extends BaseActivityV2 implements IInviteOtherView {

    @Inject
    IInviteOtherPresenter mPresenter;

    /**
     * Package-private and not assigned here, because InviteOtherActivity$$ViewBinder writes it
     * from R.id.recycler_view.
     */
    RecyclerView mRecyclerView;

    private InviteOtherAdapter mAdapter;

    @Override
    protected void initInjector() {
        // Fills mPresenter. The Bundler call that follows reads no extras, since
        // InviteOtherActivityBundler defines none.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.invite_other);
        // The adapter is given the presenter's data, and the bottom sheet later looks up entries
        // in that same list by row position.
        mAdapter = new InviteOtherAdapter(this, mPresenter.getData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                int type = mAdapter.getItemViewType(viewHolder.getLayoutPosition());
                // 0: existing entry, 1: "add" row
                switch (type) {
                    case 0:
                        showBottomSheet(viewHolder);
                        break;

                    case 1:
                        showInputDialog();
                        break;
                }
            }
        });
    }

    @Override
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInputDialog() {
        // autoDismiss(false) keeps the dialog open after a rejected entry so the user can correct
        // it. The dialog closes only through the explicit dismiss after a successful add.
        new DialogBuilder(this)
                .input(getString(R.string.input_phone_or_email), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        final String phoneOrEmail = input.toString();
                        // Input is accepted if it passes either check, so it is rejected only when
                        // it is neither an email address nor a phone number.
                        if (!StringUtil.isEmail(phoneOrEmail) && !StringUtil.isPhoneNumber(phoneOrEmail)) {
                            util().toastor()
                                    .showToast(R.string.error_invalid_email_or_phone);
                            return;
                        }
                        // Duplicates are refused before anything changes, which keeps each phone
                        // number or email address in the list once.
                        if (mPresenter.checkIfExist(phoneOrEmail)) {
                            util().toastor()
                                    .showToast(getString(R.string.phone_or_email_exit));
                            return;
                        }
                        // Add first, then dismiss. If an earlier check returns, the dialog and its
                        // text stay in place.
                        mPresenter.add(phoneOrEmail);
                        dialog.dismiss();
                    }
                })
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showEditDialog(String old) {
        // The dialog opens pre-filled with the current value. It uses the same validation and
        // duplicate checks as the add dialog, then swaps old for the new value in place.
        new DialogBuilder(this)
                .input(getString(R.string.input_phone_or_email), old, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        final String phoneOrEmail = input.toString();
                        if (!StringUtil.isEmail(phoneOrEmail) && !StringUtil.isPhoneNumber(phoneOrEmail)) {
                            util().toastor()
                                    .showToast(R.string.error_invalid_email_or_phone);
                            return;
                        }
                        if (mPresenter.checkIfExist(phoneOrEmail)) {
                            util().toastor()
                                    .showToast(getString(R.string.phone_or_email_exit));
                            return;
                        }
                        mPresenter.replace(old, phoneOrEmail);
                        dialog.dismiss();
                    }
                })
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showBottomSheet(RecyclerView.ViewHolder viewHolder) {
        new BottomSheet.Builder(this)
                .sheet(R.menu.menu_sheet_invite_other)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_sheet_delete:
                                // The row position is read when the menu item is chosen, not when
                                // the sheet opened. The entry at that position in the presenter's
                                // list is then removed by value.
                                mPresenter.remove(mPresenter.getData().get(viewHolder.getLayoutPosition()));
                                break;

                            case R.id.menu_sheet_edit:
                                // Editing chains into a second dialog. The old value passed here
                                // is what replace later looks for.
                                showEditDialog(mPresenter.getData().get(viewHolder.getLayoutPosition()));
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the finish item submits. Every item still reaches the superclass handler.
        if (item.getItemId() == R.id.menu_finish)
            mPresenter.submit();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
