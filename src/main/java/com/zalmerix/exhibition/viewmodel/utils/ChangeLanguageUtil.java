package com.zalmerix.exhibition.viewmodel.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app between Chinese ("zh") and English ("en"): the choice is stored in
 * SharedPreferencesUtils.LANG, applied to the application's resources, and a context configured
 * for it is kept for activities (attachBaseContext) and string lookups.
 */
public class ChangeLanguageUtil {

    private static Context context;
    private static Context configurationContext;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void changeLanguage(String lang) {
        SharedPreferencesUtils.INSTANCE.setLANG(lang);
        Locale locale = "en".equals(lang) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        configurationContext = context.createConfigurationContext(configuration);
    }

    public static Context getConfigurationContext() {
        return configurationContext;
    }

    public static String getString(int resId) {
        return (configurationContext != null ? configurationContext : AppContextUtil.appContex).getResources().getString(resId);
    }
}
