package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Stand-in for the MultiLanguages library (com.hjq.language), which no registry here serves.
 * Keeps the app language chosen in the app, applies it to the application's resources and wraps
 * each activity's base context in it. Only the members the app calls are here.
 */
public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_TAG = "key_language";

    private static Application application;

    private MultiLanguages() {}

    public static void init(Application app) {
        application = app;
        Locale chosen = savedLocale(app);
        if (chosen != null) {
            apply(app.getResources(), chosen);
        }
    }

    /** Wraps the base context of an activity or the application in the chosen language. */
    public static Context attach(Context context) {
        if (context == null) {
            return null;
        }
        Locale chosen = savedLocale(context);
        if (chosen == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(chosen));
        return context.createConfigurationContext(config);
    }

    /** The chosen language, or the system's when none was chosen. */
    public static Locale getAppLanguage(Context context) {
        Locale chosen = savedLocale(context);
        return chosen != null ? chosen : context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Keeps and applies the language; returns whether it differs from the one in use. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY_TAG, locale.toLanguageTag()).apply();
        apply(context.getResources(), locale);
        Context app = application != null ? application : context.getApplicationContext();
        apply(app.getResources(), locale);
        return changed;
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale savedLocale(Context context) {
        String tag = prefs(context).getString(KEY_TAG, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
