package cm.dzfk.alidd;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cm.dzfk.alidd.util.CommonUtils;

/** The app's toast helper shows its text, under Robolectric with the app's resources. */
@RunWith(RobolectricTestRunner.class)

public class BuildTest {
    @Test
    public void toastHelperShowsText() {
        CommonUtils.init(RuntimeEnvironment.getApplication());
        CommonUtils.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("阿理灯灯", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
