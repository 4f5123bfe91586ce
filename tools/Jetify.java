/*
 * Rewrites every .class file under each directory argument in place, replacing old support-library
 * names with AndroidX and Material names. A Remapper built from the prefix table feeds ASM's
 * ClassReader, ClassRemapper and ClassWriter, and the result overwrites the original file.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step: rewrites the old support-library class names in the classes under the given folders
 * to their AndroidX names, as Gradle's jetifier does for libraries published that way (the
 * SmartRefreshLayout AARs). Usage: java -cp ASM_JARS tools/Jetify.java DIR...
 */
public class Jetify {

    /**
     * Rules are tried in order and the first matching prefix wins, so specific entries must
     * precede broader ones: without ViewPager listed first, android/support/v4/view/ViewPager
     * would become androidx/core/view/ViewPager.
     */
    private static final String[][] RULES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] rule : RULES) {
                    // The suffix is kept, so android/support/v4/content/ContextCompat becomes
                    // androidx/core/content/ContextCompat, and CoordinatorLayout$Behavior keeps
                    // its inner-class part.
                    if (name.startsWith(rule[0])) {
                        return rule[1] + name.substring(rule[0].length());
                    }
                }
                return name;
            }
        };
        for (String dir : args) {
            List<Path> classes;
            // The walk is fully collected and closed before any file is rewritten.
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path path : classes) {
                // Flags 0 recompute no frames or max sizes, which suffices because only names
                // change.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(path)).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(path, writer.toByteArray());
            }
        }
    }
}
