package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;

/**
 * Rich text component of a custom page (type 2): the component's value is HTML, shown as styled
 * text with tappable links, under the block's title when the mobile layout shows one.
 */
public class CustomPageRichTextViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTitle;
    TextView mTvContent;

    public CustomPageRichTextViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_rich_text_content, parent, false));
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        boolean titleVisible = component.mobile != null && component.mobile.titleVisible;
        mTvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
        mTvContent.setText(TextUtils.isEmpty(component.value) ? "" : Html.fromHtml(component.value));
    }
}
