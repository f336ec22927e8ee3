// Stand-in for AndroidAutoSize's CancelAdapt: a marker for screens that keep the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
