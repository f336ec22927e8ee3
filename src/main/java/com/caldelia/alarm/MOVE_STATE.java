/*
 * Lists the four movement states, each pairing a numeric id with a display label.
 */
package com.caldelia.alarm;

public enum MOVE_STATE {
    START_STATUS(0,"初始状态"),
    MOVE_STATUS(1,"移动状态"),
    PAUSE_STATUS(2,"暂停状态"),
    FINISH_STATUS(3, "完成状态");

    int id;
    String name;

    MOVE_STATE(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
