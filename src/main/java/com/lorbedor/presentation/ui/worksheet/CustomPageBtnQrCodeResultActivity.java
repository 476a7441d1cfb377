/*
 * Shows one scanned text result and a single action button. If the text looks like an http or
 * https link, the button opens it in the web view activity; otherwise it copies the text and shows
 * a confirmation. mResult arrives through the bundler injection in initInjector, and the two views
 * through ButterKnife in onCreate.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CustomPageBtnQrCodeResultActivity extends BaseActivityV2 {

    TextView mTvResult;
    TextView mTvAction;

    /**
     * Package-private so that CustomPageBtnQrCodeResultActivityBundler.Parser.into can assign it
     * from the m_result extra.
     */
    String mResult;

    private boolean isUrl;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_page_btn_qrcode_result;
    }

    @Override
    protected void setView() {
        isUrl = PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*",mResult);
        mTvAction.setText(isUrl ? res().getString(R.string.open_link) : res().getString(R.string.copy));
        mTvResult.setText(mResult);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (isUrl) {
                            Bundler.webViewActivity(mResult,null,null).start(CustomPageBtnQrCodeResultActivity.this);
                        }else {
                            AppUtil.copy(mResult);
                            showMsg(R.string.copy_success);
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
