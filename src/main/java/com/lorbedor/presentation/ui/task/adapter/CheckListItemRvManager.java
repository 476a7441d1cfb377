/*
 * Binds one checklist entry row made of an editable name, a completion checkbox and a "more" icon.
 * User actions go to a CheckItemClickAction with two positions: the owning checklist's index in
 * the outer list and the row's index in the inner list. Checked entries are drawn struck through
 * in gray. A name edit is committed on Done or Enter, after which focus moves to the parent view.
 * Losing focus resets the text to the stored name, so uncommitted edits are dropped. The canEdit
 * flag controls the checkbox, name focus and long-press forwarding.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CheckListItemRvManager extends BaseViewHolderManager<CheckItemList> {


    private final CheckItemClickAction mCheckItemClickAction;
    private final View mParent;
    /**
     * Fixed when the manager is built, so every row it binds reports the same outer position.
     */
    private final int mOutRecyclerPosition;
    private final boolean mCanEdit;

    public CheckListItemRvManager(int outRecyclerPosition, CheckItemClickAction checkItemClickAction, View parent, boolean canEdit) {
        mOutRecyclerPosition = outRecyclerPosition;
        mCheckItemClickAction = checkItemClickAction;
        mParent = parent;
        mCanEdit = canEdit;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final CheckItemList checkItemList) {
        final View itemView = baseViewHolder.itemView;

        final EditText mCheckItemName = (EditText) getView(itemView, R.id.check_item_name);
        final CheckBox mCbCheckItem = (CheckBox) getView(itemView, R.id.cb_check_item);
        LinearLayout llCheckItem = (LinearLayout) getView(itemView, R.id.ll_check_item);
        final ImageView mIvMore = (ImageView) getView(itemView, R.id.iv_more);
        mCheckItemName.setText(checkItemList.name);
        mCbCheckItem.setOnCheckedChangeListener(null);
        mCbCheckItem.setChecked(checkItemList.status);
        // Without edit permission the checkbox is disabled and the name cannot take focus, which
        // also keeps the edit and focus listeners below from firing through user focus.
        mCbCheckItem.setEnabled(mCanEdit);
        mCheckItemName.setFocusable(mCanEdit);
        mCheckItemName.setFocusableInTouchMode(mCanEdit);
        if (checkItemList.status) {
            // setFlags replaces all paint flags at once, which is why anti-aliasing is turned back
            // on after the branch.
            mCheckItemName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mCheckItemName.setTextColor(itemView.getResources().getColor(R.color.gray_link_bg));
        } else {
            mCheckItemName.getPaint().setFlags(0);
            mCheckItemName.setTextColor(itemView.getResources().getColor(R.color.text_main));
        }

        mCheckItemName.getPaint().setAntiAlias(true);
        // Reports the new checked state with the row's item position read at the moment of the
        // change.
        mCbCheckItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCheckItemClickAction.onCheckBoxClick(mOutRecyclerPosition, baseViewHolder.getItemPosition(), isChecked);
            }
        });

        mCheckItemName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Done from the soft keyboard and an Enter key event both commit; any other action
                // returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {

                    InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mCheckItemName.getWindowToken(), 0);

                    // Blank or whitespace-only input restores the stored name and shows
                    // add_check_item_warn instead of sending an update; for example "   " trims to
                    // length 0.
                    if (mCheckItemName.getText().toString().trim().length() == 0) {
                        mCheckItemName.setText(checkItemList.name);
                        mCheckItemClickAction.showViewMsg(R.string.add_check_item_warn);

                    } else {
                        if (!TextUtils.isEmpty(mCheckItemName.getText().toString())) {
                            String checkItemName = mCheckItemName.getText().toString();
                            // Sends the untrimmed text, so " Buy milk " keeps its spaces.
                            mCheckItemClickAction.onModifyCheckName(mOutRecyclerPosition, baseViewHolder.getItemPosition(), checkItemName);
                        } else {
                            mCheckItemName.setText(checkItemList.name);
                        }
                    }


                    // Moving focus away triggers the focus listener, which hides the more icon and
                    // resets the shown name to checkItemList.name until the data is refreshed.
                    mParent.requestFocus();
                    return true;
                }
                return false;
            }
        });


        // Tapping anywhere on the row focuses the name field, which also reveals the more icon.
        RxViewUtil.clicks(llCheckItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCheckItemName.requestFocus();
            }
        });
        // Focus shows the more icon; losing it hides the icon with INVISIBLE, so its space is
        // kept, and rewrites the text from the bound item. The checkbox is made visible in both
        // cases.
        mCheckItemName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mIvMore.setVisibility(View.VISIBLE);
                    mCbCheckItem.setVisibility(View.VISIBLE);
                } else {
                    mCbCheckItem.setVisibility(View.VISIBLE);
                    mIvMore.setVisibility(View.INVISIBLE);
                    mCheckItemName.setText(checkItemList.name);
                }
            }
        });

        mCheckItemName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed in both branches, so the EditText's own long-press
                // handling never runs; it is forwarded only with edit permission and only when an
                // action is set.
                if (!mCanEdit) {
                    return true;
                } else {
                    if (mCheckItemClickAction != null) {
                        mCheckItemClickAction.onSubItemLongClick(baseViewHolder);
                    }
                    return true;
                }
            }
        });


        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCheckItemClickAction.onMoreAction(mOutRecyclerPosition, baseViewHolder.getItemPosition());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_item;
    }

    /**
     * Implemented by the host. Positions are the outer checklist index, then the inner item index.
     * showViewMsg receives a string resource id.
     */
    public interface CheckItemClickAction {
        void onCheckBoxClick(int outRecyclerPosition, int innerRecyclerPosition, boolean isChecked);

        void onModifyCheckName(int outRecyclerPosition, int innerRecyclerPosition, String checkItemName);

        void onMoreAction(int outRecyclerPosition, int innerRecyclerPosition);

        void onSubItemLongClick(BaseViewHolder baseViewHolder);

        void showViewMsg(int stringId);
    }
}
