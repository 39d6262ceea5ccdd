/*
 * Follows a charge started through the app's own start call on pile ZL000004 and checks the home
 * tab's charge page as the rule's clock moves. Five seconds turn the starting state into charging,
 * a further minute brings metered energy and a fee, and the stop button with its confirm dialog
 * settles the record and debits the member's wallet by that fee.
 */
package com.zl.newenergy.charge;

import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.zl.newenergy.ui.activity.MainActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A running charge on the home tab: polled while it starts and charges, then stopped and paid. */
public class ChargeProgressTest extends ChargeTestBase {

    private String text(MainActivity main, int id) {
        return ((TextView) homePage(main, "charge_fragment").getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeTabFollowsTheRunningChargeUntilItIsStoppedAndPaid() {
        login();
        startCharge("ZL000004");
        MainActivity main = home();
        assertTrue(homePage(main, "charge_fragment").isVisible());
        assertEquals("正在启动", text(main, R.id.tv_state));
        // The state is polled on Rx timers, so only moving the test clock makes the page ask
        // again.
        server.advance(5000);
        assertEquals("充电中", text(main, R.id.tv_state));
        assertEquals("充电度数     0.00 度", text(main, R.id.tv_tmp));
        server.advance(60000);
        Map<String, Object> charge = lastCharge();
        assertEquals("充电度数     1.00 度", text(main, R.id.tv_tmp));
        // The screen is expected to show feeTotal with the point moved two places left, e.g. a
        // feeTotal of 150 is shown as 1.50.
        String fee = new BigDecimal(String.valueOf(charge.get("feeTotal"))).movePointLeft(2).setScale(2).toPlainString();
        assertEquals("当前费用     " + fee + " 元", text(main, R.id.tv_fee));

        // The balance is read before stopping so the debit can be checked as exactly feeTotal; the
        // wallet holds it as a string, hence the String.valueOf in the later comparison.
        int before = Integer.parseInt(String.valueOf(state().wallets.get(MEMBER).get("chargeBalance")));
        homePage(main, "charge_fragment").getView().findViewById(R.id.btn_stop).performClick();
        // Running the main looper lets the stop button's confirm dialog appear before its yes
        // button is tapped.
        server.idle();
        tap(dialog(), R.id.tv_yes);
        assertEquals(7, charge.get("chargeStatus"));
        assertEquals(String.valueOf(before - Integer.parseInt(String.valueOf(charge.get("feeTotal")))),
                state().wallets.get(MEMBER).get("chargeBalance"));
        assertTrue(homePage(main, "un_charge_fragment").isVisible());
    }
}
