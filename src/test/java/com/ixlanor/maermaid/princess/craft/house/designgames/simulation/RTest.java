/*
 * Checks that the committed R class matches the one aapt generates from the manifest and
 * resources, comparing both sources without formatting.
 */
package com.ixlanor.maermaid.princess.craft.house.designgames.simulation;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    private static String strip(String path) throws Exception {
        // Drops block comments and all whitespace, then removes a semicolon before a closing
        // brace, so layout-only differences still compare equal.
        return Files.readString(Path.of(path)).replaceAll("(?s)/\\*.*?\\*/|\\s", "").replace(";}", "}");
    }

    @Test
    public void aaptMakesTheSameIds() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", "target", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
        // A nonzero aapt exit fails here, before stale output is compared.
        assertEquals(0, aapt.waitFor());
        String r = "/" + R.class.getPackageName().replace('.', '/') + "/R.java";
        assertEquals(strip("src/main/java" + r), strip("target" + r));
    }
}
