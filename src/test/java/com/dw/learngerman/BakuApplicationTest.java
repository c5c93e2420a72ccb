/*
 * Checks start-up work in BakuApplication and the logging path behind it under Robolectric. The
 * first test expects a CrashlyticsTree to be planted and each onCreate to delete one variations
 * seed file under app_webview. The second follows Timber calls from the URL helper and from the
 * home WebView client through CrashlyticsTree into FirebaseCrashlytics, whose log and
 * recordException write to Logcat under the tag FirebaseCrashlytics, where ShadowLog collects
 * them.
 */
package com.dw.learngerman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dw.learngerman.helper.UrlWhitelistingHelper;
import com.dw.learngerman.home.HomeActivity;
import com.dw.learngerman.utlis.CrashlyticsTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class BakuApplicationTest {

    @Test
    public void eachStartDeletesOneVariationsSeedAndPlantsCrashlyticsTree() throws Exception {
        BakuApplication app = (BakuApplication) RuntimeEnvironment.getApplication();
        // Robolectric has already run the application's onCreate before the test body, so the tree
        // must be planted by then.
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashlyticsTree));
        File dir = new File(app.getFilesDir().getParent(), "app_webview");
        // mkdirs must return true, meaning the folder did not exist yet; leftover state fails the
        // test here.
        assertTrue(dir.mkdirs());
        File seedNew = new File(dir, "variations_seed_new");
        File seed = new File(dir, "variations_seed");
        assertTrue(seedNew.createNewFile() && seed.createNewFile());

        // The first extra start is expected to remove variations_seed_new and keep
        // variations_seed; only the second start removes variations_seed.
        app.onCreate();
        assertFalse(seedNew.exists());
        assertTrue(seed.exists());
        app.onCreate();
        assertFalse(seed.exists());
    }

    @Test
    public void logLinesAndThrowablesReachCrashlytics() {
        // A blank URL makes the helper log "URL is empty", which must be the latest line under the
        // Crashlytics tag.
        new UrlWhitelistingHelper().hasPermissionToOpenInside(" ");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals("URL is empty", logs.get(logs.size() - 1).msg);

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves, which makes the external link below fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview_home);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, "https://example.org/");
        logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        // CrashlyticsTree logs the message before recording the throwable, so the last entry holds
        // the exception and the one before it holds the text.
        assertTrue(logs.get(logs.size() - 1).throwable instanceof ActivityNotFoundException);
        assertTrue(logs.get(logs.size() - 2).msg.startsWith("No application found for URL: https://example.org/"));
    }
}
