/*
 * EventBus message to the text favourites list: type 1 enters select mode, 0 leaves it.
 */
package com.caldelia.location.bean;

public class CollectBookEvent {
    private int type;

    public CollectBookEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
