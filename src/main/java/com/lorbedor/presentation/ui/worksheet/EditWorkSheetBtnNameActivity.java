/*
 * Screen for renaming a worksheet button: it shows the current name in a text field and, on save,
 * checks the trimmed text and posts it as an EventEditWorkSheetBtnName on MDEventBus before
 * closing. mOldName comes from the launch intent through Bundler.inject, and ButterKnife.bind
 * assigns the EditText.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class EditWorkSheetBtnNameActivity extends BaseActivityV2 {
    String mOldName;

    EditText mEtWorkSheetBtnName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_btn_name;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        setTitle(R.string.edit_worksheet_btn_name);

        mEtWorkSheetBtnName.setText(mOldName);
        mEtWorkSheetBtnName.requestFocus();
        // Puts the caret after the last character of the old name; mOldName must be non-null here
        // because its length is read.
        mEtWorkSheetBtnName.setSelection(mOldName.length());
        KeyBoardUtils.showKeyboard(mEtWorkSheetBtnName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Clears the icon of the first item, the save action, so it is displayed without one.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Accepts 1 to 6 characters after trimming; e.g. "  Approve " trims to 7 characters
            // and is rejected, as is an all-space name. A rejection shows the tip and returns
            // true, so the item counts as handled and the screen stays open.
            if (mEtWorkSheetBtnName.getText().toString().trim().length() <= 0 || mEtWorkSheetBtnName.getText().toString().trim().length() > 6) {
                showMsg(R.string.edit_work_btn_row_tips);
                return true;
            } else {
                // Listeners receive the trimmed text; the activity then finishes and still falls
                // through to the super call below.
                MDEventBus.getBus().post(new EventEditWorkSheetBtnName(mEtWorkSheetBtnName.getText().toString().trim()));
                finishView();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
