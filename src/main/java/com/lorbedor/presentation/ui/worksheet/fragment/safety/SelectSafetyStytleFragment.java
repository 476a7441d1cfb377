/*
 * Shows a list of check-style codes the user can switch to and reports the chosen code, or a skip,
 * to the host dialog view. The list is built from the host's page type and the global safety
 * switches. setView dereferences mContainerView without a null check, so setContainerView must be
 * called before the view is set up. setView also sets mIsRecommend, which initData reads to widen
 * the list, so that widening only happens if setView ran first. initData removes the style
 * currently in use, which arrives through the Bundler argument.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.safety;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectSafetyCheckStyleAdapter;
import com.lorbedor.presentation.ui.worksheet.view.ISafetyCertifyDialogView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectSafetyStytleFragment extends BaseFragmentV2 {

    private SelectSafetyCheckStyleAdapter mAdapter;
    private ArrayList<Integer> mDataList = new ArrayList<>();
    private ISafetyCertifyDialogView mContainerView;
    /**
     * This is the style code currently in use. It is package-visible so the Bundler parser can
     * fill it from the arguments. It defaults to 0, which matches no list entry, so nothing is
     * then removed.
     */
    int mCurrentType;
    /**
     * This is true only when setView saw validate type 0. It lets initData offer gesture and
     * fingerprint even when their action switches are off.
     */
    private boolean mIsRecommend;

    TextView mTvTitle;
    TextView mTvSubBtn;
    RecyclerView mRecyclerview;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; every action is passed to mContainerView instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_safety_stytle;
    }

    @Override
    protected void setView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mDataList is handed to the adapter here while still empty. initData fills it afterwards
        // and then calls notifyDataSetChanged.
        mAdapter = new SelectSafetyCheckStyleAdapter(mDataList);
        mRecyclerview.setAdapter(mAdapter);
        // validate type 0: recommended check style
        if (SafetyCertifyUtils.getInstance().getCurrentValidateType(mContainerView.getPageType()) == 0)
        {
            mIsRecommend = true;
            mTvTitle.setText(R.string.recommend_check_style);
            // Only the recommended screen shows the sub button, which acts as a skip.
            mTvSubBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvTitle.setText(R.string.other_check_style);
            mTvSubBtn.setVisibility(View.GONE);
        }

        initClick();
    }

    private void initClick()
    {
        RxViewUtil.clicks(mTvSubBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The validate type is checked again at click time, so a skip is ignored if the
                // type is no longer 0.
                if (mContainerView != null && SafetyCertifyUtils.getInstance().getCurrentValidateType(mContainerView.getPageType()) == 0)
                {
                    mContainerView.onSkipClick();
                }
            }
        });

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (mContainerView != null){
                    SafetyCertifyUtils.getInstance().getCurrentValidateType(mContainerView.getPageType());
                    // position indexes mDataList, so the host receives the style code, 1, 2 or 3,
                    // rather than the row index.
                    mContainerView.onSelectStyleClick(mDataList.get(position));}

            }
        });
    }

    @Override
    protected void initData() {
        // style types: 1 login, 2 gesture, 3 fingerprint
        mDataList.add(1);
        // On page type 1, gesture and fingerprint are offered only if they are enabled for login.
        if (mContainerView != null && mContainerView.getPageType() == 1)
        {
            if (SafetyCertifyUtils.getInstance().isGestureLoginOpen())
            {
                mDataList.add(2);
            }

            if (SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(getActivity()) && SafetyCertifyUtils.getInstance().isFingerprintLoginOpen())
            {
                mDataList.add(3);
            }
        }
        else if(mContainerView != null && mContainerView.isApprovalOrBtnCertify())
        {
            // On approval or button-certify pages, a style is offered when its action switch is
            // on, or on the recommended screen regardless. Fingerprint also needs device biometric
            // support.
            if (SafetyCertifyUtils.getInstance().isGestureActionOpen() || mIsRecommend)
            {
                mDataList.add(2);
            }

            if (SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(getActivity()) && (SafetyCertifyUtils.getInstance().isFingerprintActionOpen() || mIsRecommend))
            {
                mDataList.add(3);
            }
        }
        else
        {
            // Any other page, and the case with no host at all, offers gesture unconditionally and
            // fingerprint whenever the device supports biometrics.
            mDataList.add(2);

            if (SafetyCertifyUtils.getInstance().isDeviceSupportBiometric(getActivity()))
            {
                mDataList.add(3);
            }
        }

        try {
            // Boxing selects remove(Object) rather than remove(int), so the value is matched, not
            // an index. For example, [1, 2, 3] with mCurrentType 2 becomes [1, 3]. An absent
            // value, such as the default 0, leaves the list unchanged.
            mDataList.remove(Integer.valueOf(mCurrentType));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter.notifyDataSetChanged();
    }

    public void setContainerView(ISafetyCertifyDialogView view)
    {
        mContainerView = view;
    }
}
