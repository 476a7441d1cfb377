/*
 * Shows one invite link as a row: a title built from the creating account's full name and the link
 * type, the link text, and a delete icon. The delete icon reports the row's index to a callback
 * supplied at construction. bind does nothing when the item or its wrapped data is null.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class UsingLinkAdapterItem extends BaseAdapterItem<InvitationEntityVM> {

    @BindView(R.id.iv_link_delete)
    ImageView mIvLinkDelete;
    @BindView(R.id.tv_using_link_title)
    TextView mTvUsingLinkTitle;
    @BindView(R.id.tv_using_link_url)
    TextView mTvUsingLinkUrl;

    private UsingLinkItemCallback mLinkItemCallback;

    public UsingLinkAdapterItem(UsingLinkItemCallback callback) {
        mLinkItemCallback = callback;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_using_link;
    }

    @Override
    public void bind(List<InvitationEntityVM> list, InvitationEntityVM data, int position, boolean isSelected) {
        if (data != null && data.getData() != null) {
            // formatTitle picks a string resource by link type and inserts the full name into it.
            mTvUsingLinkTitle.setText(formatTitle(data.getData().createAccount.fullName, data.getData().linkType));
            mTvUsingLinkUrl.setText(data.getData().inviteLink);

            RxViewUtil.clicks(mIvLinkDelete)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The index comes from the root view's tag, not from position, so
                            // whoever sets the tag must store a value whose toString is an
                            // integer. Otherwise Integer.valueOf throws NumberFormatException, and
                            // a missing tag throws NullPointerException.
                            mLinkItemCallback.delete(Integer.valueOf(mView.getTag().toString()));
                        }
                    });
        }
    }

    /**
     * Types 1, 2 and 4 have their own templates, and every other value, for example 3 or 0, falls
     * to the plain-URL template. String.format puts the name into the template's format specifier.
     */
    private String formatTitle(String accountName, int linkTypeValue) {
        switch (linkTypeValue) {
            case 1:
                return String.format(ResUtil.getStringRes(R.string.invite_url_created_by_weixin), accountName);
            case 2:
                return String.format(ResUtil.getStringRes(R.string.invite_url_created_by_qq), accountName);
            case 4:
                return String.format(ResUtil.getStringRes(R.string.invite_url_created_by_qrcode), accountName);
            default:
                return String.format(ResUtil.getStringRes(R.string.invite_url_created_by_url), accountName);
        }
    }


    @Override
    public void setViews() {

    }

    /**
     * Implemented by the owner of the list; delete receives the index read from the row's tag.
     */
    public interface UsingLinkItemCallback {
        void delete(int deletePos);
    }
}
