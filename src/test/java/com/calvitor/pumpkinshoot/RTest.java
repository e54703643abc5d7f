/*
 * Builds a resource package from the manifest and resources with aapt, dumps its resource table,
 * and checks that each public field of every nested class of R appears in that dump with a
 * matching hex id, type and name.
 */
package com.calvitor.pumpkinshoot;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
	@Test
	public void everyIdNamesItsPackagedResource() throws Exception {
		String[] pack = {"aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_"};
		// The dump below reads this package, so packaging must finish first and exit with status
		// 0.
		assertEquals(0, new ProcessBuilder(pack).inheritIO().start().waitFor());
		Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
		String out = new String(dump.getInputStream().readAllBytes());
		// Each field's int value is written as eight hex digits, so an id of 255 is expected as
		// 0x000000ff, followed by the package, type and field name.
		for (Class<?> type : R.class.getClasses())
			for (Field id : type.getFields())
				assertTrue(id.getName(), out.contains(String.format("0x%08x com.calvitor.pumpkinshoot:%s/%s:", id.getInt(null), type.getSimpleName(), id.getName())));
	}
}
