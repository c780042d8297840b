// Stand-in for AndroidAutoSize's CancelAdapt: the marker an activity implements to keep its
// original sizes. Nothing here rescales screens, so it only marks.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
