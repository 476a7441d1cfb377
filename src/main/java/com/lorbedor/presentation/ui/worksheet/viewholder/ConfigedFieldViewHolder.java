/*
 * Renders one worksheet template control as a preview row, choosing an icon, sample hint, unit
 * text and extra widgets from the control's numeric type. The constructor binds the annotated
 * views through ButterKnife, finds the remaining optional views by id, and sends clicks on the
 * root layout to ItemClickListener.onTypeClicked with the adapter position. bind is called for
 * each position. It sets the title through setControlName, tints the background, then switches on
 * mType. Date-range types go through setTimeRange, which uses getTimeStr to format both ends.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class ConfigedFieldViewHolder extends RecyclerView.ViewHolder {
    public DrawableBoundsTextView mTvTime1;
    public DrawableBoundsTextView mTvTime2;

    public ImageView mImageFilter;
    public ConstraintLayout mClRoot;
    ImageView mImageIcon;
    ImageView mIvBackground;
    RelativeLayout mRlContent;
    TextView mTvTitle;
    ImageView mIvAttribute;
    /**
     * These views, like the two time views, are found with findViewById instead of the binder, so
     * each is null when the inflated layout lacks its id, and any switch case that uses a missing
     * one throws NullPointerException.
     */
    TextView mTvUnit;
    TextView mTvHint;
    ImageView mImage1;
    ImageView mImage3;

    public ConfigedFieldViewHolder(View itemView, final ItemClickListener itemClickListener) {
        super(itemView);
        // ButterKnife.bind fills the seven fields handled by the binder and fails if any of those
        // ids is missing, so every layout used with this holder must contain them; mClRoot must be
        // set before the click subscription below.
        ButterKnife.bind(this, itemView);
        mTvTime1 = itemView.findViewById(R.id.tv_time1);
        mTvTime2 = itemView.findViewById(R.id.tv_time2);
        mTvUnit = itemView.findViewById(R.id.tv_unit);
        mTvHint = itemView.findViewById(R.id.tv_hint);
        mImage1 = itemView.findViewById(R.id.image1);
        mImage3 = itemView.findViewById(R.id.image3);
        RxViewUtil.clicks(mClRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (itemClickListener != null) {
                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item
                            // was removed or its position is waiting on an adapter update, and
                            // that value is passed on unchanged.
                            itemClickListener.onTypeClicked(getAdapterPosition());
                        }
                    }
                });
    }

    /**
     * Sets the shared parts first (title, attribute marker, background tint, icon scale), then the
     * type switch picks the icon and any hint, unit or widget visibility. Cases that assign no
     * hint or unit leave those views with whatever text they already had.
     */
    public void bind(WorksheetTemplateControl control) {
        setControlName(mTvTitle, control);
        // The attribute marker shows only when mAttribute is exactly 1; any other value hides it
        // with GONE, so it takes no space.
        mIvAttribute.setVisibility(control.mAttribute == 1 ? View.VISIBLE : View.GONE);
        // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse;
        // a null or empty mFieldBg falls back to the fixed grey.
        if (!TextUtils.isEmpty(control.mFieldBg))
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(control.mFieldBg));
        else
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor("#bdbdbd"));
        // The icon's scale is reset to 1 on every bind so a recycled row starts unscaled; no case
        // below changes it.
        mImageIcon.setScaleX(1);
        mImageIcon.setScaleY(1);
        switch (control.mType) {
            case 1:
            case 2:
                mImageIcon.setImageResource(R.drawable.ic_text);
                break;
            case 3:
                mTvHint.setText("e.g. +86-13712345678");
                mImageIcon.setImageResource(R.drawable.ic_field_phone);
                break;
            case 4:
                mTvHint.setText("e.g. 400-000-0000");
                mImageIcon.setImageResource(R.drawable.ic_field_phone);
                break;
            case 5:
                mImageIcon.setImageResource(R.drawable.ic_mailbox);
                break;
            case 6:
                mImageIcon.setImageResource(R.drawable.ic_number);
                mTvUnit.setText(control.mUnit);
                break;
            case 7:
                mImageIcon.setImageResource(R.drawable.ic_certificate);
                // The hint sample depends on mEnumDefault: 2, 3 and 4 each pick their own sample,
                // and every other value, including 0, uses the default sample.
                switch (control.mEnumDefault) {
                    case 2:
                        mTvHint.setText("e.g. E000000");
                        break;
                    case 3:
                        mTvHint.setText("e.g. C000000");
                        break;
                    case 4:
                        mTvHint.setText("e.g. L00000000");
                        break;
                    default:
                        mTvHint.setText("e.g. 430321199901011234");
                        break;
                }
                break;
            case 8:
                mImageIcon.setImageResource(R.drawable.ic_amount);
                mTvUnit.setText(control.mUnit);
                break;
            case 9:
            case 11:
                mImageIcon.setImageResource(R.drawable.ic_selected);
                break;
            case 10:
                mImageIcon.setImageResource(R.drawable.ic_option);
                break;
            case 15:
            case 16:
                Calendar calendar = Calendar.getInstance();
                // 0 and 1 show a fixed sample date, 2 formats the current time, 3 formats the
                // current time plus one day, and 4 parses the stored default value; any other
                // value leaves the hint unchanged. Type 15 formats the date only and type 16 adds
                // hours and minutes, so at 09:30 mode 3 with type 16 shows the next day at 09:30.
                int enumDefault = control.getDateTimeDefaultEnumdefault();
                switch (enumDefault) {
                    case 0:
                    case 1:
                        mTvHint.setText("e.g. 2018/01/01");
                        break;
                    case 2:
                        mTvHint.setText("e.g. " + (control.mType == 15 ? DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd") : DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd HH:mm")));
                        break;
                    case 3:
                        calendar.add(Calendar.DATE, 1);
                        mTvHint.setText("e.g. " + (control.mType == 15 ? DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd") : DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd HH:mm")));
                        break;
                    case 4:
                        Date date = DateUtil.getDateFromAPI(control.getDateTimeDefaultEnumdefaultValue());
                        mTvHint.setText("e.g. " + (control.mType == 15 ? DateUtil.getStr(date, "yyyy/MM/dd") : DateUtil.getStr(date, "yyyy/MM/dd HH:mm")));
                        break;
                }
                mImageIcon.setImageResource(R.drawable.ic_time);
                break;
            case 14:
                mImageIcon.setImageResource(R.drawable.ic_document);
                break;
            case 17:
            case 18:
                mImageIcon.setImageResource(R.drawable.ic_time);
                // Types 17 and 18 fill mTvTime1 and mTvTime2 instead of the hint, so both views
                // must exist in the layout.
                setTimeRange(control);
                break;
            case 19:
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint1));
                break;
            case 21:
                mImageIcon.setImageResource(R.drawable.ic_connection);
                break;
            case 22:
                mImageIcon.setImageResource(R.drawable.ic_border);
                // Type 22 replaces the title set by setControlName with the fixed section string
                // and shows the control's own name as the hint, without the required marker.
                mTvTitle.setText(R.string.section);
                mTvHint.setText(control.mControlName);
                break;
            case 23:
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint2));
                break;
            case 24:
                mImageIcon.setImageResource(R.drawable.ic_filed_area);
                mTvHint.setText("e.g. " + itemView.getContext().getString(R.string.worksheet_filed_area_hint3));
                break;
            case 25:
                mImageIcon.setImageResource(R.drawable.ic_amountinwords);
                break;
            case 26:
                // With mEnumDefault 0 the first image is hidden and the third shows one drawable;
                // any other value shows the first image and a different drawable.
                if (control.mEnumDefault == 0) {
                    mImage1.setVisibility(View.GONE);
                    mImage3.setImageResource(R.drawable.ic_btn_change_member);
                } else {
                    mImage1.setVisibility(View.VISIBLE);
                    mImage3.setImageResource(R.drawable.btn_message_add_group_members_new);
                }
                mImageIcon.setImageResource(R.drawable.ic_user_undefined);
                break;
            case 27:
                mImageIcon.setImageResource(R.drawable.ic_department);
                break;
            case 28:
                mImageIcon.setImageResource(R.drawable.ic_level);
                // The seek bar and star bar are looked up on each bind instead of being cached;
                // exactly one of them is visible, and the star bar only when mEnumDefault is 1.
                if (control.mEnumDefault == 1) {
                    itemView.findViewById(R.id.seek_bar).setVisibility(View.GONE);
                    itemView.findViewById(R.id.starBar).setVisibility(View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.starBar).setVisibility(View.GONE);
                    itemView.findViewById(R.id.seek_bar).setVisibility(View.VISIBLE);
                }
                break;
            case 29:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_relevance_row);
                break;
            case 30:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_relevance_row_field);
                break;
            case 31:
            case 38:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_formula);
                break;
            case 32:
                mTvHint.setText(R.string.edit_in_web);
                mImageIcon.setImageResource(R.drawable.ic_textstitching);
                break;
            case 33:
                mImageIcon.setImageResource(R.drawable.ic_auto_number);
                // With mEnumDefault 0 the sample is the plain number 1; otherwise
                // AutoNumUtils.autoGenericCode builds the sample from "1" and mEnumDefault2.
                if (control.mEnumDefault == 0) {
                    mTvHint.setText("1");
                } else {
                    mTvHint.setText(AutoNumUtils.autoGenericCode("1", control.mEnumDefault2));
                }
                break;
            case 34:
                mImageIcon.setImageResource(R.drawable.ic_field_sun_relevance_row_white);
                break;
            case 35:
                mImageIcon.setImageResource(R.drawable.ic_filed_multi_level_drop_down_white);
                break;
            case 36:
                mImageIcon.setImageResource(R.drawable.ic_filed_checkbox_white);
                break;
            case 37:
                mImageIcon.setImageResource(R.drawable.ic_filed_summary);
                mTvHint.setText(R.string.edit_in_web);
                break;
            case 40:
                mImageIcon.setImageResource(R.drawable.ic_filed_location);
                mTvHint.setText(R.string.location_current);
                break;
            case 41:
                mImageIcon.setImageResource(R.drawable.ic_rich_text_filed_small);
                break;
            case 42:
                mImageIcon.setImageResource(R.drawable.ic_filed_pen_signature);
                mTvHint.setText(R.string.add_signature_filed);
                break;
            case 10010:
                mImageIcon.setImageResource(R.drawable.ic_direction);
                break;
            // Any type without its own case, such as 12, 13, 20, 39 or any value above 42 other
            // than 10010, gets the disabled icon and the edit-in-web hint.
            default:
                mImageIcon.setImageResource(R.drawable.ic_disabled);
                mTvHint.setText(R.string.edit_in_web);
                break;
        }
    }

    /**
     * Uses the control's name, or getDefaultControlName when that name is null or empty, and
     * appends " *" for required controls, coloring only the asterisk red. For "Name" the text
     * becomes "Name *", which has length 6, and the span covers index 5 to 6, the asterisk alone.
     */
    private void setControlName(TextView textView, WorksheetTemplateControl control) {
        String name = control.mControlName;
        if (TextUtils.isEmpty(name))
            name = control.getDefaultControlName(itemView.getContext());
        if (control.isRequiredResult()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(name + " *");
            // 0xFFFF0000 is opaque red in ARGB; SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from
            // spreading to text inserted at either edge.
            builder.setSpan(new ForegroundColorSpan(0xFFFF0000), builder.length() - 1, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(name);
        }
    }


    /**
     * Any mEnumDefault other than 5 shows today and tomorrow from the device clock, each as a
     * localized day word over the month and day. Value 5 reads a JSON string array from mDefault
     * whose first two entries are the start and the end.
     */
    private void setTimeRange(WorksheetTemplateControl control) {
        if (control.mEnumDefault != 5) {
            Calendar calendar = Calendar.getInstance();
            mTvTime1.setText(itemView.getContext().getString(R.string.schedule_today) + "\n" + DateUtil.getStr(calendar.getTime(), "MM月dd日"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mTvTime2.setText(itemView.getContext().getString(R.string.schedule_tomorrow) + "\n" + DateUtil.getStr(calendar.getTime(), "MM月dd日"));
        } else {
            try {
                Type type = new TypeToken<String[]>() {
                }.getType();
                Gson gson = new Gson();
                // Gson returns null for a null mDefault, and an array with fewer than two entries
                // throws on times[1]. The catch block turns both into a logged stack trace and
                // leaves the two time views with their earlier text.
                String[] times = gson.fromJson(control.mDefault, type);
                Pair<String, String> timeStr = getTimeStr(control.mType, times[0], times[1]);
                mTvTime1.setText(timeStr.first);
                mTvTime2.setText(timeStr.second);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats both ends as two-line labels, choosing the style from the day gap reported by
     * DateUtil.differentDays: up to 1 day, under 365 days, or 365 days and more. Type 17 shows a
     * label over the month and day; any other type shows a date over hours and minutes. For a
     * 30-day gap with type 17 the first line is each end's weekday, and for a 400-day gap it is
     * each end's year.
     */
    private Pair<String, String> getTimeStr(int type, String startTime, String endTime) {
        String start = "";
        String end = "";
        Date d1 = DateUtil.getDateFromAPI(startTime);
        Date d2 = DateUtil.getDateFromAPI(endTime);
        int days = DateUtil.differentDays(d1, d2);
        // A negative gap, where the end comes before the start, also takes this branch.
        if (days <= 1) {
            if (type == 17) {
                start = DateUtil.getYTMStr(d1) + "\n" + DateUtil.getStr(d1, "MM月dd日");
                end = DateUtil.getYTMStr(d2) + "\n" + DateUtil.getStr(d2, "MM月dd日");
            } else {
                start = DateUtil.getStr(d1, "MM月dd日") + "\n" + DateUtil.getStr(d1, "HH:mm");
                end = DateUtil.getStr(d2, "MM月dd日") + "\n" + DateUtil.getStr(d2, "HH:mm");
            }
        } else if (days < 365) {
            if (type == 17) {
                start = DateUtil.getWeekStr(itemView.getContext(), DateUtil.getDayOfWeek(d1)) + "\n" + DateUtil.getStr(d1, "MM月dd日");
                end = DateUtil.getWeekStr(itemView.getContext(), DateUtil.getDayOfWeek(d2)) + "\n" + DateUtil.getStr(d2, "MM月dd日");
            } else {
                start = DateUtil.getStr(d1, "MM月dd日") + "\n" + DateUtil.getStr(d1, "HH:mm");
                end = DateUtil.getStr(d2, "MM月dd日") + "\n" + DateUtil.getStr(d2, "HH:mm");
            }
        } else {
            if (type == 17) {
                start = DateUtil.getStr(d1, "yyyy年") + "\n" + DateUtil.getStr(d1, "MM月dd日");
                end = DateUtil.getStr(d2, "yyyy年") + "\n" + DateUtil.getStr(d2, "MM月dd日");
            } else {
                start = DateUtil.getStr(d1, "yyyy年MM月dd") + "\n" + DateUtil.getStr(d1, "HH:mm");
                end = DateUtil.getStr(d2, "yyyy年MM月dd") + "\n" + DateUtil.getStr(d2, "HH:mm");
            }
        }

        return new Pair<>(start, end);
    }

    /**
     * Only onTypeClicked is called from this class.
     */
    public interface ItemClickListener {
        void menuClick(int position, RecyclerView.ViewHolder viewHolder);

        void onTypeClicked(int position);

        void itemLongClick(int position, RecyclerView.ViewHolder viewHolder);
    }
}
