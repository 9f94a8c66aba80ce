/*
 * Shows vote entries in a list and colours each row by whether its voting period is open, not yet
 * started or over, based on the current time. Callers feed rows with addListData or reset with
 * clearListData, then must refresh the list themselves, because neither method notifies the view.
 * Each getView call parses the row's start and end strings, picks one of three styles, and writes
 * the chosen state back into the row's bean as IS_OPEN. Rows that are recycled reuse a ViewHolder
 * that also keeps the freshly inflated colours, background and label, so a row whose dates fail to
 * parse can get those back.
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
import wlkj.com.iboposdk.bean.entity.VoteBean;

public class VoteListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Replaced, not emptied, by clearListData, so a list obtained earlier from getListData keeps
     * the old rows.
     */
    private List<VoteBean> itemList = new ArrayList<>();

    public VoteListAdapter(Context ct) {
        this.context = ct;
    }

    /**
     * 向Adapter增加Data
     * */
    public void addListData(List<VoteBean> list) {
        // Null or empty input is ignored; items are appended after existing ones, so duplicates
        // are kept.
        if (list == null || list.size() == 0) return;
        itemList.addAll(list);
    }

    /**
     * 置空Adapter的内容
     * */
    public void clearListData() {
        // Builds a new list instead of clearing the old one, which leaves lists already handed out
        // by getListData unchanged.
        itemList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    /**
     * 获取Adapter内的内容
     * */
    public List<VoteBean> getListData() {
        // Returns the live list, so changes made through it show up on the next refresh, and beans
        // in it carry IS_OPEN only once their row has been drawn.
        return itemList;
    }

    @Override
    public VoteBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout root's own layout attributes are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_vote_list, null);

            viewHolder.item_title = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.item_content = (TextView) convertView.findViewById(R.id.item_content);
            viewHolder.item_time = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.item_dispose = (TextView) convertView.findViewById(R.id.item_dispose);
            // Captured only when the row is first inflated, before any state colour is applied, in
            // the order title, content, time, dispose; the catch branch depends on that order.
            viewHolder.defaultColors = new ColorStateList[]{viewHolder.item_title.getTextColors(), viewHolder.item_content.getTextColors(),
                    viewHolder.item_time.getTextColors(), viewHolder.item_dispose.getTextColors()};
            viewHolder.defaultBackground = viewHolder.item_dispose.getBackground();
            viewHolder.defaultDispose = viewHolder.item_dispose.getText();


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item_title.setText(itemList.get(position).getTITLE());
        viewHolder.item_content.setText(itemList.get(position).getDESCRIPTION());
        // Shows the raw start and end strings joined by a tab-wrapped 至.
        viewHolder.item_time.setText(itemList.get(position).getSTART_TIME() + "\t至\t" + itemList.get(position).getEND_TIME());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date data1 = null;

        try {
            // The start gets midnight appended and the end gets 23:59:59, so a date-only end value
            // such as yyyy-MM-dd keeps the whole final day inside the open period.
            Date data0 = dateFormat.parse(itemList.get(position).getSTART_TIME() + " 00:00:00");
            data1 = dateFormat.parse(itemList.get(position).getEND_TIME() + " 23:59:59");
            Date data2 = new Date();

            // Compares now in milliseconds against both bounds, so a row is open only strictly
            // between start of the first day and end of the last.
            if (data2.getTime()>data0.getTime() && data2.getTime()<data1.getTime()) {

                viewHolder.item_title.setTextColor(context.getResources().getColor(R.color.theme));
                viewHolder.item_content.setTextColor(context.getResources().getColor(R.color.theme));
                viewHolder.item_time.setTextColor(context.getResources().getColor(R.color.theme));
                viewHolder.item_dispose.setTextColor(context.getResources().getColor(R.color.theme));

                viewHolder.item_dispose.setBackground(context.getResources().getDrawable(R.drawable.red_item_bg));
                viewHolder.item_dispose.setText("进行中");

                // Rendering writes the state back into the bean: "1" open, "0" not started, "2"
                // ended.
                itemList.get(position).setIS_OPEN("1");

            }else if(data2.getTime()<data0.getTime()){

                viewHolder.item_title.setTextColor(context.getResources().getColor(R.color.green));
                viewHolder.item_content.setTextColor(context.getResources().getColor(R.color.green));
                viewHolder.item_time.setTextColor(context.getResources().getColor(R.color.green));
                viewHolder.item_dispose.setTextColor(context.getResources().getColor(R.color.green));

                viewHolder.item_dispose.setBackground(context.getResources().getDrawable(R.drawable.green_item_bg));
                viewHolder.item_dispose.setText("未开始");

                itemList.get(position).setIS_OPEN("0");

            }else if(data2.getTime()>data1.getTime()){

                viewHolder.item_title.setTextColor(context.getResources().getColor(R.color.grey_700));
                viewHolder.item_content.setTextColor(context.getResources().getColor(R.color.grey_700));
                viewHolder.item_time.setTextColor(context.getResources().getColor(R.color.grey_700));
                viewHolder.item_dispose.setTextColor(context.getResources().getColor(R.color.grey_700));

                viewHolder.item_dispose.setBackground(context.getResources().getDrawable(R.drawable.grey_item_bg));
                viewHolder.item_dispose.setText("已结束");

                itemList.get(position).setIS_OPEN("2");

            }
        } catch (ParseException e) {
            // An unparseable date is logged and the row gets a fresh row's colours and label back.
            // IS_OPEN stays unchanged for that row.
            e.printStackTrace();
            viewHolder.item_title.setTextColor(viewHolder.defaultColors[0]);
            viewHolder.item_content.setTextColor(viewHolder.defaultColors[1]);
            viewHolder.item_time.setTextColor(viewHolder.defaultColors[2]);
            viewHolder.item_dispose.setTextColor(viewHolder.defaultColors[3]);
            viewHolder.item_dispose.setBackground(viewHolder.defaultBackground);
            viewHolder.item_dispose.setText(viewHolder.defaultDispose);
        }



        return convertView;
    }

    /**
     * Built once per inflated row and kept as the view's tag, so recycled rows skip findViewById
     * and still know their original styling.
     */
    class ViewHolder{

        TextView item_title;
        TextView item_content;
        TextView item_time;
        TextView item_dispose;
        ColorStateList[] defaultColors;
        Drawable defaultBackground;
        CharSequence defaultDispose;

    }
}
