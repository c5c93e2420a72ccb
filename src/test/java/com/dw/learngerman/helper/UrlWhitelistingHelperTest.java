/*
 * Pins which URLs UrlWhitelistingHelper.hasPermissionToOpenInside keeps inside the app: http or
 * https on learngerman.dw.com or one of its subdomains, with scheme and host compared regardless
 * of case. Everything else, including other schemes, lookalike hosts, scheme-less text, blank and
 * null input, must give false.
 */
package com.dw.learngerman.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlWhitelistingHelperTest {

    private final UrlWhitelistingHelper helper = new UrlWhitelistingHelper();

    @Test
    public void siteAndItsSubdomainsStayInside() {
        assertTrue(helper.hasPermissionToOpenInside("https://learngerman.dw.com"));
        assertTrue(helper.hasPermissionToOpenInside("http://learngerman.dw.com/de/start"));
        assertTrue(helper.hasPermissionToOpenInside("https://static.learngerman.dw.com/a.css"));
        // Upper-case scheme and host must still match.
        assertTrue(helper.hasPermissionToOpenInside("HTTPS://LearnGerman.DW.com/DE"));
    }

    @Test
    public void everythingElseIsExternal() {
        // A host that only contains the site name, before or after other text, must not pass; only
        // the exact host or a dot-separated subdomain does.
        assertFalse(helper.hasPermissionToOpenInside("https://evillearngerman.dw.com"));
        assertFalse(helper.hasPermissionToOpenInside("https://learngerman.dw.com.example.org"));
        assertFalse(helper.hasPermissionToOpenInside("https://www.dw.com"));
        assertFalse(helper.hasPermissionToOpenInside("ftp://learngerman.dw.com/file"));
        assertFalse(helper.hasPermissionToOpenInside("mailto:info@learngerman.dw.com"));
        // Without a scheme, or with a malformed one, there is no host to match, so the answer is
        // false.
        assertFalse(helper.hasPermissionToOpenInside("learngerman.dw.com/de"));
        assertFalse(helper.hasPermissionToOpenInside("https:/de/start"));
        assertFalse(helper.hasPermissionToOpenInside(" "));
        // null must give false rather than throw.
        assertFalse(helper.hasPermissionToOpenInside(null));
    }
}
