// Stand-in for the AnyPark SDK's network helper (its source is not in the app): says whether mobile data is on.
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkState {

    public static final String MOBILE_DATA_ENABLED = "Mobile data enabled";
    public static final String MOBILE_DATA_NOT_ENABLED = "Mobile data not enabled";

    private NetworkState() {
    }

    /** MOBILE_DATA_ENABLED when the active network goes through the mobile network, else MOBILE_DATA_NOT_ENABLED. */
    public static String getMobileDataStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return MOBILE_DATA_NOT_ENABLED;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        boolean mobile = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        return mobile ? MOBILE_DATA_ENABLED : MOBILE_DATA_NOT_ENABLED;
    }
}
