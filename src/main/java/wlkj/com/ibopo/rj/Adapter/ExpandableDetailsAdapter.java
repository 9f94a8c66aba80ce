/*
 * Shows child PartyGuideBean entries as single text rows. Tapping a row's text opens
 * WikipediaDetailsActivity, passing that entry's ID and content as the id and title extras.
 * ExpandableAdapter creates one of these per outer row, fills it from a network reply and calls
 * notifyDataSetChanged after addListData.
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

import wlkj.com.ibopo.rj.Activity.WikipediaDetailsActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;

public class ExpandableDetailsAdapter extends BaseAdapter {


    private List<PartyGuideBean> itemList = new ArrayList<PartyGuideBean>();
    Context context;

    public ExpandableDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends; null or empty input is ignored and nothing is notified.
     */
    public void addListData(List<PartyGuideBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        itemList.addAll(list);
    }

    /**
     * Swaps in a new list, so a reference from getListData taken before this keeps the old
     * entries.
     */
    public void clearListData() {
        itemList = new ArrayList<PartyGuideBean>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<PartyGuideBean> getListData() {
        return itemList;
    }

    @Override
    public PartyGuideBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_expandable, null);
            vh.title = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.title.setText(itemList.get(position).getCONTENT());
        // A new listener is set on every bind and replaces the one from the view's previous row,
        // so the captured position matches the row now shown.
        vh.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WikipediaDetailsActivity.class);
                // The item is read when the tap happens, so it reflects the list at that moment
                // rather than at bind time.
                intent.putExtra("id",itemList.get(position).getID());
                intent.putExtra("title",itemList.get(position).getCONTENT());
                context.startActivity(intent);

            }
        });




        return convertView;
    }

    class ViewHolder {
        TextView title;
    }
}
