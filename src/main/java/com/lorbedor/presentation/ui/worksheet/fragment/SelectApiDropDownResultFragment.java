/*
 * Runs a search screen for an API-backed dropdown control: typing or the search button makes the
 * injected presenter run the query, and a tapped result is posted on the event bus before the
 * screen closes. Arguments arrive through Bundler.inject. The request JSON and the sibling
 * controls come from WeakDataHolder entries keyed by the control id, which onStop blanks once the
 * activity finishes. The control's mEnumDefault and quick-search flags decide whether results load
 * at once, whether typing searches after a 500 ms pause, or whether only the button searches. The
 * presenter calls back through the render methods.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.google.android.gms.common.util.CollectionUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectApiDropdownResultAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectApiQueryResult;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.SelectApiDropDownResultPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectApiDropDownResultView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectApiDropDownResultFragment extends BaseLoadMoreFragment<ApiSearchResultVM> implements ISelectApiDropDownResultView {
    @Bind(R.id.iv_left_search)
    ImageView mIvLeftSearch;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.iv_right_search)
    ImageView mIvRightSearch;
    @Bind(R.id.rl_search_btn)
    RelativeLayout mRlSearchBtn;

    private List<ApiSearchResultVM> mAllList;
    private HashMap<String, Object> mQueryMap;
    private String mKeyWords;
    /**
     * Minimum keyword length before a search runs. setView replaces it from the control's settings
     * and never lets it fall below 1.
     */
    private int mMinSearchKeyWordsLength = 1;
    String mEventBusId;
    WorksheetTemplateControl mControl;
    Class mClass;
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private boolean mIsQuickSearch;
    private boolean mIsFirstIntoActivity = true;
    private String requestJSON;

    @Inject
    ISelectApiDropDownResultPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Bundler.inject runs first, so mControl, mClass and mEventBusId are set before the Dagger
        // injection.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void onBeforeLoadData() {
        ((SelectApiDropDownResultPresenter) mPresenter).pageSize = Integer.MAX_VALUE;
        mPresenter.setInitData(mControl, requestJSON, mAllControls);
    }

    @Override
    protected void initData() {
        // Pushes the control, the request JSON and the sibling controls to the presenter before
        // any refresh below can run.
        onBeforeLoadData();
        mAdapter.showEmpty();
        // For type 50, mEnumDefault 1 loads at once. mEnumDefault 2 loads at once only when
        // isApiSearchFirst; otherwise it focuses the field and opens the keyboard. Any other value
        // or type leaves the empty view until a search, and either load first requires a non-empty
        // item title.
        if (mControl.getType() == 50) {
            if (mControl.mEnumDefault == 1) {
                if (checkDropMustInputNotEmpty())
                    refresh();
            } else if (mControl.mEnumDefault == 2) {
                if (mControl.isApiSearchFirst()) {
                    if (checkDropMustInputNotEmpty())
                        refresh();
                } else {
                    mEtSearch.requestFocus();
                    KeyBoardUtils.showKeyboard(mEtSearch);
                }
            }
        }
    }

    /**
     * Returns true only when the control has an advance setting with a non-empty itemtitle.
     * Otherwise it shows a toast and returns false, and all three search paths in this class stop
     * on that.
     */
    private boolean checkDropMustInputNotEmpty() {
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.itemtitle)) {
            return true;
        } else {
            util().toastor().showToast(R.string.api_drop_down_must_input_tips);
            return false;
        }
    }

    @Override
    protected void setView() {
        super.setView();

        try {
            // A missing setting, a null min or non-numeric text throws here and is caught, keeping
            // the current value, which is 1 by default. For example, "3" gives 3, "0" gives 0 and
            // is raised to 1 below, and "abc" keeps 1.
            mMinSearchKeyWordsLength = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mMinSearchKeyWordsLength < 1) {
            mMinSearchKeyWordsLength = 1;
        }
        try {
            // A stored value of another type fails the String cast, and the caught exception
            // leaves requestJSON unchanged.
            requestJSON = (String) WeakDataHolder.getInstance().getData("APIQueryJson+" + mControl.mControlId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // After onStop has blanked this entry, the stored "" fails the ArrayList cast. The
            // exception is caught, and the field keeps its initial empty list.
            mAllControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData("APIQueryAllControls+" + mControl.mControlId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonEmptyLayout.EmptyOption option = new CommonEmptyLayout.EmptyOption();
        option.mIconDrawableId(R.drawable.ic_search);
        option.mTitle(util().res().getString(R.string.no_search_result));
        mAdapter.setEmptyOption(option);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sets mIsQuickSearch, which the text listener in initClick reads to decide whether typing
        // alone starts a search.
        refreshSearchLayout();

        initClick();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Overwrites both handed-over entries with an empty string once the screen closes, so a
        // later reopen of the same control does not read stale data; a stop for a recreation (a
        // rotation, say) keeps them for the new fragment's setView.
        if (getActivity().isFinishing()) {
            WeakDataHolder.getInstance().saveData("APIQueryJson+" + mControl.mControlId, "");
            WeakDataHolder.getInstance().saveData("APIQueryAllControls+" + mControl.mControlId, "");
        }
    }

    /**
     * 根据搜索按钮属性显示搜索框按钮
     */
    private void refreshSearchLayout() {
        if (mControl != null && mControl.getType() == 50) {
            if (mControl.mEnumDefault == 1) {
                mIvLeftSearch.setVisibility(View.VISIBLE);
                mRlSearchBtn.setVisibility(View.GONE);
                mIsQuickSearch = true;
            } else if (mControl.mEnumDefault == 2) {
                if (mControl.isAPIQuickSearch()) {
                    mIvLeftSearch.setVisibility(View.VISIBLE);
                    mRlSearchBtn.setVisibility(View.GONE);
                    mIsQuickSearch = true;
                } else {
                    mIsQuickSearch = false;
                    mIvLeftSearch.setVisibility(View.GONE);
                    mRlSearchBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<ApiSearchResultVM>() {
            @Override
            public void onItemClick(ApiSearchResultVM data, int position) {
                // Fills mQueryMap from the picked row before posting, so the event carries the
                // updated map. The event also carries the control, mEventBusId and mClass taken
                // from the arguments.
                WorkSheetControlUtils.handleDropDownKeyControlValue(data.getData(), mControl, mQueryMap);
                MDEventBus.getBus().post(new EventSelectApiQueryResult(data.getData(), mControl, mEventBusId, mClass, mQueryMap));

                //点击建议关闭软键盘
                mEtSearch.post(new Runnable() {
                    @Override
                    public void run() {
                        KeyBoardUtils.hideKeyboard(mEtSearch);
                    }
                });

                finishView();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        RxTextView.textChangeEvents(mEtSearch)
                .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // RxBinding emits the field's current text on subscribe. Skipping that one
                        // event keeps the screen from searching as soon as it opens.
                        if (mIsFirstIntoActivity) {
                            mIsFirstIntoActivity = false;
                            return;
                        }

                        mKeyWords = textViewTextChangeEvent.text().toString();
                        //将keywords暂存到presenter
                        mPresenter.setKeyWords(mKeyWords);
                        // Empty text passes this check. With a minimum of 3, "ab" stops here,
                        // while "abc" and "" both go on to a quick search.
                        if (!TextUtils.isEmpty(mKeyWords) && mKeyWords.length() < mMinSearchKeyWordsLength) {
                            L.d("小于最小字数 不搜索");
                            return;
                        }
                        if (mIsQuickSearch) {
                            if (!checkDropMustInputNotEmpty()) {
                                return;
                            }
                            mPresenter.startSearch(mKeyWords);
                        }
                    }
                });

        RxViewUtil.clicks(mRlSearchBtn)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mKeyWords stays null until the first text change after the skipped
                        // initial event, so tapping before typing does nothing. Unlike the typing
                        // path, empty text is rejected here: "" has length 0, which is below the
                        // minimum of at least 1, so the minimum-length message is shown.
                        if (mKeyWords != null) {
                            KeyBoardUtils.hideKeyboard(mEtSearch);
                            mEtSearch.clearFocus();
                            if (mKeyWords.length() < mMinSearchKeyWordsLength) {
                                L.d("小于最小字数 不搜索");
                                showMsg(res().getString(R.string.api_search_min_text_tips, mMinSearchKeyWordsLength));
                                return;
                            }
                            if (!checkDropMustInputNotEmpty()) {
                                return;
                            }
                            mPresenter.startSearch(mKeyWords);
                        }
                    }
                });
    }

    @Override
    public void renderSearchResult(List<ApiSearchResultVM> tempList) {
        //与选择列表对比，更新状态
        mPresenter.checkSelected(tempList);
        mList.clear();
        mList.addAll(tempList);
        if (mList != null && !CollectionUtils.isEmpty(mList)) {
            mAdapter.hideEmpty();
        } else {
            mAdapter.showEmpty();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new SelectApiDropdownResultAdapterItem();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_api_search_result;
    }

    @Override
    public List<ApiSearchResultVM> getDataList() {
        // Returns the list last passed to renderAllList, not the displayed mList. It is null until
        // that call.
        return mAllList;
    }

    @Override
    public void renderAllList(List<ApiSearchResultVM> list) {
        mAllList = list;
    }

    @Override
    public void renderQueryValue(HashMap<String, Object> map) {
        // Item clicks fill this stored map and post it with the selection. It stays null until the
        // presenter calls this method.
        mQueryMap = map;
    }
}
