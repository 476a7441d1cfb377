/*
 * Defers data loading until the fragment is visible and its view is created, like LazyBaseFragment
 * but on the no-shadow base.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;

import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;

public abstract class LazyBaseNoShdowFragment extends BaseFragmentNoShdow {

    public boolean isLoadData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreateView is inherited; this only fires after the view is created and before the
        // first load.
        if(isVisibleToUser && isCreateView && !isLoadData){
            initData();
        }
    }



    @Override
    protected void initData() {
        if (getUserVisibleHint()) {
            // The flag is set before initLazyData runs, so the subclass already sees isLoadData
            // true on the first load.
            if (!isLoadData) {
                isLoadData = true;
            }
            initLazyData();
        }
    }

    protected abstract void initLazyData();

    @Override
    public void onAttach(Context context) {
        // Sets the font scale, then attaches with a context wrapped in the chosen locale.
        FontStyleUtils.initFontScale(context);
        super.onAttach(LanguageUtil.setLocal(context));
    }
}
