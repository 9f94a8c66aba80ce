/*
 * Shows a questionnaire for an anonymous appraisal. Each DeliberateDetailBean row shows a question
 * name and, once answered, a check icon and the chosen option. Tapping a row opens a
 * NormalListDialog built from that question's options. Picking an option updates the row at once,
 * stores its label in selectedNames and writes the chosen id back into the bean. getListData hands
 * those same beans to the caller, so the answers can be read from them. Row views are recycled,
 * and every bind resets the icon and label either from selectedNames or from the defaults saved at
 * inflation.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.R;
import wlkj.com.iboposdk.bean.DeliberateOptionBean;
import wlkj.com.iboposdk.bean.entity.DeliberateDetailBean;

public class AppraiseAdapter extends BaseAdapter {

    private Context context;
    private List<DeliberateDetailBean> itemList = new ArrayList<>();
    /**
     * Chosen option label per question. The map is keyed by object identity, so a label belongs to
     * the exact bean instance held in itemList, not to an equal copy. getView reads it to redraw
     * recycled rows correctly.
     */
    private Map<DeliberateDetailBean, String> selectedNames = new IdentityHashMap<>();

    public AppraiseAdapter(Context context) {
        this.context = context;
    }

    public void addListData(List<DeliberateDetailBean> userList) {
        if (userList == null || userList.size() == 0)return;
        itemList.addAll(userList);
    }
    public void clearListData() {
        itemList = new ArrayList<>();
    }
    /**
     * Returns the live list, not a copy, so the caller sees the selection fields written by the
     * dialog.
     */
    public List<DeliberateDetailBean> getListData(){
        return itemList;
    }

    class ViewHolder {
        private LinearLayout layout_item;
        private TextView item_name,item_type;
        /**
         * The label text and compound drawables as inflated from the layout. They are kept so a
         * recycled row that last showed an answer can be returned to its unanswered look.
         */
        private CharSequence default_type;
        private Drawable[] default_drawables;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public DeliberateDetailBean getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_appraise,null);
            holder.layout_item=convertView.findViewById(R.id.layout_item);
            holder.item_name=(TextView)convertView.findViewById(R.id.item_name);
            holder.item_type=(TextView)convertView.findViewById(R.id.item_type);
            // Captured right after inflation, before any binding changes them, so they hold the
            // layout's own defaults.
            holder.default_type=holder.item_type.getText();
            holder.default_drawables=holder.item_name.getCompoundDrawables();
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.item_name.setText(itemList.get(position).getQUESTION_NAME());
        String selectedName=selectedNames.get(itemList.get(position));
        // An answered question shows the check drawable on the right and its chosen label.
        // setBounds is required because setCompoundDrawables draws with whatever bounds the
        // drawable already has.
        if (selectedName!=null){
            Drawable selectedDrawable = context.getResources().getDrawable(R.mipmap.grtb_27);
            selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
            holder.item_name.setCompoundDrawables(null,null,selectedDrawable,null);
            holder.item_type.setText(selectedName);
        }else{
            // Unanswered: restore all four saved drawables (left, top, right, bottom) and the
            // default label. This undoes any answer state left by the row this view showed before.
            holder.item_name.setCompoundDrawables(holder.default_drawables[0],holder.default_drawables[1],holder.default_drawables[2],holder.default_drawables[3]);
            holder.item_type.setText(holder.default_type);
        }
        // Final copy so the anonymous listeners below can reach this row's holder.
        final ViewHolder viewHolder=holder;
        // A new listener is set on every bind and replaces the old one, so it always captures the
        // row's current position.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DeliberateOptionBean> optionBeanList=itemList.get(position).getItems();
                // A question with no option list opens no dialog.
                if (optionBeanList==null)return;
                // Names and ids are filled in parallel, so the single index reported by the dialog
                // selects both. For example, a tap on the second entry uses mStringItems[1] and
                // mItemIds[1].
                final String[] mStringItems = new String[optionBeanList.size()];
                final String[] mItemIds = new String[optionBeanList.size()];
                for (int i=0;i<optionBeanList.size();i++){
                    mStringItems[i]=optionBeanList.get(i).getITEM_NAME();
                    mItemIds[i]=optionBeanList.get(i).getID();
                }
                final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                dialog.title("匿名评议，如实作答")
                        .titleBgColor(Color.parseColor("#DC483A"))
                        .itemPressColor(Color.parseColor("#bdbdbd"))
                        .itemTextColor(Color.parseColor("#424242"))
                        .itemTextSize(15)
                        .layoutAnimation(null)
                        .cornerRadius(2)
                        .dividerHeight(0.5f)
                        .widthScale(0.75f)//宽度
                        .show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int positions, long id) {
                        // Updates the visible row directly instead of waiting for the list to
                        // redraw.
                        dialog.dismiss();
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.grtb_27);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewHolder.item_name.setCompoundDrawables(null,null,drawable,null);
                        viewHolder.item_type.setText(mStringItems[positions]);
                        // Only these two bean fields hold the answer. The label shown for the row
                        // is kept by the adapter so recycled rows redraw correctly.
                        selectedNames.put(itemList.get(position), mStringItems[positions]);
                        itemList.get(position).setIS_SELECT_ITEM(true);
                        itemList.get(position).setSELECT_ITEM_ID(mItemIds[positions]);
                    }
                });
            }
        });
        return convertView;
    }
}
