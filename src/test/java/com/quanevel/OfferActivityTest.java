/*
 * Robolectric tests of the offers grid. Each test hands the test server a JSON offer list, builds
 * the screen and runs the main looper until loading ends. Three offers must show in order with the
 * placeholder gone, and an image tap must open that app's store page; an empty list must show the
 * placeholder and hide the grid.
 */
package com.quanevel;

import static com.quanevel.Backend.await;
import static com.quanevel.Backend.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quanevel.adapter.HotOfferAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    @Test
    public void gridShowsOffersAndImageOpensTheStorePage() {
        Backend.SERVER.setOffers("[{\"name\":\"Alpha\",\"image\":\"\",\"url\":\"com.example.alpha\"},"
                + "{\"name\":\"Beta\",\"image\":\"\",\"url\":\"com.example.beta\"},"
                + "{\"name\":\"Gamma\",\"image\":\"\",\"url\":\"com.example.gamma\"}]");
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // Position 2 is the last of the three offers, so its holder being there means every row
        // has been laid out.
        await(() -> activity.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals(View.GONE, activity.llPlaceHolder.getVisibility());
        String[] names = {"Alpha", "Beta", "Gamma"};
        for (int i = 0; i < names.length; i++) {
            HotOfferAdapter.MyViewHolder row = (HotOfferAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], row.tvOfferName.getText().toString());
        }

        ((HotOfferAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1)).imgCardRandom.performClick();
        // Tapping Beta's image opens a view intent on the store page, with its url field as the
        // package id.
        Intent store = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.beta", store.getDataString());
    }

    @Test
    public void noOffersShowsThePlaceholder() {
        Backend.SERVER.setOffers("[]");
        OfferActivity activity = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // With no row to wait for, it waits until the progress dialog has been created and then
        // hidden.
        await(() -> activity.progressDialog != null && !activity.progressDialog.isShowing());
        assertTrue(activity.llPlaceHolder.isShown());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }
}
