/*
 * An AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.torsatro.fitzer.app;

import android.support.v7.app.*;

public class BaseActionBarActivity extends AppCompatActivity {
}
