package com.lorbedor.presentation.ui.share;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * The rules of the ambassador (invite and earn) programme, opened from its "use rule" link.
 */
public class AmbassadorRulerActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador_ruler;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.ambassador_rule_title);
        ((android.widget.TextView) findViewById(R.id.tv_ambassador_rule)).setText(R.string.ambassador_rule_content);
    }

    @Override
    protected void initData() {
    }
}
