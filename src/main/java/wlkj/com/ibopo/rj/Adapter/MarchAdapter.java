/*
 * Lists TopicDiscussionBean topics. Each row shows the author's name and avatar, a relative
 * creation time, a close time, the subject and content, an image grid built from comma-separated
 * file ids, the comment count, and a marker image shown only when STATUS is the string 1. Data is
 * added with addListData and dropped with clearListData. Neither of these notifies the view, so
 * callers call notifyDataSetChanged after changing the data. Ids are the row positions, and the
 * list size comes from getListSize.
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

public class MarchAdapter extends BaseAdapter {
    List<TopicDiscussionBean> mList=new ArrayList<>();
    Context context;
    /**
     * Overwritten on every bind with the split file ids; only the local list built from it reaches
     * the grid.
     */
    String[] strings;
    int mcount=0;
    public MarchAdapter(Context context) {
        this.context=context;

    }

    /**
     * Appends; null or empty input is ignored and the view is not notified.
     */
    public void addListData(List<TopicDiscussionBean> list)
    {
        if (list != null && list.size() != 0) {
            mList.addAll(list);
        }
    }

    public void clearListData()
    {
        // Replaces the list object, so a list taken from getListData before this keeps the old
        // topics.
        mList = new ArrayList<TopicDiscussionBean>();
    }

    public List<TopicDiscussionBean> getListData() {
        return mList;
    }

    @Override
    public int getCount() {
        // getListSize returns 0 for a null or empty list.
        return getListSize(mList);
    }

    @Override
    public TopicDiscussionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_march, null);
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.name);
            viewHolder.layout = (NineGridTestLayout) convertView
                    .findViewById(R.id.layout_nine_grid);
            viewHolder.item_icon = (SimpleDraweeView) convertView
                    .findViewById(R.id.item_icon);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.time);
            viewHolder.over_time = (TextView) convertView
                    .findViewById(R.id.over_time);

            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.title);
            viewHolder.content = (TextView) convertView
                    .findViewById(R.id.content);
            viewHolder.number = (TextView) convertView
                    .findViewById(R.id.number);
            viewHolder.all = (TextView) convertView
                    .findViewById(R.id.all);
            viewHolder.imageview_top= (ImageView) convertView
                    .findViewById(R.id.imageview_top);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mList.get(position).getMEMBERNAME());
        viewHolder.item_icon.setImageURI(mList.get(position).getHEAD_URL());
        String friendly_time= StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        viewHolder.time.setText(friendly_time);
        String over_time= mList.get(position).getCLOSE_TIME();

        // The close time is shown as returned after its label, while the creation time above goes
        // through friendly_time.
        viewHolder.over_time.setText("结束时间："+over_time);
        viewHolder.title.setText(mList.get(position).getSUBJECT());

        viewHolder.content.setText(mList.get(position).getCONTENT());
        String pic_url=mList.get(position).getRECORD_FILES_ID();
        // Starts empty, so a topic without files clears images left by the recycled view's earlier
        // row.
        List<String> stringList=new ArrayList<>();
        if (pic_url !=null&&!pic_url.equals("")) {
            // e.g. a,b,c splits into three ids; Arrays.asList wraps that array as a fixed-size
            // list.
            strings =pic_url.split(",");
            stringList= Arrays.asList(strings);
        }
        viewHolder.layout.setUrlList(stringList);
        // Prefixing the empty string makes the count a CharSequence, so setText shows it as text
        // whatever type the getter returns.
        viewHolder. number.setText(""+mList.get(position).getCOMMENT_NUM());
        // Hidden first, so a null STATUS leaves the marker hidden and a recycled view loses the
        // marker from its earlier row.
        viewHolder. imageview_top.setVisibility(View.GONE);
        if (mList.get(position).getSTATUS()!=null) {
            // Only the string 1 shows the marker; any other value, e.g. 0, hides it.
            if (mList.get(position).getSTATUS().equals("1")) {
                viewHolder. imageview_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder. imageview_top.setVisibility(View.GONE);
            }
        }

        return convertView;
    }


    private int getListSize(List<TopicDiscussionBean> list) {
        // Returns 0 for a null or empty list, otherwise its size.
        return ((list != null && list.size() != 0) ? list.size() : 0);
    }


    private class ViewHolder {
        TextView name;
        NineGridTestLayout layout;
        SimpleDraweeView item_icon;
        TextView time;
        TextView all;
        TextView title;
        TextView content;
        TextView number,over_time;
        ImageView imageview_top;
    }
}
