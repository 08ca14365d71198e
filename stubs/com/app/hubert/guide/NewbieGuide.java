/*
 * STAND-IN for the NewbieGuide library (not served by any registry here). Only the members the app
 * calls: it lays each page's layout over the activity, once per label unless always shown.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/** Entry point of a guide. */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
