/*
 * Lists vote results, one row per member, with name, vote count and head image loaded from a URL.
 * Data enters through addListData and is dropped by clearListData; neither notifies the view, so
 * the caller refreshes afterwards. getView inflates a row once, keeps its views in a ViewHolder
 * stored as the row's tag, and refills them from the bean at that position on every call.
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
import wlkj.com.iboposdk.bean.entity.VoteDetailBean;

public class VoteResultAdapter extends BaseAdapter {

    // 填充数据的list
    private List<VoteDetailBean> itemList = new ArrayList<VoteDetailBean>();

    // 上下文
    private Context context;

    /**
     * 自定义控件集合
     */
    public class ViewHolder {

        private TextView text_name;
        private TextView text_vote_num;
        private SimpleDraweeView itemIcon;

    }

    public VoteResultAdapter(Context ct) {
        this.context = ct;
    }

    /**
     * 向Adapter增加Data
     * */
    public void addListData(List<VoteDetailBean> list) {
        // Null or empty input is ignored, and new items go after existing ones.
        if (list == null || list.size() == 0) return;
        itemList.addAll(list);
    }

    /**
     * 置空Adapter的内容
     * */
    public void clearListData() {
        // Swaps in a new list, so any list returned earlier by getListData keeps its old content.
        itemList = new ArrayList<VoteDetailBean>();
    }

    /**
     * 获取Adapter内个数
     * */
    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * 获取Adapter内的内容
     * */
    public List<VoteDetailBean> getListData() {
        return itemList;
    }

    /**
     * 获取Adapter内Item项内容
     * */
    @Override
    public VoteDetailBean getItem(int position) {
        return itemList.get(position);
    }

    /**
     * 获取Adapter内ItemID
     * */
    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    /**
     * Item值填充方法
     * */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout root's own layout attributes are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_vote_result, null);

            viewHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.text_vote_num = (TextView) convertView.findViewById(R.id.text_vote_num);
            viewHolder.itemIcon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row keeps the holder set as its tag when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final VoteDetailBean resultBean = itemList.get(position);
        viewHolder.text_name.setText(resultBean.getMEMBER_NAME());
        // The count is joined as text after the 投票数： prefix.
        viewHolder.text_vote_num.setText("投票数：" + resultBean.getVOTE_TOTAL_NUM());
        // Loads the image from the bean's head URL string into the SimpleDraweeView, replacing
        // whatever a recycled row showed before.
        viewHolder.itemIcon.setImageURI(resultBean.getHEAD_URL());
        viewHolder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

}
