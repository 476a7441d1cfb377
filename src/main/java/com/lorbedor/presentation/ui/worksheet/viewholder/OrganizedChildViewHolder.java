/*
 * Shows one organisation entry of a selection list. A check drawable appears when the entry is
 * selected, and a divider appears under every entry except the last. Taps on the name are passed,
 * with the bound ProjectRole, to the listener given at construction.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.adapter.OrganizedChildAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class OrganizedChildViewHolder extends RecyclerView.ViewHolder {
    DrawableBoundsTextView mTvRoleName;
    View mDecoration;
    private OrganizedChildAdapter.OrganizedClickListener mListener;

    public OrganizedChildViewHolder(ViewGroup parent, OrganizedChildAdapter.OrganizedClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_project_role, parent, false));
        ButterKnife.bind(this, itemView);
        mListener = listener;
    }

    public void bind(ProjectRole projectRole, boolean isLast) {
        mTvRoleName.setText(projectRole.mOrganizeName);
        // setCompoundDrawables draws with the drawable's existing bounds, unlike the
        // WithIntrinsicBounds variant. Passing null in the right slot removes the check for
        // unselected entries.
        mTvRoleName.setCompoundDrawables(null, null, projectRole.isSelected ? ResUtil.getDrawableRes(R.drawable.ic_choose_svg) : null, null);
        // isLast comes from the caller. GONE removes the divider under the final entry completely.
        mDecoration.setVisibility(isLast ? View.GONE : View.VISIBLE);
        // The handler captures this bind's projectRole, so the listener receives the entry passed
        // to that bind.
        RxViewUtil.clicks(mTvRoleName)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mListener != null) {
                            mListener.onOrganizedClickListener(projectRole);
                        }
                    }
                });
    }
}
