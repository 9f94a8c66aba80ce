/*
 * Shows a list of comments, each row filled with the comment's creation time, author name, text
 * and an avatar loaded by Fresco from its head URL. The backing list is grown with addListData,
 * replaced wholesale with changeDataList, or swapped for an empty one with clearListData. None of
 * these redraws, so callers follow each with notifyDataSetChanged. Views are recycled through a
 * ViewHolder stored in the view tag.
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
import wlkj.com.iboposdk.bean.entity.CommentBean;

public class CommentAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    public CommentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    private List<CommentBean> itemList = new ArrayList<>();

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<CommentBean> list) {
        // Empty or null pages are skipped, so a paging call that returns nothing leaves the rows
        // unchanged.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //修改数据(覆盖之前集合中的对象)
    public void changeDataList(List<CommentBean> list) {
        // Clears and refills the same list object, unlike clearListData, so references from
        // getListData stay valid.
        if (list == null)
            return;
        itemList.clear();
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        // Installs a new list object; a reference held from getListData keeps the old comments.
        itemList = new ArrayList<>();
    }

    public List<CommentBean> getListData() {
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public CommentBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //如果缓存convertView为空，则需要创建view
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_comment, null);
            holder.time = (TextView) convertView
                    .findViewById(R.id.item_time);
            holder.text = (TextView) convertView
                    .findViewById(R.id.item_text);
            holder.item_avator = (SimpleDraweeView) convertView
                    .findViewById(R.id.item_avator);
            holder.name = (TextView) convertView
                    .findViewById(R.id.item_name);
            //将View中存放文本的text以及存放头像的icon的空间放进holder对象中
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // All four fields are written on every bind, so a recycled row shows none of the earlier
        // comment's data.
        holder.time.setText(itemList.get(position).getCREATE_TIME());
        holder.name.setText(itemList.get(position).getNAME());
        holder.text.setText(itemList.get(position).getCOMMENT_CONTENT());
        holder.item_avator.setImageURI(itemList.get(position).getHEAD_URL());
        return convertView;
    }

    public class ViewHolder {
        private TextView text, time, name;
        private SimpleDraweeView item_avator;

    }
}
