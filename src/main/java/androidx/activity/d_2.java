package androidx.activity;

/**
 * The app's own string helper; no part of the androidx library.
 */
public final class d_2
{
    public static StringBuilder a(String text)
    {
        return new StringBuilder(text);
    }
}
