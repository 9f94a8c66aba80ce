/*
 * Backs a list view of party news items. Callers feed it through addListData, changeDataList or
 * clearListData and then refresh the view. getView reuses rows through a tagged ViewHolder and
 * picks one of two looks per item from its type id: a text row showing rich content, or a picture
 * row loading IMG_URL. Each look sets the visibility of both the type text and the icon, so a
 * recycled row does not keep the other look's state.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.ImageLoaderUtil;
import wlkj.com.iboposdk.bean.entity.PartyNewBean;

/**
 * 党建要闻
 */

public class PartyNewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private DisplayImageOptions options;
    /**
     * getListData returns this same list object and changeDataList keeps it, but clearListData
     * replaces it.
     */
    private List<PartyNewBean> itemList = new ArrayList<PartyNewBean>();

    public PartyNewAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        options = ImageLoaderUtil.getOptionCustom(R.mipmap.shrink);
    }

    //绑定数据,添加item
    public void addListData(List<PartyNewBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        itemList.addAll(data);
    }

    //用传入的数据替换要显示的列表结果
    public void changeDataList(List<PartyNewBean> data) {
        // Unlike addListData, this accepts an empty list and leaves the adapter empty; only null
        // is ignored.
        if (data == null) {
            return;
        }
        // Clearing and then adding keeps the existing list instance, so references obtained from
        // getListData stay in step.
        itemList.clear();
        itemList.addAll(data);
    }

    //清空已有的listData
    public void clearListData() {
        itemList = new ArrayList<PartyNewBean>();

    }

    @Override
    public int getCount() {

        return itemList.size();
    }

    //数据源
    public List<PartyNewBean> getListData() {
        return itemList;
    }

    @Override
    public PartyNewBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_basic, null);
            holder.time = (TextView) convertView.findViewById(R.id.item_time);
            holder.text = (TextView) convertView.findViewById(R.id.item_text);
            holder.type = (TextView) convertView.findViewById(R.id.item_type);
            holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.time.setText(itemList.get(position).getCREATE_TIME());
        holder.text.setText(itemList.get(position).getCAPTION());
        // Rows whose type id equals the string "1000" take the text look; any other id takes the
        // picture look. getEDUCATION_TYPE_ID must not return null here.
        if (itemList.get(position).getEDUCATION_TYPE_ID().equals("1000")) {
            holder.type.setVisibility(View.VISIBLE);
            holder.type.setText(itemList.get(position).getRICH_CONTENT());
            holder.icon.setBackgroundResource(R.mipmap.tzgg_1);
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.type.setVisibility(View.GONE);
            holder.icon.setImageURI(itemList.get(position).getIMG_URL());
            // Removing the background drops the drawable that a "1000" row may have set on this
            // recycled icon.
            holder.icon.setBackground(null);
            holder.icon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    //内部类
    public class ViewHolder {
        private TextView time;
        private TextView type;
        private TextView text;
        private SimpleDraweeView icon;

    }
}
