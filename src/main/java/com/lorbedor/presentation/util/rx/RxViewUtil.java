package com.lorbedor.presentation.util.rx;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxMenuItem;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * View events as observables: clicks are throttled so that a quick second tap does not run an
 * action twice.
 */
public class RxViewUtil {
    /** Taps within this time after a handled one are dropped. */
    public static final long CLICK_INTERVAL_MILLIS = 500;

    /** Two taps within this time make a double click. */
    public static final long DOUBLE_CLICK_INTERVAL_MILLIS = 300;

    private RxViewUtil() {
    }

    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view)
                .throttleFirst(CLICK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    public static Observable<Void> longClicks(View view) {
        return RxView.longClicks(view);
    }

    public static Observable<Void> menuClick(MenuItem menuItem) {
        return RxMenuItem.clicks(menuItem)
                .throttleFirst(CLICK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    public static Observable<KeyEvent> keys(View view, Func1<? super KeyEvent, Boolean> handled) {
        return RxView.keys(view, handled);
    }

    public static Action1<? super Boolean> enabled(View view) {
        return RxView.enabled(view);
    }

    /**
     * Emits once when the view is tapped twice within {@link #DOUBLE_CLICK_INTERVAL_MILLIS}.
     */
    public static Observable<Void> doubleClick(View view) {
        return multiClickDetector(view, DOUBLE_CLICK_INTERVAL_MILLIS, 2);
    }

    /**
     * Emits once when the view is tapped {@code count} times, each tap within {@code intervalMillis}
     * of the one before.
     */
    public static Observable<Void> multiClickDetector(View view, long intervalMillis, final int count) {
        Observable<Void> clicks = RxView.clicks(view).share();
        return clicks.buffer(clicks.debounce(intervalMillis, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<List<Void>, Boolean>() {
                    @Override
                    public Boolean call(List<Void> taps) {
                        return taps.size() >= count;
                    }
                })
                .map(new Func1<List<Void>, Void>() {
                    @Override
                    public Void call(List<Void> taps) {
                        return null;
                    }
                });
    }

    /**
     * Emits whether all the given inputs hold text, at once and on each change.
     */
    public static Observable<Boolean> multiInputNotEmpty(TextView... inputs) {
        Observable<CharSequence>[] changes = new Observable[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            changes[i] = RxTextView.textChanges(inputs[i]);
        }
        return Observable.combineLatest(java.util.Arrays.asList(changes), new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... texts) {
                for (Object text : texts) {
                    if (text == null || ((CharSequence) text).length() == 0) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * The input's editor action (done / enter) taps the button, when the button is enabled.
     */
    public static void buttonAutoClick(TextView input, final View button) {
        RxTextView.editorActions(input).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer actionId) {
                if (button.isEnabled()) {
                    button.performClick();
                }
            }
        });
    }

    /**
     * As {@link #buttonAutoClick(TextView, View)}, for the one editor action given (an
     * EditorInfo.IME_ACTION_* value, e.g. 4 for "send").
     */
    public static void buttonAutoClick(TextView input, final View button, final int imeAction) {
        RxTextView.editorActions(input).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer actionId) {
                if (actionId == imeAction && button.isEnabled()) {
                    button.performClick();
                }
            }
        });
    }

    /**
     * Clears the input's error as soon as its text changes.
     */
    public static void autoClearError(final EditText input) {
        RxTextView.textChanges(input).skip(1).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (input.getError() != null) {
                    input.setError(null);
                }
            }
        });
    }

    /**
     * Enables or disables the group and each of its buttons.
     */
    public static void setRadioGroupEnable(RadioGroup radioGroup, boolean enable) {
        radioGroup.setEnabled(enable);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
        }
    }
}
