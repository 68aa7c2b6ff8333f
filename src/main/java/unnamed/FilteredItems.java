package unnamed;

import java.util.List;

public final class FilteredItems {
    public final TreeRoot root;
    public final KeySet filteredKeys;

    /**
     * Keeps the keys of collected nodes that the filter accepts. The set is sized to the full
     * count, which is an upper bound. root is taken from treeNode regardless of filtering.
     */
    public FilteredItems(TreeNode treeNode, KeyFilter filter) {
        root = treeNode.root;
        List capturedCrashes = TreeNode.collect(4, treeNode);
        KeySet filteredKeys = new KeySet(capturedCrashes.size());
        int i = 0;
        for (int ii = capturedCrashes.size(); i < ii; ++i) {
            TreeNode breadcrumb = (TreeNode)capturedCrashes.get(i);
            if (!filter.accepts(breadcrumb.key)) continue;
            filteredKeys.add(breadcrumb.key);
        }
        this.filteredKeys = filteredKeys;
    }
}
