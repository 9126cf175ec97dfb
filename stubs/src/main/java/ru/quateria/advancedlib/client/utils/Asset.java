// Stand-in for the maker's advancedlib Asset: a texture by domain and path.
package ru.quateria.advancedlib.client.utils;

public class Asset {
    private Asset() {
    }

    public static Asset of(String domain, String path) {
        return new Asset();
    }
}
