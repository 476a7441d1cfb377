package com.lorbedor.presentation.ui.other.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;

/**
 * Section header of the API settings list: the section's title and its add button, which reports
 * the section's view type.
 */
public class ApiHeaderViewHolder extends RecyclerView.ViewHolder {

    public interface ActionListener {
        void onAddClick(int sectionIndex);
    }

    public ApiHeaderViewHolder(ViewGroup parent, final int viewType, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api_header, parent, false));
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_api_header_title);
        tvTitle.setText(getTitle(viewType));
        itemView.findViewById(R.id.iv_api_header_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAddClick(viewType);
                }
            }
        });
    }

    private static int getTitle(int viewType) {
        switch (viewType) {
            case ApiAdapter.TYPE_API_SOCKET_HEADER:
                return R.string.api_header_socket;
            case ApiAdapter.TYPE_HOST_HEADER:
                return R.string.api_header_host;
            case ApiAdapter.TYPE_HR_API_HEADER:
                return R.string.api_header_hr_api;
            case ApiAdapter.TYPE_CHECK_API_HEADER:
                return R.string.api_header_check_api;
            case ApiAdapter.TYPE_UPLOAD_HEADER:
                return R.string.api_header_upload;
            case ApiAdapter.TYPE_API_HEADER:
            default:
                return R.string.api_header_api;
        }
    }
}
