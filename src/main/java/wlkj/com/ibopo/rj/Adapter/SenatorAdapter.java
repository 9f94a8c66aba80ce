/*
 * Backs a ListView of rows, each with a name, an image loaded from a URL into a SimpleDraweeView,
 * and a checkbox. The checked state of each row is tracked in mMap, keyed by list position. Adding
 * data resets every position to unchecked. getView restores each row's checkbox from the map, and
 * the checkbox listener writes changes back, so getCheckList reflects the user's choices.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Bean.chechbox;
import wlkj.com.ibopo.rj.R;

public class SenatorAdapter extends BaseAdapter {
    private Context context;
    private List<chechbox> stringList = new ArrayList<>();
    /**
     * Keys are list positions, not items, so an entry matches an item only while the list order is
     * unchanged.
     */
    private Map<Integer, Boolean> mMap = new HashMap<>();

    public SenatorAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<chechbox> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // The configCheckMap(false) call that follows marks every row unchecked, including rows
        // selected before this call.
        stringList.addAll(data);
        //加载map
        configCheckMap(false);
    }

    public void clearListData() {
        // mMap is left as is, so getCheckList still reports entries for positions from the old
        // list.
        stringList = new ArrayList<>();
    }

    /**
     * 初始化选中状态集合 false为不选 true为选择
     */
    public void configCheckMap(boolean bool) {
        // Example: with 4 items, configCheckMap(true) writes keys 0 to 3 as true and leaves any
        // higher keys untouched.
        for (int i = 0; i < stringList.size(); i++) {
            mMap.put(i, bool);
        }
    }

    public Map<Integer, Boolean> getCheckList() {
        return mMap;
    }


    @Override
    public int getCount() {
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the root layout params of item_senator are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_senator, null);
            viewHolder.item_name = (TextView) view.findViewById(R.id.item_name);
            viewHolder.item_icon = (SimpleDraweeView) view.findViewById(R.id.item_icon);
            viewHolder.item_select = (CheckBox) view.findViewById(R.id.item_select);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String item_name = stringList.get(position).getStr();
        String item_icon = stringList.get(position).getImageUrl();
        viewHolder.item_name.setText(item_name);
        viewHolder.item_icon.setImageURI(item_icon);
        //给checkBox添加选择改变侦听
        viewHolder.item_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is fixed when the listener is created, so a toggle updates only the row
                // this view currently shows.
                mMap.put(position, isChecked);
            }
        });
        //恢复当前item的选中状态
        if (mMap.get(position) == null) {
            // A position with no entry defaults to unchecked, so unboxing the map value in
            // setChecked below never meets null.
            mMap.put(position, false);
        }
        // The new listener is attached before this call, so the callback that setChecked fires
        // writes back this row's own stored value rather than changing the position a recycled
        // view showed before.
        viewHolder.item_select.setChecked(mMap.get(position));
        return view;
    }

    //定义一个ViewHolder类用于对控件进行初始化
    public class ViewHolder {
        public CheckBox item_select;
        SimpleDraweeView item_icon;
        TextView item_name;
    }
}
