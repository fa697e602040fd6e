/*
 * Reads the stored theme, MQTT flag and language into the static AppSettings fields, applies the
 * app locale, and only then calls super.onCreate. After that it registers the alarm notification
 * channel and shows a Compose UI built from a ContentLambda bound to this activity. The
 * MainViewModel is reached through the viewModel field and is not created by onCreate itself.
 */
package io.github.galvotra.canopenplusplus;

import androidx.lifecycle.ViewModelLazy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import io.github.galvotra.canopenplusplus.settings.AppSettings;
import io.github.galvotra.canopenplusplus.settings.ThemeMode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import io.github.galvotra.canopenplusplus.ui.ContentLambda;
import io.github.galvotra.canopenplusplus.ui.ViewModelProducer;

import io.github.galvotra.canopenplusplus.viewmodel.MainViewModel;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public final ViewModelLazy viewModel;

    public MainActivity() {
        // ViewModelLazy takes the store, factory and extras producers in that order, so (this, 1)
        // supplies the store, (this, 0) the factory and (this, 2) the extras. The model is created
        // on the first value access and then kept in the store.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Init theme and MQTT config before super.onCreate
        Context applicationContext = getApplicationContext();
        // The file name and keys read here are the ones AppSettings.prefs serves to the rest of the app.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("canopen_prefs", Context.MODE_PRIVATE);
        // Later reads in this method go through AppSettings.prefs, so this assignment must come
        // before them.
        AppSettings.prefs = sharedPreferences;
        String themeName = sharedPreferences.getString("theme_mode", "SYSTEM");
        // A stored name that is not a ThemeMode constant, such as "DARKISH", makes valueOf throw
        // IllegalArgumentException and ends onCreate.
        AppSettings.themeMode.setValue(ThemeMode.valueOf(themeName != null ? themeName : "SYSTEM"));
        // An absent key yields false, so MQTT stays off until it is turned on.
        AppSettings.mqttEnabled.setValue(AppSettings.prefs.getBoolean("mqtt_enabled", false));

        // Apply default language on first start (system language)
        if (AppSettings.getLanguage().length() == 0) {
            // Takes the first locale of the current configuration, for example "de" on a German
            // system.
            String systemLang = getResources().getConfiguration().getLocales().get(0).getLanguage();
            // Only German is kept; any other system language falls back to English, so "fr" gives
            // "en".
            String defaultLang = "de".equals(systemLang) ? "de" : "en";
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            AppSettings.prefs.edit().putString("language", defaultLang).apply();
        }

        // Apply saved language
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppSettings.getLanguage()));

        super.onCreate(savedInstanceState);

        // Create notification channel
        NotificationChannel channel = new NotificationChannel(
            "canopen_alarms", "CANopen++ Alarms", NotificationManager.IMPORTANCE_HIGH
        );
        // Running this on every start does no harm, because re-creating an existing channel id
        // does not reset settings the user changed.
        getSystemService(NotificationManager.class).createNotificationChannel(channel);

        ContentLambda screen = new ContentLambda(this, 0);
        Function2 contentComposable = ComposableLambdaKt.composableLambdaInstance(-1123588410, true, screen);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup contentFrame = getWindow().getDecorView().findViewById(android.R.id.content);
        // An empty content frame gives null here, and null fails the instanceof test below, so a
        // new ComposeView is built.
        View existingView = contentFrame.getChildAt(0);

        // When the content frame already holds a ComposeView, only its content is replaced, and the owner
        // setup and setContentView below are skipped.
        if (existingView instanceof ComposeView) {
            ComposeView composeView = (ComposeView) existingView;
            // A null parent context lets the view take its composition context from its window.
            composeView.setParentCompositionContext(null);
            composeView.setContent(contentComposable);
            return;
        }

        ComposeView composeView = new ComposeView(this);

        composeView.setParentCompositionContext(null);

        composeView.setContent(contentComposable);

        // Attach the activity as view tree owner of the decor view where none is set yet
        View decorView = getWindow().getDecorView();
        // ComposeView reads these owners from the view tree when it is attached, and
        // setContentView below attaches it, so they must be set first.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, this);
        }
        this.setContentView(composeView, layoutParams);
    }
}
