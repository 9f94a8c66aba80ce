/*
 * Lists child party guide entries inside a row of CyclopediaDetailsAdapter, numbering them from 1
 * and showing a "more" marker on entries whose STATUS is anything but "false". Tapping a marked
 * entry opens CyclopediaDetailsItemActivity with its id and title, while entries with status
 * "false" ignore taps. The parent adapter fills this one through clearListData, addListData and
 * notifyDataSetChanged. It reads getListData to decide whether its own title tap navigates.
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

import wlkj.com.ibopo.rj.Activity.CyclopediaDetailsItemActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;

public class CyclopediaDetailsItemAdapter extends BaseAdapter {
    private List<PartyGuideBean> itemList = new ArrayList<>();
    Context context;

    public CyclopediaDetailsItemAdapter(Context context) {
        this.context = context;
    }

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<PartyGuideBean> list) {
        // Null or empty input is ignored, so the list stays empty and the parent's title stays
        // tappable.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        // Installs a new list; the parent calls this before addListData so that a reload replaces
        // rather than appends.
        itemList = new ArrayList<>();
    }

    public List<PartyGuideBean> getListData() {
        // Live list; its size tells CyclopediaDetailsAdapter whether any children have loaded.
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public PartyGuideBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cyclopedia_details_text, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.text);
            holder.more = (TextView) convertView
                    .findViewById(R.id.more);

            //将View中的title与more控件放进holder对象中
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position is zero-based, so the first entry reads "1   " followed by its content.
        holder.title.setText((position + 1) + "   " + itemList.get(position).getCONTENT());
        // Visibility is set in both branches so a recycled row does not keep the previous entry's
        // marker. STATUS must not be null.
        if (itemList.get(position).getSTATUS().equals("false")) {
            holder.more.setVisibility(View.GONE);
        } else {
            holder.more.setVisibility(View.VISIBLE);
        }

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same status test as the marker, so only entries that show "more" navigate.
                if (!itemList.get(position).getSTATUS().equals("false")) {
                    Intent intent = new Intent(context, CyclopediaDetailsItemActivity.class);
                    intent.putExtra("id", itemList.get(position).getID());
                    intent.putExtra("title", itemList.get(position).getCONTENT());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView title, more;
    }
}
