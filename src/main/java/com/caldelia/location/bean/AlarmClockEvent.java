/*
 * EventBus event posted by AlarmAlert once a ringing alarm is dismissed, so the alarm lists can
 * reload; it carries no data.
 */
package com.caldelia.location.bean;

public class AlarmClockEvent {
}
