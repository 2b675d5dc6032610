/*
 * Reads a boolean resource, so the value comes from the build's resources and not from code.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;

import com.example.yinleme.zhuanzhuandashi.R;

public class AdUtils {
    /** Whether this is the PDF build, which sets the is_pdf_majia resource. */
    public static boolean isPDFMaJia(Context context) {
        return context.getResources().getBoolean(R.bool.is_pdf_majia);
    }
}
