/*
 * Shows one selectable icon-category chip. bind records the category key and whether it is
 * selected, converts the key to a localized label, and styles the chip as selected or unselected.
 * The click handler reads that stored state, so a tap on the already-selected chip notifies
 * nobody, while a tap on any other chip notifies both listeners that were provided.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppIconTypeListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * Set by bind and read by the click handler to suppress taps on the chip that is already
     * selected.
     */
    private boolean mIsSelected;
    /**
     * Raw category key as passed to bind, not the translated label; it is what onSystemTypeChange
     * receives.
     */
    private String mName;

    public AppIconTypeListViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon_type, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each listener is checked separately, so either may be null while the other still
                // fires.
                if (onEditAppHeaderListener != null && !mIsSelected) {
                    onEditAppHeaderListener.onSystemTypeChange(mName);
                }
                if (onRecyclerItemClickListener != null && !mIsSelected) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String name, boolean isSelected) {
        mIsSelected = isSelected;
        mName = name;
        mTvName.setText(getTrueNameByKey(name));
        // A null background on unselected chips clears the highlight a recycled holder may carry
        // from an earlier selected row.
        mTvName.setBackground(isSelected ? ResUtil.getDrawableRes(R.drawable.shape_28_blue_alpha_10) : null);
        mTvName.setTextColor(ResUtil.getColorRes(isSelected ? R.color.blue_lorbedor : R.color.text_gray_75));
    }

    /**
     * Maps twelve fixed keys to string resources, for example "office" to icon_type_office;
     * matching is case-sensitive, so "Office" or an unknown key gives an empty label. The name
     * must be non-null, as a switch on a null String throws.
     */
    private String getTrueNameByKey(String name) {
        switch (name) {
            case "activity":
                return getString(R.string.icon_type_activity);
            case "character":
                return getString(R.string.icon_type_character);
            case "nature":
                return getString(R.string.icon_type_nature);
            case "object":
                return getString(R.string.icon_type_object);
            case "office":
                return getString(R.string.icon_type_office);
            case "symbol":
                return getString(R.string.icon_type_symbol);
            case "general":
                return getString(R.string.icon_type_general);
            case "costume":
                return getString(R.string.icon_type_costume);
            case "place":
                return getString(R.string.icon_type_place);
            case "finance":
                return getString(R.string.icon_type_finance);
            case "biteAndSup":
                return getString(R.string.icon_type_biteAndSup);
            case "traffic":
                return getString(R.string.icon_type_traffic);
        }
        return "";
    }

    /**
     * Resolves text through the application instance rather than the item view's context.
     */
    private String getString(int id) {
        return LorbedorApp.getInstance().getString(id);
    }
}
