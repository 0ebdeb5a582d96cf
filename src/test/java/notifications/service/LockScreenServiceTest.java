/*
 * Robolectric tests launch MainActivity, take the service intent it started and create
 * LockScreenService from it; JUnit rebuilds these fields for every test. The tests check that
 * launching refreshes KeepLifeMgr, that creation posts a low-importance notification which reopens
 * MainActivity with from set to notify, and that a restart returns START_STICKY in the foreground.
 */
package notifications.service;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;

import com.emojiblastpuzzle.game.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    private final Intent started = shadowOf(setupActivity(MainActivity.class)).getNextStartedService();
    private final LockScreenService service = buildService(LockScreenService.class, started).create().get();

    @Test
    public void launchStartsService() {
        assertEquals(new ComponentName(service, LockScreenService.class), started.getComponent());
        // Any positive value proves freshData ran, because the field starts at zero.
        assertTrue(notifications.ctrl.KeepLifeMgr.getInstance().lastFreshTime > 0);
    }

    @Test
    public void createGoesToForegroundAndTapOpensApp() throws Exception {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        Notification n = shadowOf(manager).getNotification(32505874);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(n.getChannelId()).getImportance());
        assertEquals(R.layout.notification_layout0, n.contentView.getLayoutId());
        n.contentIntent.send();
        Intent opened = shadowOf(service.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName(service, MainActivity.class), opened.getComponent());
        assertEquals("notify", opened.getStringExtra("from"));
    }

    @Test
    public void restartIsForegroundAgain() {
        // Leaving the foreground first means the check below can only pass if onStartCommand
        // itself re-enters it.
        service.stopForeground(false);
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
        assertFalse(shadowOf(service).isForegroundStopped());
        assertNull(service.onBind(null));
    }
}
