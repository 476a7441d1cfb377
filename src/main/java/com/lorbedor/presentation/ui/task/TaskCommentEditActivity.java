package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentEditView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Shows a comment's whole text in an editable field, so any part of it can be selected and copied;
 * the menu copies all of it. Changes made here are not saved anywhere.
 */
@RequireBundler
public class TaskCommentEditActivity extends BaseActivityV2 implements ITaskCommentEditView {

    @Arg
    String mContent;

    @Inject
    ITaskCommentEditPresenter mPresenter;

    EditText mEtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_comment_edit;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_text);
        mEtContent = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void initData() {
        mPresenter.setEditable(true);
        mPresenter.initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_comment_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_copy_all) {
            mPresenter.copyAll(mEtContent.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setEditable(boolean isEditable) {
        mEtContent.setFocusable(isEditable);
        mEtContent.setFocusableInTouchMode(isEditable);
        mEtContent.setCursorVisible(isEditable);
    }

    @Override
    public void setData() {
        mEtContent.setText(mContent);
    }
}
