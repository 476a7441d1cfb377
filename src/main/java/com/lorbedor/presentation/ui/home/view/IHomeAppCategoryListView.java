package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

public interface IHomeAppCategoryListView extends IBaseView {
    void hideRefresh();
    void renderCategories(ArrayList<AppCategory> list);
}
