/*
 * Header row that shows a HeaderListItem's title and hides the divider above it for the first row.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class CountryHeaderAdapterItem extends BaseAdapterItem<HeaderListItem> {

    @BindView(R.id.tv_country_header_prefix)
    TextView mTvCountryHeaderPrefix;

    @BindView(R.id.top_divider)
    View mTopDivider;

    @BindView(R.id.bottom_divider)
    View mBottomDivider;

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<HeaderListItem> models, HeaderListItem model, int pos, boolean isSelect) {
        // A null model leaves the previous title in place, which matters when the view is reused.
        if (model != null) {
            mTvCountryHeaderPrefix.setText(model.getTitle());
        }
        // Only the top divider changes with position, and the bottom divider keeps whatever
        // visibility the layout gives it.
        if (pos == 0) {
            mTopDivider.setVisibility(View.GONE);
        } else {
            mTopDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_country_header;
    }
}
