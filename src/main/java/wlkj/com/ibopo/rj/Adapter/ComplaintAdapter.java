/*
 * Renders supervision reports (complaints) as list rows: reporter name, creation time, avatar, the
 * complaint's target prefixed with "投诉对象：", the problem caption, and a status label. Status "0"
 * shows 未处理 (not handled), and every other value shows 已处理 (handled). As in the sibling adapters,
 * addListData appends, changeDataList replaces and clearListData empties the rows, and callers
 * call notifyDataSetChanged afterwards. Rows are recycled with a ViewHolder kept in the view tag.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;

public class ComplaintAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    public ComplaintAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    private List<SupervisionReportBean> itemList = new ArrayList<>();

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<SupervisionReportBean> list) {
        // Null or empty input changes nothing.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //修改数据(覆盖之前集合中的对象)
    public void changeDataList(List<SupervisionReportBean> list) {
        // An empty list is accepted and leaves the adapter with no rows.
        if (list == null)
            return;
        itemList.clear();
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        // Installs a fresh list, so earlier getListData references no longer match what is shown.
        itemList = new ArrayList<>();
    }

    public List<SupervisionReportBean> getListData() {
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public SupervisionReportBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //如果缓存convertView为空，则需要创建view
        ViewHolder holder;
        // The six child views are looked up once per inflated row and cached in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_complaint, null);
            holder.item_time = (TextView) convertView
                    .findViewById(R.id.item_time);
            holder.item_title = (TextView) convertView
                    .findViewById(R.id.item_title);
            holder.item_avator = (SimpleDraweeView) convertView
                    .findViewById(R.id.item_avator);
            holder.item_appellee = (TextView) convertView
                    .findViewById(R.id.item_appellee);
            holder.item_type = (TextView) convertView
                    .findViewById(R.id.item_type);
            holder.item_name = (TextView) convertView
                    .findViewById(R.id.item_name);

            //将View中存放文本的text以及存放头像的icon的空间放进holder对象中
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name.setText(itemList.get(position).getMEMBERNAME());
        holder.item_time.setText(itemList.get(position).getCREATE_TIME());
        holder.item_avator.setImageURI(itemList.get(position).getHEAD_URL());
        // Exact string comparison: "0" means unprocessed, while any other value, including "1" or
        // an empty string, counts as processed. STATUS must not be null, since equals is called on
        // it.
        if (itemList.get(position).getSTATUS().equals("0")) {
            holder.item_type.setText("未处理");
        } else {
            holder.item_type.setText("已处理");
        }
        // The label is built here, so a report whose appellee is X shows 投诉对象：X.
        holder.item_appellee.setText("投诉对象：" + itemList.get(position).getAPPELLEE());
        holder.item_title.setText(itemList.get(position).getPROBLEM_CAPTION());
        return convertView;
    }

    public class ViewHolder {
        private TextView item_time, item_title, item_type, item_name, item_appellee;
        private SimpleDraweeView item_avator;

    }
}
