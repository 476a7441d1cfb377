package com.lorbedor.presentation.ui.chat;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * The files shared in one chat session: hosts a ChatFileFragment for mSessionId.
 */
public class ChatFileActivity extends BaseActivityV2 {

    String mSessionId;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_file);
        if (getSupportFragmentManager().findFragmentById(R.id.common_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.common_container, Bundler.chatFileFragment(mSessionId).create())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
