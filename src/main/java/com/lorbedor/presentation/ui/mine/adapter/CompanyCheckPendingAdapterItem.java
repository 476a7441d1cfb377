/*
 * Fills one row of an approval list from the GetApprovalUser wrapped in a GetApprovalUserVM. Name,
 * department, job, avatar, email and phone are written on every bind. The status then chooses
 * which badge, button text and modifier line appear. Taps on the action button report this row's
 * position to the listener. The row compares its formatted creation date with the one before it in
 * the list, so each run of rows with the same date string shows the date label only on its first
 * row.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class CompanyCheckPendingAdapterItem extends BaseAdapterItem<GetApprovalUserVM> {

    RoundedImageView mIvUserAvatar;
    TextView mTvUserName;
    TextView mTvCheckStatus;
    TextView mTvActionUser;
    TextView mTvBranch;
    TextView mTvProfession;
    TextView mTvEmail;
    TextView mTvPhoneNum;
    TextView mTvActionBtn;
    CardView mCardContainer;
    TextView mTvCreateTime;

    /**
     * Checked at click time, so it can be set after binding; while it is null, taps do nothing.
     */
    private OnActionApprovalListener mOnActionApprovalListener;

    @Override
    public int getLayoutResId() {
        return R.layout.item_company_check_pending;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GetApprovalUserVM> getApprovalUserVMs, GetApprovalUserVM getApprovalUserVMS, final int positiion, boolean payloads) {
        // The VM's data is dereferenced at once, so it must not be null.
        GetApprovalUser getApprovalUser = getApprovalUserVMS.getData();

        // An empty name clears the text rather than leaving the previous row's name on a recycled
        // view.
        if (!TextUtils.isEmpty(getApprovalUser.full_name)) {
            mTvUserName.setText(getApprovalUser.full_name);
        } else {
            mTvUserName.setText("");
        }

        // An empty department hides the line entirely, while an empty name only blanks its text.
        if (!TextUtils.isEmpty(getApprovalUser.department_name)) {
            mTvBranch.setVisibility(View.VISIBLE);
            mTvBranch.setText(getApprovalUser.department_name);
        } else {
            mTvBranch.setText("");
            mTvBranch.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getApprovalUser.job_name)) {
            mTvProfession.setText(getApprovalUser.job_name);
            mTvProfession.setVisibility(View.VISIBLE);
        } else {
            mTvProfession.setText("");
            mTvProfession.setVisibility(View.GONE);
        }
        // The avatar is loaded with the row view's context.
        ImageLoader.displayAvatar(mView.getContext(), getApprovalUser.avatar, mIvUserAvatar);

        // Null email or phone becomes an empty string inside the formatted label, so the label
        // text still appears.
        mTvEmail.setText(ResUtil.getStringRes(R.string.email, getApprovalUser.email == null ? "" : getApprovalUser.email));
        mTvPhoneNum.setText(ResUtil.getStringRes(R.string.phone_num, getApprovalUser.mobile_phone == null ? "" : getApprovalUser.mobile_phone));
        // The refused state shows the refuse badge, offers re-approval and shows who last modified
        // the record through the action_user format.
        if (getApprovalUser.status == 2) { //拒绝的客户
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvActionBtn.setVisibility(View.VISIBLE);
            mTvCheckStatus.setText(ResUtil.getStringRes(R.string.schedule_refuse));
            mTvCheckStatus.setBackground(ResUtil.getDrawableRes(R.drawable.shape_refuse_company_pending));
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_re_approve));
            mTvActionUser.setVisibility(View.VISIBLE);
            // When the modifier is missing or has an empty name, the text is cleared.
            if (getApprovalUser.last_modify_user != null) {
                if (!TextUtils.isEmpty(getApprovalUser.last_modify_user.fullName)) {
                    mTvActionUser.setText(ResUtil.getStringRes(R.string.action_user, getApprovalUser.last_modify_user.fullName));
                } else {
                    mTvActionUser.setText("");
                }
            } else {
                mTvActionUser.setText("");
            }
        } else if (getApprovalUser.status == 3) { //待审批的状态
            mTvCheckStatus.setVisibility(View.GONE);
            mTvActionBtn.setVisibility(View.VISIBLE);
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_approve));
            mTvActionUser.setVisibility(View.GONE);
        } else if (getApprovalUser.status == 5) {//接受的状态
            mTvCheckStatus.setVisibility(View.VISIBLE);
            mTvActionBtn.setVisibility(View.GONE);
            mTvCheckStatus.setText(ResUtil.getStringRes(R.string.company_user_accept));
            mTvCheckStatus.setBackground(ResUtil.getDrawableRes(R.drawable.shape_accept_company_pending));
            // The button text is set even though the button is hidden in this state.
            mTvActionBtn.setText(ResUtil.getStringRes(R.string.company_re_approve));
            mTvActionUser.setVisibility(View.VISIBLE);
            if (getApprovalUser.last_modify_user != null) {
                if (!TextUtils.isEmpty(getApprovalUser.last_modify_user.fullName)) {
                    mTvActionUser.setText(getApprovalUser.last_modify_user.fullName);
                } else {
                    mTvActionUser.setText("");
                }
            } else {
                mTvActionUser.setText("");
            }

        }
        // A new subscription is made on each bind. It reports the position this bind received, not
        // the row's position at click time.
        RxViewUtil.clicks(mTvActionBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionApprovalListener != null) {
                    mOnActionApprovalListener.onApprove(positiion);
                }
            }
        });

        // create_time is parsed with the pattern yyyy-MM-dd HH:mm, and DateUtil then turns it into
        // the label string.
        mTvCreateTime.setText(DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(getApprovalUser.create_time, "yyyy-MM-dd HH:mm")));
        // The first row always shows its date. A later row compares its string with the previous
        // row's string: if rows 4 and 5 both format to the same text, row 5 hides its label.
        if (positiion == 0) {
            mTvCreateTime.setVisibility(View.VISIBLE);
        } else {
            String rePeatString = DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(getApprovalUser.create_time, "yyyy-MM-dd HH:mm"));
            // The whole list is needed here, and the previous item's data must not be null.
            String preString = DateUtil.getCheckPendingDate(mTvCreateTime.getContext(), DateUtil.getDate(getApprovalUserVMs.get(positiion - 1).getData().create_time, "yyyy-MM-dd HH:mm"));
            if (rePeatString.equals(preString)) {
                mTvCreateTime.setVisibility(View.GONE);
            } else {
                mTvCreateTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the position of the row whose action button was tapped.
     */
    public interface OnActionApprovalListener {
        void onApprove(int per);
    }

    public void setOnActionApprovalListener(OnActionApprovalListener onActionApprovalListener) {
        mOnActionApprovalListener = onActionApprovalListener;
    }
}
