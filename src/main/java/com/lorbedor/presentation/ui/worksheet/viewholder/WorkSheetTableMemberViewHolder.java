/*
 * Shows the people chosen in a worksheet table member control. bind parses the control's value as
 * a JSON list of contacts. Then, by mEnumDefault and the list length, it shows either one avatar
 * with a full name or a group layout of avatars fed through an adapter. Both member views are
 * hidden first, so an empty value, an empty list or a parse failure shows no members, and
 * refreshShow from the base holder runs in every case.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetTableMemberViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    @BindView(R.id.iv_one_user_avatar)
    ImageView mIvOneUserAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.ll_one_member)
    LinearLayout mLlOneMember;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    private final Context mContext;

    public WorkSheetTableMemberViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // Inflating into the base content container comes before ButterKnife.bind, so that the
        // member views exist when the fields are looked up.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_member_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(WorksheetTemplateControl control, int position) {
        // Both views are reset because bind can run again on the same holder; without this, an
        // earlier row's members would stay visible when this value is empty.
        mLlOneMember.setVisibility(View.GONE);
        mGmlMembers.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(control.value)) {
            control.value.equals("[\"");
            try {
                // Any parse failure, including a value that is not JSON, lands in the catch below
                // and leaves both member views hidden.
                ArrayList<Contact> contactList = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                }.getType());
                if (contactList != null && contactList.size() > 0) {
                    // With mEnumDefault 0 the single view is always used, showing only the first
                    // contact even if several were parsed. Otherwise a list of one uses the single
                    // view and two or more use the group layout.
                    if (control.mEnumDefault == 0 || contactList.size() == 1) {
                        mLlOneMember.setVisibility(View.VISIBLE);
                        mGmlMembers.setVisibility(View.GONE);
                        mTvUsername.setText(contactList.get(0).fullName);
                        ImageLoader.displayCircleImage(mContext, contactList.get(0).avatar, R.drawable.default_avatar, mIvOneUserAvatar);
                    } else {
                        mLlOneMember.setVisibility(View.GONE);
                        mGmlMembers.setVisibility(View.VISIBLE);

                        // A new adapter is built and set on every bind. It inflates
                        // item_group_member_avatar for each item and treats that inflated view as
                        // the ImageView for the avatar.
                        final GroupMemberLayoutAdapter<Contact> mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                            @Override
                            protected View generateItemView() {
                                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View itemView, Contact contact) {
                                // A contact with an empty avatar keeps the item view exactly as it
                                // was inflated.
                                if (TextUtils.isEmpty(contact.avatar)) return;
                                ImageLoader.displayAvatar(mContext, contact.avatar, (ImageView) itemView);
                            }
                        };
                        mGmlMembers.setAdapter(mMembersAdapter);

                        // distinct uses Contact's equals and hashCode, and limit keeps the first
                        // 6. For example, 9 contacts with one repeat give 8 distinct, of which 6
                        // are shown. With no scheduler this chain runs synchronously, so setData
                        // has finished before bind goes on.
                        Observable.from(contactList).distinct().limit(6).toList().subscribe(new Action1<List<Contact>>() {
                            @Override
                            public void call(List<Contact> contactList) {
                                mMembersAdapter.setData(contactList);
                            }
                        });

                    }
                }
            } catch (Exception e) {
                L.d("人员解析出错:" + e.getMessage());
                e.printStackTrace();
            }
        }
        // This runs after the member views are set, whether or not the value parsed.
        refreshShow(control, position);
    }

}
