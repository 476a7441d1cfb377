/*
 * Renders one pending schedule invitation as a card and forwards the user's accept or refuse
 * choice to a callback supplied by the owner. The ViewBinder fills the view fields. setViews then
 * attaches two shared click listeners once, and bind fills the card for each item. bind also
 * stores the adapter position in the tag of each action button, and the listeners read it back to
 * tell the callback which row was tapped. A time conflict turns the time line into a link to a
 * schedule list covering the same date range. The response state chooses between the two action
 * buttons and a single status button. The divider is hidden on the last row.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class ScheduleUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {
    @BindView(R.id.tv_frag_schedule_unconfirm_name)
    TextView name;
    @BindView(R.id.tv_frag_schedule_unconfirm_title)
    TextView title;
    @BindView(R.id.tv_frag_schedule_unconfirm_time)
    TextView time;
    @BindView(R.id.tv_frag_schedule_unconfirm_address)
    TextView address;
    @BindView(R.id.tv_frag_schedule_unconfirm_founder)
    TextView founder;
    @BindView(R.id.tv_frag_schedule_unconfirm_confirm)
    TextView confirm;
    @BindView(R.id.tv_frag_schedule_unconfirm_unconfirm)
    TextView unconfirm;
    @BindView(R.id.tv_frag_schedule_unconfirm_description)
    TextView description;
    @BindView(R.id.tv_frag_schedule_unconfirm_create_datetime)
    TextView createDatetime;

    @BindView(R.id.btn_frag_schedule_unconfirm_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_frag_schedule_unconfirm_confirm)
    Button btnConfirm;

    @BindView(R.id.btn_frag_schedule_refused)
    Button mBtnRefused;

    ///日程详情
    @BindView(R.id.ll_frag_schedule_unconfirmed_des)
    View mDesView;
    @BindView(R.id.ll_frag_schedule_unconfirmed_address)
    View mAddressView;

    @BindView(R.id.view_divider)
    View mDivider;
    /**
     * Owner-supplied receiver of accept and refuse taps; it may be null, and then the taps are
     * ignored.
     */
    private ScheduleUnconfirmedHandleCallback mUnconfirmedHandleCallback;

    /**
     * The callback is the only constructor argument, so each adapter item instance is tied to one
     * owner.
     */
    public ScheduleUnconfirmedAdapterItem(ScheduleUnconfirmedHandleCallback unconfirmedHandleCallback) {
        mUnconfirmedHandleCallback = unconfirmedHandleCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_unconfirm;
    }

    /**
     * The listeners are attached once per view and hold no row data, so a recycled button reports
     * whichever position was last written into its tag.
     */
    @Override
    public void setViews() {
        btnConfirm.setOnClickListener(mConfirmClickListener);
        btnRefuse.setOnClickListener(mRefuseClickListener);
    }

    @Override
    public void bind(List<ScheduleDetailVM> scheduleDetailVMList, ScheduleDetailVM scheduleDetailVM, int position, boolean selected) {
        // Null items or items without data skip all content updates and keep the recycled card's
        // old text. The divider logic below still runs for them.
        if (scheduleDetailVM != null && scheduleDetailVM.getData() != null) {
            final ScheduleDetail schedule = scheduleDetailVM.getData();
            String template = getString(R.string.schedule_unconfirmed_invite_title);
            // The number of literal characters between the two placeholders. For a template such
            // as "%1$s invited you: %2$s", "%1$s" is at 0 and "%2$s" at 17, so length is 17 - 0 -
            // 4 = 13.
            int length = template.indexOf("%2$s") - template.indexOf("%1$s") - 4;
            SpannableString spannableString = new SpannableString(String.format(template, schedule.createAccount.fullName, schedule.name));
            // The first span starts at 0, so this relies on "%1$s" being the first thing in the
            // template. Continuing the example with creator "Ann", characters 0 to 3 are colored.
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.blue_lorbedor)), 0, schedule.createAccount.fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The schedule name starts after the creator name and the literal gap. With "Ann" (3),
            // a gap of 13 and name "Sync" (4), the span covers 16 to 20 of "Ann invited you:
            // Sync".
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.blue_lorbedor)), schedule.createAccount.fullName.length() + length, schedule.createAccount.fullName.length()
                    + length + schedule.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(spannableString);
            title.setText(schedule.name);
            String timeTxt = ScheduleBiz.getTimeDisplayText(schedule.beginDate, schedule.endDate, schedule.isAllDay);
            // A conflicting schedule shows the time text, a tab, the conflict label and ">" in the
            // refuse color. The time line opens the schedule list for the same begin and end
            // dates.
            if (schedule.isConflict) {
                time.setText(timeTxt + "\t" + getString(R.string.schedule_time_conflict) + ">");
                time.setTextColor(getColor(R.color.schedule_unconfirm_refuse));
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is launched with the same begin and end dates as this
                        // invitation, so it covers the conflicting time span.
                        Bundler.scheduleListActivity(1, ScheduleUnconfirmedActivity.class, null)
                                .startDate(schedule.beginDate)
                                .endDate(schedule.endDate)
                                .start(mView.getContext());
                    }
                });
            } else {
                time.setText(timeTxt);
                time.setTextColor(getColor(R.color.text_main));
                // a recycled view may still carry the conflict click handler
                time.setOnClickListener(null);
            }

            // The whole address row is hidden when the address is null or empty, not just its
            // text, so no empty label is left behind.
            if (!TextUtils.isEmpty(schedule.address)) {
                mAddressView.setVisibility(View.VISIBLE);
                address.setText(schedule.address);
            } else {
                mAddressView.setVisibility(View.GONE);
            }

            founder.setText(schedule.createAccount.fullName);
            // Members are split by confirmStatus: 0 is unconfirmed, 1 is confirmed, and any other
            // status is left out. Each name is followed by one space. When members is null, both
            // texts are cleared.
            if (schedule.members != null) {
                StringBuilder confirmNames = new StringBuilder();
                StringBuilder unconfirmNames = new StringBuilder();
                for (ScheduleUser user : schedule.members) {
                    switch (user.confirmStatus) {
                        case 0:
                            unconfirmNames.append(user.getName()).append(" ");
                            break;
                        case 1:
                            confirmNames.append(user.getName()).append(" ");
                            break;
                    }
                }
                confirm.setText(confirmNames.toString());
                unconfirm.setText(unconfirmNames.toString());
            } else {
                confirm.setText("");
                unconfirm.setText("");
            }

            // The description row follows the same rule as the address row: it is shown only when
            // the text is non-empty.
            if (!TextUtils.isEmpty(schedule.description)) {
                mDesView.setVisibility(View.VISIBLE);
                description.setText(schedule.description);
            } else {
                mDesView.setVisibility(View.GONE);
            }
            // The server creation time is reformatted as "yyyy-MM-dd HH:mm" by DateUtil.
            String date = DateUtil.getDateStrFromAPI(schedule.createTime, "yyyy-MM-dd HH:mm");
            createDatetime.setText(date);
            // Refused is checked before accepted, so an item flagged both ways shows the
            // not-joining label. Either answered state hides both action buttons behind one status
            // button.
            if (scheduleDetailVM.isRefused()) {
                btnConfirm.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                mBtnRefused.setVisibility(View.VISIBLE);
                mBtnRefused.setText(R.string.schedule_no_join);
            } else if (scheduleDetailVM.isAccepted()) {
                btnConfirm.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                mBtnRefused.setVisibility(View.VISIBLE);
                mBtnRefused.setText(R.string.schedule_join);
            } else {
                mBtnRefused.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
                btnConfirm.setTag(position);
                btnRefuse.setTag(position);
            }
        }
        // The divider shows on every row but the last. With three items, rows 0 and 1 show it and
        // row 2 hides it; a null list always hides it.
        if (scheduleDetailVMList != null && position < scheduleDetailVMList.size() - 1) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the callback only when it exists and the tag is non-empty. The tag holds the Integer
     * position from bind and is read back through its text.
     */
    View.OnClickListener mConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mUnconfirmedHandleCallback != null && view.getTag() != null && !TextUtils.isEmpty(view.getTag().toString())) {
                int position = Integer.valueOf(view.getTag().toString());
                mUnconfirmedHandleCallback.onConfirm(position);
            }
        }
    };

    /**
     * Mirrors the confirm listener but calls onRefuse with the same tag-derived position.
     */
    View.OnClickListener mRefuseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mUnconfirmedHandleCallback != null && view.getTag() != null && !TextUtils.isEmpty(view.getTag().toString())) {
                int position = Integer.valueOf(view.getTag().toString());
                mUnconfirmedHandleCallback.onRefuse(position);
            }
        }
    };

    /**
     * Both methods receive the adapter position taken from the tapped button's tag, not the
     * schedule itself, so the owner must look the item up in its own list.
     */
    public interface ScheduleUnconfirmedHandleCallback {
        void onRefuse(int pos);

        void onConfirm(int pos);
    }
}
