/*
 * Supplies rows for a list of supervision reports. Each SupervisionReportBean becomes a card with
 * the complaint target, a handled or not-handled label, caption, content text and an image grid.
 * Callers append pages with addListData or start over with clearListData. Neither method notifies
 * the list view, so the caller has to call notifyDataSetChanged afterwards. getView inflates
 * item_accept_supervision only when no recycled view is passed in, and caches its child views in a
 * ViewHolder stored as the view's tag.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;

public class AcceptSupervisionAdapter extends BaseAdapter {
    /**
     * Backing rows in display order; addListData never adds null or empty batches to it.
     */
    List<SupervisionReportBean> itemList = new ArrayList<>();
    Context context;
    public AcceptSupervisionAdapter(Context context) {
        this.context=context;
    }

    public void addListData(List<SupervisionReportBean> dataList){
        if(dataList==null||dataList.size()==0)return;
        itemList.addAll(dataList);
    }
    /**
     * Installs a new empty list rather than clearing the old one in place.
     */
    public void clearListData(){
        itemList=new ArrayList<>();
    }

    class ViewHolder{
        TextView name,type,title;
        private TextView text;
        NineGridTestLayout layout;
    }
    @Override
    public int getCount() {
        return getListSize(itemList);
    }

    @Override
    public SupervisionReportBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its ViewHolder tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_accept_supervision,null);
            holder.name=convertView.findViewById(R.id.name);
            holder.type=convertView.findViewById(R.id.type);
            holder.title=convertView.findViewById(R.id.title);
            holder.text=convertView.findViewById(R.id.text);
            holder.layout = (NineGridTestLayout) convertView.findViewById(R.id.layout_nine_grid);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.name.setText("投诉对象："+itemList.get(position).getAPPELLEE());
        // STATUS "0" marks an unhandled report; any other value shows the handled label.
        if(itemList.get(position).getSTATUS().equals("0")){
            holder.type.setText("未处理");
        }else{
            holder.type.setText("已处理");
        }
        holder.title.setText(itemList.get(position).getPROBLEM_CAPTION());
        holder.text.setText(itemList.get(position).getPROBLEM_CONTENT());
        String img = itemList.get(position).getRECORD_FILES_ID();
        List<String> list = new ArrayList<>();
        // RECORD_FILES_ID holds comma-separated image ids: "a,b" gives a two-item list. Null or
        // empty text gives an empty list, which is still handed to the grid for this row.
        if (null != img && !img.equals("")) {
            strings = img.split(",");
            list = Arrays.asList(strings);
        }
        holder.layout.setUrlList(list);
        return convertView;
    }
    /**
     * Treats a null or empty list as size 0, so getCount stays valid before any data is added.
     */
    private int getListSize(List<SupervisionReportBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }
    private String[] strings;
}
