/*
 * Binds PartyLifeBean posts for an audit screen. Each row shows the author's head image, name,
 * organization, content, comment and praise counts, label, formatted timestamp, an image grid and
 * an audit state. mList starts null, so clearListData has to run before addListData; meanwhile
 * getCount reports zero for the null list. A PROCESS_FLAG of "1" shows 通过, "2" shows 不通过, and any
 * other value shows 未审核, both in getView and in updataView. updataView lets a caller change one
 * post's flag after an audit and refresh only that row if it is on screen.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.PartyLifeBean;

public class PartyLifeAllAuditAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until clearListData assigns a list. addListData on a null list throws a
     * NullPointerException, so that call order matters.
     */
    private List<PartyLifeBean> mList;
    /**
     * Scratch array that each getView call overwrites; it holds only the latest bound row's split
     * attachments.
     */
    private String[] strings;


    public PartyLifeAllAuditAdapter(Context context) {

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
    public void addListData(List<PartyLifeBean> list) {
        if (list == null || list.size() == 0)
            return;
        mList.addAll(list);
    }

    /*清除所有数据*/
    public void clearListData() {
        // Assigns a new list, which is also what initializes mList the first time.
        mList = new ArrayList<PartyLifeBean>();
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<PartyLifeBean> getListData() {
        return mList;
    }

    @Override
    public PartyLifeBean getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audit, null);

            viewHolder.type = (TextView) convertView.findViewById(R.id.item_type);
            viewHolder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);

            viewHolder.item_icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            viewHolder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.item_content = (TextView) convertView.findViewById(R.id.item_content);
            viewHolder.item_text = (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.item_comment = (TextView) convertView.findViewById(R.id.item_comment);
            viewHolder.item_praise = (TextView) convertView.findViewById(R.id.item_praise);
            viewHolder.item_date = (TextView) convertView.findViewById(R.id.item_date);
            viewHolder.item_lable = (TextView) convertView.findViewById(R.id.item_lable);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // The flag is compared as a String, so only exactly "1" or "2" count as reviewed. Any
        // other value, such as "0", falls through to 未审核.
        if (mList.get(position).getPROCESS_FLAG().equals("1")) {
            viewHolder.type.setText("通过");
        } else if (mList.get(position).getPROCESS_FLAG().equals("2")) {
            viewHolder.type.setText("不通过");
        } else {
            viewHolder.type.setText("未审核");
        }
        viewHolder.item_name.setText(mList.get(position).getMEMBER_NAME());
        viewHolder.item_content.setText(mList.get(position).getORG_NAME());
        viewHolder.item_text.setText(mList.get(position).getCONTENT());
        viewHolder.item_comment.setText(mList.get(position).getCOMMENT_NUM() + "");
        viewHolder.item_praise.setText(mList.get(position).getPRAISE_NUM() + "");

        // Concatenating with "" turns a null label into "null", so only an empty label blanks the
        // view. For example, the label "学习" shows as 标签:学习.
        if(("" + mList.get(position).getLABLE_NAME()).length() != 0){
            viewHolder.item_lable.setText("标签:" + mList.get(position).getLABLE_NAME());
        }else{
            viewHolder.item_lable.setText("");
        }
        // If longToString throws a ParseException, the date text is left as it was.
        try {
            String date = StringUtils.longToString(mList.get(position).getTIMESTAMP(), "yyyy-MM-dd HH:mm:ss");
            viewHolder.item_date.setText(date);
        } catch (ParseException e) {
            e.getMessage();
        }
        viewHolder.item_icon.setImageURI(mList.get(position).getHEAD_URL());
        //解析字符串转list
        String RECORD_FILES_ID = mList.get(position).getRECORD_FILES_ID();

        List<String> list = new ArrayList<>();
        // Null or empty means no images. Otherwise "a.jpg,b.jpg" yields two URLs for the
        // nine-grid, in a fixed-size list from Arrays.asList.
        if (RECORD_FILES_ID == null || RECORD_FILES_ID.equals("")) {

        } else {
            strings = RECORD_FILES_ID.split(",");
            list = Arrays.asList(strings);
        }
        viewHolder.layout.setUrlList(list);
        convertView.setTag(viewHolder);

        return convertView;
    }

    private int getListSize(List<PartyLifeBean> list) {
        // Treats a null list as zero rows, so getCount works before any data is loaded.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private class ViewHolder {

        SimpleDraweeView item_icon;
        TextView item_name, item_content, item_text, item_comment, item_praise, item_date, item_lable,type;
        NineGridTestLayout layout;

    }

    /**
     * Sets the PROCESS_FLAG of the post at position to flag. If that row is visible in lv, it also
     * rewrites the row's status text directly through the row's ViewHolder, using the same
     * 1/2/other mapping as getView.
     */
    public void updataView(int position, String flag, ListView lv) {

        int position_start=lv.getFirstVisiblePosition();
        int position_end=lv.getLastVisiblePosition();
        //条目在屏幕内时同时刷新其视图，否则只更新数据
        if(position >= position_start&&position <= position_end){
            // Child views are indexed from the first visible row. For example, if the first
            // visible row is 10 and position is 12, this reads child 2.
            ViewHolder itemView= (ViewHolder) lv.getChildAt(position - position_start).getTag();
            PartyLifeBean testBean = mList.get(position);
            testBean.setPROCESS_FLAG(flag);
            // set stores the same bean back; the change has already been made through
            // setPROCESS_FLAG.
            mList.set(position,testBean);
            if (flag.equals("1")) {
                itemView.type.setText("通过");
            }else if (flag.equals("2")) {
                itemView.type.setText("不通过");
            }else{
                itemView.type.setText("未审核");
            }
        }else{
            // Off screen, only the data changes; getView shows the new flag when that row is next
            // bound.
            PartyLifeBean testBean = mList.get(position);
            testBean.setPROCESS_FLAG(flag);
            mList.set(position,testBean);
        }

    }
}
