/*
 * Shows party members as rows that each hold a name and an avatar loaded from a URL. Items are
 * appended with addListData or dropped with clearListData, and getView reuses rows through a
 * ViewHolder kept in the row tag.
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
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;

public class MemberAdapter extends BaseAdapter {

    /**
     * This is the only data source for getCount, getItem and getView.
     */
    private List<PartyMemberBean> itemList = new ArrayList<>();
    private Context context;

    public MemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty page is ignored. Other pages are appended with no duplicate check.
     */
    public void addListData(List<PartyMemberBean> listData) {
        if (null == listData || 0 == listData.size()) {
            return;
        }
        itemList.addAll(listData);
    }

    /**
     * 清空列表数据
     */
    public void clearListData() {
        // Assigns a new list, so a list returned earlier by getListData keeps the old members.
        itemList = new ArrayList<>();
    }

    public List<PartyMemberBean> getListData() {
        return itemList;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public PartyMemberBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The view is inflated only when no recycled row is supplied. Otherwise the holder is read
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member, null);
            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.item_icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.item_name.setText(itemList.get(position).getMEMBER_NAME());
        // The avatar is loaded from the member's URL_HEAD into the SimpleDraweeView.
        viewHolder.item_icon.setImageURI(itemList.get(position).getURL_HEAD());
        return convertView;
    }

    public class ViewHolder {

        SimpleDraweeView item_icon;
        TextView item_name;
    }
}
