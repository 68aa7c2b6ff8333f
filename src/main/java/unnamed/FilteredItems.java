/*
 * Records a tree node's root and the keys, among nodes gathered by TreeNode.collect from that
 * node, that the filter accepts.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final TreeRoot root;
    public final KeySet filteredKeys;

    public FilteredItems(TreeNode treeNode, KeyFilter filter) {
        root = treeNode.root;
        List nodes = TreeNode.collect(4, treeNode);
        KeySet filteredKeys = new KeySet(nodes.size());
        int i = 0;
        for (int count = nodes.size(); i < count; ++i) {
            TreeNode node = (TreeNode)nodes.get(i);
            if (!filter.accepts(node.key)) continue;
            filteredKeys.add(node.key);
        }
        this.filteredKeys = filteredKeys;
    }
}
