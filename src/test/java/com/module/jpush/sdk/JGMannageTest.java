/*
 * Checks which monitor listeners JGMannage loads from the lm_module_collect_name manifest value,
 * by reading the log lines under the tag "motitor_sdk". run clears the log, calls initApplication
 * twice and each other call once, then returns the logged messages in order.
 */
package com.module.jpush.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JGMannageTest {
	private final Application app = RuntimeEnvironment.getApplication();

	// Loads twice, then makes each call once: the listeners' log lines, in order.
	private List<String> run() {
		ShadowLog.clear();
		JGMannage jg = JGMannage.getInstance();
		jg.initApplication(app);
		// The second load logs the same three lines again, which is why the expected list adds the
		// load lines twice.
		jg.initApplication(app);
		jg.init(app, null);
		jg.login(app, "agreement", "policy", null);
		jg.addTagsAndAlias(app, "tag", "alias");
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("motitor_sdk")) logs.add(item.msg);
		return logs;
	}

	@Test
	public void manifestValueLoadsGamePushThenPhoneLoginAuthOnce() {
		List<String> load = Arrays.asList("add a monitor listener:.GamePush",
				"add a monitor listener:.PhoneLoginAuth", "PhoneLoginAuth initApplication..");
		List<String> expected = new ArrayList<String>(load);
		expected.addAll(load);
		expected.addAll(Arrays.asList("GamePush init..", "PhoneLoginAuth init getToken..",
				"PhoneLoginAuth loginAuth ..", "GamePush addTagsAndAlias..tag,alias"));
		assertEquals(expected, run());
		// At Robolectric's default density, 10.6 dp gives 11 px, so the conversion rounds rather
		// than truncates to 10.
		assertEquals(11, PhoneLoginAuth.dip2px(app, 10.6f));
	}

	@Test
	public void missingOrOtherValueLoadsNone() {
		// A missing value and a different class name both log nothing at all.
		for (String value : new String[] {null, "com.module.jpush.sdk.Collect"}) {
			shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
					.applicationInfo.metaData.putString("lm_module_collect_name", value);
			assertEquals(Arrays.asList(), run());
		}
	}
}
