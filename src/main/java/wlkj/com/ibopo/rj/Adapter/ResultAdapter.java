/*
 * Backs a list view of deliberation results, with one row per question and up to four vote counts.
 * Callers append DeliberateInfoItemBean rows or clear them and then refresh the view. getView
 * reuses rows through a tagged ViewHolder and writes the question name. It then blanks all four
 * count views and fills them by index from the bean's item list.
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
import wlkj.com.iboposdk.bean.entity.DeliberateInfoItemBean;
import wlkj.com.iboposdk.bean.entity.DeliberateScoreBean;

/**
 * 民主生活会-民主评议党员-民主评议结果-adapter
 */

public class ResultAdapter extends BaseAdapter {
    /**
     * getListData returns this same instance until clearListData replaces it.
     */
    private List<DeliberateInfoItemBean> itemList = new ArrayList<>();
    private Context context;

    //初始化
    public ResultAdapter(Context context) {
        this.context = context;
    }

    //绑定数据,添加item
    public void addListData(List<DeliberateInfoItemBean> data) {
        // Null or empty input is ignored.
        if (data == null || data.size() == 0) {
            return;
        }
        itemList.addAll(data);
    }

    //清空已有的listData
    public void clearListData() {
        itemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    //返回数据源
    public List<DeliberateInfoItemBean> getListData() {
        return itemList;
    }

    @Override
    public DeliberateInfoItemBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_result, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.disqualification = (TextView) convertView.findViewById(R.id.disqualification);
            holder.basic = (TextView) convertView.findViewById(R.id.basic);
            holder.qualified = (TextView) convertView.findViewById(R.id.qualified);
            holder.excellent = (TextView) convertView.findViewById(R.id.excellent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        DeliberateInfoItemBean bean = itemList.get(position);
        holder.name.setText(bean.getQUESTION_NAME());
        // Counts are placed by index: 0 not qualified, 1 basic, 2 qualified, 3 excellent. Entries
        // past index 3 are ignored. A row with fewer entries leaves the remaining views empty.
        holder.disqualification.setText("");
        holder.basic.setText("");
        holder.qualified.setText("");
        holder.excellent.setText("");
        // getItems() is used without a null check, so it must return a list; the size check only
        // skips the loop when that list is empty.
        if (bean.getItems().size() > 0) {
            for (int i = 0; i < bean.getItems().size(); i++) {
                // Each entry is cast to DeliberateScoreBean, so any other element type throws
                // ClassCastException. getNum() + "" turns the count into text, so 12 becomes "12".
                DeliberateScoreBean bean1 = (DeliberateScoreBean) bean.getItems().get(i);
                if (i == 0) {
                    holder.disqualification.setText(bean1.getNum() + "");
                } else if (i == 1) {
                    holder.basic.setText(bean1.getNum() + "");
                } else if (i == 2) {
                    holder.qualified.setText(bean1.getNum() + "");

                } else if (i == 3) {
                    holder.excellent.setText(bean1.getNum() + "");
                }
            }
        }
        return convertView;
    }

    //内部类
    public class ViewHolder {
        private TextView name;                  //名称
        private TextView disqualification;            //不合格
        private TextView basic;                //基本合格
        private TextView qualified;             //合格
        private TextView excellent;           //优秀
    }

}
