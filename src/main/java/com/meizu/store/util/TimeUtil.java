/*
 * Formats milliseconds coarsely: up to 60000 as whole seconds, up to 3600000 as whole minutes
 * (90000 gives "1m"), and anything longer as ">1h".
 */
package com.meizu.store.util;

public class TimeUtil {

    public static final String formatDuration(long time) {
        if (time <= 0) {
            return 0 + "s";
        } else if(time<=1000*60){
            long seconds = time / 1000 ;
            return seconds + "s";
        } else if(time<=1000*60*60){
            long minute = time / (1000 * 60);
            return minute + "m";
        } else {
            return ">1h";
        }
    }
}
