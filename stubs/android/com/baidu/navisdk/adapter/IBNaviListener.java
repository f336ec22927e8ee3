// Stand-in for the Baidu navigation SDK's IBNaviListener: only its day/night mode, as the app reads it.
package com.baidu.navisdk.adapter;

public interface IBNaviListener {
    enum DayNightMode {
        DAY
    }
}
