/*
 * Inflates a layout with the context's LayoutInflater. With a non-null root, the view is attached
 * and root is returned; with a null root, the new view itself is returned.
 */
package com.selreza.android.selreza_sdk.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutInflaterUtils {

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }
}
