/*
 * ThreadLocal whose per-thread initial value depends on kind: date formatters, Compose's
 * per-thread UI dispatcher, a SecureRandom, a false flag, a Sentry Random or a 0L counter.
 * initialValue runs once per thread on that thread's first get(), so non-thread-safe objects such
 * as SimpleDateFormat are never shared between threads.
 */
package app.ui;

import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import app.holder.SecurityProviderNames;
import okhttp3.internal.Util;

import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class ThreadLocalDefaults extends ThreadLocal {
    public final int kind;

    public ThreadLocalDefaults(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // kind is fixed per instance; any value above 5 or below 0 goes to default and starts that
        // thread at 0L.
        switch (kind) {
            case 0:
                // The trailing 'Z' is a literal character and not a zone pattern, so output is
                // correct only because the zone is set to UTC on the next line.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat;
            case 1:
                // Compose's own per-thread UI dispatcher with its frame clock; a thread without a
                // Looper is rejected there.
                return AndroidUiDispatcher.Companion.getCurrentThread();
            case 2:
                // First installed preferred provider, then Conscrypt, then the default.
                int index = 0;
                Provider provider = null;
                SecureRandom secureRandom = null;
                while (true) {
                    if (index >= 3) {
                        provider = null;
                        break;
                    }
                    provider = Security.getProvider(SecurityProviderNames.providerNames[index]);
                    if (provider != null) {
                        break;
                    }
                    index++;
                }
                if (provider != null) {
                    try {
                        // If that provider does not supply SHA1PRNG, secureRandom stays null and
                        // the Conscrypt step runs next.
                        secureRandom = SecureRandom.getInstance("SHA1PRNG", provider);
                    } catch (GeneralSecurityException e) {
                    }
                }
                if (secureRandom == null) {
                    Provider provider2 = null;
                    try {
                        // Conscrypt is looked up by reflection, so its absence only skips this
                        // step and does not stop class loading.
                        provider2 = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", new Class[0]).invoke(null, new Object[0]);
                    } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
                    }
                    if (provider2 != null) {
                        try {
                            secureRandom = SecureRandom.getInstance("SHA1PRNG", provider2);
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    if (secureRandom == null) {
                        // The platform default SecureRandom is the last fallback, so the result is
                        // never null.
                        secureRandom = new SecureRandom();
                    }
                }
                // Drawing one value forces seeding now, on the thread's first get(), and not on a
                // caller's later first use.
                secureRandom.nextLong();
                return secureRandom;
            case 3:
                return Boolean.FALSE;
            case 4:
                // Each thread gets its own Sentry Random instance, so no two threads share one.
                return new io.sentry.util.Random();
            case 5:
                DateFormat simpleDateFormat2 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as day 32 and does not roll
                // them over into the next month.
                simpleDateFormat2.setLenient(false);
                simpleDateFormat2.setTimeZone(Util.UTC);
                return simpleDateFormat2;
            default:
                // Boxed as Long, so each thread's value starts at 0L.
                return 0L;
        }
    }
}
