/*
 * Renders one worksheet control whose value is a JSON list of contacts as a recycler row. The row
 * shows a title with required-field and rule-error marking, then either a member count with up to
 * six avatars or, when there are no members, an add button or a no-permission text. The
 * constructor inflates the layout, binds the views and routes taps on the row and on the
 * description icon to the listeners passed in. bind stores the control in mControl, renders the
 * title through updateRequired, parses the value with Gson and picks the filled or the empty
 * layout. showempty and the description click both read mControl, so bind must run before either.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetMembersMultipleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent and used for inflating avatar views and loading images in bind.
     */
    private final Context mContext;

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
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
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * The control last passed to bind. A recycled holder overwrites it, so the description click
     * always reports the control currently shown.
     */
    private WorksheetTemplateControl mControl;

    public WorkSheetMembersMultipleViewHolder(ViewGroup parent,
                                              final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                              final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_control_member_multiple, parent, false));
        // Binding has to happen right after inflation, because the click setup below already uses
        // mIvDesc.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at tap time, so the reported position follows
                    // moves made after the row was bound.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes mControl as it is when the tap happens; a tap before the first bind
                    // would pass null.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, int position, boolean isHavePermission) {
        // Must be set before showempty runs, because showempty checks mControl.mType.
        mControl = control;
        // Applied first so that the red spans set in updateRequired draw over this colour for
        // error text.
        mTvControlName.setTextColor(control.mTitleColor);
        updateRequired(control);

        // An empty or null value skips parsing and goes straight to the empty layout.
        if (!TextUtils.isEmpty(control.value)) {
            try {
                // Gson builds an ArrayList for a List type, which is what lets the result be held
                // as an ArrayList. Malformed JSON lands in the catch below.
                ArrayList<Contact> members = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                }.getType());
                // A value of "[]" parses to an empty list and falls to the else branch, so it
                // looks the same as no value.
                if (members.size() > 0) {
                    mRlHasMember.setVisibility(View.VISIBLE);
                    mIvAdd.setVisibility(View.GONE);

                    // 多人成员
                    mTvUserNum.setText(ResUtil.getStringRes(R.string.some_man_format, members.size()));

                    // A new adapter is made on every bind, so no avatar data carries over from the
                    // control a recycled row showed before.
                    final GroupMemberLayoutAdapter mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                        @Override
                        protected View generateItemView() {
                            return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                        }

                        @Override
                        protected void displayAvatar(View v, Contact membersEntity) {
                            // With no avatar URL the inflated view is left as it was inflated,
                            // with no image loaded.
                            if (TextUtils.isEmpty(membersEntity.avatar)) {
                                return;
                            }
                            ImageLoader.displayAvatar(mContext, membersEntity.avatar, (ImageView) v);
                        }
                    };
                    mGmlMembers.setAdapter(mMembersAdapter);
                    // distinct() depends on Contact equality, which is by contactId, so a member
                    // listed twice shows one avatar. limit(6) caps the avatars. For example, 9
                    // members gives "9" in the count and 6 avatars.
                    Observable.from(members).distinct().limit(6).toList()
                            .subscribe(new Action1<List<Contact>>() {
                                @Override
                                public void call(List<Contact> membersEntities) {
                                    mMembersAdapter.setData(membersEntities);
                                }
                            });

                    // Hides the no-permission text that an earlier empty bind of this recycled row
                    // may have shown.
                    mTvNoPermission.setVisibility(View.GONE);
                } else {
                    showempty(isHavePermission);
                }
            } catch (Exception e) {
                // A parse failure is only logged; the description icon below is still updated.
                e.printStackTrace();
            }
        } else {
            showempty(isHavePermission);
        }
        // Updated on every path, so a recycled row never keeps the previous control's icon.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the member block and chooses what goes in its place from the permission flag. Example:
     * with permission and type 30, the add icon becomes INVISIBLE and keeps its space; with any
     * other type it is shown with the add-member image. Without permission, the icon is removed
     * and the no-permission text is shown.
     */
    private void showempty(boolean isHavePermission) {
        mRlHasMember.setVisibility(View.GONE);
        //空数据的时候，判断有无权限
        if (isHavePermission) {
            //类型 30 时隐藏添加按钮但保留占位
            if (mControl.mType == 30) {
                // INVISIBLE rather than GONE keeps the layout width, so the row does not shift.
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

    /**
     * Builds the title text and mutates the control. A non-empty value other than "[]" clears
     * mShowMustInputError on the model itself, so the error flag stays set across rebinds until
     * members are chosen.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }

        if (!TextUtils.isEmpty(control.mControlName)) {
            // When isRequiredResult is true, the must-input error comes first, then the rule
            // message, then the plain name. When it is false, only the rule message or the plain
            // name can show.
            boolean isValid = control.isRequiredResult();
            if (isValid) {
                if (control.mShowMustInputError) {
                    // Example: a name "Owners" with the flag set shows "Owners " followed by the
                    // not_empty string, all in red.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(colorSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    // The rule message replaces the control name entirely rather than being
                    // appended to it.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(colorSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    //自定义颜色显示参数
                    if (control.mTitleColor != 0) {
                        // A colour of 0 leaves the text colour from bind untouched.
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.mControlName);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    // The span runs from length to length, so it colours no character, and the
                    // whole name shows in the text colour.
                    ssb.setSpan(colorSpan, ssb.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(colorSpan, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    // Plain text here also removes any red span left from an earlier bind of this
                    // recycled row.
                    mTvControlName.setText(control.mControlName);
                }
            }
        }

        // Runs on every path, including an empty name, so the no-permission icon, required marker,
        // custom layout and description views always follow this control.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit,
                mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
