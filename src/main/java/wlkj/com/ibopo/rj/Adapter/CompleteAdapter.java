/*
 * Lists tasks, showing each task's name, content summary, end time and a thumbnail taken from the
 * first entry of its comma-separated TASK_FILEDS_ID string. Callers append with addListData or
 * reset with clearListData, then call notifyDataSetChanged. The context passed in is used to
 * inflate every row.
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

public class CompleteAdapter extends BaseAdapter {
    //创建上下文的对象
    private Context context;
    /**
     * Backing list of tasks; it starts empty, so getCount is 0 until data is added.
     */
    private List<TaskBean> itemList = new ArrayList<>();

    public CompleteAdapter(Context context) {
        this.context = context;
    }

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<TaskBean> list) {
        // A null or empty page is ignored.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        // Replaces rather than clears, so a list obtained from getListData before this call keeps
        // its items.
        itemList = new ArrayList<>();
    }

    public List<TaskBean> getListData() {
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public TaskBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //如果缓存convertView为空，则需要创建view
        CompleteAdapter.ViewHolder holder;
        // Inflation and view lookup happen once per row view; later binds reuse the holder from
        // the tag.
        if (convertView == null) {
            holder = new CompleteAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_completerecyclerview, null);
            holder.tv_completecompletetime = (TextView) convertView
                    .findViewById(R.id.tv_completecompletetime);
            holder.tv_completeorganizationscore = (TextView) convertView
                    .findViewById(R.id.tv_completeorganizationscore);
            holder.tv_completesonalscore = (TextView) convertView
                    .findViewById(R.id.tv_completesonalscore);
            holder.completasktitle = (TextView) convertView
                    .findViewById(R.id.tv_completetasktitle);
            holder.tv_completetasksummary = (TextView) convertView
                    .findViewById(R.id.tv_completetasksummary);
            holder.bt_completeSee = (Button) convertView
                    .findViewById(R.id.bt_completeSee);
            holder.iv_pendingtaskpicture = (SimpleDraweeView) convertView
                    .findViewById(R.id.iv_pendingtaskpicture);
            //将View中的控件放进holder对象中
            convertView.setTag(holder);
        } else {
            holder = (CompleteAdapter.ViewHolder) convertView.getTag();
        }
        holder.completasktitle.setText(itemList.get(position).getTASK_NAME());
        holder.tv_completetasksummary.setText(itemList.get(position).getTASK_CONTENT());
        holder.tv_completecompletetime.setText(itemList.get(position).getEND_TIME());
        // The field holds one or more URIs joined by commas, and only the first is displayed.
        String s = itemList.get(position).getTASK_FILEDS_ID();
        List<String> list = new ArrayList<>();
        // Null or empty input leaves the list empty, so the image URI is cleared on this bind.
        if (s != null && !s.equals("")) {
            // For "a.jpg,b.jpg" the split yields ["a.jpg", "b.jpg"] and the thumbnail uses
            // "a.jpg". A value without commas yields a one-element list holding the whole string,
            // and ",b.jpg" yields an empty first entry. Arrays.asList gives a fixed-size list,
            // which is enough here because the list is only read.
            list = Arrays.asList(s.split(","));
        }
        if (list.size() > 0) {
            holder.iv_pendingtaskpicture.setImageURI(list.get(0));
        } else {
            // The null on this branch matters for recycled rows, which would otherwise keep the
            // previous task's picture. The String cast picks the setImageURI(String) overload over
            // the Uri one.
            holder.iv_pendingtaskpicture.setImageURI((String) null);
        }
        //查看按钮的点击事件(暂无操作)
        holder.bt_completeSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Caches the row's text views, button and image view; it lives in the row view's tag.
     */
    class ViewHolder {
        //条目中的TextView、Button、ImageView定义
        TextView tv_completecompletetime, tv_completeorganizationscore, tv_completesonalscore, completasktitle, tv_completetasksummary;
        Button bt_completeSee;
        SimpleDraweeView iv_pendingtaskpicture;
    }
}
