/*
 * Lists appraisal sessions and colours each row by where the current time falls in the session's
 * date range: ongoing, not started or ended. getView writes the computed state into the bean's
 * IS_OPEN field. As a result, beans returned by getListData carry that state only for rows that
 * have already been drawn. Each row view is inflated once, and its text colours, status background
 * and status text are saved in the ViewHolder. The parse-failure path uses these saved values to
 * put a recycled row back to the layout's look.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.entity.DeliberateBean;

public class AppraiseListAdapter extends BaseAdapter {
    private Context context;
    private List<DeliberateBean> itemList = new ArrayList<>();
    public AppraiseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null or empty batches are ignored; other rows are appended after the existing ones.
     */
    public void addListData(List<DeliberateBean> userList) {
        if (userList == null || userList.size() == 0)return;
        itemList.addAll(userList);
    }
    public void clearListData() {
        itemList = new ArrayList<>();
    }
    /**
     * Returns the live list, so IS_OPEN values set while drawing are visible to the caller.
     */
    public List<DeliberateBean> getListData(){
        return itemList;
    }

    class ViewHolder {
        TextView item_title, item_content, item_time, item_dispose;
        /**
         * Layout defaults, captured at inflation before any state colour is applied.
         */
        ColorStateList[] defaultColors;
        Drawable defaultBackground;
        CharSequence defaultDispose;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public DeliberateBean getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_appraise_list, null);
            holder.item_title = (TextView) view.findViewById(R.id.item_title);
            holder.item_content = (TextView) view.findViewById(R.id.item_content);
            holder.item_time = (TextView) view.findViewById(R.id.item_time);
            holder.item_dispose = (TextView) view.findViewById(R.id.item_dispose);
            // The order matters: index 0 is title, 1 content, 2 time and 3 status, matching the
            // restore in the catch block.
            holder.defaultColors = new ColorStateList[]{holder.item_title.getTextColors(), holder.item_content.getTextColors(),
                    holder.item_time.getTextColors(), holder.item_dispose.getTextColors()};
            holder.defaultBackground = holder.item_dispose.getBackground();
            holder.defaultDispose = holder.item_dispose.getText();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.item_title.setText(itemList.get(i).getNAME());
        holder.item_content.setText(itemList.get(i).getCONTENT());
        holder.item_time.setText(itemList.get(i).getBEGIN_TIME()+"\t至\t"+itemList.get(i).getEND_TIME());
        Date startDate,endDate;
        try {
            // BEGIN_TIME and END_TIME are taken as date-only text, so midnight is appended to the
            // start and 23:59:59 to the end, making the window cover the whole of both days. For
            // example, with start day S and end day E, noon on E is after S 00:00:00 and before E
            // 23:59:59, so the row shows as ongoing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            startDate = format.parse(itemList.get(i).getBEGIN_TIME()+" 00:00:00");
            endDate = format.parse(itemList.get(i).getEND_TIME()+" 23:59:59");
            Date now=new Date();
            // Strictly inside the window: theme colour, red badge, and IS_OPEN set to "1".
            if (now.getTime()>startDate.getTime()&&now.getTime()<endDate.getTime()){
//                进行中
                holder.item_title.setTextColor(context.getResources().getColor(R.color.theme));
                holder.item_content.setTextColor(context.getResources().getColor(R.color.theme));
                holder.item_time.setTextColor(context.getResources().getColor(R.color.theme));
                holder.item_dispose.setTextColor(context.getResources().getColor(R.color.theme));
                holder.item_dispose.setBackground(context.getResources().getDrawable(R.drawable.red_item_bg));
                holder.item_dispose.setText("进行中");
                itemList.get(i).setIS_OPEN("1");
            }else if (now.getTime()<startDate.getTime()){
//                未开始
                holder.item_title.setTextColor(context.getResources().getColor(R.color.green));
                holder.item_content.setTextColor(context.getResources().getColor(R.color.green));
                holder.item_time.setTextColor(context.getResources().getColor(R.color.green));
                holder.item_dispose.setTextColor(context.getResources().getColor(R.color.green));
                holder.item_dispose.setBackground(context.getResources().getDrawable(R.drawable.green_item_bg));
                holder.item_dispose.setText("未开始");
                itemList.get(i).setIS_OPEN("0");
            }else if (now.getTime()>endDate.getTime()){
//                已结束
                holder.item_title.setTextColor(context.getResources().getColor(R.color.grey_700));
                holder.item_content.setTextColor(context.getResources().getColor(R.color.grey_700));
                holder.item_time.setTextColor(context.getResources().getColor(R.color.grey_700));
                holder.item_dispose.setTextColor(context.getResources().getColor(R.color.grey_700));
                holder.item_dispose.setBackground(context.getResources().getDrawable(R.drawable.grey_item_bg));
                holder.item_dispose.setText("已结束");
                itemList.get(i).setIS_OPEN("2");
            }
        } catch (ParseException e) {
            // When either date cannot be parsed, the row gets the saved layout defaults so it does
            // not keep the colours of the session this recycled view showed before. IS_OPEN is
            // left unchanged in this case.
            e.printStackTrace();
            holder.item_title.setTextColor(holder.defaultColors[0]);
            holder.item_content.setTextColor(holder.defaultColors[1]);
            holder.item_time.setTextColor(holder.defaultColors[2]);
            holder.item_dispose.setTextColor(holder.defaultColors[3]);
            holder.item_dispose.setBackground(holder.defaultBackground);
            holder.item_dispose.setText(holder.defaultDispose);
        }
        return view;
    }
}
