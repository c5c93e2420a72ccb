package com.dw.learngerman.helper;

import android.net.Uri;

import java.util.Locale;

import timber.log.Timber;

/**
 * This class checks an URL for whitelisting.
 *
 */
public class UrlWhitelistingHelper {

    /**
     * Each entry also admits all of its subdomains. Matching ignores case.
     */
    private static final String[] INTERNAL_DOMAINS = {
        "learngerman.dw.com"
    };

    /**
     * Checks if given URL is internal (and should be opened inside-app).
     *
     * @param url the URL to check
     * @return true if URL should be opened inside-app, false if external
     */
    public boolean hasPermissionToOpenInside(String url) {
        if (url == null || url.trim().isEmpty()) {
            Timber.w("URL is empty");
            return false;
        }

        try {
            Uri uri = Uri.parse(url);

            // Only check HTTP/HTTPS URLs
            String scheme = uri.getScheme();
            // Any scheme other than http or https, including a missing one, is treated as
            // external.
            if (scheme == null || (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))) {
                Timber.v("External URL scheme: %s", url);
                return false;
            }

            String host = uri.getHost();
            if (host == null) {
                Timber.w("URL host is null: %s", url);
                return false;
            }

            // Locale.US is used so that lowercasing does not depend on the device language, for
            // example Turkish dotted and dotless i.
            host = host.toLowerCase(Locale.US);

            // Check if host matches any internal domain
            for (String domain : INTERNAL_DOMAINS) {
                domain = domain.toLowerCase(Locale.US);

                // Exact match or subdomain match
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    return true;
                }
            }

            Timber.v("External URL: %s", url);
            return false;

        } catch (Exception e) {
            Timber.e(e, "Unable to process URL: %s", url);
            return false;
        }
    }
}
