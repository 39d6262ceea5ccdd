/*
 * Dials whatever text this span covers, so the number shown is the number called.
 */
package com.zl.newenergy.ui.activity;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zl.newenergy.utils.DialUtil;

/**
 * The phone number in the text: a tap opens the dialler with it.
 */
class PrefetchLinkSpan extends ClickableSpan {
    private final BuyPrefetchCardActivity activity;

    PrefetchLinkSpan(BuyPrefetchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The span must sit on a TextView whose text is Spanned, or the casts throw.
        Spanned text = (Spanned) ((TextView) widget).getText();
        // The span's bounds pick out the number: a span over characters 4 to 15 yields the 11
        // characters between them.
        String phone = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString();
        // DialUtil builds the intent and the activity starts it.
        activity.startActivity(DialUtil.getDialIntent(phone));
    }
}
