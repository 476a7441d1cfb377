/*
 * Shows a work-sheet member field as a row holding either a strip of member avatars with a count,
 * or an add icon or a no-permission note when no members are set. It extends
 * BaseWorkSheetControlViewHolder, from which it inherits mControl, the title and description
 * views, and the layout id hook. The constructor adds row and description click handlers. bind
 * calls the base bind first, then parses the control's value as a JSON list of Contact and chooses
 * one of the two states. showempty handles the empty state and relies on mControl having been set
 * by bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetMembersMultipleV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.rl_has_member)
    RelativeLayout mRlHasMember;
    /**
     * Parent's context, used to inflate avatar views and load avatar images.
     */
    private final Context mContext;

    /**
     * Either listener may be null; a row click reports the current layout position, and a
     * description click also passes the control last bound.
     */
    public WorkSheetMembersMultipleV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener otherlistener) {
        super(parent, otherlistener);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (otherlistener != null) {
                    otherlistener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * editable is passed to the base bind and to showempty, where it picks between the add icon
     * and the no-permission note.
     */
    public void bind(WorksheetTemplateControl worksheetTemplateControl, int showNo, boolean editable) {
        super.bind(worksheetTemplateControl, false, editable);
        // mControl is assigned here so that showempty and the description click handler see this
        // control.
        mControl = worksheetTemplateControl;
        mTvControlName.setTextColor(mControl.mTitleColor);
        if (!TextUtils.isEmpty(mControl.value)) {
            try {
                Gson gson = new Gson();
                // The value must be a JSON array of Contact objects; malformed JSON throws and
                // goes to the catch below.
                ArrayList<Contact> contacts = gson.fromJson(mControl.value, new TypeToken<List<Contact>>() {
                }.getType());
                if (contacts.size() > 0 ) {
                    mRlHasMember.setVisibility(View.VISIBLE);
                    mIvAdd.setVisibility(View.GONE);
                    // The count uses the full list size, duplicates included; for example, eight
                    // contacts with two repeats show eight here but only six distinct avatars
                    // below.
                    mTvUserNum.setText(ResUtil.getStringRes(R.string.some_man_format, contacts.size()));
                    final GroupMemberLayoutAdapter<Contact> adapter = new GroupMemberLayoutAdapter<Contact>() {
                        @Override
                        protected View generateItemView() {
                            return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                        }

                        @Override
                        protected void displayAvatar(View view, Contact member) {
                            // Contacts without an avatar URL leave the inflated view as it is.
                            if (TextUtils.isEmpty(member.avatar)) return;
                            ImageLoader.displayAvatar(mContext, member.avatar, (ImageView) view);
                        }
                    };
                    mGmlMembers.setAdapter(adapter);
                    // distinct uses Contact equality, and limit(6) caps the avatars at six;
                    // Observable.from on a list emits synchronously here, so the adapter has its
                    // data before bind returns.
                    Observable.from(contacts).distinct().limit(6).toList().subscribe(new Action1<List<Contact>>() {
                        @Override
                        public void call(List<Contact> members) {
                            adapter.setData(members);
                        }
                    });
                    mTvNoPermission.setVisibility(View.GONE);
                } else {
                    // An empty JSON array shows the same state as an empty value.
                    showempty(editable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showempty(editable);
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(worksheetTemplateControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the member strip; editable rows show the add icon and hide the note, and read-only
     * rows do the opposite. mControl must be set first because this reads mType.
     */
    private void showempty(boolean editable) {
        mRlHasMember.setVisibility(View.GONE);
        if (editable) {
            // Type 30 keeps the add icon's space in the layout but makes it invisible, rather than
            // removing it.
            if (mControl.mType == 30) {
                mIvAdd.setVisibility(View.INVISIBLE);
            } else {
                mIvAdd.setVisibility(View.VISIBLE);
                mIvAdd.setImageResource(R.drawable.ic_btn_add_member);
            }
            mTvNoPermission.setVisibility(View.GONE);
        } else {
            mIvAdd.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource reported to the base class through this override.
        return R.layout.item_control_member_multiple_v2;
    }
}
