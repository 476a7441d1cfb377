/*
 * Provides a search box row for the country selection list. The holder inflates its own layout and
 * passes the settled text to a keyword listener after a 500 ms typing pause, while the keyboard's
 * search key only closes the keyboard.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CountrySearchViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvSearch;
    EditText mEtSearch;
    RelativeLayout mRlSearch;

    public CountrySearchViewHolder(ViewGroup parent, final CountrySelectFragment.OnKeyWordsChangeListener onKeyWordsChangeListener) {
        // Inflates layout_country_search with attachToRoot false, since the RecyclerView adds the
        // row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_country_search, parent, false));
        ButterKnife.bind(this, itemView);
        // skip(1) drops the event RxTextView emits with the current text on subscribe. debounce
        // waits for 500 ms without typing, so typing "abc" quickly gives one call with "abc".
        // observeOn moves delivery to the main thread because debounce emits on another scheduler.
        RxTextView.textChangeEvents(mEtSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        final CountrySelectFragment.OnKeyWordsChangeListener listener = onKeyWordsChangeListener;
                        // With a null listener, text changes do nothing.
                        if (listener != null) {
                            listener.onKeywordsChanged(textViewTextChangeEvent.text().toString());
                        }
                    }
                });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only hides the keyboard and is consumed; the keyword already
                // reaches the listener through the text stream.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideKeyboard(mEtSearch);
                    return true;
                }
                return false;
            }
        });
    }

    public void bind() {

    }
}
