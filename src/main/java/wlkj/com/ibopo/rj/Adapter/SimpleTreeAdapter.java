/*
 * Draws one row of a multilevel tree ListView by overriding getConvertView of TreeListViewAdapter,
 * using that base's mInflater and mContext. Each row gets a checkbox wired to the base's
 * setChecked and an optional icon. It also gets a label whose size depends on node depth, and a VR
 * button shown only when the node has a VR URL, which opens CloudDataActivity.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import wlkj.com.ibopo.rj.Activity.CloudDataActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.multilevelTree.Node;
import wlkj.com.ibopo.rj.Widget.multilevelTree.TreeListViewAdapter;

public class SimpleTreeAdapter extends TreeListViewAdapter {

    /**
     * Hands the expand and collapse icon resource ids on to the base together with the tree data.
     */
    public SimpleTreeAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel, int expandIconId, int collapseIconId) {
        super(mTree, context, datas, defaultExpandLevel, expandIconId, collapseIconId);
    }

    public SimpleTreeAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, final ViewGroup parent) {
        // 初始化控件
        final ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated against parent for its layout params, but not attached, so the
            // ListView keeps control of adding it.
            convertView = mInflater.inflate(R.layout.list_item_tree, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_select_tree);
            viewHolder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.vr = (TextView) convertView.findViewById(R.id.cb_vr_tree);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind so that it targets the node this row shows now. A
        // click has already toggled the box when onClick runs, so the new state is passed to
        // setChecked.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, viewHolder.cb.isChecked());
            }
        });

        // 设置数据
        if (node.isChecked()) {
            // setChecked on the CheckBox does not fire an OnClickListener, so restoring the state
            // here never calls the base's setChecked.
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }


        // -1 marks a node with no icon. INVISIBLE keeps the icon's space, so labels stay aligned
        // with rows that have one.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }


        viewHolder.label.setText(node.getName());

        //设置字体大小
        int level = node.getLevel();
        // Example: a root node (level 0) gets 17sp, a level 2 node 13sp, and any node at level 3
        // or deeper 12sp.
        if (level == 0) {
            viewHolder.label.setTextSize(17);
        } else if (level == 1) {
            viewHolder.label.setTextSize(15);
        } else if (level == 2) {
            viewHolder.label.setTextSize(13);
        } else {
            viewHolder.label.setTextSize(12);
        }

        //判断是否有Vr主页
        if (node.getVrUrl().equals("")) {
            //没有的化就设置Gone
            viewHolder.vr.setVisibility(View.GONE);
        } else {
            //有的话就设置显示
            viewHolder.vr.setVisibility(View.VISIBLE);
        }

        //设置Vr按钮的点击事件

        viewHolder.vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at click time, so the activity receives the node's value as it
                // is when tapped.
                String vrUrl = node.getVrUrl().toString();
                Intent intent = new Intent(mContext, CloudDataActivity.class);
                intent.putExtra("vrUrl", vrUrl);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private final class ViewHolder {
        CheckBox cb;
        TextView label;
        ImageView icon;
        TextView vr;
    }

}
