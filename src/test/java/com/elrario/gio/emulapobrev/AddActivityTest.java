/*
 * Robolectric test that builds AddActivity through its full startup and checks two results of it:
 * the activity asks for portrait orientation, and the adViewadd view is inflated as an AdView.
 */
package com.elrario.gio.emulapobrev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    @Test
    public void startsInPortraitWithItsAdView() {
        AddActivity activity = Robolectric.setupActivity(AddActivity.class);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(activity.findViewById(R.id.adViewadd) instanceof AdView);
    }
}
