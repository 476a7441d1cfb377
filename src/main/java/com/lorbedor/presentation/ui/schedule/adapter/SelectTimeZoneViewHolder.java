/*
 * Fills in one time zone row: local hour and minute, the GMT offset in parentheses, names in the
 * chosen language and a check mark. bind stores the search flag first because the name helpers
 * pass it to TimeZoneUtils.getCity. The language setting decides which helper runs. Setting 0
 * follows the system locale's country code.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.presentation.util.calendar.TimeZoneUtils;

public class SelectTimeZoneViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_country_name)
    TextView mTvCountryName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    private boolean mIsSearch;

    public SelectTimeZoneViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflated with a null root, so the root's layout_ attributes are not applied. The click
        // listener goes to the base holder.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time_zone, null), onRecyclerItemClickListener, null);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LocalTimeZone localTimeZone, boolean isSearch) {
        // Must be stored before the name helpers run, because each one reads it.
        mIsSearch = isSearch;
        mTvTime.setText(localTimeZone.hourMinute);
        // Wraps whatever GMTOffset holds in parentheses.
        mTvShortName.setText("(" + localTimeZone.GMTOffset + ")");
        // With setting 0, country CN selects simplified names, TW selects complex names and
        // anything else selects English. Settings 1, 2 and 3 map directly. Any other value sets no
        // name fields, so a recycled row keeps the names from its previous bind.
        switch (LanguageUtil.getSetLanguageType()) {
            case 0:
                String countryCode = LanguageUtil.getSystemLocale().getCountry();
                switch (countryCode) {
                    case "CN":
                        setSimplifiedName(localTimeZone);
                        break;
                    case "TW":
                        setComplexName(localTimeZone);
                        break;
                    default:
                        setEnglishName(localTimeZone);
                }
                break;
            case 3:
                setEnglishName(localTimeZone);
                break;
            case 1:
                setSimplifiedName(localTimeZone);
                break;
            case 2:
                setComplexName(localTimeZone);
                break;
        }
        // Outside search the mark follows mIsSelected alone. In search it also needs isSubSelected
        // to be false.
        if (!mIsSearch) {
            mIvSelected.setVisibility(localTimeZone.mIsSelected ? View.VISIBLE : View.GONE);
        } else {
            mIvSelected.setVisibility(localTimeZone.mIsSelected && !localTimeZone.isSubSelected ?  View.VISIBLE : View.GONE);
        }
    }

    /**
     * The 3 passed to getCity matches the English case of the setting switch, just as 2 and 1
     * below match the complex and simplified cases.
     */
    private void setEnglishName(LocalTimeZone localTimeZone) {
        mTvName.setText(localTimeZone.enName);
        mTvCountry.setText(localTimeZone.countyEn);
        mTvCountryName.setText(TimeZoneUtils.getCity(localTimeZone, 3, mIsSearch));
    }

    private void setComplexName(LocalTimeZone localTimeZone) {
        mTvName.setText(localTimeZone.hantName);
        mTvCountry.setText(localTimeZone.countyHant);
        mTvCountryName.setText(TimeZoneUtils.getCity(localTimeZone, 2, mIsSearch));
    }

    private void setSimplifiedName(LocalTimeZone localTimeZone) {
        mTvName.setText(localTimeZone.hansName);
        mTvCountry.setText(localTimeZone.countyHans);
        mTvCountryName.setText(TimeZoneUtils.getCity(localTimeZone, 1, mIsSearch));
    }
}
