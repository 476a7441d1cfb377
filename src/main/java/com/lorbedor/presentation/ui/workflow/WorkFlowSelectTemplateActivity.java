/*
 * Shows a list of opinion templates passed in through the launching intent and reports the user's
 * choice over the app event bus, then closes. initInjector fills mDataList, mClass, mSourceId and
 * mIsHandEnabled from the intent extras, and setView builds the adapter from mDataList, so the
 * list has to be injected by the time setView runs. Each way out posts exactly one event that
 * echoes mClass and mSourceId. A tapped template or the clear action posts a selection event,
 * carrying the chosen item or null for clear. The free-input menu item posts a separate event with
 * no template. Text in the search box reaches the adapter as keywords only on the IME search
 * action, and is reset when the box is emptied.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.workflow.OpinionTemplate;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkFlowSelectTemplateAdapter;
import com.lorbedor.presentation.ui.workflow.event.EventOpinionTemplateFreeInput;
import com.lorbedor.presentation.ui.workflow.event.EventSelectOpinionTemplate;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkFlowSelectTemplateActivity extends BaseActivityV2 {

    /**
     * Templates shown in the list. The click handler looks the posted item up here by the clicked
     * adapter position.
     */
    ArrayList<OpinionTemplate> mDataList;
    /**
     * Echoed unchanged, together with mSourceId, in every event this screen posts.
     */
    Class mClass;
    String mSourceId;
    /**
     * Controls whether the options menu gets the free-input item. It stays false when the extra is
     * absent, because the parser only assigns keys that are present.
     */
    boolean mIsHandEnabled;

    RecyclerView mRecyclerView;
    ImageView mIvSearch;
    EditText mEtContent;
    ImageView mIvQrCode;
    RelativeLayout mRlSearch;
    LinearLayout mLlSearch;

    private WorkFlowSelectTemplateAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all behaviour lives in the listeners set up in initClick.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_workflow_template;
    }

    @Override
    protected void setView() {
        // The up arrow is hidden because the left toolbar text is reused below as a clear action.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The toolbar text views may be null, so each use is guarded and the clear action simply
        // does not exist without them.
        if (mTvLeftBackAction != null) {
            mTvLeftBackAction.setTextColor(res().getColor(R.color.blue_lorbedor));
            mTvLeftBackAction.setText(R.string.clear);
            mTvLeftBackAction.setVisibility(View.VISIBLE);
        }
        if (mTvCenterTitle != null) {
            mTvCenterTitle.setVisibility(View.VISIBLE);
            mTvCenterTitle.setText(R.string.opinion_template);
        }
        mIvQrCode.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mDataList itself, which is what lets the click handler index
        // mDataList by position.
        mAdapter = new WorkFlowSelectTemplateAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Must run after the adapter exists, since it attaches the item click listener to
        // mAdapter.
        initClick();
    }

    @Override
    protected void initData() {

    }

    private void initClick() {
        if (mTvLeftBackAction != null) {
            RxViewUtil.clicks(mTvLeftBackAction).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Clear posts a selection with a null template, so listeners receive an empty
                    // choice rather than no event.
                    MDEventBus.getBus().post(new EventSelectOpinionTemplate(mClass, mSourceId, null));
                    finishView();
                }
            });
        }
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                // The keyboard is hidden before posting and finishing, so it does not stay on
                // screen over the previous view.
                KeyBoardUtils.hideKeyboard(mEtContent);
                MDEventBus.getBus().post(new EventSelectOpinionTemplate(mClass, mSourceId, mDataList.get(position)));
                finishView();
            }
        });
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key filters; returning false leaves the editor's default action
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                return false;
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box removes the filter at once, while non-empty text waits for the
                // search action. For example, deleting "abc" shows the full list again without
                // pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.setKeyWords("");
                }
            }
        });
    }

    private void startSearch() {
        // A null Editable is treated as an empty keyword, which shows the unfiltered list.
        String content =  mEtContent.getText() != null ? mEtContent.getText().toString() : "";
        mAdapter.setKeyWords(content);
        KeyBoardUtils.hideKeyboard(mEtContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without the flag no menu is inflated here, so menu_hand_input never appears and the
        // free-input case below cannot fire.
        if (mIsHandEnabled) {
            getMenuInflater().inflate(R.menu.menu_select_option_template, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_hand_input);

            SpannableString spanString = new SpannableString(res().getString(R.string.free_input));
            // Both spans cover the whole title, giving it the brand blue at 16sp converted to
            // pixels.
            spanString.setSpan(new ForegroundColorSpan(res().getColor(R.color.blue_lorbedor)), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2Px(16), false), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            menuItem.setTitle(spanString);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_hand_input:
                KeyBoardUtils.hideKeyboard(mEtContent);
                // Free input posts its own event type with no template, letting listeners tell it
                // apart from a selection or a clear.
                MDEventBus.getBus().post(new EventOpinionTemplateFreeInput(mClass, mSourceId));
                finishView();
                break;
        }
        // The superclass still sees every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initInjector() {
        // Copies intent extras into the fields above through the bundler's Parser; keys missing
        // from the intent leave the fields at their defaults.
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields (recycler, search box, icons) through the matching ViewBinder.
        ButterKnife.bind(this);

    }
}
