package wlkj.com.ibopo.rj.Widget.multilevelTree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a multi-level tree on a ListView. It links the flat node list into a tree (roots are
 * nodes whose pId matches no node), shows the nodes whose ancestors are all expanded, indents each
 * row by its level, and expands or collapses a node when its row is tapped. Subclasses build the
 * rows in getConvertView.
 */
public abstract class TreeListViewAdapter extends BaseAdapter {
    private static final int INDENT_DP = 20;

    protected Context mContext;
    protected LayoutInflater mInflater;

    private final List<Node> mAllNodes;
    private List<Node> mVisibleNodes;
    private final int expandIconId;
    private final int collapseIconId;

    /**
     * Nodes above defaultExpandLevel start expanded: 1 shows the roots with their children.
     * The icons mark nodes with children (expandIconId when open); -1 means no icon.
     */
    public TreeListViewAdapter(final ListView tree, Context context, List<Node> datas, int defaultExpandLevel,
                               int expandIconId, int collapseIconId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.expandIconId = expandIconId;
        this.collapseIconId = collapseIconId;
        this.mAllNodes = buildTree(datas, defaultExpandLevel);
        this.mVisibleNodes = visibleNodes();
        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position - tree.getHeaderViewsCount());
            }
        });
    }

    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(tree, context, datas, defaultExpandLevel, -1, -1);
    }

    /**
     * Links the nodes and returns them in tree order (each node followed by its subtree).
     */
    private List<Node> buildTree(List<Node> datas, int defaultExpandLevel) {
        List<Node> nodes = datas == null ? new ArrayList<Node>() : new ArrayList<>(datas);
        for (Node node : nodes) {
            node.setParent(null);
            node.getChildren().clear();
        }
        for (Node child : nodes) {
            for (Node parent : nodes) {
                if (child != parent && child.getpId() != null && child.getpId().equals(parent.getId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node node : nodes) {
            if (node.getParent() == null) {
                addSubtree(sorted, node, defaultExpandLevel);
            }
        }
        return sorted;
    }

    private void addSubtree(List<Node> sorted, Node node, int defaultExpandLevel) {
        sorted.add(node);
        node.setExpand(node.getLevel() < defaultExpandLevel);
        for (Node child : node.getChildren()) {
            addSubtree(sorted, child, defaultExpandLevel);
        }
    }

    private List<Node> visibleNodes() {
        List<Node> visible = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (node.isParentExpand()) {
                updateIcon(node);
                visible.add(node);
            }
        }
        return visible;
    }

    private void updateIcon(Node node) {
        if (node.isLeaf()) {
            node.setIcon(-1);
        } else {
            node.setIcon(node.isExpand() ? expandIconId : collapseIconId);
        }
    }

    /**
     * Opens or closes the node shown at position; a leaf does nothing.
     */
    public void expandOrCollapse(int position) {
        if (position < 0 || position >= mVisibleNodes.size()) {
            return;
        }
        Node node = mVisibleNodes.get(position);
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        mVisibleNodes = visibleNodes();
        notifyDataSetChanged();
    }

    /**
     * Checks or unchecks the node and everything below it.
     */
    protected void setChecked(Node node, boolean checked) {
        applyChecked(node, checked);
        notifyDataSetChanged();
    }

    private void applyChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            applyChecked(child, checked);
        }
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Node getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mVisibleNodes.get(position);
        View row = getConvertView(node, position, convertView, parent);
        if (row instanceof ViewGroup) {
            // A focusable child (the CheckBox) would otherwise swallow the row tap.
            ((ViewGroup) row).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        int indent = (int) (node.getLevel() * INDENT_DP * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        return row;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
