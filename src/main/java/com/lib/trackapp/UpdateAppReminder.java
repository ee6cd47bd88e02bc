/*
 * Checks at most once per 12 hours whether users should be pointed to a replacement app, and shows
 * a dialog for it. getUpdateAppReminder checks a saved timestamp first. It then either reuses a
 * config JSON kept in shared preferences or POSTs the package name and version code to updateUrl,
 * and both paths feed parseJson. parseJson picks one of two dialogs depending on whether the named
 * package is installed, then stores the JSON so later checks skip the network. Both dialogs share
 * the updateDialog field.
 */
package com.lib.trackapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateAppReminder {
    /**
     * Single shared instance; getInstanse creates it on first call and returns it on every call
     * after that.
     */
    private static UpdateAppReminder updateAppReminder;
    /**
     * Shared-preferences key under which the last parsed config JSON is stored.
     */
    private static String UpdatedAppConfigKey = "UpdatedAppConfig";
    private AlertDialog updateDialog;
    /**
     * 3,600,000 ms; multiplied by 12 it gives the 43,200,000 ms gap required between checks.
     */
    public static long _1hourMill = 1 * 60 * 60 * 1000;
    /**
     * Where the update config is requested from.
     */
    public static String updateUrl = "https://updates.example/apps/appupdate";

    private UpdateAppReminder() {
    }

    public static UpdateAppReminder getInstanse() {
        if (updateAppReminder == null) {
            updateAppReminder = new UpdateAppReminder();
        }
        return updateAppReminder;
    }

    /**
     * Runs the throttled check. mainActivity must be a live Activity because the dialogs are built
     * on it, possibly later from the Volley callback. Any exception is printed and swallowed.
     */
    protected void getUpdateAppReminder(final Activity mainActivity) {
        try {
            long curTime = System.currentTimeMillis();
            // Reads the time of the previous check under the "getUpdateAppReminder" key, with 0 as
            // fallback; a 0 result makes the difference below the whole current epoch time, far
            // above 12 hours.
            long configUpdateTime = AdsHandler.getLastAdTime(SMLIBApplication.getSMContext(), "getUpdateAppReminder", 0);
            // Example: a check saved 5 hours ago gives 18,000,000 ms, below 43,200,000, so the
            // method returns without doing anything.
            if (curTime - configUpdateTime < _1hourMill * 12) {
                return;
            }

            // "NA" is the default passed when no config is stored, so here it means no JSON has
            // been saved yet.
            String updatedAppConfig = getUpdatedAppConfig();
            if (updatedAppConfig.equalsIgnoreCase("NA")) {
                final Context context = SMLIBApplication.getSMContext();
                String url = updateUrl;
                LibEntry.printVaule(context, "getUpdateAppReminder URL " + url, 0);
                // The response arrives asynchronously on Volley's callback, after this method has
                // already returned and saved the timestamp.
                StringRequest updateRequest = new StringRequest(Request.Method.POST, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String appUpdateConfig) {
                                LibEntry.printVaule(context, "getUpdateAppReminder response " + appUpdateConfig, 0);
                                parseJson(mainActivity, appUpdateConfig);
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    // A failed request shows nothing and stores nothing; because the timestamp is
                    // still saved, the next attempt waits another 12 hours.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {


                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("package", context.getPackageName());
                        params.put("versionCode", AdsHandler.getAppVersion());
                        LibEntry.printVaule(context, "getUpdateAppReminder param " + params.toString(), 0);
                        return params;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/x-www-form-urlencoded; charset=UTF-8";
                    }
                };
                // Initial timeout is 60 * 2000 = 120,000 ms (two minutes), with Volley's default
                // retry count and backoff multiplier.
                updateRequest.setRetryPolicy(new DefaultRetryPolicy(
                        60 * 2000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                SMLIBApplication.getInstance().addToRequestQueue(updateRequest);

            } else {
                // A stored config is reused as is, so while it stays saved the dialog can reappear
                // at most once per 12 hours without contacting the server.
                parseJson(mainActivity, updatedAppConfig);
            }

            // Saved after either branch, including right after queuing the request and before any
            // response.
            AdsHandler.saveLastAdTime(SMLIBApplication.getSMContext(), "getUpdateAppReminder", curTime);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Expects a JSON object with "newUrl", a package name used both for the install check and the
     * store link, and "message". If that package is installed, the user is offered to open it;
     * otherwise, to install it.
     */
    private void parseJson(Activity mainActivity, String updateResponse) {
        try {
            // Invalid JSON throws here and the empty catch drops it, so nothing is stored and the
            // next due check fetches again.
            JSONObject obj = new JSONObject(updateResponse);
            String newUrl = getJsonValue(obj, "newUrl");
            LibEntry.printVaule(SMLIBApplication.getSMContext(), "getUpdateAppReminder newUrl " + newUrl, 0);
            if (LibUtil.isAppInstalled(newUrl)) {
                showOpenUpdatedAppDialog(mainActivity, newUrl);
            } else {
                String msg = getJsonValue(obj, "message");
                showAppUpdateDialog(mainActivity, msg, newUrl);
            }
            // Reached whenever the JSON parsed, since both dialog methods catch their own
            // exceptions; later checks then reuse this string instead of fetching.
            setUpdatedAppConfig(updateResponse);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the value as a string, or "NA" when the key is absent or getString throws.
     */
    private String getJsonValue(JSONObject object, String key) {

        try {
            if (object.has(key)) {
                return object.getString(key);
            }
        } catch (Exception e) {
        }
        return "NA";
    }

    /**
     * Dialog for when the replacement package is already installed; pkg is its package name.
     */
    private void showOpenUpdatedAppDialog(final Activity activity, final String pkg) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.open_update_app_dialog, null);
            dialogBuilder.setView(dialogView);


            Button noButton = dialogView.findViewById(R.id.nobutton);
            noButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // updateDialog is shared by both dialogs, so "no" dismisses whichever was
                        // created last.
                        updateDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            Button yesButton = dialogView.findViewById(R.id.yesbutton);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the user to the launcher first, then starts the installed package;
                    // this button does not dismiss the dialog.
                    openHomeScreen();
                    openNewApp(pkg);

                }
            });
            updateDialog = dialogBuilder.create();
            // Not cancelable, so back presses and outside taps leave it open; only the no-button
            // closes it.
            updateDialog.setCancelable(false);
            updateDialog.show();
        } catch (Exception e) {
            LibEntry.printVaule(SMLIBApplication.getSMContext(), "getUpdateAppReminder " + "showAppUpdateDialog " + "Exception" + e, 0);
            e.printStackTrace();

        }

    }

    /**
     * Dialog for when the replacement is not installed; msg comes from the JSON and is "NA" if
     * that key was missing.
     */
    private void showAppUpdateDialog(final Activity activity, String msg, final String pkg) {
        try {
            LibEntry.printVaule(SMLIBApplication.getSMContext(), "getUpdateAppReminder " + "showAppUpdateDialog " + "msg" + msg, 0);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.app_update_dialog, null);
            dialogBuilder.setView(dialogView);

            TextView message = dialogView.findViewById(R.id.message);
            message.setText(msg);

            Button noButton = dialogView.findViewById(R.id.nobutton);
            noButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        updateDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            Button yesButton = dialogView.findViewById(R.id.yesbutton);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the store page; the dialog stays open behind it.
                    openAppStore(pkg);
                }
            });
            updateDialog = dialogBuilder.create();
            updateDialog.setCancelable(false);
            updateDialog.show();
        } catch (Exception e) {
            LibEntry.printVaule(SMLIBApplication.getSMContext(), "getUpdateAppReminder " + "showAppUpdateDialog " + "Exception" + e, 0);
            e.printStackTrace();

        }
    }

    private void openAppStore(String pkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
            // NEW_TASK is required because the intent is started with the application context
            // rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LibEntry.startOwnActivity(intent, SMLIBApplication.getSMContext());
        } catch (Exception e) {
        }
    }

    private void openHomeScreen() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // Needed for the same reason: the application context, not an Activity, starts this
        // intent.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SMLIBApplication.getSMContext().startActivity(startMain);
    }

    private void openNewApp(String pkg) {
        try {
            Intent launchIntent = SMLIBApplication.getSMContext().getPackageManager().getLaunchIntentForPackage(pkg);
            SMLIBApplication.getSMContext().startActivity(launchIntent);// a null intent (package not found) ends in the catch
        } catch (Exception e) {
        }
    }

    /**
     * Returns the saved JSON, or the "NA" default when nothing is stored.
     */
    protected static String getUpdatedAppConfig() {
        return SharedPreferanceData.getStringFromSharedpreference(SMLIBApplication.getSMContext(), UpdatedAppConfigKey, "NA");
    }

    /**
     * Overwrites the saved config with the raw response string.
     */
    protected static void setUpdatedAppConfig(String data) {
        SharedPreferanceData.putStringInSharedPreferance(SMLIBApplication.getSMContext(), UpdatedAppConfigKey, data);
    }
}
