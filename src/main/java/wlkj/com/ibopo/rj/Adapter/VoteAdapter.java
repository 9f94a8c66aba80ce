/*
 * Shows vote options in a ListView as an image plus a CheckBox. The checked state of each position
 * is kept in mMap rather than in the recycled views. addListData appends items and resets every
 * position to unchecked, and getView reads and updates mMap. getCheckList hands the map to callers
 * so they can see which positions are selected.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Bean.chechbox;
import wlkj.com.ibopo.rj.R;

public class VoteAdapter extends BaseAdapter {

    private Context context;
    public VoteAdapter(Context context) {
        this.context = context;
    }
    private List<chechbox> stringList = new ArrayList<>();
    /**
     * The key is the list position and the value is whether that option is checked.
     */
    private Map<Integer,Boolean> mMap = new HashMap<Integer, Boolean>();


    public void addListData(List<chechbox> list) {
        if (list == null || list.size() == 0){
            return;
        }else {
            stringList.addAll(list);
            // Resets all positions to false, including earlier ones, so adding items drops any
            // current selection.
            configCheckMap(false);
        }
    }

    /**
     * Only the list is replaced; mMap keeps its entries until addListData overwrites them.
     */
    public void clearListData(){
        stringList = new ArrayList<>();
    }
    public void configCheckMap(boolean bl) {
        for (int i = 0; i < stringList.size(); i++) {
            mMap.put(i, bl);
        }
    }

    public Map<Integer,Boolean> getCheckList(){
        return mMap;
    }
    @Override
    public int getCount() {
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder= new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vote, null);
            holder.item_icon = (SimpleDraweeView) convertView.findViewById(R.id.item_icon);
            holder.select = (CheckBox)convertView.findViewById(R.id.select);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag(); //取得 ViewHolder 物件, 這樣就省去了 inflate 與 findViewById 的時間
        }
        holder.item_icon.setImageURI(stringList.get(position).getImageUrl());
        //配置checkbox监听器
        holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button,
                                         boolean isChecked) {
                mMap.put(position, isChecked);
            }
        });
        // Positions not seen before default to unchecked, so setChecked never receives null.
        if (mMap.get(position) == null){
            mMap.put(position, false);
        }
        // The listener for this position is attached before setChecked, so the change it fires
        // writes the same value back to this position and not to the row the view showed before.
        holder.select.setChecked(mMap.get(position));
        holder.select.setText(stringList.get(position).getStr());
         return convertView;
    }
    class ViewHolder {
        SimpleDraweeView item_icon;
        CheckBox select;
    }
}
