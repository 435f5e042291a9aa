/*
 * An EditText subclass adding nothing beyond the XML-inflation constructor.
 */
package com.widget.lib.materialedittext;

import android.content.*;
import android.util.*;
import android.widget.*;

public class MaterialEditText extends EditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
