/*
 * Lists PartyPayHistoryBean payment records, one row each. The name on every row comes from the
 * single UserBean given at construction, not from the record. Each row shows the amount due, the
 * amount paid, the month and the payment time, each built by joining a fixed label or suffix to
 * the bean's value. Records are appended with addListData, and callers call notifyDataSetChanged
 * afterwards.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.PartyPayHistoryBean;
import wlkj.com.iboposdk.bean.entity.UserBean;

public class FeesAdapter extends BaseAdapter {

    private List<PartyPayHistoryBean> itemList = new ArrayList<PartyPayHistoryBean>();
    private Context context;
    /**
     * Shared by all rows and must be non-null before the first getView, which calls getMEMBER_NAME
     * on it for every row.
     */
    UserBean userInfo;

    public FeesAdapter(Context context, UserBean userInfo) {
        this.context = context;
        this.userInfo = userInfo;
    }

    /**
     * Appends; null or empty input is ignored, and the view is not notified.
     */
    public void addListData(List<PartyPayHistoryBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        itemList.addAll(list);
    }

    public void clearListData() {
        // Replaces the list object instead of emptying it, so an earlier getListData result keeps
        // the old records.
        itemList = new ArrayList<PartyPayHistoryBean>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<PartyPayHistoryBean> getListData() {
        return itemList;
    }

    @Override
    public PartyPayHistoryBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_fees, null);
            vh.item_month = (TextView) convertView.findViewById(R.id.item_month);
            vh.item_practical_fees = (TextView) convertView.findViewById(R.id.item_practical_fees);
            vh.item_fees = (TextView) convertView.findViewById(R.id.item_fees);
            vh.item_name = (TextView) convertView.findViewById(R.id.item_name);
            vh.item_time = (TextView) convertView.findViewById(R.id.item_time);
            vh.item_party = (TextView) convertView.findViewById(R.id.item_party);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The same name appears on every row because it comes from userInfo, not from the record
        // at this position.
        vh.item_name.setText("姓名：" + userInfo.getMEMBER_NAME());
        // String concatenation turns each value into text as String.valueOf would, e.g. an amount
        // of 50 is shown as 50 followed by the currency suffix.
        vh.item_fees.setText("应缴党费："  + itemList.get(position).getNEEDPAYMONEY()+"元");
        vh.item_practical_fees.setText(itemList.get(position).getMONEY()+"元");
        // The month value comes first and the label after it, e.g. WHICH_MONTH 3 gives 3 followed
        // by the month label.
        vh.item_month.setText(itemList.get(position).getWHICH_MONTH()+"月党费");
        vh.item_time.setText( "缴费时间："+itemList.get(position).getCREATE_TIME());

        return convertView;
    }


    class ViewHolder {
        TextView item_month,item_fees,item_practical_fees,item_name,item_time,item_party;
    }
}
