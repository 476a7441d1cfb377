package com.lorbedor.presentation.ui.chat;

import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Shows the text of a chat message so that any part of it can be selected and copied. mClass and
 * mId name the screen that opened it.
 */
public class ChatTextCopyEditActivity extends BaseActivityV2 {

    EditText mEdit;
    TextView mTvValue;

    Class mClass;
    String mId;
    String copyText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_text_copy_edit;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_select_copy);
        mTvValue.setText(copyText);
        mTvValue.setTextIsSelectable(true);
        mEdit.setText(copyText);
        mEdit.setTextIsSelectable(true);
    }

    @Override
    protected void initData() {
    }
}
