/*
 * EventBus message to the question favourites list: type 1 enters select mode, 0 leaves it.
 */
package com.caldelia.location.bean;

public class CollectQuestionEvent {
    private int type;

    public CollectQuestionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
