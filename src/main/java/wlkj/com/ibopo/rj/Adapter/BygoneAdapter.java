/*
 * Lists study articles, each row showing a title, a release date and a studied or not-studied
 * label taken from the bean's read status. Rows are appended with addListData or dropped by
 * clearListData, and views are reused through a ViewHolder tag.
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
import wlkj.com.iboposdk.bean.entity.LearnBygoneBean;

public class BygoneAdapter extends BaseAdapter {

    private Context context;
    private List<LearnBygoneBean> itemList = new ArrayList<>();

    public BygoneAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<LearnBygoneBean> list) {
        // Null or empty batches are ignored, so nothing is added.
        if (list == null || list.size() == 0) return;
        itemList.addAll(list);
    }

    /**
     * Swaps in a new empty list without notifying the view; a list obtained earlier from
     * getListData keeps its old rows.
     */
    public void clearListData() {
        itemList = new ArrayList<>();
    }

    public List<LearnBygoneBean> getListData() {
        return itemList;
    }

    class ViewHolder {
        TextView time;
        TextView title;
        TextView text;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public LearnBygoneBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //重复利用的措施
        //第一次 convertView时候为空
        if (convertView == null) {
            //1，new 空实例
            holder = new ViewHolder();
            //2，find
            convertView = LayoutInflater.from(context).inflate(R.layout.item_byone, null);
            holder.time = (TextView) convertView.findViewById(R.id.item_time);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.text = (TextView) convertView.findViewById(R.id.item_text);
            //3，tag
            convertView.setTag(holder);
        } else {
            //4，use
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(itemList.get(position).getTITLE());
        holder.time.setText(itemList.get(position).getRELEASE_DATE());
        // A true read status shows the studied label and false shows not studied. Because both
        // branches set the text, no label is left over from a recycled view.
        boolean isComplete = itemList.get(position).getReadStatus();
        if (isComplete) {
            holder.text.setText("已学");
        } else {
            holder.text.setText("未学");
        }
        return convertView;
    }
}
