// Stand-in for Baidu TH push's call-back (the SDK is not served): TH.tinvoke answers through onEnd, or onError.
package com.baidu.techain.ac;

public abstract class Callback {
    public Object onEnd(Object... results) {
        return null;
    }

    public Object onError(Object... errors) {
        return null;
    }
}
