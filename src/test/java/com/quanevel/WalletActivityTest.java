package com.quanevel;

import static com.quanevel.Backend.await;
import static com.quanevel.Backend.awaitStarted;
import static com.quanevel.Backend.text;
import static com.quanevel.Backend.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quanevel.adapter.TransactionAdapter;
import com.quanevel.objects.LoginRes;
import com.quanevel.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private LoginRes user;

    private WalletActivity wallet(long coins) {
        user = Backend.signedIn(context, "Saver");
        Backend.SERVER.setCoins(user.data.id, coins);
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> activity.llFullScreen.isShown());
        return activity;
    }

    private boolean redeemActive(WalletActivity activity) {
        return ((GradientDrawable) activity.btnRedeem.getBackground()).getColor().getDefaultColor() == context.getColor(R.color.colorActive);
    }

    private static void typeInForm(WalletActivity activity, String number, String confirmation) {
        ((EditText) activity.dialog.findViewById(R.id.editMobileNo)).setText(number);
        ((EditText) activity.dialog.findViewById(R.id.editMobileNoCnfrm)).setText(confirmation);
    }

    @Test
    public void redeemAboveThresholdSendsPaymentRequest() {
        WalletActivity activity = wallet(33150);
        assertEquals("33,150", text(activity, R.id.tvBal));
        assertTrue(redeemActive(activity));

        activity.btnRedeem.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("33,150", ((TextView) activity.dialog.findViewById(R.id.tvBalance)).getText().toString());
        typeInForm(activity, "9812345678", "9812345678");
        assertEquals("Your payment request has been sent", toastAfter(() -> activity.dialog.findViewById(R.id.btnProceed).performClick()));
        await(() -> text(activity, R.id.tvBal).equals("0"));
        assertFalse(redeemActive(activity));
    }

    @Test
    public void paytmFormChecksNumberAndConfirmation() {
        WalletActivity activity = wallet(40000);
        activity.btnRedeem.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Runnable proceed = () -> activity.dialog.findViewById(R.id.btnProceed).performClick();
        typeInForm(activity, "981234567", "981234567");
        assertEquals("Enter 10 digit Paytm Mobile Number", toastAfter(proceed));
        typeInForm(activity, "9812345678", "");
        assertEquals("Enter 10 digit Paytm Mobile Number", toastAfter(proceed));
        typeInForm(activity, "9812345678", "9812345670");
        assertEquals("Paytm number does not match", toastAfter(proceed));
        assertTrue(activity.dialog.isShowing());
        assertEquals("40,000", text(activity, R.id.tvBal));
    }

    @Test
    public void atThresholdRedeemIsInactiveAndDoesNothing() {
        WalletActivity activity = wallet(32500);
        assertFalse(redeemActive(activity));
        activity.btnRedeem.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void redeemAfterARefusedBalanceDoesNothing() {
        Backend.signedIn(context, "Stale");
        Utils.setPref(context, "session_id", "stale");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> activity.walletRes != null);
        activity.btnRedeem.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertFalse(activity.llFullScreen.isShown());
    }

    @Test
    public void seeTransactionsListsThePaymentRequests() {
        WalletActivity activity = wallet(35000);
        Backend.call(user, "userPaymentRequest", "paytm_mobile_no", "9812345678");
        activity.findViewById(R.id.tvSeeTransaction).performClick();
        assertEquals(TransactionListActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());

        TransactionListActivity list = Robolectric.buildActivity(TransactionListActivity.class).setup().get();
        await(() -> list.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        TransactionAdapter.MyViewHolder row = (TransactionAdapter.MyViewHolder) list.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(new SimpleDateFormat("dd MMM", Locale.getDefault()).format(new Date(Backend.SERVER.now())), row.tvDate.getText().toString());
        assertEquals("35,000", row.tvBal.getText().toString());
        assertEquals("9812345678", row.tvMobileNo.getText().toString());
        assertEquals("Pending", row.tvStatus.getText().toString());
        assertFalse(list.llPlaceHolder.isShown());
    }

    @Test
    public void noTransactionsShowsThePlaceholder() {
        Backend.signedIn(context, "New");
        TransactionListActivity list = Robolectric.buildActivity(TransactionListActivity.class).setup().get();
        await(() -> list.llPlaceHolder.isShown());
        assertEquals(0, list.mRecyclerView.getAdapter().getItemCount());
    }
}
