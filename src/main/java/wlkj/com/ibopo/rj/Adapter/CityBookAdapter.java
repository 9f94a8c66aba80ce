/*
 * Feeds a ListView with education entries, each row showing the entry's title and a picture loaded
 * from its image URL through a Fresco SimpleDraweeView. Callers fill the backing list with
 * addListData to append or changeDataList to replace, then must call notifyDataSetChanged
 * themselves, since none of these methods redraws. Rows are recycled with the usual
 * ViewHolder-in-tag pattern.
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
import wlkj.com.iboposdk.bean.entity.EducationBean;

public class CityBookAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private DisplayImageOptions options;

    public CityBookAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        options = ImageLoaderUtil.getOptionCustom(R.mipmap.shrink);
    }

    private List<EducationBean> itemList = new ArrayList<>();

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<EducationBean> list) {
        // Null or empty pages are ignored, so the current rows stay as they are.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //修改数据(覆盖之前集合中的对象)
    public void changeDataList(List<EducationBean> list) {
        // Only null is rejected; an empty list clears every row.
        if (list == null)
            return;
        itemList.clear();
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        // Swaps in a fresh list rather than clearing in place, so a list obtained earlier from
        // getListData keeps its old items and no longer tracks the adapter.
        itemList = new ArrayList<>();
    }

    public List<EducationBean> getListData() {
        // Returns the live backing list, so changes made through it alter what the adapter shows.
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public EducationBean getItem(int position) {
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
        // A view is inflated and its children looked up only the first time; recycled views carry
        // their holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_citybookhouse, null);
            holder.text = (TextView) convertView
                    .findViewById(R.id.item_text);
            holder.icon = (SimpleDraweeView) convertView
                    .findViewById(R.id.item_icon);

            //将View中存放文本的text以及存放头像的icon的空间放进holder对象中
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are set on every bind so a recycled row never keeps the previous item's text
        // or image.
        holder.text.setText(itemList.get(position).getTITLE());
        holder.icon.setImageURI(itemList.get(position).getIMG_URL());
        return convertView;
    }

    public class ViewHolder {
        private TextView text;
        private SimpleDraweeView icon;
    }
}
