package com.lorbedor.presentation.ui.task.viewholder;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * Row for adding a subtask: a title input and an add button. The typed title goes to the listener
 * on the button or the keyboard's done key; the row stays for the next title after a successful
 * add.
 */
public class SubTaskAddViewHolder extends RecyclerView.ViewHolder {

    EditText mEtTitle;
    TextView mTvAdd;
    View mVDivider;

    private OnAddTaskItemClickListener mListener;

    public interface OnAddTaskItemClickListener {
        void onAddTaskItemClick(String title);

        void onInputFocused();
    }

    public SubTaskAddViewHolder(ViewGroup parent, OnAddTaskItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_add, parent, false));
        mListener = listener;
        mEtTitle = (EditText) itemView.findViewById(R.id.et_sub_task_title);
        mTvAdd = (TextView) itemView.findViewById(R.id.tv_add_sub_task);
        mVDivider = itemView.findViewById(R.id.v_divider);

        RxViewUtil.clicks(mTvAdd)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });
        mEtTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        mEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mListener != null) {
                    mListener.onInputFocused();
                }
            }
        });
    }

    private void submit() {
        if (mListener != null) {
            mListener.onAddTaskItemClick(mEtTitle.getText().toString());
        }
    }

    /**
     * After a successful add the input is emptied and keeps the focus, ready for the next title.
     */
    public void bind(boolean showDivider, boolean addSuccess) {
        mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (addSuccess) {
            mEtTitle.setText("");
            mEtTitle.requestFocus();
        }
    }
}
