/*
 * Supplies a RecyclerView with party-life activity cards from an in-memory list that callers
 * append to or replace. onCreateViewHolder inflates a card, and ButterKnife fills the ViewHolder
 * fields. onBindViewHolder then copies the activity type, member, organization, content, counts,
 * formatted dates, avatar and an image grid into it. When an OnItemClickLitener is set before
 * binding, clicks and long clicks on the whole card are passed to it with the bound position. None
 * of these methods notifies the RecyclerView, so the caller must refresh it after changing the
 * data.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;

public class MyPartyLifeAdapter extends RecyclerView.Adapter<MyPartyLifeAdapter.ViewHolder> {

    /**
     * Every adapter method reads this list.
     */
    List<PartyLifeBean> mList = new ArrayList<>();
    Context context;
    /**
     * Overwritten with the split ids of the row bound most recently.
     */
    private String[] strings;

    public MyPartyLifeAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty page is ignored. Other pages are appended with no duplicate check.
     */
    public void addListData(List<PartyLifeBean> listData) {
        if (null == listData || 0 == listData.size()) {
            return;
        }

        mList.addAll(listData);
    }

    /**
     * Assigns a new list, so a list taken earlier from getStringList keeps the old items.
     */
    public void clearListData() {
        mList = new ArrayList<>();
    }

    public List<PartyLifeBean> getStringList() {
        return mList;
    }

    /**
     * Optional. When it is null, no card click handlers are attached.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Only cards bound after this call get the click handlers.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyPartyLifeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout parameters
        // and leaves attaching the card to the RecyclerView.
        MyPartyLifeAdapter.ViewHolder holder = new MyPartyLifeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_org_life, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyPartyLifeAdapter.ViewHolder holder, final int position) {

        holder.itemType.setText(mList.get(position).getACTY_TYPE_NAME());
        holder.itemName.setText(mList.get(position).getMEMBER_NAME());
        holder.itemContent.setText(mList.get(position).getORG_NAME());
        holder.itemText.setText(mList.get(position).getCONTENT());
        // The "" prefix passes a String so the counts are not read as resource ids.
        holder.itemComment.setText("" + mList.get(position).getCOMMENT_NUM());
        holder.itemPraise.setText("" + mList.get(position).getPRAISE_NUM());
        // TIMESTAMP is formatted as "yyyy-MM-dd HH:mm:ss". If longToString throws ParseException,
        // the date view keeps whatever text the reused holder already had.
        try {
            String data = StringUtils.longToString(mList.get(position).getTIMESTAMP(), "yyyy-MM-dd HH:mm:ss");
            holder.itemDate.setText(data);
        } catch (ParseException e) {
            String message = e.getMessage();
        }

        String data = StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        holder.itemTime.setText(data);
        holder.itemIcon.setImageURI(mList.get(position).getHEAD_URL());
        String RECORD_FILES_ID = mList.get(position).getRECORD_FILES_ID();
        List<String> list = new ArrayList<String>();
        // The image grid gets one entry per comma-separated id, for example two for "a,b". A null
        // or empty value gives an empty list, which still resets a reused grid.
        if (RECORD_FILES_ID != null && !RECORD_FILES_ID.equals("")) {
            strings = RECORD_FILES_ID.split(",");
            list = Arrays.asList(strings);
        }
        holder.layoutNineGrid.setUrlList(list);

        holder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (mOnItemClickLitener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this card was bound.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the view can still go
                    // on to handle a click afterwards.
                    return false;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, and the row inflated in
     * onCreateViewHolder must contain every bound id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        SimpleDraweeView itemIcon;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.layout_name)
        LinearLayout layoutName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.partyinfo)
        LinearLayout partyinfo;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.item_comment)
        TextView itemComment;
        @BindView(R.id.item_praise)
        TextView itemPraise;
        @BindView(R.id.item_date)
        TextView itemDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the whole card view and its bound position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
