/*
 * Shows the user's company cards in a pull-to-refresh list and routes to creating, joining or
 * editing a company. initInjector fills the presenter and registers on the event bus. setView
 * wires the refresh gesture, card edit callbacks and click streams. initData asks the presenter
 * for the first load. The presenter answers through renderCompanyList and the loading methods.
 * Each adapter data change refreshes the menu and switches between the list and the empty layout.
 * Card-update and company-create events trigger a full reload, and onDestroy removes the bus
 * registration.
 */
package com.lorbedor.presentation.ui.mine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardAdapter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardViewHolder;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CompanyNetworkActivity extends BaseActivityV2 implements ICompanyNetworkView {

    @BindView(R.id.rv_company)
    RecyclerView mRvCompany;

    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.v_join_company)
    TextView mVJoinCompany;

    @BindView(R.id.v_create_company)
    LinearLayout mVCreateCompany;

    @BindView(R.id.v_empty)
    View mVEmpty;

    @BindView(R.id.v_footer)
    TextView mVFooter;

    /**
     * Created in setView. onCreateOptionsMenu reads it without a null check, so the adapter must
     * exist before the menu is built.
     */
    private CompanyCardAdapter mAdapter;

    @Inject
    ICompanyNetworkPresenter mPresenter;


    @Override
    protected void initInjector() {
        // Fills any extra-bound fields; this screen's bundler declares no keys, so nothing is read
        // from the intent.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Paired with the unregister in onDestroy. Without it, the bus would keep a reference to a
        // destroyed activity and keep calling its subscriber methods.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_network;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.company_network);
        // A pull gesture reloads the whole list through the presenter. The subscription is
        // composed with bindToDestroyEvent, which ties it to the activity's destroy event.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        mPresenter.loadCompanyList();
                    }
                });
        // 初始化 adapter
        mAdapter = new CompanyCardAdapter(this, new ArrayList<Company>(), getApplicationComponent().globalEntity().getCurUser().fullName);
        mAdapter.setCompanyCardItemAction(new CompanyCardViewHolder.onCompanyCardItemAction() {
            @Override
            public void onEditClick(Company company, int position) {
                // Opens the card editor for the tapped company with its id, card and code. An edit
                // there reaches this screen again as a CompanyCardUpdateEvent.
                Bundler.editCompanyCardActivity(2)
                        .companyId(company.companyId)
                        .companyCard(company.companyCard)
                        .companyCode(company.companyCode)
                        .start(CompanyNetworkActivity.this);
            }
        });
        mRvCompany.setAdapter(mAdapter);
        mRvCompany.setLayoutManager(new LinearLayoutManager(this));
        // Adds 8 dp above and below every item, so adjacent cards sit 16 dp apart. onDraw fills
        // the list background with bg_gray, which shows through those gaps.
        mRvCompany.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DisplayUtil.dp2Px(8.0f);
                outRect.bottom = DisplayUtil.dp2Px(8.0f);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                c.drawColor(util().res().getColor(R.color.bg_gray));
            }
        });
        // Fires when the adapter reports a data change. invalidateOptionsMenu makes
        // onCreateOptionsMenu run again, so the add item follows whether the list is now empty.
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .compose(this.<CompanyCardAdapter>bindToDestroyEvent())
                .subscribe(new Action1<CompanyCardAdapter>() {
                    @Override
                    public void call(CompanyCardAdapter companyCardAdapter) {
                        invalidateOptionsMenu();
                        if (companyCardAdapter.isEmpty()) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    }
                });
        // The footer and the empty-state create button both lead to the same onCreateCompany flow.
        RxViewUtil.clicks(mVFooter)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        onCreateCompany();
                    }
                });
        RxViewUtil.clicks(mVCreateCompany)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        onCreateCompany();
                    }
                });
        RxViewUtil.clicks(mVJoinCompany)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        onJoinCompany();
                    }
                });
    }

    /**
     * Hides the list and footer. The create button shows only when OemTypeEnumBiz.isPrivate() is
     * false.
     */
    @Override
    public void showEmptyView() {
        mRvCompany.setVisibility(View.GONE);
        mVFooter.setVisibility(View.GONE);
        mVEmpty.setVisibility(View.VISIBLE);
        if (OemTypeEnumBiz.isPrivate()) {
            mVCreateCompany.setVisibility(View.GONE);
        } else {
            mVCreateCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showEmptyView: the footer, another entry to create a company, appears only when
     * isPrivate() is false.
     */
    @Override
    public void hideEmptyView() {
        mRvCompany.setVisibility(View.VISIBLE);
        if (OemTypeEnumBiz.isPrivate()) {
            mVFooter.setVisibility(View.GONE);
        } else {
            mVFooter.setVisibility(View.VISIBLE);
        }
        mVEmpty.setVisibility(View.GONE);
    }

    /**
     * Hands the list to the adapter. When the adapter reports the change, the dataChanges
     * subscription updates the empty view and the menu.
     */
    @Override
    public void renderCompanyList(List<Company> companies) {
        mAdapter.setCompanyList(companies);
    }

    /**
     * The add item shows only when the list has entries. It is always hidden when
     * isWndOrHafuOrIreSearch() is true, whatever the list holds.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_company_network, menu);
        menu.findItem(R.id.action_add_company_network).setVisible(!mAdapter.isEmpty());
        if (OemTypeEnumBiz.isWndOrHafuOrIreSearch()) {
            menu.findItem(R.id.action_add_company_network).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item opens the join flow, and the call still falls through to super, so the base
        // class sees every selection.
        if (item.getItemId() == R.id.action_add_company_network) {
            onJoinCompany();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When isPrivateAndVersionLowVersion(this, "4.4.0") is true, opens the native create screen.
     * Otherwise it opens the create-company web page from NetConstant with its options hidden.
     */
    public void onCreateCompany() {
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "4.4.0")) {
            Bundler.createCompanyActivity(false)
                    .start(this);
        } else {
            Bundler.webViewActivity(NetConstant.getCreateCompanyUrl(), this.getClass(), null)
                    .mHideOption(true)
                    .start(this);
        }
    }

    /**
     * Makes the same choice as onCreateCompany, between the native join screen and the join web
     * page.
     */
    public void onJoinCompany() {
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "4.4.0")) {
            Bundler.joinCompanyActivity().start(this);
        } else {
            Bundler.webViewActivity(NetConstant.getJoinCompanyUrl(), this.getClass(), null)
                    .mHideOption(true)
                    .start(this);
        }

    }

    @Override
    protected void initData() {
        mPresenter.loadCompanyList();
    }

    /**
     * Picks the indicator from what is on screen: a dialog while the empty view is visible,
     * otherwise the refresh layout's spinner.
     */
    @Override
    public void showLoading() {
        if (mVEmpty.getVisibility() == View.VISIBLE) {
            showLoadingDialog();
        } else {
            mRefreshLayout.postRefreshing(true);
        }
    }

    /**
     * Clears both indicators, because showLoading may have used either one.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * A card update or a newly created company reloads the whole list; no single item is patched.
     */
    @Subscribe
    public void onCompanyCardUpdate(CompanyCardUpdateEvent event) {
        mPresenter.loadCompanyList();
    }

    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent event) {
        mPresenter.loadCompanyList();
    }
}
