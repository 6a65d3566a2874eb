/*
 * Tree node with a string id and a level; its children are kept both in insertion order and in a
 * map keyed by id, and each new child gets a back link to its parent.
 */
package com.meizu.store.bean.product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Node {

    public int level;
    public String id;

    public HashMap<String, Node> childNodeMap;
    public List<Node> childNodes;

    public ProductConfigBean configBean;
    public ProductConfigItemBean configItemBean;

    public Node parentNode;

    public Node(int level, String id) {
        this.level = level;
        this.id = id;
        childNodes = new ArrayList<Node>();
        childNodeMap = new HashMap<String, Node>();
    }

    /**
     * A duplicate id returns the existing child and leaves the argument unlinked, so callers need
     * the return value.
     */
    public Node addChildNode(Node node) {
        if (childNodeMap.containsKey(node.id)) {
            return childNodeMap.get(node.id);
        } else {
            childNodeMap.put(node.id, node);
            childNodes.add(node);
            node.parentNode = this;
        }

        return node;
    }
}
