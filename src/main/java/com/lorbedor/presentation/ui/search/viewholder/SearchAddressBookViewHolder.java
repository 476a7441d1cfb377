/*
 * RecyclerView row for a contact search result. It inflates the address-book item layout, binds
 * its views with ButterKnife and forwards taps to an ActionListener by layout position. bind fills
 * the avatar, name, profession and company from a Contact. Two helpers turn a company list into
 * display text and into a count of entries that carry a company id.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SearchAddressBookViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView mTvName;
    TextView mTvProfession;
    TextView mTvCompany;
    TextView mTvCompanyCount;
    private final Context mContext;

    public SearchAddressBookViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_addressbook, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Shorthand for the three-argument bind with isSearch true and no keywords.
     */
    public void bind(Contact contact) {
        bind(contact, true, null);
    }

    public void bind(Contact contact, String mKeywords) {
        bind(contact, true, mKeywords);
    }

    public void bind(Contact contact, boolean isSearch, final String mKeywords) {
        // A null contact returns early without clearing the views, so a recycled holder keeps
        // showing the previous contact's data.
        if (contact == null) return;
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        mTvName.setText(contact.fullName);
        mTvName.requestLayout();
        mTvProfession.setText(contact.profession);
        mTvCompany.setText(contact.companyName);
        mTvCompany.requestLayout();
    }

    /**
     * Walks the list until the first entry with a non-empty companyId. Each earlier entry without
     * one appends the friends label plus a space; then the matching company's name is appended and
     * the loop stops. For example, [no id, id with name Acme] gives the label, a space, then Acme.
     * If no entry has an id, the label repeats once per entry. A null or empty list yields null
     * rather than an empty string.
     */
    public String getCompanyText(List<Company> companyList) {
        String str = "";
        if (companyList != null && !companyList.isEmpty()) {
            for (Company company : companyList) {
                if (!TextUtils.isEmpty(company.companyId)) {
                    str += company.getCompanyName();
                    break;
                }
                str += mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName) + " ";
            }
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Counts only entries with a non-empty companyId; a null or empty list gives 0, and [id, no
     * id, id] gives 2.
     */
    public int getCompanyCount(List<Company> companyList) {
        int count = 0;
        if (companyList != null && !companyList.isEmpty()) {
            for (Company company : companyList) {
                if (!TextUtils.isEmpty(company.companyId)) {
                    count++;
                }
            }
        }
        return count;
    }
}
