/*
 * Backs a list view of pending tasks; callers add or clear TaskBean rows and refresh the view
 * themselves. getView inflates a row once and caches its views in a ViewHolder tag. It then writes
 * the task name, content and end time and shows at most one picture. The picture is the first
 * entry of the task's comma-separated file id string, or nothing when that string is null or
 * empty.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;

/**
 * 待办适配器
 */
public class PendingAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView all read this list. clearListData replaces it with a new list
     * rather than emptying this one.
     */
    private List<TaskBean> itemList = new ArrayList<>();
    private Context context;

    public PendingAdapter(Context context) {
        this.context = context;
    }

    //绑定数据,添加item
    public void addListData(List<TaskBean> data) {
        // Null and empty input leave the rows as they are.
        if (data == null || data.size() == 0) {
            return;
        }
        this.itemList.addAll(data);
    }

    //清空已有的listData
    public void clearListData() {
        itemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<TaskBean> getListData() {
        return itemList;
    }

    @Override
    public TaskBean getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pendingrecyclerview, null);
            //初始化
            holder.pendingtasktitle = (TextView) convertView.findViewById(R.id.tv_pendingtasktitle);
            holder.pendingtasksummary = (TextView) convertView.findViewById(R.id.tv_pendingtasksummary);
            holder.pendingendtime = (TextView) convertView.findViewById(R.id.tv_pendingendtime);
            holder.bt_pendingsubmit = (Button) convertView.findViewById(R.id.bt_pendingsubmit);
            holder.iv_pendingtaskpicture = (SimpleDraweeView) convertView.findViewById(R.id.iv_pendingtaskpicture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.pendingtasktitle.setText(itemList.get(i).getTASK_NAME());
        holder.pendingtasksummary.setText(itemList.get(i).getTASK_CONTENT());
        holder.pendingendtime.setText(itemList.get(i).getEND_TIME());
        //先获取picture的id
        String file_ids = itemList.get(i).getTASK_FILEDS_ID();
        List<String> file_id = new ArrayList<>();
        // For "p1,p2" the list is ["p1","p2"] and only "p1" is shown; for ",p2" the first entry is
        // the empty string.
        if (file_ids != null && !file_ids.equals("")) {
            file_id = Arrays.asList(file_ids.split(","));                     //将字符串转换为list
        }
        //显示图片
        if (file_id.size() > 0) {
            holder.iv_pendingtaskpicture.setImageURI(file_id.get(0));
        } else {
            // Passing null clears an image left over from a recycled row. The cast picks the
            // String overload of setImageURI over the Uri one.
            holder.iv_pendingtaskpicture.setImageURI((String) null);
        }
        holder.bt_pendingsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return convertView;
    }

    //每一个view里面内容
    class ViewHolder {
        TextView pendingtasktitle;
        TextView pendingtasksummary;
        TextView pendingendtime;
        Button bt_pendingsubmit;
        //图片
        SimpleDraweeView iv_pendingtaskpicture;
    }

}
