// Stand-in for cubegridlibrary (not served): the callback of the cube-grid loading animation.
package com.lighters.cubegridlibrary.callback;

public interface ICubeGridAnimCallback {
    void onAnimStart();

    void onAnimExecute(int index);

    void onAnimEnd();
}
