// Build tool: rewrites support-library AARs to AndroidX with the Jetifier (run by the pom in java source-file mode).
// Usage: java -cp <jetifier jars> tools/Jetify.java <in dir> <out dir> <file name>...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 2; i < args.length; i++) {
            files.add(new FileMapping(new File(args[0], args[i]), new File(args[1], args[i])));
        }
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(files, true, false);
    }
}
