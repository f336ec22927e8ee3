// Stand-in for the Baidu location SDK's Poi: a named place near a fix.
package com.baidu.location;

public class Poi {
    private final String mName;

    Poi(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
