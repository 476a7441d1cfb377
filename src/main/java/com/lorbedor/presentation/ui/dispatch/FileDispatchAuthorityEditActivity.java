/*
 * Lets the user pick one of three visibility settings for a Node and hands a changed pick to the
 * presenter on back press. initInjector fills the Dagger presenter and the Bundler-carried node,
 * class and id. initData passes the class and id to the presenter and marks the row matching the
 * node's visible_type. Three click streams update mNodeShareType and the check icons.
 * onBackPressed compares that value with the node's visible_type to choose between
 * updateNodeVisibleType and the default back behaviour.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class FileDispatchAuthorityEditActivity extends BaseActivityV2 implements IFileDispatchAuthorityEditView {

    @Inject
    IFileDispatchAuthorityEditPresenter mPresenter;
    ImageView mIvFileDispatchAuthorityCloseSelected;
    RelativeLayout mRlFileDispatchAuthorityClose;
    ImageView mIvFileDispatchAuthorityMemberSelected;
    TextView mTvFileDispatchAuthorityMember;
    TextView mTvFileDispatchAuthorityStatus;
    RelativeLayout mRlFileDispatchAuthorityMember;
    ImageView mIvFileDispatchAuthorityAllSelected;
    RelativeLayout mRlFileDispatchAuthorityAll;

    /**
     * mNode, mClass and mId are package-visible so the helper classes in this package can assign
     * them directly.
     */
    Node mNode;
    Class mClass;
    String mId;

    /**
     * Pending selection: 1 for the close row, 2 for the member row, 4 for the all row. It starts
     * as the node's visible_type and is compared with it on back press.
     */
    private int mNodeShareType;

    @Override
    protected void setView() {
        setTitle(R.string.share_file_authority_title);

        // Each click handler sets the pending type and shows exactly one of the three check icons.
        // bindToDestroyEvent is composed in so each subscription is tied to the activity's destroy
        // event.
        RxViewUtil.clicks(mRlFileDispatchAuthorityClose)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNodeShareType = 1;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.VISIBLE);
                    }
                });

        RxViewUtil.clicks(mRlFileDispatchAuthorityMember)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNodeShareType = 2;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.VISIBLE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.GONE);
                    }
                });

        RxViewUtil.clicks(mRlFileDispatchAuthorityAll)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mNodeShareType = 4;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.VISIBLE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.GONE);
                    }
                });

        // A node whose type is 1 gets no member row, leaving only the close and all options.
        if (mNode.type == 1) {
            mRlFileDispatchAuthorityMember.setVisibility(View.GONE);
        } else {
            mRlFileDispatchAuthorityMember.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initInjector() {
        DaggerDispatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mNode, mClass and mId from the launch extras through the Bundler library, using
        // the keys defined in FileDispatchAuthorityEditActivityBundler.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        mPresenter.init(mClass, mId);
        // Seeding mNodeShareType from visible_type means a back press without any click reaches
        // super.onBackPressed. A visible_type other than 1, 2 or 4 marks no icon but is still kept
        // as the pending value, so it also compares equal.
        if (mNode != null) {
            mNodeShareType = mNode.visible_type;
            switch (mNode.visible_type) {
                case 1:
                    mIvFileDispatchAuthorityCloseSelected.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mIvFileDispatchAuthorityMemberSelected.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mIvFileDispatchAuthorityAllSelected.setVisibility(View.VISIBLE);
                    break;
            }
            // Without a project_id the member row shows the creator's full name with the friend
            // label. With one, it shows the project name, or the company string when that name is
            // empty, with the member label.
            if (TextUtils.isEmpty(mNode.project_id)) {
                mTvFileDispatchAuthorityMember.setText(mNode.getCreator().fullName);
                mTvFileDispatchAuthorityStatus.setText(R.string.share_file_authority_title_friend);
            } else {
                if (!TextUtils.isEmpty(mNode.project_name)) {
                    mTvFileDispatchAuthorityMember.setText(mNode.project_name);
                } else {
                    mTvFileDispatchAuthorityMember.setText(R.string.company);
                }
                mTvFileDispatchAuthorityStatus.setText(R.string.share_file_preview_authority_member);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: the node opened with visible_type 1 and the user tapped the all row, so
        // mNodeShareType is 4. Back press calls updateNodeVisibleType(mNode, 4) and skips super,
        // so this method itself does not close the screen.
        if (mNode.visible_type != mNodeShareType) {
            mPresenter.updateNodeVisibleType(mNode, mNodeShareType);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Exposes the injected presenter to the base class through its IPresenter hook.
     */
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_authority_edit;
    }
}
