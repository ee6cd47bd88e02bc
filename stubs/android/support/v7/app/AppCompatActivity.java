/*
 * Stand-in for the support library's AppCompatActivity (android.support.v7.app), which no registry
 * here serves; support-v4's FragmentActivity carries it.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
