/*
 * Lists LearnAchievementBean results, each row showing a year-and-month heading and a date taken
 * from CREATE_TIME, plus the MAXSCORE value. CREATE_TIME is cut at fixed character positions, so
 * it has to start with a yyyy-MM-dd shaped date. Data is appended with addListData; callers notify
 * the view themselves.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.LearnAchievementBean;

public class GradeAdapter extends BaseAdapter {

    private List<LearnAchievementBean> itemList = new ArrayList<LearnAchievementBean>();
    private Context context;

    public GradeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends; null or empty input is ignored and nothing is notified.
     */
    public void addListData(List<LearnAchievementBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        itemList.addAll(list);
    }

    public void clearListData() {
        // Replaces the list object, so a list from an earlier getListData call keeps its entries.
        itemList = new ArrayList<LearnAchievementBean>();
    }

    public List<LearnAchievementBean> getListData() {
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public LearnAchievementBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_grade, null);
            vh.month = (TextView) convertView.findViewById(R.id.month);
            vh.item_time = (TextView) convertView.findViewById(R.id.item_time);
            vh.item_grade = (TextView) convertView.findViewById(R.id.item_grade);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        String date= itemList.get(position).getCREATE_TIME();

        // With a null date, both texts are cleared, so a recycled view does not keep the date
        // of its earlier row.
        if (date !=null){

            // Characters 0 to 3 are taken as the year and 5 to 6 as the month, so for a value
            // shaped like yyyy-MM-dd hh:mm the heading is the four year digits and the two month
            // digits, each followed by its label.
            vh.month.setText(date.substring(0,4)+"年"+date.substring(5,7)+"月");
            // substring(0,10) keeps only the yyyy-MM-dd part and drops any time of day; the value
            // must have at least 10 characters, or substring throws.
            vh.item_time.setText("考试时间："+ date.substring(0,10)
            );
        } else {
            vh.month.setText("");
            vh.item_time.setText("");
        }
        // Set on every bind, so a recycled view always shows this row's score.
        vh.item_grade.setText(itemList.get(position).getMAXSCORE() );

        return convertView;
    }


    class ViewHolder {
        TextView month,item_time,item_grade;
    }
}
