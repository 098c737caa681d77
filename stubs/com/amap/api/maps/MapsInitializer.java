/* Stand-in for AMap's MapsInitializer: the map service key (plain stand-in: no map service). */
package com.amap.api.maps;

/**
 * Map service set-up.
 */
public class MapsInitializer {

    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
