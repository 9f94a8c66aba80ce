/*
 * Feeds a RecyclerView with organisation names held in stringList and reports row taps to one
 * optional listener. Rows are added with addListData and dropped with clearListData, which swaps
 * in a new empty list. Neither method notifies the view, so the caller follows them with
 * notifyDataSetChanged. A tap passes the row's bind position, and the caller maps it back to an
 * OrgBean through getStringList.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.OrgBean;

/**
 * Branch (party organisation) picker rows: one line with the org name.
 * addListData appends; the caller calls notifyDataSetChanged.
 */
public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.ViewHolder> {
    private final Context context;
    /**
     * clearListData replaces this list instead of emptying it, so a list obtained earlier from
     * getStringList keeps the old rows.
     */
    private List<OrgBean> stringList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BranchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the rows; null or empty is ignored.
     */
    public void addListData(List<OrgBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        stringList.addAll(data);
    }

    public void clearListData() {
        stringList = new ArrayList<>();
    }

    /**
     * The live list, in row order.
     */
    public List<OrgBean> getStringList() {
        return stringList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is kept. Setting a new one replaces it, and null makes taps do
        // nothing.
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_branch, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null ORG_NAME shows an empty row, because TextView.setText treats null as empty text.
        holder.text.setText(stringList.get(position).getORG_NAME());
        // The click listener is set again on every bind and replaces the one from the holder's
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind position indexes getStringList(), also when a wrapping adapter
                // (XRecyclerView) adds header rows.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
