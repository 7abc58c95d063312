package androidx.appcompat.view;

/**
 * The app's own string helper; no part of the androidx library.
 */
public final class a_2
{
    public static String d(String first, String second)
    {
        return first + second;
    }
}
