/*
 * Static helpers that return the app's Lato typefaces, loaded from the assets of the session's
 * current activity. All five methods follow one pattern: with no current activity, or if loading
 * the asset throws, they fall back to the system default typeface, NORMAL for regular and light
 * and BOLD for semibold, bold and medium. Nothing is cached, so every call reads the font file
 * again.
 */
package app.config;

import android.graphics.Typeface;

public abstract class AppFonts
{
    /**
     * The current activity is used only for its AssetManager, which gives access to the app's
     * bundled assets.
     */
    public static Typeface regularFont()
    {
        Typeface font;

        if(CourierSession.getInstance().currentActivity != null)
        {
            try
            {
                font = Typeface.createFromAsset(CourierSession.getInstance().currentActivity.getAssets(), "Fonts/lato_regular.ttf");
            }
            catch (Exception e)
            {
                font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }
        else
            font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        return font;
    }

    /**
     * Semibold falls back to BOLD, the nearest system style.
     */
    public static Typeface semiboldFont()
    {
        Typeface font;

        if(CourierSession.getInstance().currentActivity != null)
        {
            try
            {
                font = Typeface.createFromAsset(CourierSession.getInstance().currentActivity.getAssets(), "Fonts/lato_semibold.ttf");
            }
            catch (Exception e)
            {
                font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            }
        }
        else
            font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        return font;
    }

    /**
     * Light falls back to NORMAL, as the system styles have no light weight.
     */
    public static Typeface lightFont()
    {
        Typeface font;

        if(CourierSession.getInstance().currentActivity != null)
        {
            try
            {
                font = Typeface.createFromAsset(CourierSession.getInstance().currentActivity.getAssets(), "Fonts/lato_light.ttf");
            }
            catch (Exception e)
            {
                font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            }
        }
        else
            font = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

        return font;
    }

    public static Typeface boldFont()
    {
        Typeface font;

        if(CourierSession.getInstance().currentActivity != null)
        {
            try
            {
                font = Typeface.createFromAsset(CourierSession.getInstance().currentActivity.getAssets(), "Fonts/lato_bold.ttf");
            }
            catch (Exception e)
            {
                font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            }
        }
        else
            font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        return font;
    }

    /**
     * Medium falls back to BOLD, like semibold and bold.
     */
    public static Typeface mediumFont()
    {
        Typeface font;

        if(CourierSession.getInstance().currentActivity != null)
        {
            try
            {
                font = Typeface.createFromAsset(CourierSession.getInstance().currentActivity.getAssets(), "Fonts/lato_medium.ttf");
            }
            catch (Exception e)
            {
                font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            }
        }
        else
            font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        return font;
    }
}
