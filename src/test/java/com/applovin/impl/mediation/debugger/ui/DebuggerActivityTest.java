/*
 * Creates b_2 through Robolectric's activity lifecycle up to onCreate, then checks through its
 * shadow that the theme it ended with is the Live debugger theme from app.res.R.
 */
package com.applovin.impl.mediation.debugger.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
public class DebuggerActivityTest {
    @Test
    public void startsWithTheLiveTheme() {
        b_2 activity = Robolectric.buildActivity(b_2.class).create().get();
        assertEquals(Integer.valueOf(R.style.com_applovin_mediation_MaxDebuggerActivity_Theme_Live),
                shadowOf(activity).callGetThemeResId());
    }
}
