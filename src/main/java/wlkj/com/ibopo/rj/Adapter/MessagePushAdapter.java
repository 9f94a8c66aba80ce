/*
 * Lists push messages in which each row may show a checkbox, and records each row's checked state
 * in a map keyed by list position. The map is filled when a page is added and updated by the
 * checkbox listener that getView attaches on each bind. getCheckList exposes the map so callers
 * can read the choices. getView also picks the icon and builds the title from the message's
 * TYPE_ID.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.iboposdk.bean.entity.MessagePushBean;

public class MessagePushAdapter extends BaseAdapter {

    private List<MessagePushBean> itemList = new ArrayList<>();
    /**
     * Maps each list position to whether its checkbox is ticked. Keys are positions, not message
     * ids, so they only line up with itemList while the list keeps its order.
     */
    private Map<Integer,Boolean> mMap = new HashMap<>() ;
    private Context context;

    public MessagePushAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<MessagePushBean> listData) {
        if (null == listData || 0 == listData.size()) {
            return;
        }

        itemList.addAll(listData);
        // Each appended page resets every position, old and new, to unchecked. Any earlier ticks
        // are lost.
        configCheckMap(false);
    }

    /**
     * Writes bln for positions 0 to size-1. For example, true ticks every row in the map. Keys at
     * or beyond the current size are not removed.
     */
    public void configCheckMap(boolean bln) {
        for(int i = 0; i < itemList.size(); i++) {
            mMap.put(i, bln);
        }

    }
    public Map<Integer,Boolean> getCheckList() {
        return mMap;
    }

    /**
     * A null list is ignored, but an empty one empties the adapter. The list is replaced in place
     * and mMap is left as it was.
     */
    public void changeDataList(List<MessagePushBean> listData) {
        if (null == listData) {
            return;
        }

        itemList.clear();

        itemList.addAll(listData);
    }
    /**
     * 清空列表数据
     */
    public void clearListData() {
        // Only the list is replaced. mMap keeps its entries.
        itemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<MessagePushBean> getListData() {
        return itemList;
    }

    @Override
    public MessagePushBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_push, null);
            viewHolder.check_options = (CheckBox) convertView.findViewById(R.id.check_options);
            viewHolder.image_message = (ImageView) convertView.findViewById(R.id.image_message);
            viewHolder.text_type = (TextView) convertView.findViewById(R.id.text_type);
            viewHolder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // IS_VISIBIE_SELECT controls whether the checkbox appears for this message.
        if (itemList.get(position).getIS_VISIBIE_SELECT()) {
            viewHolder.check_options.setVisibility(View.VISIBLE);
        } else {
            viewHolder.check_options.setVisibility(View.GONE);
        }

        // The checkbox starts from the bean's IS_SELECT. The listener is replaced on each bind, before
        // the state is set, so toggles are recorded under this row's position.
        viewHolder.check_options.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMap.put(position, isChecked);
            }
        });
        // setChecked calls the new listener only when the state changes, and only then does
        // mMap[position] take the bean's IS_SELECT value.
        viewHolder.check_options.setChecked(itemList.get(position).getIS_SELECT());
        // Makes sure every bound position has an entry, so getCheckList has no null values for
        // rows that have been shown.
        if(mMap.get(position) == null){
            mMap.put(position, false);
        }

        // TYPE_ID picks the icon: 8 to 11 share one, 7 and 14 share another, 15 and 16 each have
        // their own. Any other value clears the icon.
        if(itemList.get(position).getTYPE_ID().equals("8") ||  itemList.get(position).getTYPE_ID().equals("9")
                ||  itemList.get(position).getTYPE_ID().equals("10") ||  itemList.get(position).getTYPE_ID().equals("11")){

            viewHolder.icon.setImageResource(R.mipmap.dysh_message);
        }else if(itemList.get(position).getTYPE_ID().equals("7") ||  itemList.get(position).getTYPE_ID().equals("14")){

            viewHolder.icon.setImageResource(R.mipmap.zzsh_message);

        }else if(itemList.get(position).getTYPE_ID().equals("15")){
            viewHolder.icon.setImageResource(R.mipmap.tzgg_1);

        }else if(itemList.get(position).getTYPE_ID().equals("16")){
            viewHolder.icon.setImageResource(R.mipmap.zzsr_message);

        }else {
            viewHolder.icon.setImageDrawable(null);
        }
        // The message image is hidden for every row.
        viewHolder.image_message.setVisibility(View.GONE);
        // The "" prefix turns a null module name into the text "null" instead of failing.
        viewHolder.text_type.setText(""+itemList.get(position).getMODULE_TYPE_NAME());
        String data = StringUtils.friendly_time(itemList.get(position).getTIME());
        viewHolder.text_time.setText(data);

        // TYPE_ID "16" shows a fixed greeting. Any other type joins the member name, the type
        // name, "了" and the title with no spaces between them.
        if(itemList.get(position).getTYPE_ID().equals("16")){
            viewHolder.text_title.setText("党组织给您发了政治生日祝福, 快去看看吧!");
        }else {
            viewHolder.text_title.setText(itemList.get(position).getMEMEBER_NAME() + itemList.get(position).getTYPE_NAME() + "了" + itemList.get(position).getTITLE());
        }
        return convertView;
    }

    public class ViewHolder {
        private CheckBox check_options;
        private SimpleDraweeView icon;
        private ImageView image_message;
        private TextView text_type;
        private TextView text_time;
        private TextView text_title;
    }
}
