package com.zl.newenergy.ui.activity;

import com.zl.newenergy.stickyrv.group.GroupItemDecoration;

/**
 * SelectCarNoActivity's letter groups: a brand row (adapter position = brand index + 1, after the
 * hot-brand header) is grouped under the first letter of its tag; the header has no group.
 */
class BrandGroupCallback implements GroupItemDecoration.DecorationCallback {
    private final SelectCarNoActivity activity;

    BrandGroupCallback(SelectCarNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getGroupName(int position) {
        int index = position - 1;
        if (activity.brandList == null || index < 0 || index >= activity.brandList.size()) {
            return null;
        }
        String tag = activity.brandList.get(index).getTag();
        return tag == null || tag.isEmpty() ? null : tag.substring(0, 1);
    }
}
