package app.core.common;

import android.os.Bundle;

/**
 * The Bundle sent with a request to a store service, naming the library that asks.
 */
public final class RequestExtras {

    public static Bundle create(String name) {
        Bundle bundle = new Bundle();
        // Only this key is set; the given name goes in as the version name.
        bundle.putString("playcore.version.name", name);
        return bundle;
    }
}
