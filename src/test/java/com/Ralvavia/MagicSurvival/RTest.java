/*
 * Verifies the generated R constants against the built target/app.apk by running aapt and
 * searching its text output: each R field must match its own resource entry, and the manifest must
 * reference four R ids.
 */
package com.Ralvavia.MagicSurvival;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    static String dump(String what) throws Exception {
        // The command is split on single spaces, so no argument may contain one.
        Process aapt = new ProcessBuilder(("aapt dump " + what).split(" ")).start();
        return new String(aapt.getInputStream().readAllBytes());
    }

    @Test
    public void eachConstantNamesItsOwnResource() throws Exception {
        String dump = dump("resources target/app.apk");
        for (Class<?> type : R.class.getClasses())
            for (var f : type.getFields()) {
                // Ids are padded to eight hex digits, so 255 becomes 0x000000ff.
                String entry = String.format("0x%08x com.Ralvavia.MagicSurvival:%s/%s:",
                        f.getInt(null), type.getSimpleName(), f.getName());
                assertTrue(entry, dump.contains(entry));
            }
    }

    @Test
    public void manifestTakesIdentityFromR() throws Exception {
        String tree = dump("xmltree target/app.apk AndroidManifest.xml");
        for (int id : new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector})
            assertTrue(tree, tree.contains(String.format("=@0x%08x", id)));
    }
}
