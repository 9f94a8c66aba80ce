/*
 * Binds a growing list of PartyLifeBean records to rows of one layout. Each row shows a name, an
 * organisation, text, an activity type, a label, comment and praise counts, a time text from
 * StringUtils.friendly_time, an avatar in a SimpleDraweeView, and a NineGridTestLayout of picture
 * addresses. Rows are recycled through a ViewHolder kept in the view's tag, so every field is set
 * again on each getView. Callers page data in with addListData, reset with clearListData, and call
 * notifyDataSetChanged after either.
 */
package wlkj.com.ibopo.rj.photoView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;

/**
 * Party-life rows with their pictures in a nine-picture grid (row layout
 * item_party_life_recently). addListData appends; the caller calls notifyDataSetChanged.
 */
public class NineGridTestAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * clearListData replaces this list instead of emptying it, so a list taken earlier from
     * getListData still holds the old rows.
     */
    private List<PartyLifeBean> mList = new ArrayList<>();

    public NineGridTestAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends the rows; null or empty is ignored.
     */
    public void addListData(List<PartyLifeBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mList.addAll(data);
    }

    public void clearListData() {
        mList = new ArrayList<>();
    }

    /**
     * The live list, not a copy.
     */
    public List<PartyLifeBean> getListData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PartyLifeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row looks up its child views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_party_life_recently, parent, false);
            holder = new ViewHolder();
            holder.type = (TextView) convertView.findViewById(R.id.item_type);
            holder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);
            holder.itemIcon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            holder.itemStatus = (ImageView) convertView.findViewById(R.id.item_status);
            holder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.itemContent = (TextView) convertView.findViewById(R.id.item_content);
            holder.itemText = (TextView) convertView.findViewById(R.id.item_text);
            holder.itemComment = (TextView) convertView.findViewById(R.id.item_comment);
            holder.itemPraise = (TextView) convertView.findViewById(R.id.item_praise);
            holder.itemDate = (TextView) convertView.findViewById(R.id.item_date);
            holder.itemTime = (TextView) convertView.findViewById(R.id.item_time);
            holder.itemLable = (TextView) convertView.findViewById(R.id.item_lable);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PartyLifeBean bean = mList.get(position);
        // Only STATUS 1 shows the status icon. Any other value hides it, so a recycled row cannot
        // keep the icon of an earlier record.
        holder.itemStatus.setVisibility(bean.getSTATUS() == 1 ? View.VISIBLE : View.GONE);
        holder.type.setText(bean.getACTY_TYPE_NAME());
        holder.itemName.setText(bean.getMEMBER_NAME());
        holder.itemContent.setText(bean.getORG_NAME());
        holder.itemText.setText(bean.getCONTENT());
        // Appending to an empty string turns the count into text; passing the int to setText
        // directly would be read as a string resource id.
        holder.itemComment.setText(bean.getCOMMENT_NUM() + "");
        holder.itemPraise.setText(bean.getPRAISE_NUM() + "");
        String label = bean.getLABLE_NAME();
        // A null or empty label leaves the field blank instead of showing the prefix alone.
        holder.itemLable.setText(label != null && label.length() != 0 ? "标签:" + label : "");
        // The date view and the time view get the same text.
        String time = StringUtils.friendly_time(bean.getCREATE_TIME());
        holder.itemDate.setText(time);
        holder.itemTime.setText(time);
        // A null head address is replaced by an empty string before it reaches the drawee view.
        holder.itemIcon.setImageURI(bean.getHEAD_URL() == null ? "" : bean.getHEAD_URL());
        String files = bean.getRECORD_FILES_ID();
        List<String> images = new ArrayList<>();
        if (files != null && files.length() != 0) {
            // RECORD_FILES_ID holds comma-separated entries, so "a,b" gives two grid entries.
            // String.split drops trailing empty pieces, so "a,b," also gives two. A null or empty
            // value gives an empty list.
            images = Arrays.asList(files.split(","));
        }
        holder.layout.setUrlList(images);
        return convertView;
    }

    private static class ViewHolder {
        NineGridTestLayout layout;
        TextView type;
        ImageView itemStatus;
        TextView itemName;
        TextView itemDate;
        SimpleDraweeView itemIcon;
        TextView itemText;
        TextView itemContent;
        TextView itemTime;
        TextView itemComment;
        TextView itemPraise;
        TextView itemLable;
    }
}
