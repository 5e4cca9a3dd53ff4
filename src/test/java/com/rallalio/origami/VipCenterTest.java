/*
 * VIP centre: tiers and pay types load and are picked, orders for Alipay and WeChat Pay, WeChat
 * Pay's callback activity, leaving unpaid.
 */
package com.rallalio.origami;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.origami.ui.VipCenterActivity;
import com.rallalio.origami.wxapi.WXPayEntryActivity;
import com.rallalio.stub.ApiServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test logs in with its own mobile number. ApiServer keeps users and orders in memory, keyed
 * by "mobile:" plus the number, so each test gets a separate uid and an order count starting from
 * zero.
 */
public class VipCenterTest extends AppTest {
    /**
     * The uid of the user logged in by open(). assertOrder uses it to filter orders, and the VIP
     * test uses it to look up the server-side user.
     */
    private int uid;

    @Test
    public void loadsThreeTiersWithThirdSelectedAndAlipayChosen() {
        try (ActivityController<VipCenterActivity> c = open("13800000171")) {
            VipCenterActivity vip = c.get();
            // Three rows, one per entry of the server's TIERS table.
            assertEquals(3, list(vip, R.id.recycleView).getAdapter().getItemCount());
            // Index 2 is the third tier, 永久会员, which is selected when the screen opens.
            assertTiers(vip, 2, "充值: 永久会员");
            // Before any tap, Alipay is selected and the prices come from tier 3: alipay 88,
            // wechat 98. They show without the "¥" that appears after a tier tap.
            assertPayRows(vip, R.mipmap.vip_selected, "88", R.mipmap.vip_unselected, "98");
        }
    }

    @Test
    public void tierTapMovesSelectionAndPrices() {
        try (ActivityController<VipCenterActivity> c = open("13800000172")) {
            VipCenterActivity vip = c.get();
            // Tier 1 costs 18 for both pay types, so both rows then read "¥18".
            row(vip, R.id.recycleView, 0).performClick();
            assertTiers(vip, 0, "充值: 月度会员");
            assertPayRows(vip, R.mipmap.vip_selected, "¥18", R.mipmap.vip_unselected, "¥18");
            row(vip, R.id.recycleView, 2).performClick();
            assertTiers(vip, 2, "充值: 永久会员");
            assertPayRows(vip, R.mipmap.vip_selected, "¥88", R.mipmap.vip_unselected, "¥98");
        }
    }

    @Test
    public void payButtonOrdersWithChosenPayTypeAndTier() {
        try (ActivityController<VipCenterActivity> c = open("13800000173")) {
            VipCenterActivity vip = c.get();
            vip.findViewById(R.id.tvPay).performClick(); // the real PayTask then answers on its own thread
            // The server stores an order only when the amount equals the tier's amount for that
            // pay type. Otherwise it answers 400 and stores nothing, so this user's order count
            // would never reach 1. For Alipay on tier id 3, that amount is 88.
            assertOrder(1, "alipay", "88", 3);

            // Picking the WeChat row moves only the marker; the prices keep their first-load form.
            row(vip, R.id.payTypeRecycle, 1).performClick();
            assertPayRows(vip, R.mipmap.vip_unselected, "88", R.mipmap.vip_selected, "98");
            row(vip, R.id.recycleView, 0).performClick();
            vip.findViewById(R.id.tvPay).performClick();
            // The second order uses tier id 1 and its wechat amount, 18.
            assertOrder(2, "wechat", "18", 1);
        }
    }

    @Test
    public void wechatPayAnswerRefreshesVipInfoOnlyOnSuccess() {
        try (ActivityController<VipCenterActivity> c = open("13800000174")) {
            VipCenterActivity vip = c.get();
            // A failed WeChat answer (errCode -1) leaves the user unpaid. A back press therefore
            // still raises the leave dialog, and tvSure just closes it.
            payAnswer(-1);
            vip.onBackPressed();
            dialogButton(vip, R.id.tvSure).performClick();
            waitFor(() -> dialog(vip) == null);

            // The server never marks an order paid, so the test grants VIP directly: a due time
            // one day (86400 s) ahead. userInfo then reports "VIP会员" and a due date.
            ApiServer.user(uid).vipDueTime = System.currentTimeMillis() / 1000 + 86400;
            // errCode 0 is a success, which makes the screen reload user info. The level text
            // changes and the expiry view becomes visible.
            payAnswer(0);
            TextView level = vip.findViewById(R.id.tvVipLevel);
            waitFor(() -> "VIP会员".equals(level.getText().toString()));
            assertEquals(View.VISIBLE, vip.findViewById(R.id.mTvExpiredTime).getVisibility());
            // Once VIP, back finishes the activity without showing the dialog.
            vip.onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertTrue(vip.isFinishing());
            assertNull(dialog(vip));
        }
    }

    @Test
    public void leavingUnpaidAsksFirst() {
        try (ActivityController<VipCenterActivity> c = open("13800000175")) {
            VipCenterActivity vip = c.get();
            // Both the system back and imgBack raise the dialog. tvSure keeps the user on the
            // screen; tvCancel leaves it.
            vip.onBackPressed();
            dialogButton(vip, R.id.tvSure).performClick();
            shadowOf(getMainLooper()).idle();
            assertNull(dialog(vip));
            assertFalse(vip.isFinishing());

            vip.findViewById(R.id.imgBack).performClick();
            dialogButton(vip, R.id.tvCancel).performClick();
            assertTrue(vip.isFinishing());
        }
    }

    /**
     * Returns only after the pay-type list holds the server's two entries. This ensures both lists
     * have loaded before any row is tapped or checked.
     */
    private ActivityController<VipCenterActivity> open(String mobile) {
        uid = logIn(mobile).getUid();
        ActivityController<VipCenterActivity> c = Robolectric.buildActivity(VipCenterActivity.class).setup();
        waitFor(() -> list(c.get(), R.id.payTypeRecycle).getAdapter().getItemCount() == 2);
        return c;
    }

    private static RecyclerView list(VipCenterActivity vip, int id) {
        return vip.findViewById(id);
    }

    private static View row(VipCenterActivity vip, int list, int position) {
        // Rows are bound only after the adapter data arrives and a layout pass runs. This polls up
        // to 50 times 20 ms, which is 1 s of looper time, before giving up.
        for (int i = 0; i < 50 && list(vip, list).findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        RecyclerView.ViewHolder holder = list(vip, list).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Gives the resource id the background was inflated from, so it can be compared against
     * R.drawable and R.mipmap ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void assertTiers(VipCenterActivity vip, int selected, String level) {
        for (int i = 0; i < 3; i++) {
            // The selected tier uses bg_232df_corners and every other tier uses
            // bg_f3f3f3_5corners.
            assertEquals(i == selected ? R.drawable.bg_232df_corners : R.drawable.bg_f3f3f3_5corners,
                    background(row(vip, R.id.recycleView, i).findViewById(R.id.itemLayout)));
        }
        assertEquals(level, ((TextView) vip.findViewById(R.id.tvRechargeLevel)).getText().toString());
    }

    /** Row 0 is Alipay, row 1 WeChat (the server's order): their marker and price. */
    private static void assertPayRows(VipCenterActivity vip, int aliMark, String aliPrice, int wxMark, String wxPrice) {
        View ali = row(vip, R.id.payTypeRecycle, 0);
        View wx = row(vip, R.id.payTypeRecycle, 1);
        // Only row 0's icon is checked, to confirm Alipay comes first.
        assertEquals(R.mipmap.vip_ali, background(ali.findViewById(R.id.imgPayIcon)));
        assertEquals(aliMark, background(ali.findViewById(R.id.wechatSelected)));
        assertEquals(aliPrice, ((TextView) ali.findViewById(R.id.tvWechatAmount)).getText().toString());
        assertEquals(wxMark, background(wx.findViewById(R.id.wechatSelected)));
        assertEquals(wxPrice, ((TextView) wx.findViewById(R.id.tvWechatAmount)).getText().toString());
    }

    /** The server keeps the count-th order of this user, as given. */
    private void assertOrder(int count, String payType, String amount, int tier) {
        // Waits until this user has exactly count orders. A CopyOnWriteArrayList stream iterates
        // over a snapshot while server threads keep adding.
        waitFor(() -> ApiServer.orders.stream().filter(o -> o.uid == uid).count() == count);
        ApiServer.Order order = ApiServer.orders.stream().filter(o -> o.uid == uid).skip(count - 1).findFirst().get();
        // Compared as one string, so a mismatch shows all three fields at once.
        assertEquals(payType + " " + amount + " " + tier, order.payType + " " + order.amount + " " + order.vip);
    }

    /** WeChat's pay answer, delivered as WeChat does: through the SDK's channel to WXPayEntryActivity. */
    private void payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token key is added to the bundle alongside the SDK-written fields.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send returns true only after starting an activity. Robolectric records that start
        // instead of running it.
        assertTrue(MMessageActV2.send(app, args));
        // The recorded Intent is used to build the entry activity by hand, so its extras carry the
        // PayResp.
        Intent intent = shadowOf(app).getNextStartedActivity();
        try (ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent)) {
            // WXPayEntryActivity handles the answer during setup and finishes itself at once.
            assertTrue(entry.setup().get().isFinishing());
        }
    }

    private static Fragment dialog(VipCenterActivity vip) {
        // The leave dialog is found by its fragment tag "dialog".
        return vip.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static View dialogButton(VipCenterActivity vip, int id) {
        // Idling first lets a pending fragment transaction commit, so the dialog can be found.
        shadowOf(getMainLooper()).idle();
        assertNotNull(dialog(vip));
        return dialog(vip).requireView().findViewById(id);
    }
}
