/*
 * Checks that the generated R and BuildConfig constants match the packaged archive target/app.ap_.
 * It runs the aapt tool's dump commands and searches their text output for the exact lines the
 * constants should produce.
 */
package ru.ixtania.mobile.osetinskiyepirogigoryanka5681;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
  /**
   * Returns only the process's standard output, decoded with the platform charset; readAllBytes
   * blocks until the stream closes.
   */
  private static String aapt(String what) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", what, "target/app.ap_").start();
    return new String(p.getInputStream().readAllBytes());
  }

  @Test
  public void everyIdInRNamesItsResource() throws Exception {
    String dump = aapt("resources");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // A field of value 0x7f0a0001 in nested class string becomes "0x7f0a0001
        // <id>:string/<field>", with %08x zero-padding to eight hex digits.
        String line = String.format("0x%08x %s:%s/%s", field.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName());
        assertTrue(line, dump.contains(line));
      }
    }
  }

  @Test
  public void buildConfigDescribesThePackagedApp() throws Exception {
    // The three attributes must appear in exactly this order and quoting for contains to match.
    String app = String.format("name='%s' versionCode='%d' versionName='%s'", BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
    assertTrue(app, aapt("badging").contains(app));
  }
}
