/*
 * Compiles one regular expression per ValidationPatterns value on first use and caches it. Each
 * later check of that value reuses the cached pattern. setResources empties the cache so that
 * expressions are looked up again.
 */
package org.velravia.mobilebanking;

import android.content.res.Resources;

import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks user input against the formats of ValidationPatterns. A format's expression comes
 * from the app configuration, else from a string resource "regex_" + its lower-case name,
 * else from its default.
 */
@Singleton
public class InputValidator {
    private static final String RESOURCE_PREFIX = "regex_";
    private final Map<ValidationPatterns, Pattern> compiled = new HashMap<>();
    private Resources resources;

    public void setResources(Resources resources) {
        this.resources = resources;
        // Patterns compiled before resources were set may have fallen back to their defaults, so
        // they are dropped and rebuilt.
        compiled.clear();
    }

    public boolean matches(String text, ValidationPatterns pattern) {
        // The whole text must match. Null is false, and empty text passes only when the expression
        // accepts it.
        return text != null && patternOf(pattern).matcher(text).matches();
    }

    public boolean isValid(String text, ValidationPatterns pattern) {
        // Also rejects blank text, such as "   ", even when the expression would accept spaces.
        return text != null && !text.trim().isEmpty() && matches(text, pattern);
    }

    private static String configured(String key) {
        LoginConfiguration config = InjectorHolder.getInstanceOrNull(LoginConfiguration.class);
        String value = config == null ? null : config.fetchString(key);
        // An empty configured value counts as unset, so the lookup falls through to the resource.
        return value == null || value.isEmpty() ? null : value;
    }

    private Pattern patternOf(ValidationPatterns pattern) {
        Pattern p = compiled.get(pattern);
        if (p == null) {
            String regex = configured(pattern.getConfigKey());
            if (regex == null && resources != null) {
                // For a value named FOO, this looks up a string resource regex_foo in the package
                // that owns app_name.
                int id = resources.getIdentifier(RESOURCE_PREFIX + pattern.name().toLowerCase(), "string",
                        resources.getResourcePackageName(R.string.app_name));
                // getIdentifier returns 0 when no such resource exists.
                if (id != 0) {
                    regex = resources.getString(id);
                }
            }
            if (regex == null || regex.isEmpty()) {
                regex = pattern.getRegex();
            }
            // A bad expression throws here before anything is cached, so the next call tries
            // again.
            p = Pattern.compile(regex);
            compiled.put(pattern, p);
        }
        return p;
    }
}
