/*
 * Renders one checklist in a task's detail screen. bind fills in the name, checked count and
 * percentage progress from a CheckDetailList, builds a nested RecyclerView of its items with a new
 * BaseItemAdapter and CheckListItemRvManager, and wires the view listeners. Checklist-level
 * actions go out through the ClickAction given to the constructor, with getLayoutPosition() read
 * at the moment of the event; item-level events go to CheckItemClickAction. mCanEdit decides
 * whether the name can take focus and whether the new-item row shows. Flags on the model drive
 * focus, keyboard and collapsed state, and the new-item field's focus listener writes
 * isNewCheckDetail back.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.listener.OnItemLongClickListener;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import rx.functions.Action1;

public class CheckDetailListViewHolder extends RecyclerView.ViewHolder {

    /**
     * The parent's context, kept for the nested list's LinearLayoutManager.
     */
    private final Context mContext;
    private final ClickAction mClickAction;
    private final CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    /**
     * Fixed at construction; it governs name focusability, the new-item row and what the item
     * manager allows.
     */
    private final boolean mCanEdit;

    EditText mEtCheckListName;
    TextView mTvCheckListItemNum;
    ImageView mIvExpend;
    ImageView mIvMore;
    LinearLayout mLlRightAction;
    RelativeLayout mRlExpend;
    TextView mTvProgress;
    ProgressBar mPbCheckList;
    RecyclerView mRecyclerView;
    EditText mEtNewCheckItem;
    LinearLayout mLlNewCheckItem;
    LinearLayout mLlContent;
    View mTabShadow;
    LinearLayout mLlCheckDetailRoot;

    public CheckDetailListViewHolder(ViewGroup parent, ClickAction clickAction, CheckListItemRvManager.CheckItemClickAction checkItemClickAction, boolean canEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_detail_list, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mClickAction = clickAction;
        mCheckItemClickAction = checkItemClickAction;
        mCanEdit = canEdit;
    }

    public void bind(final CheckDetailList checkDetailList) {
        mEtCheckListName.setText(checkDetailList.name);
        final String checkedNum = checkDetailList.getCheckedNum();
        mTvCheckListItemNum.setText(checkedNum);
        mTvProgress.setText(checkDetailList.getProgress() + "%");
        mPbCheckList.setProgress(checkDetailList.getProgress());

        // A checklist holding 100 or more items hides the new-item row. It is also hidden further
        // down when the holder cannot edit.
        if (checkDetailList.items.size() >= 100) {
            mLlNewCheckItem.setVisibility(View.GONE);
        } else {
            mLlNewCheckItem.setVisibility(View.VISIBLE);
        }
        // A newly created checklist, or one that has just had an item added, puts focus on the
        // new-item field and opens the keyboard; otherwise the root takes focus so that neither
        // text field keeps it.
        if (checkDetailList.isNewCheckDetail) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else if (checkDetailList.isAddItemSuccess) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else {
            mLlCheckDetailRoot.requestFocus();
        }
        // With isExpend set, the item content is hidden, the alternate arrow icon is shown and the
        // new-item field drops focus; without it, the content shows.
        if (checkDetailList.isExpend) {
            mLlContent.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
            mEtNewCheckItem.clearFocus();
        } else {
            mLlContent.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        }
        // This sets the row's final state: with 99 items and mCanEdit true it is visible; with 100
        // items, or with mCanEdit false, it is gone.
        mLlNewCheckItem.setVisibility(mCanEdit && checkDetailList.items.size() < 100 ? View.VISIBLE : View.GONE);
        mEtCheckListName.setFocusable(mCanEdit);
        mEtCheckListName.setFocusableInTouchMode(mCanEdit);
        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseItemAdapter adapter = new BaseItemAdapter();
        // The manager receives this holder's layout position as it stands during bind, so its item
        // events carry that checklist position.
        adapter.register(CheckItemList.class, new CheckListItemRvManager(getLayoutPosition(), mCheckItemClickAction, mLlCheckDetailRoot, mCanEdit));
        adapter.setDataItems(checkDetailList.items);
        mRecyclerView.setAdapter(adapter);
        // Long presses on items are handed to mCheckItemClickAction and skipped when it is null.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            protected void onItemLongClick(BaseViewHolder holder) {
                if (mCheckItemClickAction != null)
                    mCheckItemClickAction.onSubItemLongClick(holder);
            }
        });

        // Unlike the delayed path used in bind, a tap on the row focuses the field and shows the
        // keyboard at once.
        RxViewUtil.clicks(mLlNewCheckItem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtNewCheckItem.requestFocus();
                        KeyBoardUtils.showKeyboard(mEtNewCheckItem);
                    }
                });
        RxViewUtil.clicks(mIvExpend)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mClickAction is called here and in the other listeners without a null
                        // check, so the constructor needs a non-null ClickAction.
                        mClickAction.onExpendClick(getLayoutPosition());
                    }
                });
        mEtNewCheckItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action or an Enter key event is handled; anything else returns
                // false and leaves the editor's default handling in place.
                if (actionId != EditorInfo.IME_ACTION_DONE
                        && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode())
                        ) return false;
                // Text that StringUtil.isBlank rejects hides the keyboard and shows a warning;
                // other text is sent with this list's position. Either way the field is then
                // emptied and loses focus.
                if (StringUtil.isBlank(mEtNewCheckItem.getText().toString())) {
                    KeyBoardUtils.hideKeyboard(mEtNewCheckItem);
                    mClickAction.showViewMsg(R.string.add_check_item_warn);
                } else if (!TextUtils.isEmpty(mEtNewCheckItem.getText().toString())) {
                    mClickAction.onAddCheckItemClick(getLayoutPosition(), mEtNewCheckItem.getText().toString());
                }
                mEtNewCheckItem.setText("");
                mEtNewCheckItem.clearFocus();
                return true;
            }
        });
        mEtNewCheckItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing the flag on focus loss keeps a later bind from refocusing the field and
                // reopening the keyboard for the same checklist.
                if (!hasFocus)
                    checkDetailList.isNewCheckDetail = false;
            }
        });
        mEtCheckListName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the name is being edited, the more icon takes the place of the expand
                // icon.
                mIvExpend.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                mIvMore.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (!hasFocus) {
                    // On focus loss, a name made only of whitespace, such as "  ", is put back to
                    // the model's name with a warning. A changed name goes to updateCheckName, and
                    // any exception it throws is printed and not passed on. An unchanged name
                    // triggers nothing.
                    if (mEtCheckListName.getText().toString().trim().length() == 0) {
                        mEtCheckListName.setText(checkDetailList.name);
                        mClickAction.showViewMsg(R.string.add_check_detail_warn);
                    } else if (!TextUtils.isEmpty(mEtCheckListName.getText().toString())) {
                        if (!mEtCheckListName.getText().toString().equals(checkDetailList.name)) {
                            try {
                                mClickAction.updateCheckName(mEtCheckListName.getText().toString(), getLayoutPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        mEtCheckListName.setText(checkDetailList.name);
                    }
                }
            }
        });
        mEtCheckListName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE
                        && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode())
                        ) return false;
                // Done or Enter hides the keyboard and moves focus to the root, which makes the
                // name field lose focus and so runs the save-or-revert logic above.
                InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtCheckListName.getWindowToken(), 0);
                mLlCheckDetailRoot.requestFocus();
                return true;
            }
        });
        RxViewUtil.clicks(mIvMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        mClickAction.onCheckDetailMoreClick(getLayoutPosition());
                    }
                });
    }

    private void showKeyBoard(final EditText etNewCheckItem) {
        // The keyboard request is posted through the field's own queue, 200 ms later, instead of
        // being made inside bind.
        etNewCheckItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(etNewCheckItem);
            }
        }, 200);
    }

    /**
     * Callbacks to the host; each position argument is this holder's getLayoutPosition() at the
     * time of the event.
     */
    public interface ClickAction {
        void showViewMsg(int msgResId);

        void onCheckDetailMoreClick(int position);

        void updateCheckName(String checkListName, int position);

        void onAddCheckItemClick(int position, String itemName);

        void onExpendClick(int position);
    }
}
