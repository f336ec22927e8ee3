/*
 * Badge helpers of the message entries. A Notifier holds the badge buttons registered with it.
 */
package com.caldelia.location.util;

import com.caldelia.view.BadgeRadioButton;

import java.util.ArrayList;
import java.util.List;

public class BadgeUtil {

    public static class Notifier {
        private final List<BadgeRadioButton> badges = new ArrayList<>();

        public void register(BadgeRadioButton badge) {
            if (!badges.contains(badge)) {
                badges.add(badge);
            }
        }
    }
}
