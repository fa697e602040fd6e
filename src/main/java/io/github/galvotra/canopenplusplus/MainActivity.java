package io.github.galvotra.canopenplusplus;

import a1.e_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.p0_2;

import c.f_2;

import h.h_2;
import h.i;
import h.j_2;
import h.p_2;

import l.t_2;

import r1.z0_2;

import settings.AppSettings;
import settings.ThemeMode;

import ub.u_2;

import ui.ContentLambda;
import ui.ViewModelProducer;

import viewmodel.MainViewModel;

import x2.c_2;

public final class MainActivity extends j_2 {
    public static final int DEFAULT_VALUE = 0;

    public final e_2 viewModel;

    public MainActivity() {
        ((t_2) l_3.l).f("androidx:appcompat", new h_2(this));
        k(new i(this));
        ViewModelProducer factory2 = new ViewModelProducer(this, 0);
        this.viewModel = new e_2(u_2.a(MainViewModel.class), new ViewModelProducer(this, 1), factory2, new ViewModelProducer(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Init theme and MQTT config before super.onCreate
        Context applicationContext = getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE; the file name and keys read here are the ones
        // AppSettings.prefs serves to the rest of the app.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("canopen_prefs", 0);
        AppSettings.prefs = sharedPreferences;
        String themeName = sharedPreferences.getString("theme_mode", "SYSTEM");
        // valueOf throws IllegalArgumentException for any stored text that is not a ThemeMode
        // constant name; only a null value falls back to "SYSTEM".
        AppSettings.themeMode.i(ThemeMode.valueOf(themeName != null ? themeName : "SYSTEM"));
        AppSettings.mqttEnabled.j(null, Boolean.valueOf(AppSettings.prefs.getBoolean("mqtt_enabled", false)));

        // Apply default language on first start (system language)
        if (AppSettings.getLanguage().length() == 0) {
            String systemLang = getResources().getConfiguration().getLocales().get(0).getLanguage();
            // The stored language is always either "de" or "en", whatever the system reports.
            String defaultLang = ub.i.a(systemLang, "de") ? "de" : "en";
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next read already sees the value.
            AppSettings.prefs.edit().putString("language", defaultLang).apply();
        }

        // Apply saved language
        p_2.k(c_2.a(AppSettings.getLanguage()));

        // The locale is applied before this call as well as the theme.
        super.onCreate(savedInstanceState);

        // Create notification channel
        NotificationChannel nc = new NotificationChannel(
            "canopen_alarms", "CANopen++ Alarms", NotificationManager.IMPORTANCE_HIGH
        );
        // Calling this on every start is harmless for an existing ID, but its importance cannot be
        // changed afterwards; a different importance needs a new channel ID.
        getSystemService(NotificationManager.class).createNotificationChannel(nc);

        getApplicationContext();
        ContentLambda screen = new ContentLambda(this, 0);
        s0.a_2 contentComposable = new s0.a_2(-1123588410, screen, true);
        ViewGroup.LayoutParams layoutParams = f_2.a;
        ViewGroup existingViewGroup1 = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = existingViewGroup1.getChildAt(0);

        // When the content frame already holds a z0_2, only its content is replaced, and the owner
        // setup and setContentView below are skipped.
        if (existingView instanceof z0_2) {
            z0_2 composeView = (z0_2) existingView;
            composeView.setParentCompositionContext(null);
            composeView.setContent(contentComposable);
            return;
        }

        z0_2 composeView = new z0_2(this);

        composeView.setParentCompositionContext(null);

        composeView.setContent(contentComposable);

        // Attach the activity as view tree owner of the decor view where none is set yet
        View decorView = getWindow().getDecorView();
        if (p0_2.f(decorView) == null) {
            p0_2.j(decorView, this);
        }
        if (p0_2.g(decorView) == null) {
            p0_2.k(decorView, this);
        }
        if (q6.a_2.C(decorView) == null) {
            q6.a_2.T(decorView, this);
        }
        // Runs last, after the decor view owners are in place.
        this.setContentView(composeView, layoutParams);
    }
}
