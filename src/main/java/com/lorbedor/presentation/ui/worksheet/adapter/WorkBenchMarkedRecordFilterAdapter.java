/*
 * Builds a filter list of apps from marked records. setData puts an "all" entry first and keeps
 * one bean per appId, and the adapter tracks one selected position. At bind time each holder gets
 * whether it is selected and its position, and at creation it gets the index listener.
 * getSelectRecordApp returns the bean at the selected position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkBenchMarkedRecordFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkBenchMarkedRecordFilterAdapter extends RecyclerView.Adapter<WorkBenchMarkedRecordFilterViewHolder> {

    private Context mContext;
    private List<RecordCollectionBean> mData = new ArrayList<>();
    /**
     * Index into mData, where 0 is the leading all entry; setData resets it to 0.
     */
    private int mSelected = 0;
    private OnItemClickListener mListener;

    public WorkBenchMarkedRecordFilterAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public WorkBenchMarkedRecordFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkBenchMarkedRecordFilterViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkBenchMarkedRecordFilterViewHolder holder, int position) {
        holder.bind(mData.get(position), mSelected == position, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<RecordCollectionBean> list) {
        mData.clear();
        List<String> ids = new ArrayList<>();
        mSelected = 0;
        // Only appName is assigned on this leading entry, taken from the all string resource.
        RecordCollectionBean recordApp = new RecordCollectionBean();
        recordApp.appName = mContext.getString(R.string.all);
        mData.add(recordApp);
        // Keeps the first bean for each appId in input order. For appIds A, B, A the list becomes
        // all, A, B, giving three rows. A null list throws here after mData has already been
        // cleared.
        for (RecordCollectionBean bean : list) {
            if (!ids.contains(bean.appId)) {
                ids.add(bean.appId);
                mData.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * There is no range check here. A value outside 0 to getItemCount() minus 1 makes
     * getSelectRecordApp throw.
     */
    public void setSelectNum(int value) {
        this.mSelected = value;
        notifyDataSetChanged();
    }

    /**
     * Before the first setData the list is empty, so this throws even though the selection is 0.
     */
    public RecordCollectionBean getSelectRecordApp() {
        return mData.get(mSelected);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int index);
    }

}
