package com.ralnera.mybaby;

import android.app.Activity;

/**
 * Base of the app's own screens, AddActivity and DetailActivity.
 */
public class BaseActivity extends Activity {
}
