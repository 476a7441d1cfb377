/*
 * Shows one contact card as a RecyclerView list: a base-info row first, then one row per job, then
 * one row per education entry. getItemViewType and getItemCount derive the row layout from the
 * card's jobs and educations lists, treating a null list as empty. onBindViewHolder maps a row
 * position back to an index in the matching list using the same arithmetic. Each row kind has its
 * own layout and holder. Each holder's bind hides optional lines whose text is empty.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactCard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactDetailInfoCardAdapter extends RecyclerView.Adapter {

    /**
     * Source retention only, so lint can check view-type ints at compile time but the annotation
     * is absent at runtime.
     */
    @IntDef({ItemType.ITEM_TYPE_BASE_INFO, ItemType.ITEM_TYPE_JOB, ItemType.ITEM_TYPE_EDU})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        // 基本信息
        public static final int ITEM_TYPE_BASE_INFO = 0;
        // 工作经历
        public static final int ITEM_TYPE_JOB = 1;
        // 教育经历
        public static final int ITEM_TYPE_EDU = 2;
    }

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The card is read on every count, type and bind call, so its lists must not change without
     * notifying the adapter.
     */
    private ContactCard mContactCard;

    public ContactDetailInfoCardAdapter(Context context, ContactCard contactCard){
        super();
        mContext = context;
        mContactCard = contactCard;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemType.ITEM_TYPE_BASE_INFO:
                return new BaseInfoViewHolder(mInflater.inflate(R.layout.item_contact_base_info, parent, false));
            case ItemType.ITEM_TYPE_JOB:
                return new JobViewHolder(mInflater.inflate(R.layout.item_contact_job, parent, false));
            case ItemType.ITEM_TYPE_EDU:
                return new EduViewHolder(mInflater.inflate(R.layout.item_contact_edu, parent, false));
        }
        // Reached only for a view type outside the three constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ItemType.ITEM_TYPE_BASE_INFO:
                // The instanceof check keeps the cast from failing if a holder of another kind
                // arrives for this position.
                if (holder instanceof BaseInfoViewHolder) {
                    ((BaseInfoViewHolder) holder).bind(mContactCard);
                }
                break;
            case ItemType.ITEM_TYPE_JOB:
                // Job rows start right after the base row, so position 1 maps to jobs index 0.
                if (holder instanceof JobViewHolder) {
                    ((JobViewHolder) holder).bind(mContactCard.jobs.get(position - 1));
                }
                break;
            case ItemType.ITEM_TYPE_EDU:
                if (holder instanceof EduViewHolder) {
                    // Skips the base row and every job row. For example, with 2 jobs, position 3
                    // gives index 3 - 1 - 2 = 0, the first education.
                    int index = position - 1 - (mContactCard.jobs == null ? 0 : mContactCard.jobs.size());
                    ((EduViewHolder) holder).bind(mContactCard.educations.get(index));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.ITEM_TYPE_BASE_INFO;
        }
        // Jobs occupy positions 1 through jobs.size(). With a null or empty jobs list, every
        // position after 0 is an education row.
        if (position < (mContactCard.jobs == null ? 0 : mContactCard.jobs.size()) + 1) {
            return ItemType.ITEM_TYPE_JOB;
        } else {
            return ItemType.ITEM_TYPE_EDU;
        }
    }

    @Override
    public int getItemCount() {
        // One base row plus both list sizes. For example, 2 jobs and 3 educations give 6 rows.
        return 1 + (mContactCard.jobs == null ? 0 : mContactCard.jobs.size()) + (mContactCard.educations == null ? 0 : mContactCard.educations.size());
    }

    /**
     * Holder for one work-history row; ButterKnife.bind in the constructor fills its annotated
     * fields.
     */
    static class JobViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_top_position)
        TextView mTvTopPosition;
        @BindView(R.id.ll_top_position)
        LinearLayout mLlTopPosition;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.ll_des)
        LinearLayout mLlDes;
        @BindView(R.id.tv_start_and_end_date)
        TextView mTvStartAndEndDate;
        @BindView(R.id.ll_start_and_end_date)
        LinearLayout mLlStartAndEndDate;


        public JobViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
        }

        public void bind(ContactCard.Jobs job) {
            mTvCompanyName.setText(job.companyName);
            mTvTopPosition.setText(job.job);
            // Visibility is set on both branches because holders are reused. A line hidden for one
            // job must be shown again when the next job has a description.
            if(TextUtils.isEmpty(job.des))
                mLlDes.setVisibility(View.GONE);
            else {
                mLlDes.setVisibility(View.VISIBLE);
                mTvDes.setText(job.des);
            }
            // 时间轴
            if(TextUtils.isEmpty(job.endDate)) {
                // Writes the R.string.now text into the job object itself, so the card keeps it
                // and later binds of this job skip this branch.
                job.endDate = itemView.getContext().getString(R.string.now);
            }
            // Start and end dates are passed as the two arguments of the start_and_end_date_format
            // resource, start first.
            mTvStartAndEndDate.setText(itemView.getContext().getString(R.string.start_and_end_date_format, job.startDate, job.endDate));
        }
    }

    static class EduViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_school_name)
        TextView mTvSchoolName;
        @BindView(R.id.tv_major)
        TextView mTvMajor;
        @BindView(R.id.ll_major)
        LinearLayout mLlMajor;
        @BindView(R.id.tv_lesson)
        TextView mTvLesson;
        @BindView(R.id.ll_lesson)
        LinearLayout mLlLesson;
        @BindView(R.id.tv_start_and_end_date)
        TextView mTvStartAndEndDate;
        @BindView(R.id.ll_start_and_end_date)
        LinearLayout mLlStartAndEndDate;

        public EduViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Follows the job row's pattern. The line showing edu.education and the lesson line hide
         * when their text is empty. An empty end date is replaced in the education object with the
         * R.string.now text before formatting.
         */
        public void bind(ContactCard.Educations edu) {
            mTvSchoolName.setText(edu.schoolName);
            if(TextUtils.isEmpty(edu.education))
                mLlMajor.setVisibility(View.GONE);
            else {
                mLlMajor.setVisibility(View.VISIBLE);
                mTvMajor.setText(edu.education);
            }
            if(TextUtils.isEmpty(edu.lesson))
                mLlLesson.setVisibility(View.GONE);
            else {
                mLlLesson.setVisibility(View.VISIBLE);
                mTvLesson.setText(edu.lesson);
            }
            // 时间轴
            if(TextUtils.isEmpty(edu.endDate)) {
                edu.endDate = itemView.getContext().getString(R.string.now);
            }
            mTvStartAndEndDate.setText(itemView.getContext().getString(R.string.start_and_end_date_format, edu.startDate, edu.endDate));
        }
    }

    static class BaseInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_birthday)
        TextView mTvBirthday;
        @BindView(R.id.ll_birthday)
        LinearLayout mLlBirthday;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.ll_company)
        LinearLayout mLlCompany;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.ll_job)
        LinearLayout mLlJob;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.ll_phone)
        LinearLayout mLlPhone;

        public BaseInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The name is always shown. Birthday, company, profession and phone each toggle their own
         * line, set visible or gone on every bind so that a reused holder reflects this card.
         */
        public void bind(ContactCard contactCard) {
            mTvName.setText(contactCard.fullName);
            // 生日
            if(TextUtils.isEmpty(contactCard.birthday))
                mLlBirthday.setVisibility(View.GONE);
            else {
                mLlBirthday.setVisibility(View.VISIBLE);
                mTvBirthday.setText(contactCard.birthday);
            }
            // 公司名称
            if(TextUtils.isEmpty(contactCard.companyName))
                mLlCompany.setVisibility(View.GONE);
            else {
                mLlCompany.setVisibility(View.VISIBLE);
                mTvCompany.setText(contactCard.companyName);
            }
            // 职业名称
            if(TextUtils.isEmpty(contactCard.profession))
                mLlJob.setVisibility(View.GONE);
            else {
                mLlJob.setVisibility(View.VISIBLE);
                mTvJob.setText(contactCard.profession);
            }
            //手机号
            if(TextUtils.isEmpty(contactCard.mobilePhone) || contactCard.isPrivateMobile)
                mLlPhone.setVisibility(View.GONE);
            else {
                // Reached only when a phone number is present and isPrivateMobile is false, so a
                // number marked private is never shown.
                mLlPhone.setVisibility(View.VISIBLE);
                mTvPhone.setText(contactCard.mobilePhone);
            }
        }
    }
}
