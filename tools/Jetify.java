// Rewrites android.support references to androidx in the given archives ("from=to" pairs), with the served jetifier-processor.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new HashSet<>();
        // Each argument is split at every "=" and only the first two parts are used: "a.aar=b.aar"
        // maps a.aar to b.aar, an argument without "=" throws ArrayIndexOutOfBoundsException, and
        // in "a=b=c" the "c" is dropped.
        for (String arg : args) {
            String[] pair = arg.split("=");
            mappings.add(new FileMapping(new File(pair[0]), new File(pair[1])));
        }
        // All the collected mappings go through a single transform call on one processor built
        // from the default jetifier config.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null).transform(mappings, true);
    }
}
