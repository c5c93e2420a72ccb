/*
 * Application subclass that enables multidex once the base context is attached, then on creation
 * plants a CrashlyticsTree for Timber logging and deletes a WebView variations seed file.
 */
package com.dw.learngerman;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.dw.learngerman.utlis.CrashlyticsTree;

import java.io.File;

import timber.log.Timber;

public class BakuApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes kept in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new CrashlyticsTree());

        deleteVariationsSeedFile(getApplicationContext());
    }

    // Removes a stored WebView variations seed file, if present.
    public void deleteVariationsSeedFile(Context context){
        File variationSeedNewFile = new File(context.getFilesDir().getParent() + "/app_webview/", "variations_seed_new");
        File variationSeedFile = new File(context.getFilesDir().getParent() + "/app_webview/", "variations_seed");
        // The newer file is checked first; the older one is deleted only when the newer is absent.
        if(variationSeedNewFile.exists()) variationSeedNewFile.delete();
        else if(variationSeedFile.exists()) variationSeedFile.delete();
    }
}
