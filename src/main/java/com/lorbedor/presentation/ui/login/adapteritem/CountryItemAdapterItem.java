/*
 * Row holder for one country that inflates item_country_content and shows the name in the language
 * picked at construction, the dialing code with a plus sign, and the initial only for header rows.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

public class CountryItemAdapterItem extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_initial)
    public TextView mTvInitial;
    @BindView(R.id.tv_country_district_number)
    TextView mTvCountryDistrictNumber;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.divider)
    View mDivider;
    private boolean mIsShowEnglish;

    public CountryItemAdapterItem(boolean isShowEnglish, Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_country_content, parent, false));
        // Must follow super, which stores the inflated layout in itemView, and must come before
        // any use of the bound fields.
        ButterKnife.bind(this, this.itemView);
        mIsShowEnglish = isShowEnglish;
    }

    public void bind(CountryCodeVM model, int pos) {
        CountryCode entity = model.getData();
        // mIsShowEnglish is fixed when the holder is built, so every bind of this holder uses the
        // same name column.
        if (mIsShowEnglish) {
            mTvCountryName.setText(entity.en);
        } else {
            mTvCountryName.setText(entity.zh);
        }
        // For example, a code of 86 shows as +86.
        mTvCountryDistrictNumber.setText("+" + entity.code);
        // CountryListAdapter passes its view type here, so 0 means a header row, which shows the
        // initial. Other rows clear the initial so a reused view drops its old letter.
        if (0 == pos) {
            mTvInitial.setText(model.getFirstLetter());
        } else {
            mTvInitial.setText("");
        }
    }
}
