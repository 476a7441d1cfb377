package com.lorbedor.presentation.ui.apk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.apk.widget.ApprovalBottomDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.utils.BitmapUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class HRFragment extends BaseFragmentV2 implements IHrView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.iv_dot)
    ImageView mIvDot;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.ic_approval_bg)
    ImageView mIcApprovalBg;
    @BindView(R.id.tv_my_application)
    TextView mTvMyApplication;
    @BindView(R.id.tv_todo)
    TextView mTvTodo;
    @BindView(R.id.ic_attendance_bg)
    ImageView mIcAttendanceBg;
    @BindView(R.id.tv_leave_days)
    TextView mTvLeaveDays;
    @BindView(R.id.tv_abnormalities)
    TextView mTvAbnormalities;
    @BindView(R.id.cd_attendance)
    CardView mCardAttendance;
    @BindView(R.id.cd_approval)
    CardView mCardApproval;
    @BindView(R.id.textView5)
    TextView mTvApproval;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.tv_my_application_title)
    TextView mTvMyApplicationTitle;
    @BindView(R.id.tv_todo_title)
    TextView mTvTodoTitle;
    @BindView(R.id.ll_no_permission_hr)
    LinearLayout mLlNoPermissionHr;

    /**
     * Assigned in initInjector through the Dagger component; bindPresenter returns this same
     * field, so it yields null if called before injection.
     */
    @Inject
    IHrPresenter mPresenter;

    /**
     * List from renderCompanies, handed to the switcher dialog and updated in place by
     * renderApprovalCount; null until the presenter delivers it, and null again after onDestroy.
     */
    private ArrayList<Company> mCompanies;
    private Company mCurrentCompany;
    private FloatMenu mFloatMenu;
    /**
     * False while the current company's license lacks approval; the attendance card, approval
     * background and approval text check it, but the company selector and the more-action icon do
     * not.
     */
    private boolean mHrCanClick = true;
    /**
     * Set in onCreateView; the view fields are null before that and again after onDestroyView
     * calls unbind.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hr;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // The guard keeps a repeated initInjector from registering this subscriber twice;
        // onDestroy holds the matching unregister.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Puts "--" placeholders in all four counters until renderApprovalCount and
        // renderAttendance supply numbers.
        setApprovalLoadStatus();

        // The menu must exist before initClick, which attaches its item listener and dereferences
        // it in the more-action handler.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.setOutsideTouchable(true);
        mFloatMenu.inflate(R.menu.menu_add_hr_to_screen);
        mFloatMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        initClick();
    }

    private void setApprovalLoadStatus() {
        mTvMyApplication.setText("--");
        mTvTodo.setText("--");
        mTvAbnormalities.setText("--");
        mTvLeaveDays.setText("--");
    }

    private void initClick() {
        RxViewUtil.clicks(mLlCompany)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSelectBottomDialog();
                    }
                });
        RxViewUtil.clicks(mCardAttendance)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Taps are ignored while the no-permission overlay is shown.
                        if (mHrCanClick) {
                            jumpToCheck();
                        }
                    }
                });
        RxViewUtil.clicks(mIcApprovalBg)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mHrCanClick) {
                            jumpToApprovalHome();
                        }
                    }
                });
        RxViewUtil.clicks(mTvApproval)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mHrCanClick) {
                            jumpToApproval();
                        }
                    }
                });
        RxViewUtil.clicks(mIvMoreAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Acts as a toggle: a tap while the menu is open closes it instead of
                        // showing it again.
                        if (mFloatMenu != null && mFloatMenu.isShowing()) {
                            mFloatMenu.dismiss();
                        } else {
                            int[] location = new int[2];
                            mIvMoreAction.getLocationInWindow(location);
                            // location holds the icon's window x and y, and adding its height
                            // places the menu just below the icon's left edge; for an icon at
                            // (900, 40) that is 48 high, the menu opens at (900, 88).
                            mFloatMenu.show(mIvMoreAction, location[0], location[1] + mIvMoreAction.getHeight());
                        }
                    }
                });
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_approval_to_screen:
                        addApprovalAttendanceToScreen(1);
                        break;
                    case R.id.add_attendance_to_screen:
                        addApprovalAttendanceToScreen(2);
                        break;
                }
                return false;
            }
        });
    }

    // type 1 = approval, type 2 = attendance
    private void addApprovalAttendanceToScreen(int type) {
        // The launcher intent targets OldHomeActivity and carries the type under
        // "mApprovalOrAttendance", which is what separates the two shortcuts apart from their
        // title and icon.
        Bundle bundle = new Bundle();
        bundle.putInt("mApprovalOrAttendance", type);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(getActivity(), OldHomeActivity.class);
        intent.putExtras(bundle);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // These defaults apply to any type other than 1 or 2, giving an empty title and the
        // approval icon; the menu handler only passes 1 or 2.
        String title = "";
        int iconId = R.mipmap.ic_approval_launcher;
        if (type == 1) {
            title = getString(R.string.approval);
            iconId = R.mipmap.ic_approval_launcher;
        } else if (type == 2) {
            title = getString(R.string.attendance);
            iconId = R.mipmap.ic_attendance_launcher;
        }
        // The type string, "1" or "2", serves as the shortcut id, and the icon is passed both as a
        // resource id and as a bitmap converted from its drawable.
        LauncherUtil.addShortCut(getActivity(), title, String.valueOf(type), intent, iconId,
                BitmapUtil.drawableToBitmap2(ContextCompat.getDrawable(getContext(), iconId)));
    }

    /**
     * Approval homepage entry; prompts to join a company when none is selected
     */
    private void jumpToApprovalHome() {
        // The check reads the persisted "company_current" preference with an empty default, not
        // the in-memory mCurrentCompany.
        if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
            showMsg(R.string.join_company_punch);
        }
    }

    /**
     * Approval entry; prompts to join a company when none is selected
     */
    private void jumpToApproval() {
        if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
            showMsg(R.string.join_company_punch);
        }
    }

    /**
     * Attendance entry; prompts to join a company when none is selected
     */
    private void jumpToCheck() {
        if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
            showMsg(R.string.join_company_punch);
        }
    }

    private void showSelectBottomDialog() {
        new ApprovalBottomDialog.Builder(getContext())
                .setCompanies(mCompanies)
                .setCurrentCompanyId(mCurrentCompany == null ? "" : mCurrentCompany.companyId)
                .setItemClickListener(new ApprovalBottomDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(Company company) {
                        if (!TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                            setApprovalLoadStatus();
                            mPresenter.saveSelectCompany(company);
                            setCurrentCompany(company);
                            mPresenter.getApprovalTodoCount(company.companyId);
                        }
                    }
                })
                .show();
    }

    private void refreshPermissionView(Company company) {
        // A missing license version counts as no approval permission: the overlay covers the cards
        // and mHrCanClick blocks their taps.
        if (company.mLicenseVersion == null || !company.mLicenseVersion.isHaveApproval) {
            mLlNoPermissionHr.setVisibility(View.VISIBLE);
            mHrCanClick = false;
        } else {
            mHrCanClick = true;
            mLlNoPermissionHr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Asks the presenter to load companies; the two event-bus handlers call it again to
        // reload.
        mPresenter.initCompany();
    }

    /**
     * After receiving the data, display the current company
     */
    @Override
    public void renderCompany(Company company) {
        setCurrentCompany(company);
    }

    private void setCurrentCompany(Company company) {
        // mCurrentCompany must be assigned before updateUndoStatus, which compares every list
        // entry against it.
        mTvCompany.setText(company.getCompanyName());
        mCurrentCompany = company;
        updateUndoStatus();
        refreshPermissionView(company);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the presenter first renders a company, so an early resume skips the request.
        if (mCurrentCompany != null) {
            mPresenter.getApprovalTodoCount(mCurrentCompany.companyId);
        }
    }

    @Override
    public void renderApprovalCount(ApprovalTodoEntity entity) {
        if (mCompanies != null && mCurrentCompany != null) {
            for (Company company : mCompanies) {
                if (TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                    company.unreadCount = entity.mTodoCount;
                    break;
                }
            }
        }
        // Counts above 99 are capped for display: 150 shows "99+" and 99 shows "99".
        mTvMyApplication.setText(entity.mMyApplyCount > 99 ? "99+" : String.valueOf(entity.mMyApplyCount));
        mTvTodo.setText(entity.mTodoCount > 99 ? "99+" : String.valueOf(entity.mTodoCount));
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        // The cast requires the presenter to pass an ArrayList. The switcher row appears only with
        // more than one company, so a single company hides it.
        mCompanies = (ArrayList<Company>) companies;
        mLlCompany.setVisibility(mCompanies != null && mCompanies.size() > 1 ? View.VISIBLE : View.GONE);
        updateUndoStatus();
    }

    //Update the undo display status of the company's approval
    private void updateUndoStatus() {
        // Needs both the list and the current company, so whichever of renderCompanies or
        // setCurrentCompany runs second does the real update.
        if (mCurrentCompany == null || mCompanies == null) {
            return;
        }
        boolean isShow = false;
        for (Company company : mCompanies) {
            if (!TextUtils.equals(company.companyId, mCurrentCompany.companyId) && company.unreadCount > 0) {
                isShow = true;
                break;
            }
        }
        mIvDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * After receiving the number of annual leaves and attendance abnormalities, display them
     */
    @Override
    public void renderAttendance(int annual, int abnormal) {
        mTvLeaveDays.setText(String.valueOf(annual));
        mTvAbnormalities.setText(String.valueOf(abnormal));
    }

    @Subscribe
    public void eventUpdateProjectFinished(EventUpdateProjectList event) {
        initData();
    }

    @Subscribe
    public void onEventNewNotify(EventNewNotify event) {
        // Only notify events whose type equals 5 trigger a reload; all others are ignored.
        if (event.type == 5) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast in renderCompanies keeps the presenter's own list object, so clear empties that
        // shared list, not just this reference.
        if (mCompanies != null) {
            mCompanies.clear();
        }
        mCompanies = null;
        mCurrentCompany = null;
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has produced the view, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same Unbinder throws, so this must run once per created view.
        unbinder.unbind();
    }
}
