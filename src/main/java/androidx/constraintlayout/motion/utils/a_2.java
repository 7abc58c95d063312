package androidx.constraintlayout.motion.utils;

import android.util.Log;

/**
 * The app's own logging helper; no part of the androidx library.
 */
public final class a_2
{
    public static void a(String message, String id, String tag)
    {
        Log.d(tag, message + id);
    }
}
