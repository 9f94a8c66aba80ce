package wlkj.com.ibopo.rj.Widget.multilevelTree;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a tree shown by TreeListViewAdapter. Nodes are given as a flat list where each
 * node names its parent's id (pId); the adapter links them and sets level, expansion and icon.
 */
public class Node {
    private final String id;
    private final String pId;
    private final String name;
    private final String vrUrl;

    private Node parent;
    private final List<Node> children = new ArrayList<>();
    private boolean expand = false;
    private boolean checked = false;
    private int icon = -1;

    /**
     * vrUrl is the node's VR page; null is kept as "" (no page).
     */
    public Node(String id, String pId, String name, String vrUrl) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.vrUrl = vrUrl == null ? "" : vrUrl;
    }

    String getId() {
        return id;
    }

    String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    /**
     * 0 for a root, 1 for its children, and so on.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * The expand or collapse icon's resource id, or -1 for a leaf (no icon).
     */
    public int getIcon() {
        return icon;
    }

    void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    void setChecked(boolean checked) {
        this.checked = checked;
    }

    boolean isExpand() {
        return expand;
    }

    /**
     * Collapsing a node also collapses everything below it.
     */
    void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    List<Node> getChildren() {
        return children;
    }

    boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * Whether every ancestor is expanded, so the node is on screen.
     */
    boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
