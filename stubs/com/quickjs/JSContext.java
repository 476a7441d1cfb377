// Stand-in for quickjs-android's JSContext (native engine, not served). Scripts are not run, so the functions they
// would define do not exist: calling one fails as QuickJS fails on an undefined function.
package com.quickjs;

public class JSContext {

    JSContext() {
    }

    public Object executeScript(String source, String fileName) {
        return null;
    }

    public String executeStringFunction(String name, JSArray args) {
        throw new IllegalStateException("ReferenceError: '" + name + "' is not defined (no JavaScript engine)");
    }

    public void close() {
    }
}
