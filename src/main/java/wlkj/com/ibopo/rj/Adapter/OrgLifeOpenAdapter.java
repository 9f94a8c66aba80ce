/*
 * Binds OrgLifeBean records to rows that show a cover image, type name, activity time, subject,
 * description and organization name over a semi-transparent background. Data enters through
 * addListData, changeDataList or clearListData, and the list reads it back through getCount,
 * getItem and getView. getView takes the cover from the comma-separated RECORD_FILES_ID field: it
 * uses the first entry, or a fixed resource URI when that field is null or empty. Rows are
 * recycled with a ViewHolder kept in each row's tag. The adapter never notifies the list itself
 * after data changes.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;

public class OrgLifeOpenAdapter extends BaseAdapter {


    /**
     * Backing list shared with callers of getListData; addListData and changeDataList change it in
     * place.
     */
    private List<OrgLifeBean> itemList = new ArrayList<OrgLifeBean>();//用来存返回的信息

    /**
     * Kept so that getView can build a LayoutInflater whenever it inflates a new row.
     */
    private Context context;


    public OrgLifeOpenAdapter(Context context) {

        this.context = context;
    }

    /**
     * 添加全部数据
     *
     * @param list
     */
    public void addListData(List<OrgLifeBean> list) {
        if (list == null || list.size() == 0)
            return;
        itemList.addAll(list);
    }

    public void changeDataList(List<OrgLifeBean> list) {
        // Only null is ignored here; an empty list clears all rows.
        if (list == null) {
            return;
        }
        itemList.clear();
        itemList.addAll(list);


    }

    /*清除所有数据*/
    public void clearListData() {
        // Assigns a new list object, so references obtained earlier from getListData no longer
        // track the adapter.
        itemList = new ArrayList<OrgLifeBean>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<OrgLifeBean> getListData() {
        return itemList;
    }

    @Override
    public OrgLifeBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_org_life_open, null);

            viewHolder.text_type = (TextView) convertView.findViewById(R.id.text_type);
            viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.text_content = (TextView) convertView.findViewById(R.id.text_content);
            viewHolder.text_org_name = (TextView) convertView.findViewById(R.id.text_org_name);
            viewHolder.icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            viewHolder.bg = (RelativeLayout) convertView.findViewById(R.id.bg);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Alpha ranges from 0 to 255, so 180 leaves the row background about 70% opaque. It is
        // applied again on every bind.
        viewHolder.bg.getBackground().setAlpha(180);
        String RECORD_FILES_ID = itemList.get(position).getRECORD_FILES_ID();
        List<String> list = new ArrayList<>();
        // Null or empty means no attachments, so the list stays empty. Otherwise a value like
        // "a.jpg,b.jpg" splits into two entries, which Arrays.asList wraps as a fixed-size list.
        if (RECORD_FILES_ID == null || RECORD_FILES_ID.equals("")) {

        } else {
            String[] strings = RECORD_FILES_ID.split(",");
            list = Arrays.asList(strings);
        }
        // Only the first attachment is used as the cover; any later entries are not shown here.
        if (list.size() > 0) {

            viewHolder.icon.setImageURI(list.get(0));
        } else {
            // Fallback image, given as a resource URI, for rows that have no attachment.
            viewHolder.icon.setImageURI("res://wlkj.com.ibopo.rj/2131492868");
        }


        viewHolder.text_type.setText(itemList.get(position).getTYPE_NAME() + "");
        viewHolder.text_time.setText(itemList.get(position).getACTIVITY_TIME()+"");
        viewHolder.text_title.setText(itemList.get(position).getSUBJECT());
        viewHolder.text_content.setText(itemList.get(position).getDESCRIPTION());
        viewHolder.text_org_name.setText(itemList.get(position).getORG_NAME());


        return convertView;
    }

    public class ViewHolder {

        private TextView text_type, text_time, text_title, text_content, text_org_name;
        private SimpleDraweeView icon;
        private RelativeLayout bg;
    }

}
