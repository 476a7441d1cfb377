package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * One result of an API drop-down search: its title, its description when it has one, and a check
 * mark on the result that is the control's current value.
 */
public class SelectApiDropdownResultAdapterItem extends BaseAdapterItem<ApiSearchResultVM> {

    TextView mTvTitle;
    TextView mTvDesc;
    ImageView mIvSelected;

    @Override
    public void setViews() {
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        mIvSelected = (ImageView) mView.findViewById(R.id.iv_selected);
    }

    @Override
    public void bind(List<ApiSearchResultVM> list, ApiSearchResultVM item, int position, boolean isSubItem) {
        ApiSearchResult data = item.getData();
        mTvTitle.setText(data.title);
        mTvDesc.setText(data.desc);
        mTvDesc.setVisibility(TextUtils.isEmpty(data.desc) ? View.GONE : View.VISIBLE);
        mIvSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_api_dropdown_result;
    }
}
