/*
 * Shows the two entries of one examination type as tappable text rows and routes a tap to the
 * matching screen. The tapped entry's name decides the target: the examine_2 string opens
 * ExamActivity and any other name opens ExaminePracticeActivity. Both screens receive the entry's
 * ID as "type_id" and its name as "title", and a study history record follows the launch.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.ExamActivity;
import wlkj.com.ibopo.rj.Activity.ExaminePracticeActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.TDevice;
import wlkj.com.iboposdk.bean.entity.rjapp.ExaminationTypeBean;

public class ExamineDetailsAdapter extends BaseAdapter {
    Context context;
    private List<ExaminationTypeBean> itemList = new ArrayList<ExaminationTypeBean>();

    public ExamineDetailsAdapter(Context context){
        this.context = context;
    }

    public void addListData(List<ExaminationTypeBean> items) {
        if (items == null || items.size() == 0){
            return;
        }
        itemList.addAll(items);
    }

    /**
     * Replaces the list object; earlier getListData results keep the old rows.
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
            // Each row inflates item_expandable and keeps only its text view in the holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable,null);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(itemList.get(position).getNAME());

        // The listener is set on each bind so that it reads the row at the current position.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing depends on the text matching the resource exactly, so an entry whose
                // NAME differs from examine_2 in any way goes to practice instead.
                if (itemList.get(position).getNAME().equals(context.getResources().getString(R.string.examine_2))){
                    Intent intent=new Intent(context, ExamActivity.class);
                    intent.putExtra("type_id",itemList.get(position).getID());
                    intent.putExtra("title",itemList.get(position).getNAME());
                    context.startActivity(intent);
                }else{
                    Intent intent=new Intent(context, ExaminePracticeActivity.class);
                    intent.putExtra("type_id",itemList.get(position).getID());
                    intent.putExtra("title",itemList.get(position).getNAME());
                    context.startActivity(intent);
                }
                // Runs after either launch, recording the fixed code "20" with the type ID.
                TDevice.setStudyEduHistory("20",itemList.get(position).getID());
            }
        });


        return convertView;
    }
    class ViewHolder{
        TextView title;


    }
}
