/*
 * Immutable result of an update check: the available version code, the availability and the
 * install status, with the constants that the update listeners compare these fields against.
 */
package app.update.info;

/**
 * What the store reports about an update of this app.
 */
public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
    /**
     * An installStatus value, unlike the three availability constants above.
     */
    public static final int DOWNLOADED = 11;

    public final int availableVersionCode;
    public final int updateAvailability;
    public final int installStatus;

    public UpdateInfo(int availableVersionCode, int updateAvailability, int installStatus) {
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }
}
