/*
 * Empty-state page that only opens a web page of features when its action text is tapped. It has
 * no presenter and no arguments, and loads no data when it first becomes visible.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class ApkEmptyFragment extends LazyBaseFragment {

    public TextView mTvAction;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_empty;
    }

    @Override
    protected void initInjector() {
        // The bundler defines no keys, so this leaves the fragment unchanged.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mTvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Starts the web view activity with a fixed page address and this
                        // fragment's class, using the fragment's context.
                        Bundler.webViewActivity("https://www.workspace.example/m/features.htm", ApkEmptyFragment.class, null).start(ApkEmptyFragment.this.getContext());
                    }
                });
    }


    /**
     * Nothing to load: the page content comes from the layout alone.
     */
    @Override
    protected void initLazyData() {

    }
}
