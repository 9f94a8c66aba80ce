/*
 * Backs a ListView of TaskBean entries for task submission. Callers append with addListData and
 * reset with clearListData; neither notifies the list, so the caller must. Each row shows the task
 * name; the other text views and the edit button are looked up and kept in the holder.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;

public class SubmitAdapter extends BaseAdapter {
    private Context context;
    private List<TaskBean> itemList = new ArrayList<>();

    public SubmitAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<TaskBean> data) {
        // Null or empty input is ignored; otherwise the tasks go after any already held.
        if (data == null || data.size() == 0) {
            return;
        }
        itemList.addAll(data);
    }

    public void clearListData() {
        // A fresh list is assigned, so a list obtained earlier from getListData keeps its old
        // items.
        itemList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public TaskBean getItem(int i) {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    public List<TaskBean> getListData() {
        // Returns the backing list itself, not a copy.
        return itemList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder is stored as the view's tag, so a recycled convertView skips the findViewById
        // lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the root layout params of item_submitrecyclerview are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_submitrecyclerview, null);
            viewHolder.submittasktitle = (TextView) convertView.findViewById(R.id.tv_submittasktitle);
            viewHolder.pendingtasksummary = (TextView) convertView.findViewById(R.id.tv_pendingtasksummary);
            viewHolder.pendingendtime = (TextView) convertView.findViewById(R.id.tv_pendingendtime);
            viewHolder.bt_submitedit = (Button) convertView.findViewById(R.id.bt_submitedit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.submittasktitle.setText(itemList.get(position).getTASK_NAME());
        viewHolder.bt_submitedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView submittasktitle, pendingtasksummary, pendingendtime;
        Button bt_submitedit;
    }
}
