// Stand-in for quickjs-android (com.quickjs, a native JavaScript engine; not served). No JavaScript engine runs here.
package com.quickjs;

public class QuickJS {

    public static QuickJS createRuntime() {
        return new QuickJS();
    }

    public JSContext createContext() {
        return new JSContext();
    }

    public void close() {
    }
}
