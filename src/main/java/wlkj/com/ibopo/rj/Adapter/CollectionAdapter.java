/*
 * Lists party members' dues records, showing the member name, a "<year>年<month>月党费" line built
 * from the record's year and month, and the pay status text. Each row has a red-backed label that
 * opens SetCollectionActivity for that row's member, passing member_id as an extra. Data is
 * appended with addListData or dropped with clearListData, and the caller has to call
 * notifyDataSetChanged after either. The stored context is used to inflate rows, read colors and
 * start the activity.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.SetCollectionActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.PartyMemberHistoryBean;

public class CollectionAdapter extends BaseAdapter {
    private Context context;

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    private List<PartyMemberHistoryBean> itemList = new ArrayList<>();

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<PartyMemberHistoryBean> list) {
        // Null or empty input leaves the current records untouched.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        // Replaces the list object, so any reference taken from getListData before this call stops
        // reflecting the adapter.
        itemList = new ArrayList<>();
    }

    public List<PartyMemberHistoryBean> getListData() {
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public PartyMemberHistoryBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            holder.item_month = (TextView) convertView
                    .findViewById(R.id.item_month);
            holder.visibility_type = (TextView) convertView
                    .findViewById(R.id.visibility_type);
            holder.item_type = (TextView) convertView
                    .findViewById(R.id.item_type);
            holder.item_name = (TextView) convertView
                    .findViewById(R.id.item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name.setText(itemList.get(position).getMember_name());
        // Year and month are concatenated as stored, so a record with year Y and month M reads
        // Y年M月党费 with no padding added.
        holder.item_month.setText(itemList.get(position).getYear() + "年" + itemList.get(position).getMonth() + "月党费");
        // Styling is reapplied on every bind, so recycled rows always get white text on the red
        // background.
        holder.visibility_type.setTextColor(context.getResources().getColor(R.color.white));
        holder.visibility_type.setBackgroundResource(R.drawable.redbg);
        holder.item_type.setText(itemList.get(position).getPayStatus());
        // A new listener is attached on each bind, capturing this call's final position, so a
        // recycled view opens the member of the row it currently shows rather than the one it was
        // created for.
        holder.visibility_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SetCollectionActivity.class);
                // The member is looked up at click time, so the list must still hold that position
                // when the user taps.
                intent.putExtra("member_id", itemList.get(position).getMember_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView item_month, item_type, item_name, visibility_type;
    }
}
