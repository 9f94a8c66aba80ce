/*
 * Feeds a ListView-style widget with discussion-topic rows kept in an in-memory list. Callers
 * append pages with addListData or drop everything with clearListData, and getCount, getItem and
 * getView all read the same mList. None of these methods notifies the widget, so the caller must
 * refresh it after changing the data. getView reuses each row through a ViewHolder kept in the
 * row's tag. It then fills in the author, avatar, creation time, close time, subject, body, an
 * image grid, the comment count and a marker that shows when STATUS is "1".
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicDiscussionBean;

public class MarchFinishAdapter extends BaseAdapter  {
    /**
     * Every adapter method reads this list. clearListData replaces the reference, so a list taken
     * earlier from getListData still holds the old items.
     */
    List<TopicDiscussionBean> mList = new ArrayList<>();
    int mcount = 0;
    Context context;
    /**
     * Holds the split ids of the row bound most recently. It is overwritten on each getView call.
     */
    String[] strings;

    public MarchFinishAdapter(Context context) {
        this.context = context;
    }
    /**
     * A null or empty page is ignored. Other pages are appended after the existing items with no
     * duplicate check, so adding the same page twice shows its rows twice.
     */
    public void addListData(List<TopicDiscussionBean> listData) {
        if (null == listData || 0 == listData.size()) {
            return;
        }
        mList.addAll(listData);
    }

    /**
     * 清空列表数据
     */
    public void clearListData() {
        // Assigns a new empty list rather than clearing the old one in place.
        mList = new ArrayList<>();
    }
    /**
     * 获取列表数据
     */
    public List<TopicDiscussionBean> getListData() {
        return mList;
    }
    @Override
    public int getCount() {
        return getListSize(mList);
    }

    @Override
    public TopicDiscussionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is cleared or
        // reloaded.
        return position;
    }
    private class ViewHolder {
        TextView name;
        TextView time;
        NineGridTestLayout layout;
        TextView title;
        TextView content;
        TextView over_time;
        TextView number;
        SimpleDraweeView item_icon;
        ImageView imageview_top;
        TextView all;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_march_finish, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid) ;
            viewHolder.item_icon = (SimpleDraweeView)convertView.findViewById(R.id.item_icon);
            viewHolder.time = (TextView)convertView.findViewById(R.id.time) ;
            viewHolder.over_time = (TextView)convertView.findViewById(R.id.over_time) ;
            viewHolder.title = (TextView)convertView.findViewById(R.id.title) ;
            viewHolder.content = (TextView) convertView.findViewById(R.id.content) ;
            viewHolder.number = (TextView)convertView.findViewById(R.id.number) ;
            viewHolder.imageview_top = (ImageView) convertView.findViewById(R.id.imageview_top);
            viewHolder.all = (TextView)convertView.findViewById(R.id.all);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups in
            // the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mList.get(position).getMEMBERNAME());
        viewHolder.item_icon.setImageURI(mList.get(position).getHEAD_URL());
        String data = StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        viewHolder.time.setText(data);
        String data1 =mList.get(position).getCLOSE_TIME();
        viewHolder.over_time.setText("结束时间："+data1);
        viewHolder.title.setText(mList.get(position).getSUBJECT());
        viewHolder.content.setText(mList.get(position).getCONTENT());
        String RECORD_FILES_ID=mList.get(position).getRECORD_FILES_ID();
        // A null or empty id string leaves an empty list, so a recycled row's grid is still reset.
        // For example, "a,b,c" splits into three entries. Arrays.asList returns a fixed-size view
        // over the array.
        List<String> list = new ArrayList<String>();
        if (RECORD_FILES_ID!=null&&!RECORD_FILES_ID.equals("")){
            strings=RECORD_FILES_ID.split(",");
            list = Arrays.asList(strings);
        }
        viewHolder.layout.setUrlList(list);
        // Concatenating with "" passes a String, so setText(CharSequence) is called and not
        // setText(int), which would treat the number as a resource id.
        viewHolder.number.setText(""+mList.get(position).getCOMMENT_NUM());
        // The marker is hidden first so a recycled row does not keep it. A null STATUS therefore
        // leaves it hidden.
        viewHolder.imageview_top.setVisibility(View.GONE);
        if (mList.get(position).getSTATUS() !=null) {
            if (mList.get(position).getSTATUS().equals("1")) {
                viewHolder.imageview_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageview_top.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * 获取数据长度
     *
     * @return 列表数据长度
     */
    private int getListSize(List<TopicDiscussionBean> list) {
        // Returns 0 for a null list as well as an empty one.
        return null == list || 0 == list.size() ? 0 : list.size();
    }
}
