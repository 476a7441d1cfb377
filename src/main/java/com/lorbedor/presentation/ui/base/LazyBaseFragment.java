/*
 * Defers a fragment's data loading until it is both visible to the user and its view exists, which
 * suits pages that are created before they are shown.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;

import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;

public abstract class LazyBaseFragment extends BaseFragmentV2 {
    /**
     * 是否已加载过数据
     */
    public boolean isLoadData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreateView is inherited; the hint can arrive before the view exists, and initData then
        // handles that later case.
        if(isVisibleToUser && isCreateView && !isLoadData){
            this.initData();
        }
    }

    @Override
    protected void initData() {
        // Runs initLazyData whenever visible; isLoadData only stops repeat calls coming from
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            initLazyData();
            if (!isLoadData) {
                isLoadData = true;
            }
        }
    }

    protected abstract void initLazyData();

    @Override
    public void onAttach(Context context) {
        // Applies the font scale before attaching with a context wrapped in the chosen locale.
        FontStyleUtils.initFontScale(context);
        super.onAttach(LanguageUtil.setLocal(context));
    }
}
