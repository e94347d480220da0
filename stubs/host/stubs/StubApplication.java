package stubs;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

import app.strings.StringDecoder;
import io.zaldatec.ghantewadswap.math.MyApplication;

/**
 * Stand-in application for runs under Robolectric. The product's own strings are withheld, so
 * StringDecoder's tables are blank: this fills the single element of each of its three arrays
 * from the stand-in table strings.tsv (index TAB value, values chosen for this project), in the
 * decoder's own format, then creates the manifest's content providers, as the platform does
 * before an application starts, and starts the app as MyApplication does.
 */
public class StubApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            fillStringTables();
        } catch (IOException e) {
            throw new IllegalStateException("strings.tsv can't be read", e);
        }
        installProviders();
        super.onCreate();
    }

    /**
     * The platform creates the manifest's content providers before the application's onCreate;
     * Robolectric does not, so this does it (the lifecycle stand-in attaches in one).
     */
    void installProviders() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            // Every provider the manifest lists is created here, with no regard to its process or
            // initOrder attributes, which the platform honours when it installs providers.
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance())
                        .attachInfo(this, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("a content provider can't be created", e);
        }
    }

    public static void fillStringTables() throws IOException {
        TreeMap<Integer, String> table = new TreeMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StubApplication.class.getResourceAsStream("/strings.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                int tab = line.indexOf('\t');
                table.put(Integer.parseInt(line.substring(0, tab)), line.substring(tab + 1));
            }
        }
        StringBuilder chars = new StringBuilder();
        StringBuilder data = new StringBuilder();
        StringBuilder offsets = new StringBuilder();
        // Offsets for every index up to one past the last, so each string's end is the next start.
        for (int ix = 0; ix <= table.lastKey() + 1; ix++) {
            offsets.append((char) (data.length() & 0xFFFF)).append((char) (data.length() >>> 16));
            for (char ch : table.getOrDefault(ix, "").toCharArray()) {
                int at = chars.indexOf(String.valueOf(ch));
                if (at < 0) {
                    at = chars.length();
                    chars.append(ch);
                }
                data.append((char) at);
            }
        }
        StringDecoder.charChunks[0] = chars.toString();
        StringDecoder.offsetChunks[0] = offsets.toString();
        StringDecoder.dataChunks[0] = data.toString();
    }
}
