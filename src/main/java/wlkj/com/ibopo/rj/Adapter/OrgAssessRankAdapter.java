/*
 * Binds a list of OrgRankAssessBean rows to a ranking list, where each row shows the
 * organization's head image, short name, total score and row number. Callers load data through
 * addListData (appends), changeDataList (replaces the contents in place) or clearListData (swaps
 * in a new empty list). The hosting list then calls getCount and getView to draw the rows. None of
 * these data methods notify the list, so the caller refreshes the view after changing data.
 * getView reuses recycled rows through the ViewHolder stored in each row's tag.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.ImageLoaderUtil;
import wlkj.com.iboposdk.bean.entity.rjapp.OrgRankAssessBean;

public class OrgAssessRankAdapter extends BaseAdapter {


    /**
     * Backing list for every row. getListData hands out this same object, so changes made through
     * that reference show up in the adapter.
     */
    private List<OrgRankAssessBean> itemList = new ArrayList<OrgRankAssessBean>();//用来存返回的信息

    private LayoutInflater mInflater; // 用来把布局文件转换成对象
    private DisplayImageOptions options;


    public OrgAssessRankAdapter(Context context) {

        this.mInflater = LayoutInflater.from(context);
        options = ImageLoaderUtil.getOptionCustom(R.mipmap.shrink);
    }
    /**
     * 添加全部数据
     * @param list
     */
    public void addListData(List<OrgRankAssessBean> list) {
        if (list == null||list.size()==0)
            return;
        itemList.addAll(list);
    }

    public void changeDataList(List<OrgRankAssessBean> list) {
        // Unlike addListData, an empty list here does clear the rows; only null is ignored.
        if (list == null) {
            return;
        }
        itemList.clear();
        itemList.addAll(list);


    }
    /*清除所有数据*/
    public void clearListData() {
        // Replaces the reference rather than emptying it, so a list obtained earlier from
        // getListData keeps its old rows.
        itemList = new ArrayList<OrgRankAssessBean>();
    }

    @Override
    public int getCount() {
        return  itemList.size();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<OrgRankAssessBean> getListData() {
        return itemList;
    }

    @Override
    public OrgRankAssessBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its views are looked up once. The holder is kept in the tag
        // so that recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_org_assess_rank, null);

            viewHolder.itemRank = (TextView) convertView.findViewById(R.id.item_rank);
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.itemScore = (TextView) convertView.findViewById(R.id.item_score);
            viewHolder.itemIcon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.itemIcon.setImageURI(itemList.get(position).getHEAD_URL());

        // Appending "" turns the value into a String; a null value becomes the text "null".
        viewHolder.itemName.setText(itemList.get(position).getORG_SHORTNAME()+"");
        viewHolder.itemScore.setText(itemList.get(position).getORG_TOTAL()+"");

        viewHolder.itemRank.setText(itemList.get(position).getROW_NUM()+"");





        return convertView;
    }

    public class ViewHolder {

        TextView itemRank,itemName,itemScore;
        SimpleDraweeView itemIcon;
    }

}
