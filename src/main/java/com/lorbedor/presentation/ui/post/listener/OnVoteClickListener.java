/*
 * Holds a post's vote state and shows the voting dialogs when the vote button or an option-count
 * view is clicked. The constructor builds, once, the option labels, the indices of options that
 * contain the current user, and the maximum number of picks. onClick uses that maximum to choose
 * between a multi-choice and a single-choice dialog. Confirming a choice hands the post's
 * position, the post and the picked indices to the OnPostActionListener. Clicking an option count
 * opens a grid of the option's voters unless the vote is anonymous, and sendBroadcastSendVoteOk
 * broadcasts a post under a fixed action.
 */
package com.lorbedor.presentation.ui.post.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.VoteMemberAdapter;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

public class OnVoteClickListener implements View.OnClickListener {

    /**
     * Action used by sendBroadcastSendVoteOk; a receiver has to register for this same string to
     * get the post.
     */
    public static final String BROADCAST_SEND_VOTE_OK = "BROADCAST_SEND_VOTE_OK";

    public Context mContext;
    public Post mPost;

    /**
     * The constructor replaces this empty list with the vote's own options list, so indices into
     * voteItems and into this list match.
     */
    public List<PostVote.Option> mPostOptionList = new ArrayList<>();
    public String[] voteItems;
    /**
     * Indices of options whose containsMe is set. It stays null when there are none, so neither
     * dialog preselects anything.
     */
    public Integer[] selectedItems;

    public PostVote mPostVote;
    private PostAdapter.OnPostActionListener mOnPostActionListener;
    private int mPosition;
    /**
     * Copied from availableNumber. Any value above 1 opens the multi-choice dialog, and every
     * other value, including 0 or a negative number, opens the single-choice dialog.
     */
    public int allowSelection;

    public OnVoteClickListener(Context context, Post post, PostAdapter.OnPostActionListener onPostActionListener, int position) {
        mContext = context;
        mPost = post;
        // post.postDetails.postVote and its options list must be non-null, or the constructor
        // throws NullPointerException.
        mPostVote = mPost.postDetails.postVote;
        mPostOptionList = mPostVote.options;
        mOnPostActionListener = onPostActionListener;
        mPosition = position;

        voteItems = new String[mPostOptionList.size()];
        List<Integer> containsIds = new ArrayList<>();
        // Example: options A (containsMe), B and C (containsMe) give voteItems [A, B, C] and
        // selectedItems [0, 2].
        for (int i = 0; i < mPostOptionList.size(); i++) {
            PostVote.Option option = mPostOptionList.get(i);
            voteItems[i] = option.optionName;
            if (option.containsMe) {
                containsIds.add(Integer.valueOf(i));
            }
        }

        allowSelection = mPostVote.availableNumber;
        // The array is built only when the list is non-empty, which keeps the
        // null-means-no-preselection rule.
        if (containsIds.size() > 0) {
            selectedItems = containsIds.toArray(new Integer[containsIds.size()]);
        }

    }

    /**
     * Builds a dialog whose custom view holds a grid of voters filled by VoteMemberAdapter. Its
     * confirm button only dismisses it.
     */
    public static void showVoteMembers(Context context, List<Contact> members) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.detailed_results)
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.dialog_grid_view, true)
                .positiveText(R.string.confirm)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        // If the custom view did not inflate, the dialog is built but never shown.
        if (dialog.getCustomView() != null) {
            GridView gridView = (GridView) dialog.getCustomView().findViewById(R.id.gridView);
            VoteMemberAdapter adapter = new VoteMemberAdapter(context, members);
            gridView.setAdapter(adapter);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vote:
                // When there are no options, this logs and returns without opening any dialog.
                if (voteItems == null || voteItems.length <= 0) {
                    L.d("null");
                    return;
                }

                // Example: availableNumber 3 opens the checkbox list, and the title shows the
                // limit 3.
                if (allowSelection > 1) {
                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .title("最多可以勾选" + allowSelection + "项")
                            .items(voteItems)
                            .itemsCallbackMultiChoice(selectedItems, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    // Because the callback runs on every change, ticking a fourth
                                    // box with a limit of 3 gives which.length 4. The check fails,
                                    // a toast shows the limit, and returning false keeps that box
                                    // unticked.
                                    boolean allowSelect = which.length <= allowSelection;
                                    if (!allowSelect) {
                                        Toast.makeText(mContext, "最多只能选择" + allowSelection + "项", Toast.LENGTH_SHORT).show();
                                    }
                                    return allowSelect;
                                }
                            })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .neutralText(R.string.empty)
                            .autoDismiss(false) // by default, dialogs auto-dismiss when any button is clicked
                            .alwaysCallMultiChoiceCallback() // the callback will always be called, to check validation
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // With auto-dismiss off, each button has to close the dialog
                                    // itself. Confirming with nothing ticked only shows a toast
                                    // and leaves the dialog open.
                                    if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length > 0) {
                                        if (mOnPostActionListener != null) {
                                            // The indices are positions in voteItems, which follow
                                            // mPostOptionList order.
                                            mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndices());
                                        }
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(mContext, "你未勾选任何项喔", Toast.LENGTH_SHORT).show();

                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNeutral(MaterialDialog dialog) {
                                    // The neutral button clears every tick and keeps the dialog
                                    // open.
                                    dialog.clearSelectedIndices();
                                }
                            })
                            .show();
                } else {
                    // Single-choice path. When several options contain the user, only the first of
                    // them is preselected.
                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .title(R.string.single_select)
                            .items(voteItems)
                            .itemsCallbackSingleChoice(selectedItems != null ? selectedItems[0].intValue() : -1,
                                    new MaterialDialog.ListCallbackSingleChoice() {
                                        @Override
                                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                            // Accepts every pick. Validation happens in onPositive
                                            // through the selected index.
                                            return true;
                                        }
                                    })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .autoDismiss(false) // by default, dialogs auto-dismiss when any button is clicked
                            .alwaysCallSingleChoiceCallback() // the callback will always be called, to check validation
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    L.d(dialog.getSelectedIndex() + "______");
                                    // The library reports -1 when no item is picked, so confirming
                                    // with no choice shows a toast and keeps the dialog open.
                                    if (dialog.getSelectedIndex() != -1) {
                                        if (mOnPostActionListener != null) {
                                            mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndex());
                                        }
                                        dialog.dismiss();
                                    } else {
                                        Toastor.showToast(LorbedorApp.getContext(), R.string.at_least_select_one);
                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_option_count:
                // For anonymous votes, a toast appears and the voter list is never shown.
                if (mPostVote.anonymous) {
                    Toast.makeText(mContext, ResUtil.getStringRes(R.string.anonymous_vote_cant_view), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The clicked view's tag must hold a PostVote.Option, or this cast throws
                // ClassCastException.
                PostVote.Option option = (PostVote.Option) v.getTag();
                // A null or empty member list opens nothing.
                if (option.members != null && option.members.size() > 0) {
                    showVoteMembers(mContext, option.members);
                }
                break;
        }
    }

    /**
     * Sends the post as the "post" extra under BROADCAST_SEND_VOTE_OK through the listener's
     * context.
     */
    public void sendBroadcastSendVoteOk(Post post) {
        Intent intent = new Intent();
        intent.setAction(BROADCAST_SEND_VOTE_OK);
        intent.putExtra("post", post);
        mContext.sendBroadcast(intent);
    }
}
