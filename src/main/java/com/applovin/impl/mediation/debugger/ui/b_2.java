/*
 * Activity that sets the live debugger theme before super.onCreate whenever q.a0(this) returns
 * false.
 */
package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;
import android.os.Bundle;

import e.c.a.e.a0.q;
import e.c.c.e_2;

public class b_2
        extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!q.a0(this)) {
            setTheme(e_2.com_applovin_mediation_MaxDebuggerActivity_Theme_Live);
        }

        super.onCreate(savedInstanceState);
    }
}
