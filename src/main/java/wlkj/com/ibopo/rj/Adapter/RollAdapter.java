/*
 * Supplies a RecyclerView with organisation transfer records, one row per RelationshipBean. Each
 * row shows an avatar, a name, a "from org 转入 to org" line, the process status and the creation
 * time. Callers fill it with addListData or clearListData and then notify the RecyclerView.
 * onCreateViewHolder inflates rows and gets their views through ButterKnife, and onBindViewHolder
 * fills them and wires the optional click listener.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.RelationshipBean;

public class RollAdapter extends RecyclerView.Adapter<RollAdapter.ViewHolder> {
    List<RelationshipBean> stringList = new ArrayList<>();
    /**
     * Typed to HomeButtonAdapter's listener interface; it stays null until setOnItemClickListener
     * is called.
     */
    private HomeButtonAdapter.OnItemClickListener mOnItemClickListener = null;
    Context context;

    public RollAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<RelationshipBean> data){
        if(data == null||data.size()==0){
            return;
        }
        this.stringList.addAll(data);
    }
    public void clearListData() {
        stringList = new ArrayList<>();
    }
    public List<RelationshipBean> getStringList(){
        return stringList;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HomeButtonAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shift, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String icon = stringList.get(position).getHEAD_URL();
        // A null avatar URL becomes an empty string, so setImageURI always gets a String.
        if(icon==null){
            icon = "";
        }
        holder.itemIcon.setImageURI(icon);
        holder.itemName.setText(stringList.get(position).getNAME());
        holder.itemOrgName.setText(stringList.get(position).getORG_NAME()+"  转入  "+stringList.get(position).getTO_ORG_NAME());
        holder.itemStatus.setText(stringList.get(position).getProcess_status());
        holder.itemTime.setText(stringList.get(position).getCREATE_TIME());
        // The listener is attached only when one is set at bind time. It reports the position the
        // row had when it was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return stringList.size();
    }

    // views are bound by RollAdapter$ViewHolder_ViewBinding
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView itemIcon;
        TextView itemName;
        TextView itemStatus;
        TextView itemOrgName;
        TextView itemTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
