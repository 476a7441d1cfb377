/*
 * Screen for renaming a worksheet row. The old name arrives through the intent and is shown with
 * the cursor at its end and the keyboard open. Pressing save trims the text and accepts it only if
 * it is 1 to 6 characters long; an accepted name is posted as EventEditWorkSheetRowName on
 * MDEventBus and the screen closes. Otherwise a hint is shown and the screen stays open.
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
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;

import in.workarounds.bundler.Bundler;

public class EditWorkSheetRowNameActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject; setView calls length() on it, so the launch intent must carry this
     * extra.
     */
    String mOldName;

    EditText mEtWorkSheetRowName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_row_name;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Changes the theme on the toolbar's own context so the toolbar is styled with
        // ToolBarBlueTheme.
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_worksheet_row_name);
        mEtWorkSheetRowName.setText(mOldName);
        mEtWorkSheetRowName.requestFocus();
        // Puts the caret after the last character, for example at 3 for "abc".
        mEtWorkSheetRowName.setSelection(mOldName.length());
        KeyBoardUtils.showKeyboard(mEtWorkSheetRowName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Removes the icon from the first item of menu_save.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Trim then length check: "  ab " becomes "ab" of length 2 and is accepted; blank
            // input or 7 or more characters is rejected.
            if (mEtWorkSheetRowName.getText().toString().trim().length() > 0 && mEtWorkSheetRowName.getText().toString().trim().length() <= 6) {
                // Listeners receive the trimmed text, not the raw field content.
                MDEventBus.getBus().post(new EventEditWorkSheetRowName(mEtWorkSheetRowName.getText().toString().trim()));
                finishView();
            } else {
                showMsg(R.string.edit_work_row_entityname_tips);
                // Returning true consumes the click so the base handler is not reached after a
                // rejected name.
                return true;
            }
        }
        // Reached after a successful save and for every other menu item.
        return super.onOptionsItemSelected(item);
    }
}
