/*
 * Shows one Company row with its name, an optional due notice and an optional contact-count
 * notice. Both notice flags come from the constructor and stay fixed for the holder's life. Each
 * bind call sets the name in the local web language and subscribes a click that reports layout
 * position and company. It then decides the two notices. The contact notice needs mShowUpdate and
 * a contact count above 1000, plus a usable timestamp. Its text combines the count with the
 * timestamp, which is formatted from seconds to a date string and then passed through TaskBiz.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.dalteza.utils.DateUtil;

import java.util.Date;

import rx.functions.Action1;

public class CompanyViewHolder extends RecyclerView.ViewHolder {
    TextView mTvCompanyName;
    TextView mTvDueTips;
    TextView mTvContactTips;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    private Context mContext;
    private boolean isShowDueTip;
    private final boolean mShowUpdate;

    public CompanyViewHolder(View itemView, boolean isShowDueTip,boolean showUpdate) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        this.isShowDueTip = isShowDueTip;
        mShowUpdate = showUpdate;
    }

    public void bind(final Company company) {
        // The due notice shows only when enabled for this holder and the company is not enabled;
        // either condition false hides it.
        if (isShowDueTip && !company.isEnabled()) {
            mTvDueTips.setVisibility(View.VISIBLE);
        } else {
            mTvDueTips.setVisibility(View.GONE);
        }
        mTvCompanyName.setText(company.getCompanyNameByLang(LanguageUtil.getLocalWebLang()));
        mTvCompanyName.requestLayout();
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnCompanyItemClickListener != null) {
                    mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                }
            }
        });

        // The threshold is strict: a count of exactly 1000 hides the notice, and 1001 shows it.
        // The timestamp check below can still hide it.
        mTvContactTips.setVisibility(mShowUpdate && company.getContactSize() > 1000? View.VISIBLE : View.GONE);
        if (mShowUpdate && company.getContactSize() > 1000) {
            try {
                // An empty or "0" timestamp hides the tip, so no earlier text is left on show.
                if (!TextUtils.isEmpty(company.getTimestamp()) && !"0".equals(company.getTimestamp())) {
                    // timestamp is in seconds
                    Date date = new Date(Long.parseLong(company.getTimestamp()) * 1000);
                    // The date is first written in this pattern, then handed to TaskBiz with the
                    // same pattern string, so both calls must agree on it.
                    String dateStr = DateUtil.getStr(date, "yyyy-MM-dd HH:mm:ss");
                    String timestamp = TaskBiz.formatTaskActualTime(dateStr, "yyyy-MM-dd HH:mm:ss");
                    String sizeTips = ResUtil.getStringRes(R.string.size_of_company_tips, company.getContactSize(), timestamp);
                    mTvContactTips.setText(sizeTips);
                } else {
                    mTvContactTips.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void showDivider(boolean b) {

    }
}
