/*
 * Screen for editing a description: a worksheet's when pageType is 0 or a custom page's when it is
 * 1, which picks the title and hint. It fills the EditText with mOldDesc, moves the caret to the
 * end and opens the keyboard. On save it posts the trimmed text as an EventEditWorkSheetDesc on
 * MDEventBus and closes. Unlike the button-name screen, any length including empty is accepted.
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
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;

import in.workarounds.bundler.Bundler;

public class EditWorkSheetDescActivity extends BaseActivityV2 {

    String mOldDesc;

    int pageType;  //0 -工作表 1-自定义页面

    EditText mEtWorkSheetDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_desc;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Any other pageType value sets neither title nor hint here.
        switch (pageType) {
            case 0:
                setTitle(R.string.edit_worksheet_desc);
                mEtWorkSheetDesc.setHint(R.string.work_sheet_desc);
                break;
            case 1:
                setTitle(R.string.edit_custom_page_desc);
                mEtWorkSheetDesc.setHint(R.string.custom_page_desc);
                break;
        }
        mEtWorkSheetDesc.setText(mOldDesc);
        mEtWorkSheetDesc.requestFocus();
        // The caret goes after the last character; a null text gives position 0.
        mEtWorkSheetDesc.setSelection(mEtWorkSheetDesc.getText() != null ? mEtWorkSheetDesc.getText().length() : 0);

        // The keyboard request runs 100 ms later on the field's message queue instead of right
        // away.
        mEtWorkSheetDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtWorkSheetDesc);
            }
        }, 100);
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
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // No validation: an all-space description is posted as an empty string.
            MDEventBus.getBus().post(new EventEditWorkSheetDesc(mEtWorkSheetDesc.getText().toString().trim()));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
