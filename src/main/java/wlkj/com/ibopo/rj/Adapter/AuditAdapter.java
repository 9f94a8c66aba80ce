/*
 * Feeds a list of party-life posts under review. Each row shows the author's avatar, name and
 * organisation, the post text, comment and like counts, the time, the review result and an image
 * grid. The list stays null until the first addListData or clearListData call, and getListSize
 * lets getCount report 0 in that state. The data methods do not notify the view. Row views are
 * inflated once and reused through a ViewHolder tag.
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

public class AuditAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until the first addListData or clearListData call.
     */
    private List<PartyLifeCommitteeBean> mList;

    public AuditAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addListData(List<PartyLifeCommitteeBean> list){
        if(list==null||list.size()==0)return;
        // Creates the list lazily on the first non-empty batch.
        if(mList==null){
            mList=new ArrayList<>();
        }
        mList.addAll(list);
    }

    /**
     * Replaces the list with a new empty one, so a list obtained earlier from getListData keeps
     * its rows.
     */
    public void clearListData(){
        mList=new ArrayList<>();
    }
    public List<PartyLifeCommitteeBean> getListData(){
        return mList;
    }

    private class ViewHolder{
        TextView type;
        NineGridTestLayout layout;
        SimpleDraweeView item_icon;
        TextView item_name,item_content,item_text;
        TextView item_comment;//评论
        TextView item_praise;//点赞
        TextView item_date;//时间
    }
    @Override
    public int getCount() {
        return getListSize(mList);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_audit,null);
            holder.type=convertView.findViewById(R.id.item_type);
            holder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);
            holder.item_icon=convertView.findViewById(R.id.item_icon);
            holder.item_name=convertView.findViewById(R.id.item_name);
            holder.item_content=convertView.findViewById(R.id.item_content);
            holder.item_text=convertView.findViewById(R.id.item_text);
            holder.item_comment=convertView.findViewById(R.id.item_comment);
            holder.item_praise=convertView.findViewById(R.id.item_praise);
            holder.item_date=convertView.findViewById(R.id.item_date);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // PROCESS_FLAG "1" shows passed, "2" shows not passed, and any other value shows the
        // not-reviewed label.
        if(mList.get(position).getPROCESS_FLAG().equals("1")){
            holder.type.setText("通过");
        }else if(mList.get(position).getPROCESS_FLAG().equals("2")) {
            holder.type.setText("不通过");
        }else{
            holder.type.setText("未审核");
        }
        holder.item_name.setText(mList.get(position).getMEMBER_NAME());
        holder.item_content.setText(mList.get(position).getORG_NAME());
        holder.item_text.setText(mList.get(position).getCONTENT());
        // The counts are turned into text by concatenation. Passing a bare int to setText would be
        // read as a string resource id instead.
        holder.item_comment.setText(""+mList.get(position).getCOMMENT_NUM());
        holder.item_praise.setText(""+mList.get(position).getPRAISE_NUM());
        // TIMESTAMP is formatted through StringUtils.longToString. If that throws ParseException,
        // the date view keeps its previous text.
        try {
            String date=StringUtils.longToString(mList.get(position).getTIMESTAMP(),"yyyy-MM-dd HH:mm:ss");
            holder.item_date.setText(date);
        } catch (ParseException e) {
            e.getMessage();
        }
        // The avatar is loaded by Fresco from HEAD_URL.
        holder.item_icon.setImageURI(mList.get(position).getHEAD_URL());

        String img = mList.get(position).getRECORD_FILES_ID();
        List<String> list = new ArrayList<>();
        // Comma-separated image ids become the grid's list. Null or empty text gives an empty
        // list, which is still handed to the grid.
        if (null != img && !img.equals("")) {
            strings = img.split(",");
            list = Arrays.asList(strings);
        }
        holder.layout.setUrlList(list);
        return convertView;
    }
    private String[] strings;
    /**
     * Null-tolerant size used by getCount.
     */
    private int getListSize(List<PartyLifeCommitteeBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }
}
