/*
 * Feeds a RecyclerView one flat list built from six APIEntity lists, with header rows placed
 * between the entity rows. getItemViewType and getItem both map a flat position to a section by
 * comparing it against running sums of the list sizes plus the headers passed so far, so they must
 * stay in step with each other and with getItemCount. Header rows get an ApiHeaderViewHolder that
 * is told its type, while all entity rows share ApiViewHolder and are bound to the entity getItem
 * returns. Listeners stored on the adapter are handed to each holder when it is created.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types 0 to 4 and 10 are header rows and 5 to 9 and 11 are entity rows;
     * onCreateViewHolder and onBindViewHolder split on exactly these two groups.
     */
    public static final int TYPE_API_HEADER = 0;
    public static final int TYPE_API_SOCKET_HEADER = 1;
    public static final int TYPE_HOST_HEADER = 2;
    public static final int TYPE_HR_API_HEADER = 3;
    public static final int TYPE_CHECK_API_HEADER = 4;
    public static final int TYPE_API = 5;
    public static final int TYPE_API_SOCKET = 6;
    public static final int TYPE_HOST = 7;
    public static final int TYPE_HR_API = 8;
    public static final int TYPE_CHECK_API = 9;
    public static final int TYPE_UPLOAD_HEADER = 10;
    public static final int TYPE_UPLOAD = 11;
    /**
     * Starting empty lets getItemCount and getItemViewType work before setData is first called,
     * giving just the four header rows at positions 0 to 3.
     */
    private List<APIEntity> mApiList = new ArrayList<>();
    private List<APIEntity> mApiSocketList = new ArrayList<>();
    private List<APIEntity> mHostList = new ArrayList<>();
    private List<APIEntity> mHrApiList = new ArrayList<>();
    private List<APIEntity> mCheckApiList = new ArrayList<>();
    private List<APIEntity> mUploadList = new ArrayList<>();
    private ApiViewHolder.ActionListener mActionListener;
    private ApiHeaderViewHolder.ActionListener mAddClickListener;

    /**
     * Keeps the caller's list references rather than copying them, so each must be non-null
     * because their sizes are read on every layout pass, and later changes to them show only after
     * another notify call. The full refresh is used because every section boundary may move.
     */
    public void setData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrList, List<APIEntity> checkApiList, List<APIEntity> uploadList) {
        mApiList = apiList;
        mApiSocketList = apiSocketList;
        mHostList = hostList;
        mHrApiList = hrList;
        mCheckApiList = checkApiList;
        mUploadList = uploadList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType outside the listed constants falls through and returns null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_API_HEADER:
            case TYPE_API_SOCKET_HEADER:
            case TYPE_HOST_HEADER:
            case TYPE_HR_API_HEADER:
            case TYPE_CHECK_API_HEADER:
            case TYPE_UPLOAD_HEADER:
                // The viewType is passed on so the one header class can tell which section it
                // heads; mAddClickListener is read at this moment, so it has to be set before
                // holders are created for them to receive it.
                holder = new ApiHeaderViewHolder(parent, viewType, mAddClickListener);
                break;
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
            case TYPE_UPLOAD:
                holder = new ApiViewHolder(parent, mActionListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding here; only entity rows are bound, using the entity getItem
        // resolves for the same position.
        switch (getItemViewType(position)) {
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
            case TYPE_UPLOAD:
                if (holder instanceof ApiViewHolder) {
                    ((ApiViewHolder) holder).bind(getItem(position));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Entity rows plus four header rows (API, socket, host, upload), so with all lists empty
        // the list still shows those four headers.
        return mApiList.size() + mApiSocketList.size() + mHostList.size() + mHrApiList.size() + mCheckApiList.size() + mUploadList.size() +
                4;   //Header数量
    }

    @Override
    public int getItemViewType(int position) {
        // Sections run in this order: API header, API rows, socket header, socket rows, host
        // header, host rows, upload header, upload rows, then HR rows and check rows with no
        // header of their own. With sizes API 2, socket 1, host 0, upload 1, HR 1, check 1:
        // position 0 is the API header, 1 to 2 API, 3 socket header, 4 socket, 5 host header, 6
        // upload header, 7 upload, 8 HR and 9 check.
        if (position == 0)
            return TYPE_API_HEADER;
        else if (position < mApiList.size() + 1)
            return TYPE_API;
        else if (position == mApiList.size() + 1)
            return TYPE_API_SOCKET_HEADER;
        else if (position < mApiList.size() + mApiSocketList.size() + 2)
            return TYPE_API_SOCKET;
        else if (position == mApiList.size() + mApiSocketList.size() + 2)
            return TYPE_HOST_HEADER;
        else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return TYPE_HOST;
        else if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return TYPE_UPLOAD_HEADER;
        else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + 4)
            return TYPE_UPLOAD;
        else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + mHrApiList.size() + 4)
            return TYPE_HR_API;
        else
            return TYPE_CHECK_API;
    }

    /**
     * Uses the same bounds as getItemViewType, returning null at header positions and otherwise
     * subtracting the earlier list sizes and the header count to index the section's list. With
     * the sizes above, position 8 gives 8 - 2 - 1 - 0 - 1 - 4 = 0, the first HR entity.
     */
    public APIEntity getItem(int position) {
        if (position == 0)
            return null;
        else if (position < mApiList.size() + 1)
            return mApiList.get(position - 1);
        else if (position == mApiList.size() + 1)
            return null;
        else if (position < mApiList.size() + mApiSocketList.size() + 2)
            return mApiSocketList.get(position - mApiList.size() - 2);
        else if (position == mApiList.size() + mApiSocketList.size() + 2)
            return null;
        else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return mHostList.get(position - mApiList.size() - mApiSocketList.size() - 3);
        else if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return null;
        else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + 4)
            return mUploadList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - 4);
        else if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + mHrApiList.size() + 4)
            return mHrApiList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - mUploadList.size() - 4);
        else
            return mCheckApiList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - mUploadList.size() - mHrApiList.size() - 4);
        }

    /**
     * Only holders created after this call receive the listener, since ApiViewHolder takes it in
     * its constructor.
     */
    public void setActionListener(ApiViewHolder.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setAddClickListener(ApiHeaderViewHolder.ActionListener addClickListener) {
        mAddClickListener = addClickListener;
    }
}
