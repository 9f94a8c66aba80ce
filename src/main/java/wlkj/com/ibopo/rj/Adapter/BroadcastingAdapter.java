/*
 * Shows organisation-life activities as rows with a thumbnail, type, time, subject and
 * description. Callers can append rows with addListData or replace the whole content in one of two
 * ways. changeDataList refills the same list object, while clearListData installs a new one. Row
 * views are reused through a ViewHolder tag set at inflation.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;

public class BroadcastingAdapter extends BaseAdapter {
    private Context context;
    private List<OrgLifeBean> itemList = new ArrayList<>();
    public BroadcastingAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<OrgLifeBean> list) {
        if (list==null||list.size()==0)return;
        itemList.addAll(list);
    }
    /**
     * A null list is ignored, while an empty one empties the adapter. The list object itself stays
     * the same, so a reference from getListData sees the new content.
     */
    public void changeDataList(List<OrgLifeBean> list){
        if (list==null)return;
        itemList.clear();
        itemList.addAll(list);
    }
    /**
     * Installs a new empty list, so a reference taken earlier from getListData keeps the old rows.
     */
    public void clearListData(){
        itemList = new ArrayList<>();
    }
    public List<OrgLifeBean> getListData(){
        return itemList;
    }
    public class ViewHolder{
        private TextView text_type,text_time,text_title,text_content;
        private SimpleDraweeView icon;
        private RelativeLayout bg;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public OrgLifeBean getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_broadcasting,null);
            holder.text_type=(TextView)view.findViewById(R.id.text_type);
            holder.text_time=(TextView)view.findViewById(R.id.text_time);
            holder.text_title=(TextView)view.findViewById(R.id.text_title);
            holder.text_content=(TextView)view.findViewById(R.id.text_content);
            holder.icon=(SimpleDraweeView)view.findViewById(R.id.item_icon);
            holder.bg = (RelativeLayout)view.findViewById(R.id.bg);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // Drawable alpha runs from 0 to 255, so 180 leaves the row background partly see-through.
        holder.bg.getBackground().setAlpha(180);
        String img = itemList.get(i).getRECORD_FILES_ID();
        List<String> list = new ArrayList<>();
        if (null != img && !img.equals("")) {
            list = Arrays.asList(img.split(","));
        }
        if(list.size()>0){
            holder.icon.setImageURI(list.get(0));
        }else{
            holder.icon.setImageURI("res://wlkj.com.ibopo.rj/"+R.mipmap.rgb_16);
        }
        // Concatenating with an empty string turns the value into text before setText.
        holder.text_type.setText(""+itemList.get(i).getTYPE_NAME());
        holder.text_time.setText(""+itemList.get(i).getACTIVITY_TIME());
        holder.text_title.setText(itemList.get(i).getSUBJECT());
        holder.text_content.setText(itemList.get(i).getDESCRIPTION());
        return view;
    }
}
