/*
 * A paged list of invitation links, each one an InvitationEntityVM, for the source given by
 * mSourceId, where each row can be deleted after confirmation. BaseLoadMoreActivity supplies mList
 * and mAdapter. onBeforeLoadData hands mSourceId to the presenter before loading. A delete tap on
 * a row goes through the item callback to a confirm dialog, then to presenter.delete, and the
 * presenter's call back into delete(int) removes the row.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.UsingLinkAdapterItem;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IUsingLinksView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class UsingLinksActivity extends BaseLoadMoreActivity<InvitationEntityVM> implements IUsingLinksView {

    @Inject
    IUsingLinksPresenter mPresenter;
    /**
     * Public so UsingLinksActivityBundler.Parser.into can set it from the launch extra
     * "m_source_id"; it stays null if the extra is absent.
     */
    public String mSourceId;

    /**
     * Shared by every row item created in createItem.
     */
    private UsingLinkAdapterItem.UsingLinkItemCallback mLinkItemCallback = new UsingLinkAdapterItem.UsingLinkItemCallback() {
        @Override
        public void delete(int position) {
            // Positions outside mList are ignored, so a stale index opens no dialog.
            if (position >= 0
                    && position < mList.size()) {
                showConfirmDialog(position, mList.get(position));
            }
        }
    };


    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onBeforeLoadData() {
        // Must run before each load so the presenter queries the right source.
        mPresenter.setSourceId(mSourceId);
    }

    @Override
    protected boolean isDataDistinct() {
        return true;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.using_invite_link);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int id) {
        // The id is ignored, and every row uses the same item type.
        return new UsingLinkAdapterItem(mLinkItemCallback);
    }

    @Override
    public void showConfirmDialog(final int position, final InvitationEntityVM record) {
        new DialogBuilder(this)
                .title(R.string.invite_using_link_cancel_title)
                .content(R.string.invite_using_link_cancel_content)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The loading dialog stays up until delete(int) hides it.
                        showLoading();
                        mPresenter.delete(position, record);
                    }
                })
                .show();
    }

    @Override
    public void delete(int position) {
        // position is the one captured when the confirm dialog opened, so it assumes mList has not
        // shifted since then.
        hideLoading();
        mList.remove(position);
        mAdapter.notifyHFItemRemoved(position);
        // A full refresh follows the single-item removal notification, so every row position is
        // rebound.
        mAdapter.notifyDataSetChanged();
    }
}
