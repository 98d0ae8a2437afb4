/*
 * Saves and reads string values in a private SharedPreferences file named after the app_name
 * string resource.
 */
package com.teltavel.skyblocks.mcpe.addon.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltavel.skyblocks.mcpe.addon.R;

public class PrefsHelper {

    public static void savePref(Context context, String key, String value){
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(key,value);
        // commit writes synchronously before returning, unlike apply.
        editor.commit();
    }

    public static String loadPref(Context context, String key){

        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name),Context.MODE_PRIVATE);
        // A missing key yields "-1", so a stored "-1" looks the same as no value.
        return prefs.getString(key,"-1");

    }

}
