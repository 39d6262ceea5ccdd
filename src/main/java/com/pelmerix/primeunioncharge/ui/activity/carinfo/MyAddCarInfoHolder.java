/*
 * Holds the views of one delete-list row. Each view is found by id in the row layout once, when
 * the holder is created, so binding code can fill in text and wire the delete button without
 * looking views up again for every bind.
 */
package com.pelmerix.primeunioncharge.ui.activity.carinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;

public class MyAddCarInfoHolder extends RecyclerView.ViewHolder {
    public TextView content;
    public LinearLayout layout;
    public TextView delete;
    public TextView item_delete;
    public TextView item_tv_beta;
    public TextView item_tv_alpha;

    public MyAddCarInfoHolder(View itemView) {
        super(itemView);

        content = (TextView) itemView.findViewById(R.id.item_content);
        delete = (TextView) itemView.findViewById(R.id.item_delete);
        item_tv_beta = (TextView) itemView.findViewById(R.id.item_tv_beta);
        delete = (TextView) itemView.findViewById(R.id.item_delete);
        item_tv_alpha = (TextView) itemView.findViewById(R.id.item_tv_alpha);
        item_tv_beta = (TextView) itemView.findViewById(R.id.item_tv_beta);
        layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
    }
}
