/*
 * Lists examination types as header rows, each with a nested list holding two fixed entries that
 * lead into that type. For every bound row it builds the two entries from the type's ID and the
 * examine_1 and examine_2 string resources. It hands them to a new ExamineDetailsAdapter, whose
 * click handling tells the entries apart by those names.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationTypeBean;

public class ExamineAdapter extends BaseAdapter {
    Context context;

    private List<ExaminationTypeBean> itemList = new ArrayList<ExaminationTypeBean>();

    private String wsdl;
    private String domain;


    public ExamineAdapter(Context context){

        this.context = context;
    }

    /**
     * Appends; a null or empty batch is ignored.
     */
    public void addListData(List<ExaminationTypeBean> items) {
        if (items == null || items.size() == 0){
            return;
        }
        itemList.addAll(items);
    }

    /**
     * Replaces the list object rather than clearing it, so lists returned earlier by getListData
     * keep their rows.
     */
    public void clearListData(){
        itemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<ExaminationTypeBean> getListData(){
        return itemList;
    }

    @Override
    public ExaminationTypeBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_row,null);
            holder.title = (TextView) convertView.findViewById(R.id.header_text);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.mlv = (MyListView) convertView.findViewById(R.id.mlv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(itemList.get(position).getNAME());

            // Both child entries copy the parent's ID, so a click on either entry passes the same
            // type ID onward; only their names differ.
            List<ExaminationTypeBean> list=new ArrayList<>();
            ExaminationTypeBean examinationTypeBean=new ExaminationTypeBean();
            examinationTypeBean.setID(itemList.get(position).getID());
            examinationTypeBean.setNAME( context.getResources().getString(R.string.examine_1));
            list.add(examinationTypeBean);
        ExaminationTypeBean examinationTypeBean2=new ExaminationTypeBean();
        examinationTypeBean2.setID(itemList.get(position).getID());
        examinationTypeBean2.setNAME( context.getResources().getString(R.string.examine_2));
        list.add(examinationTypeBean2);


            // A fresh child adapter is made on every bind, so a recycled row never shows the
            // previous type's entries.
            ExamineDetailsAdapter adapter=new ExamineDetailsAdapter(context);
            holder.mlv.setAdapter(adapter);
            adapter.clearListData();
            adapter.addListData(list);
            adapter.notifyDataSetChanged();

            // The icon is the same image for every row.
            holder.icon.setImageResource(R.mipmap.ksxt_1);



        return convertView;
    }

    public class ViewHolder{
        TextView title;
        ImageView icon;
        MyListView mlv;
    }

}
