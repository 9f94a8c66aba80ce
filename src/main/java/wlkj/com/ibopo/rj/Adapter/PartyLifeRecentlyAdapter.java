/*
 * Feeds a list view of party-life activity posts. Callers append beans with addListData or drop
 * them with clearListData, then refresh the view themselves, since none of these methods notifies
 * observers. getView builds or reuses a row through the ViewHolder tag, then fills every field
 * from the bean at that position. This includes a nine-grid of image URLs split from a
 * comma-separated id string. Each branch writes a value to every view it touches, so a recycled
 * row does not keep the previous bean's label, status image or pictures.
 */
package wlkj.com.ibopo.rj.Adapter;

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
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;

/**
 * 组织生活-近期热点-adapter
 */

public class PartyLifeRecentlyAdapter extends BaseAdapter {
    /**
     * Holds the rows in display order. getListData hands out this same instance, but clearListData
     * swaps in a new one, so a list obtained earlier stops tracking the adapter.
     */
    private List<PartyLifeBean> mList = new ArrayList<PartyLifeBean>();
    /**
     * Scratch array that each getView call overwrites; it only ever holds the split of the row
     * bound most recently.
     */
    private String[] strings;
    private Context mContext;

    //初始化
    public PartyLifeRecentlyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 绑定数据,添加item
     */
    public void addListData(List<PartyLifeBean> data) {
        // Null and empty input are ignored, so the current rows stay untouched.
        if (data == null || data.size() == 0) {
            return;
        }
        mList.addAll(data);
    }

    /**
     * 清空已有的listData
     */
    public void clearListData() {
        mList = new ArrayList<PartyLifeBean>();
    }

    public List<PartyLifeBean> getListData() {
        return mList;
    }

    @Override
    public int getCount() {
        int ret = 0;

        // getListSize turns a null or empty list into 0 and otherwise returns the list size.
        ret = getListSize(mList);

        return ret;
    }

    @Override
    public PartyLifeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so a row's id changes when rows are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and caches its views in a ViewHolder set as the tag.
        // A reused row reads the holder back, so findViewById is not repeated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_party_life_recently, null);
            holder.type = (TextView) convertView.findViewById(R.id.item_type);
            holder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);
            holder.item_icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            holder.item_status = (ImageView) convertView.findViewById(R.id.item_status);
            holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.item_content = (TextView) convertView.findViewById(R.id.item_content);
            holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
            holder.item_comment = (TextView) convertView.findViewById(R.id.item_comment);
            holder.item_praise = (TextView) convertView.findViewById(R.id.item_praise);
            holder.item_date = (TextView) convertView.findViewById(R.id.item_date);
            holder.item_time = (TextView) convertView.findViewById(R.id.item_time);
            holder.item_lable = (TextView) convertView.findViewById(R.id.item_lable);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only a STATUS of exactly 1 shows the status image; any other value hides it and removes
        // its space.
        if (mList.get(position).getSTATUS() == 1) {
            holder.item_status.setVisibility(View.VISIBLE);
        } else {
            holder.item_status.setVisibility(View.GONE);
        }
        holder.type.setText(mList.get(position).getACTY_TYPE_NAME());
        holder.item_name.setText(mList.get(position).getMEMBER_NAME());
        holder.item_content.setText(mList.get(position).getORG_NAME());
        holder.item_text.setText(mList.get(position).getCONTENT());
        holder.item_comment.setText(mList.get(position).getCOMMENT_NUM() + "");
        holder.item_praise.setText(mList.get(position).getPRAISE_NUM() + "");
        // The label shows as "标签:" plus the name, so "党课" becomes "标签:党课". A null or empty name
        // clears the text so a recycled row does not keep an old label.
        if (mList.get(position).getLABLE_NAME() != null && (mList.get(position).getLABLE_NAME() + "").length() != 0) {
            holder.item_lable.setText("标签:" + mList.get(position).getLABLE_NAME());

        } else {
            holder.item_lable.setText("");
        }
        // The date and time views both receive the same friendly_time text built from CREATE_TIME.
        String time = StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        String date = StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        holder.item_date.setText(date);
        holder.item_time.setText(time);
        holder.item_icon.setImageURI(mList.get(position).getHEAD_URL());
        String file = mList.get(position).getRECORD_FILES_ID();
        List<String> imgList = new ArrayList<>();
        // With no ids the grid gets an empty list, which clears pictures from a recycled row;
        // otherwise "a,b,c" yields three entries. Arrays.asList returns a fixed-size view of the
        // array, so the grid must not add or remove items.
        if (file == null || file.equals("")) {
        } else {
            strings = file.split(",");
            imgList = Arrays.asList(strings);
        }
        holder.layout.setUrlList(imgList);
        return convertView;
    }

    //内部类
    private class ViewHolder {
        NineGridTestLayout layout;
        TextView type;
        ImageView item_status;
        TextView item_name;
        TextView item_date;
        SimpleDraweeView item_icon;
        TextView item_text;
        TextView item_content;
        TextView item_time;
        TextView item_comment;
        TextView item_praise;
        TextView item_lable;

    }

    //获取列表长度
    private int getListSize(List<PartyLifeBean> list) {
        int ret = 0;

        if (list != null && list.size() != 0) {
            ret = list.size();
        }
        return ret;
    }

}
