/*
 * Lets the user set a start and end date for a post filter, keeping both in the inherited
 * mPostFilterListener and showing them as yyyy-MM-dd text. setView wires clicks on the start row,
 * end row, clear text and back icon. initData fills the text views from any dates the listener
 * already holds. Each row opens a date picker as a child fragment, and its selectable range is
 * limited by the other date. The start can't pass the end date (or today), and the end can't
 * precede the start or pass today. When the listener is null, only the displayed text changes.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterTimeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import rx.functions.Action1;

public class PostFilterTimeFragment extends BasePostFilterFragment implements IPostFilterTimeView {

    /**
     * Package-private so the generated view binder in this package can assign and clear them; they
     * are null until binding runs.
     */
    FrameLayout mFlHeader;
    TextView mTvStartDate;
    FrameLayout mFlStartDate;
    TextView mTvEndDate;
    FrameLayout mFlEndDate;
    TextView mTvClearDate;
    ImageView mIvBack;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all logic runs in this fragment against mPostFilterListener.
        return null;
    }

    @Override
    protected void initInjector() {
        // The companion PostFilterTimeFragmentBundler declares no keys and its into does nothing,
        // so this fragment has no arguments to read.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_time;
    }

    @Override
    protected void setView() {
        // Each click stream goes through bindToDestroyEvent from the base fragment, so all four
        // subscriptions are tied to the fragment's destroy event.
        RxViewUtil.clicks(mFlStartDate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseStartDate();
                    }
                });

        RxViewUtil.clicks(mFlEndDate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseEndDate();
                    }
                });

        RxViewUtil.clicks(mTvClearDate).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clearDate();
                    }
                });

        RxViewUtil.clicks(mIvBack).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });

    }

    @Override
    protected void initData() {
        initDate();
    }

    /**
     * Clears both filter dates in the listener, if there is one. The text views are emptied in
     * either case.
     */
    @Override
    public void clearDate() {
        if (mPostFilterListener != null) {
            mPostFilterListener.setStartDate(null);
            mPostFilterListener.setEndDate(null);
        }
        mTvStartDate.setText("");
        mTvEndDate.setText("");
    }

    @Override
    public void chooseStartDate() {
        // A new picker is built on each click, and its callback is set before show so a selection
        // can't arrive without a handler.
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            // Cancelling changes nothing, so the previous start date and its text stay as they
            // were.
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the first date of the SelectedDate is used. The text and the listener get
                // the same Calendar, so they agree.
                mTvStartDate.setText(DateUtil.getChinaDateStr(selectedDate.getFirstDate().getTime(), "yyyy-MM-dd"));
                if (mPostFilterListener != null) {
                    mPostFilterListener.setStartDate(selectedDate.getFirstDate());
                }

            }
        });

        SublimeOptions options = new SublimeOptions();
        // The upper bound is the stored end date, or now if there is none, and the lower bound is
        // epoch 0. For example, with an end date stored, the latest day the picker offers is that
        // end date, so start can't exceed end.
        if (mPostFilterListener != null && mPostFilterListener.getEndDate() != null)
            options.setDateRange(0, mPostFilterListener.getEndDate().getTimeInMillis());
        else
            options.setDateRange(0, System.currentTimeMillis());
        // Set options
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        // Shows only the date picker, not time or recurrence.
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        // The picker opens on the current start date, else on the end date, else on today.
        if (mPostFilterListener != null && mPostFilterListener.getStartDate() != null) {
            options.setDateParams(mPostFilterListener.getStartDate());
        } else if (mPostFilterListener != null && mPostFilterListener.getEndDate() != null) {
            options.setDateParams(mPostFilterListener.getEndDate());
        } else {
            options.setDateParams(Calendar.getInstance());
        }

        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);
        Bundle bundle = new Bundle();
        // The options reach the picker as a Parcelable argument under the SUBLIME_OPTIONS key.
        // Only the pair's second value is stored.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        // No-title dialog style with theme 0.
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Uses the child fragment manager, so the picker dialog belongs to this fragment rather
        // than to its activity.
        pickerFrag.show(getChildFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void chooseEndDate() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mTvEndDate.setText(DateUtil.getChinaDateStr(selectedDate.getFirstDate().getTime(), "yyyy-MM-dd"));
                if (mPostFilterListener != null) {
                    mPostFilterListener.setEndDate(selectedDate.getFirstDate());
                }
            }
        });

        SublimeOptions options = new SublimeOptions();
        // The lower bound is the stored start date, or epoch 0 if there is none, and the upper
        // bound is always now. For example, with a start date stored, the picker offers nothing
        // before it, so end can't precede start.
        if (mPostFilterListener != null && mPostFilterListener.getStartDate() != null)
            options.setDateRange(mPostFilterListener.getStartDate().getTimeInMillis(), System.currentTimeMillis());
        else
            options.setDateRange(0, System.currentTimeMillis());

        // Set options
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        // Unlike the start picker, this one doesn't fall back to the start date. Without an end
        // date it opens on today.
        if (mPostFilterListener != null && mPostFilterListener.getEndDate() != null) {
            options.setDateParams(mPostFilterListener.getEndDate());
        } else {
            options.setDateParams(Calendar.getInstance());
        }

        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getChildFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void initDate() {
        // Writes only the dates that exist. A missing date leaves its text view as it is, not
        // emptied.
        if (mPostFilterListener != null) {
            if (mPostFilterListener.getStartDate() != null) {
                mTvStartDate.setText(DateUtil.getChinaDateStr(mPostFilterListener.getStartDate().getTime(), "yyyy-MM-dd"));
            }
            if (mPostFilterListener.getEndDate() != null) {
                mTvEndDate.setText(DateUtil.getChinaDateStr(mPostFilterListener.getEndDate().getTime(), "yyyy-MM-dd"));
            }
        }
    }
}
