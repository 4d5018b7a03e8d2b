/*
 * Builds a flat, depth-first list of tree nodes from nested DataSpecialBean data and keeps a
 * second list holding only the visible nodes. expandOrCollapse toggles one node, refreshes the
 * visible list from the full list and then refreshes the adapter.
 */
package com.pelvavex.youti.app.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.youti.app.bean.DataSpecialBean;
import com.pelvavex.youti.app.bean.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表管理类
 */

public class TreeHelper {
    /**
     * 把一个集合的数据转换为 Node的节点列表集合
     */
    public List<Node> converData2Node(List<DataSpecialBean> datas) {
        //包含所有层级节点的集合
        List<Node> mAllNodes = new ArrayList<>();
        //给二级类别设置树形结构
        for (DataSpecialBean data : datas) {
            // Every top-level bean becomes a root node. Its descendants follow it directly in the
            // flat list, so the list is in depth-first order.
            Node node = new Node();
            node.setId(data.getId());
            node.setFid(data.getFid());

            node.setTotal(data.getTotal());
            node.setIsRoot(true);
            node.setPid_id(data.getPid_id());
            node.setName(data.getName());
            //把根节点存入集合
            mAllNodes.add(node);

            //采用递归方式添加孩子节点
            setChildernData(node, data, mAllNodes);

        }
        //返回树形结构的数据
        return mAllNodes;
    }

    /**
     * 递归设置子节点的数据
     */
    private void setChildernData(Node node, DataSpecialBean data, List<Node> mAllNodes) {
        // getCode() is read with size(), so it must return a list, which is empty when there are
        // no children.
        List<DataSpecialBean> codes = data.getCode();
        if (codes.size() > 0) {
            //有孩子则初始化子节点集合对象
            List<Node> nodeChildrens = new ArrayList<>();
            //不是最底层节点，继续设置子节点
            for (DataSpecialBean codeBean : codes) {
                Node nodeChildren = new Node();

                nodeChildren.setId(codeBean.getId());

                nodeChildren.setFid(codeBean.getFid());

                nodeChildren.setTotal(codeBean.getTotal());
                nodeChildren.setIsRoot(false);
                // A child takes pid_id from its parent's bean, not from its own bean.
                nodeChildren.setPid_id(data.getPid_id());

                nodeChildren.setParent(node);
                nodeChildren.setName(codeBean.getName());
                //添加到当前节点的孩子集合
                nodeChildrens.add(nodeChildren);

                //添加到所有节点集合
                mAllNodes.add(nodeChildren);

                //当前数据有孩子节点，则递归的添加孩子节点
                if (codeBean.getCode().size() > 0) {
                    // Recursing before the next sibling keeps each subtree together in the flat
                    // list.
                    setChildernData(nodeChildren, codeBean, mAllNodes);
                } else {
                    //最底层，则设置为叶子节点
                    nodeChildren.setLeaf(true);
                }

            }
            //设置当前节点的孩子节点
            node.setChildren(nodeChildrens);
        } else {
            //说明是叶子节点，直接设置为true；
            node.setLeaf(true);
        }


    }

    /**
     * 依据当前position展开或者合并树形结构的某个item
     */
    public void expandOrCollapse(int position, List<Node> mVisableNodes, List<Node> mAllNodes, RecyclerView.Adapter adapter) {
        // The position indexes the visible list, not the full list. A position out of range throws
        // from List.get.
        Node n = mVisableNodes.get(position);
        if (n != null) {
            // Clicking a leaf changes nothing and does not refresh the adapter.
            if (!n.isLeaf()) {
                //先设置自身状态
                n.setExpand(!n.isExpand());
                //如果是关闭，则把已展开的子节点也折叠
                if (!n.isExpand()) {
                    // Collapsing also closes expanded descendants, so opening the node again shows
                    // only its direct children.
                    setChildrenExpand(n);
                }

                //对集合进行过滤，已达到动态刷新收缩效果
                filterVisableDatas(mVisableNodes, mAllNodes);
                adapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * 过滤可视数据
     */
    public void filterVisableDatas(List<Node> mVisableNodes, List<Node> mAllNodes) {
        //先清除原来展开的所有Item数据
        mVisableNodes.clear();
        // Iterating the full list keeps the depth-first order among the visible nodes. Roots and
        // nodes whose isParentExpand() is true are shown.
        for (Node node : mAllNodes) {
            if (node.isParentExpand() || node.isRoot()) {
                mVisableNodes.add(node);
            }

        }
    }

    /***
     *  设置子节点的状态（包含子节点的子节点）
     * @param n 父节点
     */
    private void setChildrenExpand(Node n) {
        // Only non-leaf nodes reach here. converData2Node gives every non-leaf node a children
        // list, so this list is never null.
        List<Node> nodes = n.getChildren();
        if (nodes.size() > 0) {
            for (Node node : nodes) {
                // Only expanded branches are descended into, because collapsed ones already have
                // their subtrees closed.
                if (!node.isLeaf() && node.isExpand()) {
                    node.setExpand(false);
                    setChildrenExpand(node);
                }
            }
        }


    }
}
