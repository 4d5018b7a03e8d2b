/*
 * Factory contract that builds a new MZViewHolder instance each time createViewHolder is called.
 */
package com.pelvavex.youti.app.interfaces;

public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * 创建ViewHolder
     */
    VH createViewHolder();
}
