/*
 * Callbacks for tapping a row and for tapping the delete cell a left swipe reveals.
 */
package com.pelmerix.primeunioncharge.utils.recyclerviewutil;

import android.view.View;

public interface OnItemClickListener {
    /** 点击条目 */
    void onItemClick(View view, int position);

    /** 点击左滑露出的删除按钮 */
    void onDeleteClick(int position);
}
