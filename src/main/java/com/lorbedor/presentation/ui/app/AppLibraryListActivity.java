/*
 * Shows the app libraries of one category and lets the user refresh them, play a library's video,
 * open its details, or install it into a chosen company. Loading starts in initData and on
 * pull-to-refresh, and renderLibraries replaces the contents of mDataList, which the adapter
 * shows. An install tap or a bus event asks mPresenter for companies. showInstallAppDialog then
 * preselects a company, lets the user change it and calls installApp. installAppResult closes that
 * dialog and either opens the installed app and finishes, or shows an error dialog for one API
 * error code.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppLibraryListAdapter;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AppLibraryListActivity extends BaseActivityV2 implements IAppLibraryListView {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated view binder, which also nulls
     * them on unbind.
     */
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    @Inject
    IAppLibraryListPresenter mPresenter;
    AppCategory mAppCategory;
    private AppLibraryListAdapter mAdapter;
    /**
     * Backs the list adapter and is the source for every position lookup in the click handlers,
     * the install dialog and the bus handler.
     */
    private ArrayList<AppLibrary> mDataList = new ArrayList<>();
    /**
     * Kept so installAppResult can close the install dialog when the result comes back.
     */
    private MaterialDialog mInstallDialog;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAPKComponent
            .builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .inject(this);

        // Paired with the unregister in onDestroy; while registered, onEventInsitallAppLibrary
        // receives EventInsitallAppLibrary posts.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mAppCategory.name);
        setShadowViewVisible(false);
        mRecyclerView.setPadding(0, 0, 0, DisplayUtil.dp2Px(8f));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppLibraryListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClickListener();
    }

    private void initClickListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same category as the first load.
                initData();
            }
        });

        mAdapter.setOnAppLibraryClickListener(new AppLibraryListAdapter.OnAppLibraryClickListener() {
            @Override
            public void onInstallClick(int position) {
                // Only the position is passed on; showInstallAppDialog later receives a position
                // and reads the library from mDataList.
                mPresenter.getCompanies(position);
            }

            @Override
            public void onVideoClick(int position) {
                AppLibrary appLibrary = mDataList.get(position);
                // TextUtils.isEmpty treats null and empty alike, so the player opens only when a
                // video URL is present.
                if (!TextUtils.isEmpty(appLibrary.video.fileUrl)) {
                    Bundler.videoPlayerActivity(appLibrary.video.fileUrl,appLibrary.video.previewUrl).start(AppLibraryListActivity.this);
                }
            }

            @Override
            public void onLibraryClick(int position) {
                Bundler.apkLibraryDetailActivity(mDataList.get(position).libraryId).start(AppLibraryListActivity.this);
            }
        });


    }

    @Override
    public void hiderRefresh() {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderLibraries(ArrayList<AppLibrary> libraries) {
        // Refilled in place rather than reassigned, since the adapter was built around this list
        // object in setView.
        mDataList.clear();
        mDataList.addAll(libraries);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInstallAppDialog(List<Company> companies, int position) {
        // An empty company list ends with a toast and no dialog.
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }

        final Company[] selectedCompany = {null};
        // Preselects the company whose id matches the stored install_app_project_id preference,
        // else the first company. For example, with no stored id, or a stored id matching none of
        // three companies, companies.get(0) is selected. Either way id ends as the preselected
        // company's id.
        String id = util().preferenceManager().uGet("install_app_project_id", "");
        if (TextUtils.isEmpty(id)) {
            if (CollectionUtil.isEmpty(companies))
                return;
            companies.get(0).isSelected = true;
            selectedCompany[0] = companies.get(0);
            id = companies.get(0).companyId;
        } else {
            if (CollectionUtil.isEmpty(companies))
                return;
            boolean find = false;
            for (Company c : companies) {
                if (c.companyId.equals(id)) {
                    c.isSelected = true;
                    selectedCompany[0] = c;
                    find = true;
                    break;
                }
            }
            if (!find){
                companies.get(0).isSelected = true;
                selectedCompany[0] = companies.get(0);
                id = companies.get(0).companyId;
            }
        }

        final AppLibrary appLibrary = mDataList.get(position);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_library_name);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        Drawable drawable = rlBg.getBackground();
        // getIconColor must yield a string that Color.parseColor accepts, such as #RRGGBB; the
        // color tints the header background drawable.
        ImageUtil.changeDrawableColor(drawable, Color.parseColor(appLibrary.getIconColor()));
        ImageLoader.displayImageWithGlide(this, appLibrary.iconUrl, ivIcon);
        tvName.setText(appLibrary.name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
        recyclerView.setAdapter(adapter);

        // One-element arrays let the anonymous callbacks below change these values, since captured
        // locals cannot be reassigned from inside them.
        final boolean[] isInstallIng = {false};

        final String[] finalId = {id};

        DialogBuilder builder = new DialogBuilder(this);
        // autoDismiss(false) stops the buttons from closing the dialog on their own, so each
        // callback decides. Negative always dismisses; positive dismisses only in the price case.
        builder.customView(view, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
            // Runs on every positive tap. A tap while an install is under way does nothing.
            // Otherwise, a company that is not normal-or-free gets the price dialog and the
            // install dialog closes. A company limited to managers, with a non-admin user, gets a
            // toast and the dialog stays open so another company can be picked.
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                //状态标记为正在安装中
                if (isInstallIng[0])
                    return;
                final MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
                final MDButton negativeButton = dialog.getActionButton(DialogAction.NEGATIVE);
                if (!isInstallIng[0]) {
                    if (!selectedCompany[0].isNormalOrFree()) {
                        PriceDialog pirceDialog = new PriceDialog(AppLibraryListActivity.this, 5);
                        pirceDialog.showNegativeButton(false)
                                .showPositiveButton(false)
                                .show();
                        dialog.dismiss();
                        return;
                    }
                    if (selectedCompany[0].mOnlyManagerCreateApp && !selectedCompany[0].isAdmin) {
                        Toastor.showToast(AppLibraryListActivity.this, R.string.only_admin_can_add_app);
                        return;
                    }
                    // Locks the dialog for the request by relabelling the button, marking the
                    // adapter as installing, and blocking back-cancel and the negative button, so
                    // only installAppResult closes it.
                    positiveButton.setText(R.string.installing);
                    adapter.setInstalling(true);
                    isInstallIng[0] = true;
                    dialog.setCancelable(false);
                    negativeButton.setEnabled(false);
                    // Sends the library id together with the selected company id, which the item
                    // click handler may have replaced after preselection.
                    mPresenter.installApp(appLibrary.libraryId, finalId[0]);
                }
            }
        });
        mInstallDialog = builder.build();
        // Taken after build so the item click handler can re-enable the positive button.
        final MDButton positiveButton = mInstallDialog.getActionButton(DialogAction.POSITIVE);
        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selects the company whose indexOf equals the clicked position and clears the
                // rest. It also updates both the id sent to installApp and the company checked by
                // the positive button.
                for (Company store : companies) {
                    if (companies.indexOf(store) == position) {
                        store.isSelected = true;
                        finalId[0] = store.companyId;
                        selectedCompany[0] = store;
                    } else {
                        store.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveButton.setEnabled(true);
            }
        });
        mInstallDialog.show();
    }

    @Override
    public void installAppResult(boolean loadingComplete, HomeApp app, Throwable throwable, String projectId) {
        // Closes the install dialog whatever the outcome, since its buttons were locked while
        // installing.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        if (loadingComplete) {
            //安装应用成功
            Bundler.appDetailActivity(app).start(this);
            // Announces the installed app on the bus before this screen finishes.
            MDEventBus.getBus().post(new EventInstallAppSuccess(app));
            finishView();
        } else {
            //安装应用失败
            if (throwable != null && throwable instanceof APIException && ((APIException) throwable).errorCode == 300009) {
                // APIException code 300009 shows a single-button dialog from the
                // company_app_num_max strings, formatting the content with 1. Code 300010 asks the
                // presenter to load the company for projectId. Any other failure only closes the
                // install dialog.
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .title(R.string.company_app_num_max_title)
                        .content(res().getString(R.string.company_app_num_max_content, Integer.valueOf(1)))
                        .show();
            } else if (throwable != null && throwable instanceof APIException && ((APIException) throwable).errorCode == 300010) {
                mPresenter.getCompanyByIdAndShowDialog(projectId);
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company projectModel) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(projectModel,this);
    }

    @Override
    protected void initData() {
        // Also used by pull-to-refresh; loads the libraries for the category the activity was
        // opened with.
        mPresenter.getAppLibraries(mAppCategory.categoryId);
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary event) {
        if (event.mAppLibrary != null) {
            // Matches the event's library against mDataList with indexOf, that is by equals. A
            // library not in the list is ignored; otherwise it follows the same path as an install
            // tap.
            if (mDataList.indexOf(event.mAppLibrary) != -1) {
                mPresenter.getCompanies(mDataList.indexOf(event.mAppLibrary));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through AppLibraryListActivity$$ViewBinder; if the current layout
        // lacks a recycler_view or swipe_refresh id, that binder fails.
        ButterKnife.bind(this);
    }
}
