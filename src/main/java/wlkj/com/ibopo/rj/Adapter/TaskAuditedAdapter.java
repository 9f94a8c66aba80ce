/*
 * Backs a ListView of audited TaskBean entries. Each row shows the name, content and end time, and
 * a picture loaded from the first comma-separated entry of TASK_FILEDS_ID. Data is appended with
 * addListData and replaced by clearListData; neither notifies the view. Row views are cached in a
 * ViewHolder stored as the row's tag.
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

public class TaskAuditedAdapter extends BaseAdapter {
    private Context context;
    private List<TaskBean> itemList = new ArrayList<>();

    public TaskAuditedAdapter(Context context) {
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

    public List<TaskBean> getListData() {
        // Returns the backing list itself, so changes made through it show up in the rows.
        return itemList;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the root layout params of item_task_audited_view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_audited_view, null);
            viewHolder.tv_completecompletetime = (TextView) convertView.findViewById(R.id.tv_completecompletetime);
            viewHolder.tv_completeorganizationscore = (TextView) convertView.findViewById(R.id.tv_completeorganizationscore);
            viewHolder.tv_completesonalscore = (TextView) convertView.findViewById(R.id.tv_completesonalscore);
            viewHolder.completasktitle = (TextView) convertView.findViewById(R.id.tv_completetasktitle);
            viewHolder.tv_completetasksummary = (TextView) convertView.findViewById(R.id.tv_completetasksummary);
            viewHolder.bt_completeSee = (Button) convertView.findViewById(R.id.bt_completeSee);
            viewHolder.iv_pendingtaskpicture = (SimpleDraweeView) convertView.findViewById(R.id.iv_pendingtaskpicture);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The three text views are set on every call, so a recycled row never shows another task's
        // text in them.
        viewHolder.completasktitle.setText(itemList.get(position).getTASK_NAME());
        viewHolder.tv_completetasksummary.setText(itemList.get(position).getTASK_CONTENT());
        viewHolder.tv_completecompletetime.setText(itemList.get(position).getEND_TIME());
        viewHolder.bt_completeSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Example: a value "x,y" splits into two entries and only x is loaded; a value with no
        // comma gives a one-entry list holding the whole string.
        String task_FILEDS_ID = itemList.get(position).getTASK_FILEDS_ID();
        List<String> list = new ArrayList<>();
        // A null or empty value leaves the list empty, so the image of this row is cleared.
        if (task_FILEDS_ID != null && !task_FILEDS_ID.equals("")) {
            // split drops trailing empty strings, so "x," gives one entry. A leading comma gives
            // an empty first entry, and that entry is what gets loaded.
            String[] split = task_FILEDS_ID.split(",");
            // Arrays.asList gives a fixed-size view of the array; it is only read here.
            list = Arrays.asList(split);
        }
        if (list.size() > 0) {
            viewHolder.iv_pendingtaskpicture.setImageURI(list.get(0));
        } else {
            // The cast selects the String overload of setImageURI; a bare null would be ambiguous
            // between the String and Uri versions.
            viewHolder.iv_pendingtaskpicture.setImageURI((String) null);
        }

        return convertView;
    }

    class ViewHolder {
        TextView completasktitle, tv_completetasksummary, tv_completecompletetime, tv_completeorganizationscore, tv_completesonalscore;
        Button bt_completeSee;
        SimpleDraweeView iv_pendingtaskpicture;
    }
}
