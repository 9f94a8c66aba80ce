/*
 * Binds PartyLifeCommitteeBean posts to rows showing the activity type name, author head image,
 * name, organization, content, comment and praise counts, label, absolute timestamp, a relative
 * creation time and an image grid. mList is null until clearListData assigns a list, so that call
 * has to come before addListData; getCount reports zero while the list is null. The
 * comma-separated RECORD_FILES_ID field is split into the URL list for the nine-grid. Rows are
 * recycled through a ViewHolder kept in each row's tag.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyLifeCommitteeBean;

public class PartyLifeCommitteeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until clearListData runs; addListData depends on that call having happened first.
     */
    private List<PartyLifeCommitteeBean> mList;
    /**
     * Scratch array reused across getView calls; it holds the latest bound row's split attachment
     * ids.
     */
    private String[] strings;


    public PartyLifeCommitteeAdapter(Context context) {

        this.mContext = context;
    }

    @Override
    public int getCount() {

        return getListSize(mList);
    }

    /**
     * 添加ListView内容
     *
     * @param list
     */
    public void addListData(List<PartyLifeCommitteeBean> list) {
        if (list == null || list.size() == 0)
            return;
        mList.addAll(list);
    }

    /*清除所有数据*/
    public void clearListData() {
        // Assigns a fresh list, which is also how mList first becomes non-null. References
        // obtained earlier from getListData stop tracking it.
        mList = new ArrayList<PartyLifeCommitteeBean>();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<PartyLifeCommitteeBean> getListData() {
        return mList;
    }

    @Override
    public PartyLifeCommitteeBean getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up only when a row is inflated; recycled rows fetch the stored holder
        // from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_life, null);

            viewHolder.type = (TextView) convertView.findViewById(R.id.item_type);
            viewHolder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);

            viewHolder.item_icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.item_content = (TextView) convertView.findViewById(R.id.item_content);
            viewHolder.item_text = (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.item_comment = (TextView) convertView.findViewById(R.id.item_comment);
            viewHolder.item_praise = (TextView) convertView.findViewById(R.id.item_praise);
            viewHolder.item_date = (TextView) convertView.findViewById(R.id.item_date);
            viewHolder.item_time = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.item_lable = (TextView) convertView.findViewById(R.id.item_lable);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.type.setText(mList.get(position).getACTY_TYPE_NAME());

        viewHolder.item_name.setText(mList.get(position).getMEMBER_NAME());
        viewHolder.item_content.setText(mList.get(position).getORG_NAME());
        viewHolder.item_text.setText(mList.get(position).getCONTENT());
        viewHolder.item_comment.setText(mList.get(position).getCOMMENT_NUM() + "");
        viewHolder.item_praise.setText(mList.get(position).getPRAISE_NUM() + "");

        // Concatenating with "" makes a null label into "null", so only an empty label clears the
        // view. Otherwise, for example, "学习" shows as 标签:学习.
        if(("" + mList.get(position).getLABLE_NAME()).length() != 0){
            viewHolder.item_lable.setText("标签:" + mList.get(position).getLABLE_NAME());
        }else{
            viewHolder.item_lable.setText("");
        }
        // A ParseException leaves the date text as it was.
        try {
            String date = StringUtils.longToString(mList.get(position).getTIMESTAMP(), "yyyy-MM-dd HH:mm:ss");
            viewHolder.item_date.setText(date);
        } catch (ParseException e) {
            e.getMessage();
        }
        // CREATE_TIME is shown in the relative form that StringUtils.friendly_time returns,
        // alongside the absolute TIMESTAMP set above.
        String create_time = StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        viewHolder.item_time.setText(create_time);
        viewHolder.item_icon.setImageURI(mList.get(position).getHEAD_URL());
        //解析字符串转list
        String RECORD_FILES_ID = mList.get(position).getRECORD_FILES_ID();

        List<String> list = new ArrayList<>();
        // Null or empty gives no grid images; "a.jpg,b.jpg" becomes two URLs in a fixed-size list
        // from Arrays.asList.
        if (RECORD_FILES_ID == null || RECORD_FILES_ID.equals("")) {

        } else {
            strings = RECORD_FILES_ID.split(",");
            list = Arrays.asList(strings);
        }
        viewHolder.layout.setUrlList(list);



        return convertView;
    }

    private int getListSize(List<PartyLifeCommitteeBean> list) {
        // Lets getCount return 0 before any list has been assigned.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private class ViewHolder {

        SimpleDraweeView item_icon;
        TextView item_name, item_content, item_text,  item_comment, item_praise, item_date, item_time,item_lable,
                type;
        NineGridTestLayout layout;

    }
}
