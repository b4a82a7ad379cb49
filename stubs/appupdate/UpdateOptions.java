package appupdate;

/** Stand-in for Play in-app update's AppUpdateOptions: the default (immediate) update. */
public final class UpdateOptions {
    private UpdateOptions() {
    }

    public static UpdateOptions create() {
        return new UpdateOptions();
    }
}
