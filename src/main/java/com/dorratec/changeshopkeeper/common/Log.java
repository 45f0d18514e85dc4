/*
 * Wraps android.util.Log with one global on/off switch (isPrint) and a settable default tag. Each
 * level (v, d, i, w, e) has overloads that take the tag from an object's class, take an explicit
 * tag with a message or a Throwable, or join varargs through getLogMessage. Only i has forms that
 * use defaultTag. Every method returns the platform call's result when printing is on; otherwise
 * it returns -1. The String-message overloads also return -1 for a null message.
 */
package com.dorratec.changeshopkeeper.common;

/**
 * 自定义Log类
 */
public final class Log {
    /**
     * Read on every call, so a change takes effect at once; when false, no method reaches
     * android.util.Log.
     */
    public static boolean isPrint = true;   //日志打印开关
    /**
     * Read only by i(String) and i(Object); setTag replaces it.
     */
    private static String defaultTag = Log.class.getSimpleName();  //默认的TAG

    /**
     * 不实例化
     */
    private Log() {
    }

    /**
     * VERBOSE: The lowest priority, it is used for logging detailed messages
     *
     * @param obj     参数
     * @param message 消息
     * @return if debug is closed, return -1<br>
     */

    public static int v(Object obj, String message) {
        // The tag is the runtime class's simple name, so obj must be non-null. Unlike the
        // String-tag overloads, this one passes a null message through unchecked.
        if (isPrint)
            return android.util.Log.v(obj.getClass().getSimpleName(), message);
        return -1;
    }


    /**
     * A String first argument selects this overload over the Object one because String is more
     * specific: v("Net", "x") is tagged "Net", not "String".
     */
    public static int v(String tag, String message) {
        if (isPrint && null != message) {
            return android.util.Log.v(tag, message);
        }
        return -1;
    }

    /**
     * VERBOSE: The lowest priority, it is used for logging detailed messages
     *
     * @param tag 自定义的tag //optional
     * @param msg 日志消息
     * @param tr  异常信息
     */
    public static int v(String tag, String msg, Throwable tr) {
        if (isPrint && null != msg) {
            return android.util.Log.v(tag, msg, tr);
        }
        return -1;
    }

    /**
     * Varargs are joined by getLogMessage, so v("T", "id=", 5) logs "id=5". v("T") alone also
     * lands here and logs an empty message.
     */
    public static int v(String tag, Object... args) {
        if (isPrint) {
            return android.util.Log.v(tag, getLogMessage(args));
        }
        return -1;
    }

    public static int d(Object obj, String message) {
        if (isPrint)
            return android.util.Log.d(obj.getClass().getSimpleName(), message);
        return -1;
    }

    public static int d(String tag, String message) {
        if (isPrint && null != message) {
            return android.util.Log.d(tag, message);
        }
        return -1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (isPrint && null != msg) {
            return android.util.Log.d(tag, msg, tr);
        }
        return -1;
    }

    public static int d(String tag, Object... args) {
        if (isPrint) {
            return android.util.Log.d(tag, getLogMessage(args));
        }
        return -1;
    }

    public static int i(Object obj, String message) {
        if (isPrint)
            return android.util.Log.i(obj.getClass().getSimpleName(), message);
        return -1;
    }


    public static int i(String tag, String msg) {
        if (isPrint && msg != null) {
            return android.util.Log.i(tag, msg);
        }
        return -1;
    }

    /**
     * For a String argument, Java picks this overload over i(Object). Both log under defaultTag.
     */
    public static int i(String message) {
        if (isPrint && message != null) {
            return android.util.Log.i(defaultTag, message);
        }
        return -1;
    }

    /**
     * Any non-String object is logged through toString().
     */
    public static int i(Object message) {
        if (isPrint && message != null) {
            return android.util.Log.i(defaultTag, message.toString());
        }
        return -1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null) {
            return android.util.Log.i(tag, msg, tr);
        }
        return -1;
    }

    public static int i(String tag, Object... args) {
        if (isPrint) {
            return android.util.Log.i(tag, getLogMessage(args));
        }
        return -1;
    }

    public static int w(Object obj, String message) {
        if (isPrint)
            return android.util.Log.w(obj.getClass().getSimpleName(), message);
        return -1;
    }

    public static int w(String tag, String msg) {
        if (isPrint && msg != null) {
            return android.util.Log.w(tag, msg);
        }
        return -1;
    }

    public static int w(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null) {
            return android.util.Log.w(tag, msg, tr);
        }
        return -1;
    }

    public static int w(String tag, Object... args) {
        if (isPrint) {
            return android.util.Log.w(tag, getLogMessage(args));
        }
        return -1;
    }

    public static int e(Object obj, String message) {
        if (isPrint)
            return android.util.Log.e(obj.getClass().getSimpleName(), message);
        return -1;
    }

    public static int e(String tag, String msg) {
        if (isPrint && msg != null) {
            return android.util.Log.e(tag, msg);
        }
        return -1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (isPrint && msg != null) {
            return android.util.Log.e(tag, msg, tr);
        }
        return -1;
    }

    public static int e(String tag, Object... args) {
        if (isPrint) {
            return android.util.Log.e(tag, getLogMessage(args));
        }
        return -1;
    }

    /**
     * 设置Log打印的TAG
     * 默认的TAG为 Log.class.getSimpleName()
     *
     * @param tag tag
     */
    public static void setTag(String tag) {
        // Affects only the two single-argument i overloads; every other method takes its tag from
        // the caller.
        Log.defaultTag = tag;
    }

    /**
     * Concatenates the args' toString() values with no separator. A null or empty array gives "".
     */
    private static String getLogMessage(Object... args) {
        String logMessage = "";

        if (args != null && args.length > 0) {
            StringBuilder sb = new StringBuilder();

            for (Object arg : args) {
                // Nulls are dropped rather than printed as "null", so ("a", null, 3) yields "a3".
                if (arg == null) { //跳过空对象
                    continue;
                }
                sb.append(arg.toString());
            }
            logMessage = sb.toString();
        }

        return logMessage;
    }

}
