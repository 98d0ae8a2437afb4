/*
 * Checks that PrefsHelper keeps values in the private shared preferences file named by the
 * app_name string, and that a key never saved loads as the string "-1", the value MainActivity
 * checks before storing its shipped config.
 */
package com.teltavel.skyblocks.mcpe.addon.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.teltavel.skyblocks.mcpe.addon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void savedValueLoadsBackFromTheAppNameFileAndUnsavedKeyGivesMinusOne() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.savePref(context, "app_preferences", "{}");

        assertEquals("{}", PrefsHelper.loadPref(context, "app_preferences"));
        assertEquals("{}", context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("app_preferences", null));
        assertEquals("-1", PrefsHelper.loadPref(context, "never_saved"));
    }
}
