/*
 * Process-wide singleton holding lastFreshTime, which starts at zero and holds the wall-clock
 * milliseconds of the latest freshData call.
 */
package notifications.ctrl;

public class KeepLifeMgr {
    private static final KeepLifeMgr INSTANCE = new KeepLifeMgr();
    public long lastFreshTime;

    public static KeepLifeMgr getInstance() {
        return INSTANCE;
    }

    public void freshData() {
        lastFreshTime = System.currentTimeMillis();
    }
}
