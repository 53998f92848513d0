/*
 * Robolectric tests of the refer-and-earn screen and the referral list with the test backend. A
 * real sign-up through the form stores the login that the screen then reads to show the user's
 * number. Invite shares a text with that number through a chooser, and the list shows each friend
 * who entered it, with the server's day and 100 coins. With no referrals the list shows its
 * placeholder.
 */
package com.quanevel;

import static com.quanevel.Backend.await;
import static com.quanevel.Backend.awaitStarted;
import static com.quanevel.Backend.call;
import static com.quanevel.Backend.click;
import static com.quanevel.Backend.text;
import static com.quanevel.Backend.toastAfter;
import static com.quanevel.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.quanevel.adapter.ReferralAdapter;
import com.quanevel.objects.LoginRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsOwnNumberAfterSignUpInvitesWithItAndOpensReferrals() {
        // A mobile number built from the clock, e.g. 7000000000 + 123456789 = 7123456789, so it
        // differs from run to run.
        String mobileNo = String.valueOf(7000000000L + System.nanoTime() % 1000000000L);
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(signup, R.id.editName, "Sunil");
        type(signup, R.id.editEmail, "sunil" + System.nanoTime() + "@example.com");
        type(signup, R.id.editMobileNo, mobileNo);
        type(signup, R.id.editRegPass, "pass1");
        type(signup, R.id.editRegConfirmPass, "pass1");
        // The toast text is not checked; the call only waits for the sign-up reply, and the next
        // line for the next screen.
        toastAfter(click(signup, R.id.btnSignup));
        awaitStarted(signup);

        ReferAndEarnActivity activity = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        assertEquals(mobileNo, text(activity, R.id.tvRefferalNo));
        activity.findViewById(R.id.btnInvite).performClick();
        Intent chooser = awaitStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared intent is carried inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My referral number is " + mobileNo));

        activity.findViewById(R.id.tvSeeReferral).performClick();
        assertEquals(ReferralListActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void inviteWithNoStoredLoginStillShares() {
        // No account is stored in this test: the invite still goes out, with an empty number
        // before the line break.
        ReferAndEarnActivity activity = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        activity.findViewById(R.id.btnInvite).performClick();
        Intent share = awaitStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My referral number is \n"));
    }

    @Test
    public void referralListShowsEachFriendWhoEnteredTheNumber() {
        LoginRes user = Backend.signedIn(context, "Inviter");
        // Two friends enter the user's number directly on the server; the list must show them in
        // that order.
        call(Backend.newAccount("Anil"), "addUserReferral", "referral_no", user.data.mobileNo);
        call(Backend.newAccount("Bina"), "addUserReferral", "referral_no", user.data.mobileNo);
        ReferralListActivity activity = Robolectric.buildActivity(ReferralListActivity.class).setup().get();
        await(() -> activity.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        // The expected day is formatted from the server's clock with the same dd MMM pattern the
        // rows are checked against.
        String today = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(new Date(Backend.SERVER.now()));
        String[] names = {"Anil", "Bina"};
        for (int i = 0; i < names.length; i++) {
            ReferralAdapter.MyViewHolder row = (ReferralAdapter.MyViewHolder) activity.mRecyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], row.tvUserName.getText().toString());
            assertEquals(today, row.tvDate.getText().toString());
            // Each referral row shows 100 coins.
            assertEquals("100", row.tvBal.getText().toString());
        }
        assertFalse(activity.llPlaceHolder.isShown());
    }

    @Test
    public void referralListWithNoneShowsThePlaceholder() {
        Backend.signedIn(context, "Alone");
        ReferralListActivity activity = Robolectric.buildActivity(ReferralListActivity.class).setup().get();
        // With no referrals the placeholder appears and the adapter holds zero rows.
        await(() -> activity.llPlaceHolder.isShown());
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
    }
}
