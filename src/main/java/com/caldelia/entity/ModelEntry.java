/*
 * Reply data of calls whose content the app does not read (a sent code, a switched valve).
 */
package com.caldelia.entity;

public class ModelEntry {
}
