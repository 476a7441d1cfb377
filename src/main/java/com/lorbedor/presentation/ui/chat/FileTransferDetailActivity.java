/*
 * Shows a detail page for the file transfer feature with two actions: open the file transfer chat,
 * or open its chat history. It has no presenter, no injection and no data loading. Both actions
 * build the same Session by hand and pass it to the chat screens through Bundler.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class FileTransferDetailActivity extends BaseActivityV2 implements IBaseView {

    /**
     * Assigned by FileTransferDetailActivity$$ViewBinder.
     */
    Button mBtnTransform;
    TextView mTvHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_transfer_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen, so the base class receives null.
        return null;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Integer getBackgroundColor() {
        // Gives the page a gray background in place of the base class default.
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        setTitle(R.string.feature_detail);
        RxViewUtil.clicks(mBtnTransform)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The history handler below builds an identical session, so the id, type
                        // and name must be changed in both places together.
                        Session session = new Session();
                        session.id = "file-transfer";
                        session.type = 1;
                        session.name = util().res().getString(R.string.file_transfer);
                        // CLEAR_TOP together with SINGLE_TOP reuses a chat activity already in the
                        // task, closing the screens above it and handing it this intent instead of
                        // creating a second copy.
                        startActivity(Bundler.chatActivity(session)
                                .intent(FileTransferDetailActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }
                });
        RxViewUtil.clicks(mTvHistory)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Session session = new Session();
                        session.id = "file-transfer";
                        session.type = 1;
                        session.name = util().res().getString(R.string.file_transfer);
                        // History is opened with a plain start, so it is stacked on top of this
                        // page.
                        Bundler.chatHistoryActivity(session)
                                .start(FileTransferDetailActivity.this);
                    }
                });


    }
}
