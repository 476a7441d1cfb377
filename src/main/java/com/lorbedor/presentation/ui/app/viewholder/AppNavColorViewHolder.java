/*
 * Shows one navigation-color swatch as a card filled with that color, with a check mark when the
 * swatch matches the chosen color. bind stores the swatch color and the raw selected color, falls
 * back to the default color when nothing is selected, and picks a black or white check mark. The
 * click handler compares the stored values and reports a change only for a different color.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class AppNavColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.bg_card)
    MaterialCardView mBgCard;

    private String mNavColor;
    /**
     * Keeps selectedColor as passed, before bind substitutes normalColor for an empty value; the
     * click check uses this raw value.
     */
    private String mSelectedColor;

    public AppNavColorViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_nav_color, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Case-insensitive, so "#FF0000" against "#ff0000" counts as the same color and no
                // change is sent.
                if (!mNavColor.equalsIgnoreCase(mSelectedColor)) {
                    onEditAppHeaderListener.onNavColorChange(mNavColor);
                }
            }
        });
    }

    public void bind(String navColor, String selectedColor, String normalColor) {
        this.mNavColor = navColor;
        this.mSelectedColor = selectedColor;
        // An empty selection means the default color is treated as selected for display; for
        // example, empty selectedColor with normalColor "#1677FF" checks the "#1677FF" swatch.
        if (TextUtils.isEmpty(selectedColor)) {
            selectedColor = normalColor;
        }
        boolean selected = navColor.equalsIgnoreCase(selectedColor);
        mIvSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // WorkSheetControlUtils decides from the effective selected color and the default; a theme
        // or black result gets the white check mark, anything else the black one.
        boolean theme = WorkSheetControlUtils.isThemeOrBlackColor(selectedColor, normalColor);
        mIvSelected.setImageResource(!theme ? R.drawable.btn_edit_ok_black : R.drawable.btn_edit_ok_white);
        // A color string Color.parseColor rejects is logged, and the card keeps whatever
        // background it already had.
        try {
            mBgCard.setCardBackgroundColor(Color.parseColor(navColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
