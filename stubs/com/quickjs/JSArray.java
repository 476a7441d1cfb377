// Stand-in for quickjs-android's JSArray (native engine, not served): the arguments of a function call.
package com.quickjs;

public class JSArray {

    public JSArray(JSContext context) {
    }

    public JSArray push(String value) {
        return this;
    }
}
