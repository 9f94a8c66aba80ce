/*
 * Feeds a RecyclerView with RelationshipDetailBean rows, each showing an org name, a status word
 * with its icon, and connector images above and below the icon. Callers append with addListData
 * and reset with clearListData; neither calls a notify method, so the caller must refresh the
 * view. onBindViewHolder styles each row from its status code, then hides the top connector on the
 * first row and the bottom connector on the last, so the connectors join into one vertical line.
 * An OnItemClickListener set before binding receives row clicks with their positions.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.RelationshipDetailBean;

public class RollOutAdapter extends RecyclerView.Adapter<RollOutAdapter.ViewHolder> {

    Context context;
    /**
     * getItemCount reads this list, so its size is the number of rows.
     */
    List<RelationshipDetailBean> stringList = new ArrayList<>();

    public RollOutAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null or empty input is ignored; otherwise the items go after any already held.
     */
    public void addListData(List<RelationshipDetailBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        stringList.addAll(data);
    }

    public void clearListData() {
        // A fresh list is assigned instead of clearing the old one, so a list obtained earlier
        // from getStringList keeps its items.
        stringList = new ArrayList<>();
    }

    public List<RelationshipDetailBean> getStringList() {
        // Returns the backing list itself, so changes made through it change what the adapter
        // shows.
        return stringList;
    }

    /**
     * Stays null until setOnItemClickListener is called; rows bound while it is null get no row
     * click handler.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public  interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout params; the RecyclerView adds the
        // row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_relation, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A status outside 1 to 3 matches no branch below and leaves the icon, texts and colours
        // as last set on this holder.
        int stauts = stringList.get(position).getStatus();
        //1 审核中 2 拒绝 3 同意
        if (stauts == 3) {
            // This visibility is overridden by the position check further down; only the colour
            // set next has a lasting effect.
            holder.topview.setVisibility(View.VISIBLE);
            holder.topview.setBackgroundColor(context.getResources().getColor(R.color.theme));
            holder.itemIcon.setImageResource(R.mipmap.grtb_20);
            // Approved rows clear the bottom connector's background, while refused and pending
            // rows paint it grey.
            holder.bottomview.setBackground(null);
            holder.itemBranch.setText(stringList.get(position).getOrg_name());
            holder.itemType.setTextColor(context.getResources().getColor(R.color.green));
            holder.itemType.setText("同意");
        } else if (stauts == 2) {
            holder.topview.setBackgroundColor(context.getResources().getColor(R.color.grey_400));
            holder.itemIcon.setImageResource(R.mipmap.grtb_34);
            holder.bottomview.setBackgroundColor(context.getResources().getColor(R.color.grey_400));
            holder.itemType.setTextColor(context.getResources().getColor(R.color.theme));
            holder.itemType.setText("拒绝");
            holder.itemBranch.setText(stringList.get(position).getOrg_name());
        } else if (stauts == 1) {
            holder.topview.setBackgroundColor(context.getResources().getColor(R.color.grey_400));
            holder.itemIcon.setImageResource(R.mipmap.grtb_34);
            holder.bottomview.setBackgroundColor(context.getResources().getColor(R.color.grey_400));
            holder.itemType.setTextColor(context.getResources().getColor(R.color.theme));
            holder.itemType.setText("待审批");
            holder.itemBranch.setText(stringList.get(position).getOrg_name());
        }
        // Example: with 3 items, position 2 hides its bottom connector and positions 0 and 1 show
        // theirs. A single item hides both connectors, because position 0 is also the last.
        if (position == stringList.size() - 1) {
            holder.bottomview.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomview.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            // Both branches are needed because holders are reused: a holder that showed the first
            // row must show its top connector again elsewhere.
            holder.topview.setVisibility(View.INVISIBLE);
        } else {
            holder.topview.setVisibility(View.VISIBLE);
        }
        holder.itemBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // Setting the listener later does not reach rows already bound; they get the handler
            // only when bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so it is the index the row had
                    // at that time.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView topview;
        ImageView itemIcon;
        ImageView bottomview;
        LinearLayout liftview;
        TextView itemBranch;
        TextView itemType;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the six fields through RollOutAdapter$ViewHolder_ViewBinding;
            // the Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
