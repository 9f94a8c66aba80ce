/*
 * Supplies the indexablerv IndexableAdapter with two kinds of rows for a party member contact
 * list. Index headers show a grouping title, and member rows show the member's name and an avatar
 * loaded by Fresco from URL_HEAD. The library decides which title goes with which members and
 * calls the create and bind methods. This class only inflates the layouts and fills the views.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import me.yokeyword.indexablerv.IndexableAdapter;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;

public class ContactAdapter extends IndexableAdapter<PartyMemberBean> {

    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PartyMemberBean entity) {
        // Content holders come from onCreateContentViewHolder, so this cast matches.
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getMEMBER_NAME());
        vh.icon.setImageURI(entity.getURL_HEAD());
    }

    /**
     * Header holder; looks up the index text view once, at creation.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Member row holder; caches the name text and avatar view so binding does no lookups.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        SimpleDraweeView icon;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.img_avatar);
        }
    }
}
